package com.valmeren.teacher.base;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

/**
 * RecyclerView holder of one data-bound row; adapters cast mBinding to the row's binding class.
 */
public class BindingViewHolder extends RecyclerView.ViewHolder {

    public final ViewDataBinding mBinding;

    public BindingViewHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        mBinding = binding;
    }
}
