/*
 * Binds ServerItem records, each an icon resource and a title, into rows of a BaseQuickAdapter
 * list. The layout id and item list go straight to the library, and convert fills each row's image
 * and text views.
 */
package com.wellavik.yiqilai.my;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellavik.yiqilai.R;

import java.util.List;

/**
 * 功能：服务中心适配器
 */
public class ServerCenterAdapter extends BaseQuickAdapter<ServerCenterAdapter.ServerItem, BaseViewHolder> {
    public ServerCenterAdapter(int layoutResId, List<ServerItem> serverItems) {
        super(layoutResId, serverItems);

    }

    // 服务中心Item对象
    public static class ServerItem {
        /**
         * With the no-arg constructor this stays 0 and title stays null until the setters are called.
         */
        private int iconRes;    // Icon资源

        private String title;   // 标题

        public ServerItem() {
        }

        public ServerItem(int iconRes, String title) {
            this.iconRes = iconRes;
            this.title = title;
        }

        public int getIconRes() {
            return iconRes;
        }

        public void setIconRes(int iconRes) {
            this.iconRes = iconRes;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

    }
    /**
     * Runs per bound row. The icon is set as the image view's background, not its source, so it
     * stretches to the view's bounds.
     */
    @Override
    protected void convert(BaseViewHolder helper, ServerItem item) {
        ImageView serverImgView = helper.getView(R.id.server_item_img);
        TextView serverTxtView = helper.getView(R.id.server_item_txt);

        // An item whose iconRes is still 0 clears the background rather than showing an icon.
        serverImgView.setBackgroundResource(item.getIconRes());
        serverTxtView.setText(item.getTitle());
    }
}
