/*
 * Binds ChapterBean rows through ItemChapterBinding and routes a row tap to the owning
 * ChapterListActivity. Each row's binding also receives the adapter itself, so the layout's click
 * handler can call onItemClicked with the row's chapter.
 */
package com.valmeren.teacher.course;

import android.view.ViewGroup;

import com.valmeren.teacher.base.AbsRVAdapter;
import com.valmeren.teacher.base.BindingViewHolder;
import com.landerix.teacher.databinding.ItemChapterBinding;

public class ChapterAdapter extends AbsRVAdapter<ChapterBean, BindingViewHolder> {
    private ChapterListActivity mActivity;

    public ChapterAdapter(ChapterListActivity activity) {
        super(activity);
        mActivity = activity;
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemChapterBinding binding = ItemChapterBinding.inflate(mInflater, parent, false);
        return new BindingViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        ChapterBean item = getItem(position);
        ItemChapterBinding binding = (ItemChapterBinding) holder.mBinding;
        binding.setData(item);
        // Gives the layout the adapter so its click expression can reach onItemClicked.
        binding.setAdapter(this);
    }

    public void onItemClicked(ChapterBean chapterBean) {
        mActivity.onChapterItemClicked(chapterBean);
    }
}
