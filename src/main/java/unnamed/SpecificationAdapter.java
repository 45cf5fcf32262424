package unnamed;

import android.graphics.Color;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.wellavik.yiqilai.R;
import com.wellavik.yiqilai.data.model.ProductDetail;

import java.util.List;

/**
 * Shows one button per spec item. Exactly one item is highlighted, matched by goods item id rather
 * than by object identity.
 */
public class SpecificationAdapter extends com.chad.library.adapter.base.a {

    private ProductDetail.ItemsBean selectedItem;

    public SpecificationAdapter(List<ProductDetail.ItemsBean> data) {
        super(R.layout.item_specification, data);
        // A non-empty list starts with its first item selected. A null or empty list starts with
        // no highlight.
        if (data != null && !data.isEmpty()) {
            selectedItem = data.get(0);
        }
    }

    @Override
    protected void b(BaseViewHolder holder, Object item) {
        bindItem(holder, (ProductDetail.ItemsBean) item);
    }

    protected void bindItem(BaseViewHolder holder, ProductDetail.ItemsBean item) {
        // Items are compared by id, so a selected item taken from another list instance still
        // matches.
        if (selectedItem != null && selectedItem.getGoodsItemsId() == item.getGoodsItemsId()) {
            holder.c(R.id.btn_spec, R.drawable.bg_red_radius);
            holder.d(R.id.btn_spec, Color.WHITE);
        } else {
            holder.c(R.id.btn_spec, R.drawable.bg_product_item);
            holder.d(R.id.btn_spec, Color.BLACK);
        }
        // An empty spec is written back onto the item itself, so the backing data changes on first
        // bind.
        if (TextUtils.isEmpty(item.getSpec())) {
            item.setSpec("默认");
        }
        holder.a(R.id.btn_spec, item.getSpec());
        holder.c(R.id.btn_spec);
    }

    public void setSelectedItem(ProductDetail.ItemsBean item) {
        // Passing null clears the highlight.
        selectedItem = item;
        e();
    }

}
