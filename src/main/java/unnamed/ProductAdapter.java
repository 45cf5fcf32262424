/*
 * Binds product list records into cards: the goods picture goes through the injected ImageLoader,
 * and the name, sale price, market price and sales count are set as text.
 */
package unnamed;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellavik.yiqilai.R;
import com.wellavik.yiqilai.data.source.remote.response.product.ProductListResponse;

import java.util.List;

/**
 * Product cards for the product grid and a shop's goods (item_product / item_shop_product). No
 * child view is registered: the lists open a product on an item click.
 */
public class ProductAdapter extends BaseQuickAdapter<ProductListResponse.Record, BaseViewHolder> {

    private ImageLoader imageLoader;

    public ProductAdapter(int layoutResId, List<ProductListResponse.Record> data, ImageLoader imageLoader) {
        super(layoutResId, data);
        this.imageLoader = imageLoader;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductListResponse.Record item) {
        imageLoader.display(helper.getView(R.id.product_image), item.getGoodsPic(), null);
        // Each number is appended to its prefix by string concatenation with no formatting. A sale
        // price of 12.5 shows as ￥12.5, and a sales count of 30 shows as 销量30.
        helper.setText(R.id.product_name, item.getMallGoodsName())
                .setText(R.id.product_sale_price, "￥" + item.getSalePrice())
                .setText(R.id.product_market_price, "￥" + item.getMarketPrice())
                .setText(R.id.product_sales_count, "销量" + item.getSalesCount());
    }
}
