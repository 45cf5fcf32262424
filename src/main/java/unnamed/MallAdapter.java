/*
 * Binds mall list records to rows: logo and image through the ImageLoader with no options, name
 * and industry as text. Clicks on the image and the go-shop button are registered so the adapter's
 * child-click listener receives them. convert only delegates to bindItem, which subclasses can
 * override.
 */
package unnamed;

import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.wellavik.yiqilai.R;
import com.wellavik.yiqilai.data.source.remote.response.mall.MallListResponse;

import java.util.List;

public class MallAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<MallListResponse.Records, BaseViewHolder> {

    private ImageLoader imageLoader;

    public MallAdapter(int layoutResId, List<MallListResponse.Records> data, ImageLoader imageLoader) {
        super(layoutResId, data);
        this.imageLoader = imageLoader;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, MallListResponse.Records item) {
        bindItem(viewHolder, item);
    }

    protected void bindItem(BaseViewHolder viewHolder, MallListResponse.Records records) {
        // The layout must use drawee views for these ids, or the cast fails.
        SimpleDraweeView logoView = (SimpleDraweeView) viewHolder.getView(R.id.item_busines_logo);
        SimpleDraweeView imageView = (SimpleDraweeView) viewHolder.getView(R.id.item_busines_image);

        // Null options mean no placeholder, no resize and no callback; with FrescoImageLoader a
        // relative path gets the image host prefix.
        imageLoader.display(logoView, records.getMallLogo(), null);
        imageLoader.display(imageView, records.getMallImage(), null);

        viewHolder.setText(R.id.item_busines_title, records.getMallName())
                .setText(R.id.item_busines_type, records.getIndustryName());

        viewHolder.addOnClickListener(R.id.item_busines_image);
        viewHolder.addOnClickListener(R.id.item_busines_goshop_btn);
    }
}
