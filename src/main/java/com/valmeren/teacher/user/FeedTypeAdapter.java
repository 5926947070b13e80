/*
 * List adapter for feedback categories; each row is a data-bound layout whose binding receives the
 * FeedTypeBean at that position.
 */
package com.valmeren.teacher.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.valmeren.teacher.base.AbsLVAdapter;
import com.landerix.teacher.databinding.ItemFeedTypeBinding;

public class FeedTypeAdapter extends AbsLVAdapter<FeedTypeBean> {

    public FeedTypeAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder findView(ViewGroup parent, LayoutInflater inflater, int viewType) {
        ItemFeedTypeBinding binding = ItemFeedTypeBinding.inflate(inflater, parent, false);
        return new BindingViewHolder(binding);
    }

    @Override
    public void bindView(ViewHolder holder, final int position, int itemType) {
        // The casts hold only because findView always returns a BindingViewHolder wrapping an
        // ItemFeedTypeBinding.
        FeedTypeBean item = getItem(position);
        ((ItemFeedTypeBinding) ((BindingViewHolder) holder).mBinding).setData(item);
    }
}
