/*
 * Binds each home content item through its template banner, loading the banner picture and showing
 * the banner name.
 */
package unnamed;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellavik.yiqilai.R;
import com.wellavik.yiqilai.data.model.MainContentItem;

import java.util.List;

/**
 * Home page sections, each shown by its banner's name and picture. The whole section is registered
 * as a child view, because the home list listens for child clicks.
 */
public class HomeSectionAdapter extends BaseQuickAdapter<MainContentItem, BaseViewHolder> {

    private ImageLoader imageLoader;

    public HomeSectionAdapter(int layoutResId, List<MainContentItem> data, ImageLoader imageLoader) {
        super(layoutResId, data);
        this.imageLoader = imageLoader;
    }

    @Override
    protected void convert(BaseViewHolder helper, MainContentItem item) {
        // Assumes every item has adverst JSON with a template banner; a null at either step throws
        // NullPointerException during binding.
        MainContentItem.TemplateInfo banner = item.getAdverstJson().getTemplateBanner();
        imageLoader.display(helper.getView(R.id.main_content_image), banner.getImgUrl(), null);
        // main_content_item is the row's tappable area, which ItemTapListener's child hit test
        // looks for.
        helper.setText(R.id.main_content_name, banner.getName())
                .addOnClickListener(R.id.main_content_item);
    }
}
