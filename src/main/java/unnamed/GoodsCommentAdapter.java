/*
 * Binds each GoodsComment to a row. The buyer's picture goes through the image loader, four text
 * fields are set in one chain, and bindImage handles each of the three picture slots in the same
 * way.
 */
package unnamed;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellavik.yiqilai.R;
import com.wellavik.yiqilai.data.model.GoodsComment;

import java.util.List;

/**
 * Buyer comments: the buyer's picture and name, the text, time and specification, and up to three
 * pictures. Each picture is registered as a child view and shown only when the comment has it.
 */
public class GoodsCommentAdapter extends BaseQuickAdapter<GoodsComment, BaseViewHolder> {

    private ImageLoader imageLoader;

    public GoodsCommentAdapter(int layoutResId, List<GoodsComment> data, ImageLoader imageLoader) {
        super(layoutResId, data);
        this.imageLoader = imageLoader;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsComment item) {
        imageLoader.display(helper.getView(R.id.item_ba_user_header), item.getHeadPic(), null);
        helper.setText(R.id.item_ba_user_name, item.getNickname())
                .setText(R.id.item_ba_user_appraise_content, item.getContent())
                .setText(R.id.item_ba_user_appraise_time, item.getCommentsTime())
                .setText(R.id.item_ba_user_appraise_spec, item.getSpec());
        bindImage(helper, R.id.item_ba_user_appraise_image1, item.getImage1());
        bindImage(helper, R.id.item_ba_user_appraise_image2, item.getImage2());
        bindImage(helper, R.id.item_ba_user_appraise_image3, item.getImage3());
    }

    private void bindImage(BaseViewHolder helper, int viewId, String imageUrl) {
        // Visibility is set on every bind, either way, so a recycled row never keeps a picture
        // from an earlier comment; a hidden picture is also skipped by the child-tap hit test,
        // which checks isShown.
        helper.setVisible(viewId, !TextUtils.isEmpty(imageUrl))
                .addOnClickListener(viewId);
        // The loader is called even for an empty path, and the view is already hidden in that
        // case.
        imageLoader.display(helper.getView(viewId), imageUrl, null);
    }
}
