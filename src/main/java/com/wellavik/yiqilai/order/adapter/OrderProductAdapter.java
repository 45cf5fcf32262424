/*
 * Lists the products of one order: convert hands each OrderProduct to bindProduct, which loads its
 * picture and fills in the name, price, quantity and spec. It also shows the after-sale status and
 * action text. Tapping the action text opens the refund application for that product.
 */
package com.wellavik.yiqilai.order.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.wellavik.yiqilai.APP;
import com.wellavik.yiqilai.R;
import com.wellavik.yiqilai.afterSale.AfterSaleActivity;
import com.wellavik.yiqilai.data.model.OrderProduct;

import java.util.List;

import unnamed.DisplayOptions;

/**
 * OrderProduct adapter
 */

public class OrderProductAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<OrderProduct, BaseViewHolder> {

    /**
     * Used both to build the image display options and to start the after-sale screen.
     */
    private Context context;

    @Override
    protected void convert(BaseViewHolder helper, OrderProduct item) {
        bindProduct(helper, item);
    }

    public OrderProductAdapter(List<OrderProduct> data,
                               Context context) {
        super(R.layout.item_order_detail, data);
        this.context = context;
    }

    protected void bindProduct(BaseViewHolder helper, final OrderProduct product) {
        ImageView imageIcon = helper.getView(R.id.image_icon);
        APP.getInstance().getImageLoader().display(imageIcon, product.getGoodsPic(), DisplayOptions.builder(context).build());
        helper.setText(R.id.text_product_name, product.getGoodsName());
        helper.setText(R.id.text_price, "￥ " + product.getGoodsPrice());
        helper.setText(R.id.text_salecount, "数量: " + product.getGoodsNum() + "个");
        helper.setText(R.id.text_specification, product.getSpec());
        // An empty status description clears the tip, because rows are reused; otherwise the
        // description is wrapped as "售后(...)".
        if (TextUtils.isEmpty(product.getStatusDesc())) {
            helper.setText(R.id.text_afterstatus_tip, "");
        } else {
            helper.setText(R.id.text_afterstatus_tip, "售后(" + product.getStatusDesc() + ")");
        }
        helper.setText(R.id.text_afterstatus, product.getDoAfterStr());
        helper.getView(R.id.text_afterstatus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap does nothing while the action text is empty. Otherwise the product's order
                // goods id is passed as a string, so 42 becomes "42".
                if (!product.getDoAfterStr().isEmpty()) {
                    AfterSaleActivity.startRefundApply(context, String.valueOf(product.getOrderGoodsId()));
                }
            }
        });
    }
}
