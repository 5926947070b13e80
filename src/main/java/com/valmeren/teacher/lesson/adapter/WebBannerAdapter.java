/*
 * Builds each banner page in code rather than from a layout file: a full-size, center-cropped
 * ImageView that Glide fills from the url list, plus a click handler that forwards to an optional
 * listener. The adapter keeps the caller's list itself, so changes to that list show only after
 * the adapter is notified.
 */
package com.valmeren.teacher.lesson.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.valmeren.teacher.common.banner.BannerLayout;

import java.util.List;

/**
 * Pages of the home banner: one picture per url, loaded from the web. A tap reports the position
 * of the picture in the url list.
 */
public class WebBannerAdapter extends RecyclerView.Adapter<WebBannerAdapter.BannerViewHolder> {

    private Context context;
    private List<String> urlList;
    private BannerLayout.OnBannerItemClickListener onBannerItemClickListener;

    public WebBannerAdapter(Context context, List<String> urlList) {
        this.context = context;
        this.urlList = urlList;
    }

    public void setOnBannerItemClickListener(BannerLayout.OnBannerItemClickListener onBannerItemClickListener) {
        this.onBannerItemClickListener = onBannerItemClickListener;
    }

    @Override
    public BannerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(context);
        // RecyclerView.LayoutParams because the view becomes a RecyclerView child; MATCH_PARENT
        // makes each picture fill a whole banner page.
        imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(BannerViewHolder holder, int position) {
        // getItemCount returns 0 for a null or empty list, so this guard matters only if a
        // position is bound anyway; it also keeps the modulo below from dividing by zero.
        if (urlList == null || urlList.isEmpty()) {
            return;
        }
        // The banner may ask for positions past the end while it loops, so they wrap around.
        final int index = position % urlList.size();
        // Example: with 3 urls, position 7 gives index 1, so the second picture is loaded and a
        // tap on it reports 1.
        Glide.with(context).load(urlList.get(index)).into(holder.imageView);
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read on each tap, so a listener set after binding is still used, and with none
                // set a tap does nothing.
                if (onBannerItemClickListener != null) {
                    onBannerItemClickListener.onItemClick(index);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return urlList == null ? 0 : urlList.size();
    }

    static class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        BannerViewHolder(ImageView itemView) {
            super(itemView);
            imageView = itemView;
        }
    }
}
