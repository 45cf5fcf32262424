/*
 * Binds News items to rows: the picture goes through the injected ImageLoader, then the title,
 * publisher and publish time are set as text.
 */
package unnamed;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellavik.yiqilai.R;
import com.wellavik.yiqilai.data.model.News;

import java.util.List;

/**
 * News rows: title, publisher, time and picture. The whole row is registered as a child view,
 * because the news list listens for child clicks.
 */
public class NewsAdapter extends BaseQuickAdapter<News, BaseViewHolder> {

    private ImageLoader imageLoader;

    /**
     * layoutResId must contain news_image, news_title, news_publisher, news_publish_time and
     * news_item, the ids that convert looks up.
     */
    public NewsAdapter(int layoutResId, List<News> data, ImageLoader imageLoader) {
        super(layoutResId, data);
        this.imageLoader = imageLoader;
    }

    @Override
    protected void convert(BaseViewHolder helper, News item) {
        imageLoader.display(helper.getView(R.id.news_image), item.getImgUrl(), null);
        helper.setText(R.id.news_title, item.getTitle())
                .setText(R.id.news_publisher, item.getPublisher())
                .setText(R.id.news_publish_time, item.getPublishTime())
                .addOnClickListener(R.id.news_item);
    }
}
