/*
 * Thin static wrappers around Glide that tie each request to the ImageView's own context. Student
 * and teacher pictures share one avatar path, while displayImage loads the url with no substitute
 * drawables.
 */
package com.valmeren.teacher.lesson.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.landerix.teacher.R;

/**
 * Image loading of the lesson screens. Avatars show the default avatar while loading and when the
 * url is empty or fails.
 */
public class ImageLoaderUtils {

    public static void displayImage(String url, ImageView imageView) {
        // Sets no placeholder, error or fallback drawable, unlike the avatar path below.
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }

    public static void displayStudentImage(String url, ImageView imageView) {
        displayAvatar(url, imageView);
    }

    public static void displayTeacherImage(String url, ImageView imageView) {
        displayAvatar(url, imageView);
    }

    private static void displayAvatar(String url, ImageView imageView) {
        Glide.with(imageView.getContext())
                .load(url)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.default_avatar)
                        .error(R.drawable.default_avatar)
                        .fallback(R.drawable.default_avatar))
                .into(imageView);
    }
}
