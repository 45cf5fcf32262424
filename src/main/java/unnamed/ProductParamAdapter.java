/*
 * Binds each ProductParam's title and value into the two text views of the given row layout, with
 * no images and no click registration.
 */
package unnamed;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellavik.yiqilai.R;

import java.util.List;

/**
 * Product parameter rows: name and value.
 */
public class ProductParamAdapter extends BaseQuickAdapter<ProductParam, BaseViewHolder> {

    public ProductParamAdapter(int layoutResId, List<ProductParam> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductParam item) {
        // The layout must contain both param_title and param_value.
        helper.setText(R.id.param_title, item.getTitle())
                .setText(R.id.param_value, item.getValue());
    }
}
