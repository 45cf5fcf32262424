/*
 * Builds the order-review list, with one row per purchased product, each paired with its own
 * comments bean in an AppraiseItem. Binding a row wires up the rating bar, the comment box, three
 * image slots with delete buttons, and an add-picture button. Every user action writes straight
 * into that row's bean, so the caller's list ends up holding the finished reviews. Adding a
 * picture is handed to the caller's CommentsAddListener, while deleting one clears the slot and
 * rebinds all rows.
 */
package com.wellavik.yiqilai.order.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.wellavik.yiqilai.APP;
import com.wellavik.yiqilai.R;
import com.wellavik.yiqilai.data.model.OrderProduct;
import com.wellavik.yiqilai.data.source.remote.request.ProductCommentsParam;
import com.wellavik.yiqilai.utils.UiUtils;

import io.techery.properratingbar.ProperRatingBar;

import java.util.ArrayList;
import java.util.List;

import unnamed.DisplayOptions;
import unnamed.ImageSize;

/**
 * appraise_item adapter
 */

public class OrderAppraiseAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<OrderAppraiseAdapter.AppraiseItem, BaseViewHolder> {

    /**
     * Refers to the caller's list itself, not a copy; getItemCount() returns its size.
     */
    private List<AppraiseItem> items = new ArrayList<>();

    /**
     * Receives the bean of the row whose add-picture button was tapped; the adapter itself never
     * fills an image slot.
     */
    public interface CommentsAddListener {
        public void onCommentsAdd(ProductCommentsParam.CommentsBean commentsbean);
    }

    /**
     * Stays null until setCommentsAddListener is called, and while it is null, add-picture taps do
     * nothing.
     */
    private CommentsAddListener listener;

    @Override
    protected void convert(BaseViewHolder helper, AppraiseItem item) {
        bindItem(helper, item);
    }

    public OrderAppraiseAdapter(List<AppraiseItem> data) {
        super(R.layout.item_appraise, data);
        this.items = data;
    }

    protected void bindItem(BaseViewHolder helper, AppraiseItem item) {

        ImageView product_image = (ImageView) helper.itemView.findViewById(R.id.appraise_goods_image);

        EditText goods_help_edit = (EditText) helper.itemView.findViewById(R.id.appraise_goods_help_edit);

        /*
        *
        *
        * 盖写评分事件
        *
        * */
        ProperRatingBar ratingBar = (ProperRatingBar) helper.itemView.findViewById(R.id.appraise_ratingbar);
        // A new listener is set on every bind, so a recycled bar reports ratings to the item it
        // now shows rather than to the earlier one.
        ratingBar.setListener(new RatingChangeListener(item));

        // A recycled box drops the watcher of the item it showed before and shows this item's text.
        if (goods_help_edit.getTag() instanceof ContentWatcher) {
            // setText below fires onTextChanged on every attached watcher, so a leftover watcher
            // would copy this item's text into the earlier item's bean.
            goods_help_edit.removeTextChangedListener((ContentWatcher) goods_help_edit.getTag());
        }
        goods_help_edit.setText(item.getComments().getContent());
        ContentWatcher contentWatcher = new ContentWatcher(item);
        // The watcher is added only after setText so that it starts from the bean's own content,
        // and the tag lets the next bind find and remove it.
        goods_help_edit.addTextChangedListener(contentWatcher);
        goods_help_edit.setTag(contentWatcher);


        APP.getInstance().getImageLoader().display(product_image, item.getProduct().getGoodsPic(), null);

        helper.setText(R.id.appraise_goods_shop_name, item.getProduct().getGoodsName());
        helper.setText(R.id.appraise_goods_standard, item.getProduct().getSpec());

        bindShowImages(helper, item);

        // The listeners hold the comments bean itself, so a tap acts on this item's data wherever
        // the row later sits.
        helper.setOnClickListener(R.id.btn_addcommend_pic, new OnAddClickListener(item.comments));

    }

    private void bindShowImages(BaseViewHolder helper, AppraiseItem item) {
        ImageView pic1 = (ImageView) helper.itemView.findViewById(R.id.appraise_goods_show_image1);
        ImageView pic2 = (ImageView) helper.itemView.findViewById(R.id.appraise_goods_show_image2);
        ImageView pic3 = (ImageView) helper.itemView.findViewById(R.id.appraise_goods_show_image3);

        // A slot's layout shows only when its image string is non-empty, so a deleted slot, set to
        // "", hides on the next bind.
        helper.setVisible(R.id.appraise_goods_show_layout1, !TextUtils.isEmpty(item.getComments().getImage1()));
        helper.setVisible(R.id.appraise_goods_show_layout2, !TextUtils.isEmpty(item.getComments().getImage2()));
        helper.setVisible(R.id.appraise_goods_show_layout3, !TextUtils.isEmpty(item.getComments().getImage3()));

        // All three thumbnails are requested at 80 by 80 dp, converted to pixels by UiUtils.dp2px.
        DisplayOptions displayOptions = DisplayOptions.builder(APP.getInstance()).setResizeOptions(new ImageSize(UiUtils.dp2px(80), UiUtils.dp2px(80))).build();
        APP.getInstance().getImageLoader().display(pic1, item.getComments().getImage1(), displayOptions);
        APP.getInstance().getImageLoader().display(pic2, item.getComments().getImage2(), displayOptions);
        APP.getInstance().getImageLoader().display(pic3, item.getComments().getImage3(), displayOptions);

        // The three delete buttons share one listener class, and onClick tells them apart by view
        // id.
        helper.getView(R.id.appraise_goods_delete_btn1).setOnClickListener(new OnDeleteClickListener(item.comments));
        helper.getView(R.id.appraise_goods_delete_btn2).setOnClickListener(new OnDeleteClickListener(item.comments));
        helper.getView(R.id.appraise_goods_delete_btn3).setOnClickListener(new OnDeleteClickListener(item.comments));


        // The add button stays visible while any slot is empty. For example, image1 and image2 set
        // with image3 empty still shows it, and only all three set hides it.
        if (TextUtils.isEmpty(item.getComments().getImage1())
                || TextUtils.isEmpty(item.getComments().getImage2())
                || TextUtils.isEmpty(item.getComments().getImage3())) {
            helper.setVisible(R.id.btn_addcommend_pic, true);
        } else {
            helper.setVisible(R.id.btn_addcommend_pic, false);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setCommentsAddListener(CommentsAddListener listener) {
        this.listener = listener;
    }

    /**
     * 删除一个图片
     */
    private class OnDeleteClickListener implements View.OnClickListener {
        private ProductCommentsParam.CommentsBean comments;

        public OnDeleteClickListener(ProductCommentsParam.CommentsBean comments) {
            this.comments = comments;
        }

        @Override
        public void onClick(View v) {
            // A view id other than the three delete buttons changes nothing but still triggers the
            // rebind.
            switch (v.getId()) {
                case R.id.appraise_goods_delete_btn1:
                    comments.setImage1("");
                    break;
                case R.id.appraise_goods_delete_btn2:
                    comments.setImage2("");
                    break;
                case R.id.appraise_goods_delete_btn3:
                    comments.setImage3("");
                    break;
            }
            // Rebinds every row so that the cleared slot's layout and the add button's visibility
            // are recomputed.
            notifyDataSetChanged();
        }
    }

    /**
     * 增加图片
     */
    private class OnAddClickListener implements View.OnClickListener {
        private ProductCommentsParam.CommentsBean comments;

        public OnAddClickListener(ProductCommentsParam.CommentsBean comments) {
            this.comments = comments;
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onCommentsAdd(comments);
            }
        }
    }

    /**
     * 评论文字输入
     */
    private class ContentWatcher implements TextWatcher {
        private AppraiseItem item;

        public ContentWatcher(AppraiseItem item) {
            this.item = item;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            // Stores the whole current text on each change, so the bean matches the box for as
            // long as this watcher is attached.
            item.getComments().setContent(s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {

        }

    }

    /**
     * 评分
     */
    private class RatingChangeListener implements io.techery.properratingbar.RatingListener {

        private AppraiseItem item;

        public RatingChangeListener(AppraiseItem item) {
            this.item = item;
        }

        @Override
        public void onRatePicked(ProperRatingBar ratingBar) {
            // Copies the bar's rating only when the user picks one, so a row that is never rated
            // keeps the bean's initial score.
            item.getComments().setScore(ratingBar.getRating());
        }
    }

    /**
     * 代表一个评论的bean对象
     */
    public static class AppraiseItem {
        private OrderProduct product;
        /**
         * A bean is created for each item, so every row owns separate content, score and image
         * fields from the start, and the caller reads the results from them.
         */
        private ProductCommentsParam.CommentsBean comments = new ProductCommentsParam.CommentsBean();

        public AppraiseItem(OrderProduct product) {
            this.product = product;
        }

        public OrderProduct getProduct() {
            return product;
        }

        public ProductCommentsParam.CommentsBean getComments() {
            return comments;
        }
    }

}
