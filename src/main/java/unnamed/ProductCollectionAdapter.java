/*
 * Binds ProductCollectionInfo records to the same view ids, with the same text, as ProductAdapter,
 * so both can use item_product. The one difference is that product_item is also registered for
 * child clicks.
 */
package unnamed;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellavik.yiqilai.R;
import com.wellavik.yiqilai.data.model.ProductCollectionInfo;

import java.util.List;

/**
 * Collected products as product cards (item_product). The whole card is registered as a child
 * view, because the collection list listens for child clicks.
 */
public class ProductCollectionAdapter extends BaseQuickAdapter<ProductCollectionInfo, BaseViewHolder> {

    private ImageLoader imageLoader;

    /**
     * The layout must contain product_item as well as the card's other ids, because convert
     * registers it on every bind.
     */
    public ProductCollectionAdapter(int layoutResId, List<ProductCollectionInfo> data, ImageLoader imageLoader) {
        super(layoutResId, data);
        this.imageLoader = imageLoader;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductCollectionInfo item) {
        imageLoader.display(helper.getView(R.id.product_image), item.getGoodsPic(), null);
        // There is no number formatting: a market price of 20 shows as ￥20.
        helper.setText(R.id.product_name, item.getMallGoodsName())
                .setText(R.id.product_sale_price, "￥" + item.getSalePrice())
                .setText(R.id.product_market_price, "￥" + item.getMarketPrice())
                .setText(R.id.product_sales_count, "销量" + item.getSalesCount())
                .addOnClickListener(R.id.product_item);
    }
}
