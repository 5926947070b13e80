/*
 * One row per message sub-type, bound through data binding, and a tap on a row opens
 * MessageDetailActivity for that row's sub-type.
 */
package com.valmeren.teacher.message;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.valmeren.teacher.base.AbsRVAdapter;
import com.valmeren.teacher.base.BindingViewHolder;
import com.landerix.teacher.databinding.ItemSubtypeMsgBinding;

/**
 * Rows of item_subtype_msg, one per message sub-type with its unread count; a row opens the
 * messages of its sub-type.
 */
public class SubTypeAdapter extends AbsRVAdapter<SubTypeBean, BindingViewHolder> {

    public SubTypeAdapter(Context context) {
        super(context);
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemSubtypeMsgBinding binding = ItemSubtypeMsgBinding.inflate(mInflater, parent, false);
        return new BindingViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        // The bean is final so the click listener below captures the sub-type of this row.
        final SubTypeBean bean = getItem(position);
        ItemSubtypeMsgBinding binding = (ItemSubtypeMsgBinding) holder.mBinding;
        binding.setData(bean);
        binding.executePendingBindings();
        // The listener is set again on every bind, so a recycled row never opens the sub-type it
        // showed before.
        holder.mBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view's own context starts the activity, and the bean travels in the Intent
                // as a Serializable.
                MessageDetailActivity.launch(v.getContext(), bean);
            }
        });
    }
}
