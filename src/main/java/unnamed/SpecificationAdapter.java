/*
 * Shows product spec options as buttons, with the selected one drawn on a red background with
 * white text. The first item starts selected, and setSelectedItem replaces the selection and
 * rebinds every row. Selection is matched by goodsItemsId, so another object with the same id also
 * shows as selected. A blank spec is replaced with a default label that is stored back into the
 * item.
 */
package unnamed;

import android.graphics.Color;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.wellavik.yiqilai.R;
import com.wellavik.yiqilai.data.model.ProductDetail;

import java.util.List;

public class SpecificationAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<ProductDetail.ItemsBean, BaseViewHolder> {

    private ProductDetail.ItemsBean selectedItem;

    public SpecificationAdapter(List<ProductDetail.ItemsBean> data) {
        super(R.layout.item_specification, data);
        if (data != null && !data.isEmpty()) {
            selectedItem = data.get(0);
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, ProductDetail.ItemsBean item) {
        bindItem(holder, item);
    }

    protected void bindItem(BaseViewHolder holder, ProductDetail.ItemsBean item) {
        // equals is called on the selected item's id, so a selected item needs a non-null
        // goodsItemsId.
        if (selectedItem != null && selectedItem.getGoodsItemsId().equals(item.getGoodsItemsId())) {
            holder.setBackgroundRes(R.id.btn_spec, R.drawable.bg_red_radius);
            holder.setTextColor(R.id.btn_spec, Color.WHITE);
        } else {
            holder.setBackgroundRes(R.id.btn_spec, R.drawable.bg_product_item);
            holder.setTextColor(R.id.btn_spec, Color.BLACK);
        }
        if (TextUtils.isEmpty(item.getSpec())) {
            // Writes into the item, so later reads of its spec also get the label.
            item.setSpec("默认");
        }
        holder.setText(R.id.btn_spec, item.getSpec());
        holder.addOnClickListener(R.id.btn_spec);
    }

    public void setSelectedItem(ProductDetail.ItemsBean item) {
        selectedItem = item;
        // Rebinds all rows so the old selection loses its highlight.
        notifyDataSetChanged();
    }

}
