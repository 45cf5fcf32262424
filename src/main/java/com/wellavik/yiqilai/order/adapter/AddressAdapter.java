/*
 * Binds each Address into a list row: convert hands every row to bindAddress, which sets the check
 * icon from the default flag and fills in the name, the phone and a space-joined full address. It
 * also registers four child views, whose taps go to the adapter's item-child click listener.
 */
package com.wellavik.yiqilai.order.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.wellavik.yiqilai.R;
import com.wellavik.yiqilai.data.model.Address;

import java.util.List;

/**
 * 地址列表
 */
public class AddressAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<Address, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, Address item) {
        bindAddress(helper, item);
    }

    public AddressAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    protected void bindAddress(BaseViewHolder helper, Address item) {

        ImageView imageView = helper.getView(R.id.item_check);

        imageView.setBackgroundResource(R.mipmap.choose);

        // An ifDefault of "0" shows the choose icon, and any other value shows check.
        if (item.getIfDefault().equals("0")) {
            imageView.setBackgroundResource(R.mipmap.choose);
        } else {
            imageView.setBackgroundResource(R.mipmap.check);
        }
        helper.setText(R.id.item_buyer_name, item.getAddressee())
                .setText(R.id.item_buyer_phone, item.getMobile())
                .setText(R.id.item_address_address, item.getProvince() + " " + item.getCity() + " " + item.getCounty()
                        + " " + item.getAddress())
                .addOnClickListener(R.id.item_address_image_btn)
                .addOnClickListener(R.id.item_address_del_btn).addOnClickListener(R.id.item_default)
                .addOnClickListener(R.id.item_check);
    }
}
