/*
 * Binds each OperatingCenter's name into its row. There is no image loading or click registration,
 * so the adapter needs only the layout and the list.
 */
package unnamed;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellavik.yiqilai.R;
import com.wellavik.yiqilai.data.model.OperatingCenter;

import java.util.List;

/**
 * The operating centres of a district, one name per row.
 */
public class OperatingCenterAdapter extends BaseQuickAdapter<OperatingCenter, BaseViewHolder> {

    public OperatingCenterAdapter(int layoutResId, List<OperatingCenter> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperatingCenter item) {
        // The row layout's district_name text id holds the centre name.
        helper.setText(R.id.district_name, item.getCenterName());
    }
}
