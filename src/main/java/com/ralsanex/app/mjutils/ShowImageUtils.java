/*
 * Loads the image at a url string into an ImageView with Glide, which does the fetching and
 * caching.
 */
package com.ralsanex.app.mjutils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 图片显示
 */
public class ShowImageUtils {

    /**
     * 用 Glide 把网络图片加载到 ImageView
     */
    public static void showImageView(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }
}
