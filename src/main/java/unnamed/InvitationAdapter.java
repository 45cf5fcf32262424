/*
 * Binds each Invitation to a row with its code, user type name and creation time, and marks the
 * go_use button as a tappable child.
 */
package unnamed;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellavik.yiqilai.R;
import com.wellavik.yiqilai.data.model.Invitation;

import java.util.List;

/**
 * Invitation codes: code, type and time, with a "use" button registered as a child view. The rows
 * show no picture, so the image loader is not needed.
 */
public class InvitationAdapter extends BaseQuickAdapter<Invitation, BaseViewHolder> {

    public InvitationAdapter(int layoutResId, List<Invitation> data, ImageLoader imageLoader) {
        // The imageLoader argument is neither stored nor used, so any value, null included, works.
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Invitation item) {
        helper.setText(R.id.invite_code, item.getInvitationCode())
                .setText(R.id.invite_type, item.getUsertypeName())
                .setText(R.id.invite_time, item.getCreateTime())
                .addOnClickListener(R.id.go_use);
    }
}
