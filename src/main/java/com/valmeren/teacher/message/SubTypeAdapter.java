package com.valmeren.teacher.message;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.view.ViewGroup;

import com.valmeren.teacher.base.AbsRVAdapter;
import com.valmeren.teacher.base.BindingViewHolder;
import com.landerix.teacher.BR;
import com.landerix.teacher.R;

/**
 * Rows of item_subtype_msg, one per message sub-type (its binding variable "data"); a row opens
 * the messages of its sub-type.
 */
public class SubTypeAdapter extends AbsRVAdapter<SubTypeBean, BindingViewHolder> {

    public SubTypeAdapter(Context context) {
        super(context);
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(mInflater, R.layout.item_subtype_msg, parent, false);
        return new BindingViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        final SubTypeBean bean = getItem(position);
        holder.mBinding.setVariable(BR.data, bean);
        holder.mBinding.executePendingBindings();
        holder.mBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageDetailActivity.launch(v.getContext(), bean);
            }
        });
    }
}
