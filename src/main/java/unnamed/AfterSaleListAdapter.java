/*
 * Binds each after-sale record to one row of the given layout. The shop logo and goods picture go
 * through the image loader passed in, and the text views are filled from the record's fields.
 */
package unnamed;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellavik.yiqilai.R;
import com.wellavik.yiqilai.data.model.AfterSaleRecord;

import java.util.List;

/**
 * After-sale rows laid out like order rows: shop, status, goods, kind, order number, time, count and amount. The
 * cancel and change-amount buttons are registered as child views.
 */
public class AfterSaleListAdapter extends BaseQuickAdapter<AfterSaleRecord, BaseViewHolder> {

    private ImageLoader imageLoader;

    public AfterSaleListAdapter(int layoutResId, List<AfterSaleRecord> data, ImageLoader imageLoader) {
        super(layoutResId, data);
        this.imageLoader = imageLoader;
    }

    @Override
    protected void convert(BaseViewHolder helper, AfterSaleRecord item) {
        // Runs on every bind, recycled rows included, so each view is set every time and nothing
        // from an earlier record stays shown.
        imageLoader.display(helper.getView(R.id.item_shop_icon), item.getMallLogo(), null);
        imageLoader.display(helper.getView(R.id.my_order_goods_img), item.getGoodsPic(), null);
        // The prefixes are fixed text joined to the raw value, with no number formatting: a count
        // of 3 reads 共3件, and the amount appears after ￥ exactly as getAmount returns it.
        helper.setText(R.id.item_order_shop_name, item.getMallName())
                .setText(R.id.item_order_status, item.getStatusDesc())
                .setText(R.id.my_order_shop_name, item.getGoodsName())
                .setText(R.id.my_order_product_info, item.getAfterSalesTypeDesc())
                .setText(R.id.my_order_product_price, "订单号：" + item.getOrderNumber())
                .setText(R.id.my_order_freight, item.getAfterSalesTime())
                .setText(R.id.num_text, "共" + item.getGoodNum() + "件")
                .setText(R.id.my_order_count_value, "￥" + item.getAmount())
                .addOnClickListener(R.id.sure_receive)
                .addOnClickListener(R.id.check_logistical);
    }
}
