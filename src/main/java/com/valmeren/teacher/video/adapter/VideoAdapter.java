/*
 * Supplies a fixed three rows of the item_video layout to a RecyclerView with no backing data.
 * Each bind only dims the row's background, so all three rows look the same.
 */
package com.valmeren.teacher.video.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.landerix.teacher.R;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.MyViewHolder> {

    private Context mContext;

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflates with the parent's context, so no context has to be passed in.
        return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_video, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        // Drawable alpha runs from 0 to 255, so 100 leaves the background about 39% opaque. It is
        // set again on every bind.
        myViewHolder.all.getBackground().setAlpha(100);
    }

    @Override
    public int getItemCount() {
        // The count is constant and does not depend on any list.
        return 3;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView nullss;
        private RelativeLayout all;
        private FrameLayout frameLayout;
        private TextView tname;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
       nullss=itemView.findViewById(R.id.nullss);
       all=itemView.findViewById(R.id.all);
       frameLayout=itemView.findViewById(R.id.partpLayout);
       tname=itemView.findViewById(R.id.tname);
        }
    }
}
