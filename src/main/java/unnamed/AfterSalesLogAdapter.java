/*
 * Fills one log row per AfterSalesLog with its operator, time and content, as plain text taken
 * straight from the record.
 */
package unnamed;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellavik.yiqilai.R;
import com.wellavik.yiqilai.data.model.AfterSalesLog;

import java.util.List;

/**
 * The consultation record of an after-sale: who wrote, when, and what.
 */
public class AfterSalesLogAdapter extends BaseQuickAdapter<AfterSalesLog, BaseViewHolder> {

    public AfterSalesLogAdapter(int layoutResId, List<AfterSalesLog> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AfterSalesLog item) {
        // Values go in unchanged; the time is shown as the record holds it, not parsed or
        // reformatted.
        helper.setText(R.id.record_operator, item.getOperator())
                .setText(R.id.record_time, item.getAddtime())
                .setText(R.id.record_content, item.getContent());
    }
}
