/*
 * Renders one order per row: convert passes each Order to bindOrder, which loads the first goods'
 * picture and the mall logo through the injected ImageLoader. bindOrder then chooses which action
 * buttons to show from the order status. It also fills in the shop name, total, status text, goods
 * count and the first goods' name, spec, price and freight. Taps on the three buttons that get
 * listeners go to the adapter's item-child click listener.
 */
package com.wellavik.yiqilai.order.adapter;

import android.view.View;
import android.widget.TextView;

import com.cengalabs.flatui.views.FlatButton;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.wellavik.yiqilai.R;
import com.wellavik.yiqilai.data.model.Order;
import com.wellavik.yiqilai.utils.SpanUtils;

import java.util.List;

import unnamed.ImageLoader;

/**
 * 我的订单列表
 */

public class OrderAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<Order, BaseViewHolder> {

    /**
     * Supplied by the caller and used for both images in every row.
     */
    private ImageLoader imageLoader;

    @Override
    protected void convert(BaseViewHolder helper, Order item) {
        bindOrder(helper, item);
    }

    public OrderAdapter(int layoutResId, List<Order> data, ImageLoader imageLoader) {
        super(layoutResId, data);
        this.imageLoader = imageLoader;
    }

    protected void bindOrder(BaseViewHolder helper, Order item) {
        SimpleDraweeView image = helper.getView(R.id.my_order_goods_img);
        // The image, name, spec and unit price all come from the first goods, and the item count
        // comes from getTotalGoodsNum.
        imageLoader.display(image, item.getFirstGoods().getGoodsPic(), null);
        SimpleDraweeView shop_icon = helper.getView(R.id.item_shop_icon);
        imageLoader.display(shop_icon, item.getMallLogo(), null);
        FlatButton btn = helper.getView(R.id.save_btn);
        FlatButton reminderBtn = helper.getView(R.id.reminder_delivery);
        FlatButton checkBtn = helper.getView(R.id.check_logistical);
        FlatButton sureBtn = helper.getView(R.id.sure_receive);
        FlatButton evaluateBtn = helper.getView(R.id.go_evaluate);

        helper.addOnClickListener(R.id.sure_receive);
        helper.addOnClickListener(R.id.go_evaluate);
        helper.addOnClickListener(R.id.save_btn);
        //先把全部隐藏
        btn.setVisibility(View.GONE);
        reminderBtn.setVisibility(View.GONE);
        checkBtn.setVisibility(View.GONE);
        sureBtn.setVisibility(View.GONE);
        evaluateBtn.setVisibility(View.GONE);

        // Rows are recycled, so every button is first reset to GONE, and then at most one is
        // turned on. Status 0 shows save_btn, 2 or 3 shows sure_receive, 5 shows go_evaluate, and
        // any other status, such as 1, leaves all five hidden.
        if (item.getOrderStatus() == 0) {
            btn.setVisibility(View.VISIBLE);
        }
        //收货
        if (item.getOrderStatus() == 2 || item.getOrderStatus() == 3) {
            sureBtn.setVisibility(View.VISIBLE);
        }
        //去评价
        if (item.getOrderStatus() == 5) {
            evaluateBtn.setVisibility(View.VISIBLE);
        }


        TextView shop_name = helper.getView(R.id.item_order_shop_name);
        shop_name.setText(item.getMallName());
        //总价
        TextView money = helper.getView(R.id.my_order_count_value);
        money.setText("￥" + item.getMoney());

        //订单状态文字
        TextView status = helper.getView(R.id.item_order_status);
        status.setText(item.getOrderStatusText());

        //购买商品个数
        TextView num = helper.getView(R.id.num_text);
        num.setText("共" + item.getTotalGoodsNum() + "件");

        // The label before "￥" is three characters long, so colorRed gets the range from index 3,
        // where "￥" starts, to the end of the text. For a price of 12.5, that range is the last
        // five characters, "￥12.5".
        String text="单价：￥" + item.getFirstGoods().getGoodsPrice();
        helper.setText(R.id.my_order_shop_name, item.getFirstGoods().getGoodsName())
                .setText(R.id.my_order_product_info, "规格：" + item.getFirstGoods().getSpec())
                .setText(R.id.my_order_product_price, SpanUtils.colorRed(text,3,text.length()))
                .setText(R.id.my_order_freight, "运费：" + item.getFreight())
        ;
    }
}
