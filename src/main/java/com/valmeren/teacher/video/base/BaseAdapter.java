/*
 * RecyclerView adapter with a plain view holder; it reports zero items, so a RecyclerView using it
 * shows nothing and never asks it to create or bind a holder.
 */
package com.valmeren.teacher.video.base;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * 基类
 */
public class BaseAdapter extends RecyclerView.Adapter<BaseAdapter.MyViewHolder> {
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 0;
    }
    /**
     * Holds only the item view passed in; no child views are looked up.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        public MyViewHolder(View view) {
            super(view);
        }
    }
}
