package com.valmeren.teacher.message;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.ViewGroup;

import com.valmeren.teacher.base.AbsRVAdapter;
import com.valmeren.teacher.base.BindingViewHolder;
import com.landerix.teacher.BR;
import com.landerix.teacher.R;

/**
 * Rows of item_message: the time and the text of one message.
 */
public class MessageAdapter extends AbsRVAdapter<MessageBean, BindingViewHolder> {

    public MessageAdapter(Context context) {
        super(context);
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(mInflater, R.layout.item_message, parent, false);
        return new BindingViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        holder.mBinding.setVariable(BR.data, getItem(position));
        holder.mBinding.executePendingBindings();
    }
}
