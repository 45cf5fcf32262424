/*
 * Shows one main-page banner as an image and routes taps by banner type. Type 1 opens
 * ProductActivity with the target, station and center ids, and type 3 opens ShopMainActivity with
 * the target and center ids. Any other type does nothing. createView builds the image view that
 * bindView reuses, so createView must run first.
 */
package com.wellavik.yiqilai.holder;

import android.content.Context;
import android.view.View;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.wellavik.yiqilai.data.model.MainBanner;
import com.wellavik.yiqilai.product.ProductActivity;
import com.wellavik.yiqilai.shopmain.ShopMainActivity;

import unnamed.ImageLoader;
import unnamed.ViewHolder;

public class MainBannerHolder implements ViewHolder<MainBanner> {
    private final ImageLoader imageLoader;

    private SimpleDraweeView imageView;

    public MainBannerHolder(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    @Override
    public View createView(Context context) {
        imageView = new SimpleDraweeView(context);
        // FIT_XY stretches the picture to fill the view on both axes, ignoring its aspect ratio.
        imageView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY);
        return imageView;
    }

    @Override
    public void bindView(final Context context, int position, final MainBanner banner) {
        // When the image address is null, no load is requested and the view keeps what it already
        // showed.
        if (banner.getBannerImg() != null) {
            imageLoader.display(imageView, banner.getBannerImg(), null);
        }
        // The banner type is read when the tap happens, not when the view is bound.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (banner.getBannertType()) {
                    case 1:
                        //商品详情页面
                        ProductActivity.start(banner.getTargetId(), banner.getStationId(), banner.getCenterId(), context);
                        break;
                    case 3:
                        //店铺主页
                        ShopMainActivity.start(banner.getTargetId(), banner.getCenterId(), context);
                        break;
                }
            }
        });
    }

}
