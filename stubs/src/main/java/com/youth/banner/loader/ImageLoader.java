/*
 * Stand-in for Banner 1.x (com.youth.banner): a small working replacement written for this
 * project; only the members the app calls.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Fills one banner page's ImageView from an image path (usually a URL).
 */
public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
