/*
 * Adapter for homework not yet submitted: it inflates one item layout per row and binds the
 * HomeworkBean and the adapter to it, with no click tracking or view tags.
 */
package com.valmeren.teacher.homework;

import android.arch.lifecycle.Lifecycle;
import android.content.Context;
import android.view.ViewGroup;

import com.valmeren.teacher.base.BindingViewHolder;
import com.landerix.teacher.databinding.ItemUnsubmitHomeworkBinding;

public class UnsubmitAdapter extends HomeworkAdapter {

    public UnsubmitAdapter(Context context, Lifecycle lifecycle) {
        super(context, lifecycle);
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemUnsubmitHomeworkBinding binding = ItemUnsubmitHomeworkBinding.inflate(mInflater, parent, false);
        return new BindingViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        ItemUnsubmitHomeworkBinding mBinding = (ItemUnsubmitHomeworkBinding) holder.mBinding;
        // getItem returns an untyped item, so it is cast to HomeworkBean before binding.
        mBinding.setData((HomeworkBean) getItem(position));
        mBinding.setAdapter(this);
    }
}
