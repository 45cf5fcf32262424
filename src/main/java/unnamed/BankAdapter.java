/*
 * Binds BankInfo items to item_bank rows, showing only each bank's name.
 */
package unnamed;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellavik.yiqilai.R;
import com.wellavik.yiqilai.data.model.BankInfo;

import java.util.List;

/**
 * Bank names for the bank picker, one per row, in the fixed item_bank layout.
 */
public class BankAdapter extends BaseQuickAdapter<BankInfo, BaseViewHolder> {

    public BankAdapter(List<BankInfo> data) {
        // The layout is fixed here, so callers pass only the list of banks.
        super(R.layout.item_bank, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankInfo item) {
        helper.setText(R.id.bank_name, item.getBankName());
    }
}
