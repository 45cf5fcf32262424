/*
 * Binds one Message per row: the shop picture is loaded through the injected ImageLoader, then the
 * shop name, date and content are set as text. No view in the row is registered for child clicks.
 */
package unnamed;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellavik.yiqilai.R;
import com.wellavik.yiqilai.data.model.Message;

import java.util.List;

/**
 * Message rows: shop picture, shop name, date and text.
 */
public class MessageAdapter extends BaseQuickAdapter<Message, BaseViewHolder> {

    /**
     * Supplied by the creator; the adapter never builds its own loader.
     */
    private ImageLoader imageLoader;

    public MessageAdapter(int layoutResId, List<Message> data, ImageLoader imageLoader) {
        super(layoutResId, data);
        this.imageLoader = imageLoader;
    }

    @Override
    protected void convert(BaseViewHolder helper, Message item) {
        imageLoader.display(helper.getView(R.id.message_image), item.getImageUrl(), null);
        helper.setText(R.id.message_shop_name, item.getShopName())
                .setText(R.id.message_data, item.getData())
                .setText(R.id.message_content, item.getContent());
    }
}
