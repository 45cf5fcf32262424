/*
 * Binds navigation modules into fixed-width cells. Each bind resizes the row's root view to a
 * share of the screen width given at construction, then loads the icon and sets the name.
 */
package unnamed;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellavik.yiqilai.R;
import com.wellavik.yiqilai.data.model.NavigationModule;

import java.util.List;

/**
 * The home page's horizontal navigation strip: icon and name. Each entry is a fifth of the screen
 * wide, so five show at a time.
 */
public class NavigationAdapter extends BaseQuickAdapter<NavigationModule, BaseViewHolder> {

    /**
     * Divisor for the cell width; changing it changes how many cells fit across.
     */
    private static final int VISIBLE_COUNT = 5;

    private ImageLoader imageLoader;

    private int screenWidth;

    public NavigationAdapter(int layoutResId, List<NavigationModule> data, ImageLoader imageLoader, int screenWidth) {
        super(layoutResId, data);
        this.imageLoader = imageLoader;
        this.screenWidth = screenWidth;
    }

    @Override
    protected void convert(BaseViewHolder helper, NavigationModule item) {
        ViewGroup.LayoutParams params = helper.itemView.getLayoutParams();
        // Integer division drops the remainder: a 1080-pixel screen gives 216-pixel cells, and
        // 1082 also gives 216, leaving 2 pixels unused.
        params.width = screenWidth / VISIBLE_COUNT;
        helper.itemView.setLayoutParams(params);
        imageLoader.display(helper.getView(R.id.navigation_image), item.getImgUrl(), null);
        helper.setText(R.id.navigation_name, item.getNavigationName());
    }
}
