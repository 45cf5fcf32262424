/*
 * Shows one product detail image in a pager page. createView builds a SimpleDraweeView scaled with
 * FIT_CENTER, and bindView loads the ImagesBean's src into it, so createView must run first. When
 * src is null, bindView requests no load.
 */
package com.wellavik.yiqilai.holder;

import android.content.Context;
import android.view.View;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.wellavik.yiqilai.data.model.ProductDetail;

import unnamed.ImageLoader;
import unnamed.ViewHolder;

/**
 * 商品详情图片
 */
public class ProductImageHolder implements ViewHolder<ProductDetail.ImagesBean> {
    private final ImageLoader imageLoader;
    private SimpleDraweeView imageView;

    public ProductImageHolder(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    @Override
    public View createView(Context context) {
        imageView = new SimpleDraweeView(context);
        // FIT_CENTER keeps the aspect ratio and fits the whole picture inside the view, unlike the
        // stretched main banners.
        imageView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
        return imageView;
    }

    @Override
    public void bindView(Context context, int position, ProductDetail.ImagesBean banner) {
        if (banner.getSrc() != null) {
            imageLoader.display(imageView, banner.getSrc(), null);
        }
    }

}
