package com.valmeren.teacher.utils;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Image loading for the data-bound layouts.
 */
public class BindingUtils {

    public static void showImage(ImageView imageView, String url) {
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }

    /**
     * The default drawable shows while the image loads and stays when the url is empty or fails.
     */
    public static void showImage(ImageView imageView, String url, Drawable defaultDrawable) {
        Glide.with(imageView.getContext())
                .load(url)
                .apply(new RequestOptions().placeholder(defaultDrawable).error(defaultDrawable).fallback(defaultDrawable))
                .into(imageView);
    }
}
