/*
 * Renders each row of the checked-homework list with the same checked-homework layout. Binding
 * gives the layout its HomeworkBean and this adapter as variables.
 */
package com.valmeren.teacher.homework;

import android.arch.lifecycle.Lifecycle;
import android.content.Context;
import android.view.ViewGroup;

import com.valmeren.teacher.base.BindingViewHolder;
import com.landerix.teacher.databinding.ItemCheckedHomeworkBinding;

public class CheckedAdapter extends HomeworkAdapter {

    public CheckedAdapter(Context context, Lifecycle lifecycle) {
        super(context, lifecycle);
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemCheckedHomeworkBinding binding = ItemCheckedHomeworkBinding.inflate(mInflater, parent, false);
        return new BindingViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        ItemCheckedHomeworkBinding mBinding = (ItemCheckedHomeworkBinding) holder.mBinding;
        HomeworkBean item = getItem(position);
        mBinding.setData(item);
        mBinding.setAdapter(this);

        // Both play buttons carry the bean as their tag, so code that receives only the clicked
        // view can still find which homework it belongs to.
        mBinding.imgPlay.setTag(item);
        mBinding.imgPlayVideo.setTag(item);
    }

}
