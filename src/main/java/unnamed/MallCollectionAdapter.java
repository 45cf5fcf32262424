/*
 * Fills each collected-mall row from a MallCollectionInfo. The logo and banner pictures go through
 * the injected loader, and the mall name and industry name are set as text. The banner image and
 * the go-to-shop button are registered as child views, so a tap on either is reported together
 * with the view that was hit.
 */
package unnamed;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellavik.yiqilai.R;
import com.wellavik.yiqilai.data.model.MallCollectionInfo;

import java.util.List;

/**
 * Binds collected malls to rows, as MallAdapter does for mall records. Image loading goes through
 * the injected loader with no display options.
 */
public class MallCollectionAdapter extends BaseQuickAdapter<MallCollectionInfo, BaseViewHolder> {

    private ImageLoader imageLoader;

    public MallCollectionAdapter(int layoutResId, List<MallCollectionInfo> data, ImageLoader imageLoader) {
        super(layoutResId, data);
        this.imageLoader = imageLoader;
    }

    @Override
    protected void convert(BaseViewHolder helper, MallCollectionInfo item) {
        imageLoader.display(helper.getView(R.id.item_busines_logo), item.getMallLogo(), null);
        imageLoader.display(helper.getView(R.id.item_busines_image), item.getMallImage(), null);
        // The holder's setters return the holder itself, so one statement binds both texts and
        // registers both click targets.
        helper.setText(R.id.item_busines_title, item.getMallName())
                .setText(R.id.item_busines_type, item.getIndustryName())
                .addOnClickListener(R.id.item_busines_image)
                .addOnClickListener(R.id.item_busines_goshop_btn);
    }
}
