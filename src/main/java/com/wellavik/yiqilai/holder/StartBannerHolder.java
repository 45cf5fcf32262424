/*
 * Shows one page of a start banner sequence, loading each page's image from a URL. Only the page
 * whose position equals totalCount - 1 reveals the start text and sends its tap to an
 * OnStartClickListener. totalCount is fixed at construction and has to match the real page count
 * for that page to be the last one.
 */
package com.wellavik.yiqilai.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellavik.yiqilai.R;

import unnamed.ImageLoader;
import unnamed.ViewHolder;

public class StartBannerHolder implements ViewHolder<String> {
    private final ImageLoader imageLoader;
    private final int totalCount;

    private ImageView bannerView;
    private TextView startView;
    private OnStartClickListener listener;

    public StartBannerHolder(ImageLoader imageLoader, int totalCount) {
        this.imageLoader = imageLoader;
        this.totalCount = totalCount;
    }

    @Override
    public View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.banner_debut, null);
        bannerView = (ImageView) view.findViewById(R.id.banner);
        startView = (TextView) view.findViewById(R.id.start);
        return view;
    }

    @Override
    public void bindView(Context context, int position, String url) {
        // With totalCount 3, positions run 0 to 2 and only position 2 passes. With totalCount 0,
        // no position passes.
        if (position == totalCount - 1) {
            startView.setVisibility(View.VISIBLE);
            startView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at tap time, so setListener still works after binding,
                    // and a null listener makes the tap do nothing.
                    if (listener != null) {
                        listener.onStartClick();
                    }
                }
            });
        }
        // The image loads on every page, including the last, after the start text is handled.
        imageLoader.display(bannerView, url, null);
    }

    /**
     * Can be called before or after bindView, since the click handler reads the field only when
     * tapped.
     */
    public void setListener(OnStartClickListener listener) {
        this.listener = listener;
    }

    public interface OnStartClickListener {
        void onStartClick();
    }
}
