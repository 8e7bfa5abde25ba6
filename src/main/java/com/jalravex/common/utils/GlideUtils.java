/*
 * Loads images into ImageViews through Glide, using one placeholder resource both while loading
 * and on failure. The three methods differ only in caching and circular cropping.
 */
package com.jalravex.common.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class GlideUtils {

    public static void loadImage(Context context, String url, ImageView imageView, int placeholder) {
        Glide.with(context).load(url).apply(new RequestOptions().placeholder(placeholder).error(placeholder)).into(imageView);
    }

    public static void loadImageNoCache(Context context, String pathOrUrl, ImageView imageView, int placeholder) {
        // Both the disk cache and the memory cache are bypassed, so a file replaced at the same
        // path or URL is fetched again instead of being shown from cache.
        Glide.with(context).load(pathOrUrl).apply(new RequestOptions().placeholder(placeholder).error(placeholder)
                .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)).into(imageView);
    }

    public static void loadCircleImage(Context context, String url, ImageView imageView, int placeholder) {
        Glide.with(context).load(url).apply(new RequestOptions().placeholder(placeholder).error(placeholder)
                .circleCrop()).into(imageView);
    }
}
