/*
 * Builds one carousel page: a new ImageView whose image is cropped to fill it, with Glide loading
 * the given URL into it asynchronously.
 */
package com.solreren.familyservice.core.lib.cycleview.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 轮播用的图片:一个铺满的ImageView,由Glide加载网络图片
 */
public class ImageViewGlideFactory {

    public static ImageView getImageView(Context context, String url) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(context).load(url).centerCrop().into(imageView);
        return imageView;
    }
}
