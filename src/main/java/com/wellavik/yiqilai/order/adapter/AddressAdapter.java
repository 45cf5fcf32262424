package com.wellavik.yiqilai.order.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.c;
import com.wellavik.yiqilai.R;
import com.wellavik.yiqilai.data.model.Address;

import java.util.List;

/**
 * 地址列表
 */
public class AddressAdapter extends com.chad.library.adapter.base.a {

    @Override
    protected void b(c helper, Object item) {
        // Every list element must be an Address; any other type throws ClassCastException.
        bindAddress(helper, (Address) item);
    }

    public AddressAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    protected void bindAddress(c helper, Address item) {

        ImageView imageView = helper.d(R.id.item_check);

        imageView.setBackgroundResource(R.mipmap.choose);

        // An IfDefault of "0" shows the choose icon; any other value shows the check icon.
        if (item.getIfDefault().equals("0")) {
            imageView.setBackgroundResource(R.mipmap.choose);
        } else {
            imageView.setBackgroundResource(R.mipmap.check);
        }
        helper.a(R.id.item_buyer_name, item.getAddressee())
                .a(R.id.item_buyer_phone, item.getMobile())
                .a(R.id.item_address_address, item.getProvince() + " " + item.getCity() + " " + item.getCounty()
                        + " " + item.getAddress())
                .c(R.id.item_address_image_btn)
                .c(R.id.item_address_del_btn).c(R.id.item_default)
                .c(R.id.item_check);
    }
}
