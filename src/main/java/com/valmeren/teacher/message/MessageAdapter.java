/*
 * Binds each row of a message list to its MessageBean through data binding, with one view type
 * throughout.
 */
package com.valmeren.teacher.message;

import android.content.Context;
import android.view.ViewGroup;

import com.valmeren.teacher.base.AbsRVAdapter;
import com.valmeren.teacher.base.BindingViewHolder;
import com.landerix.teacher.databinding.ItemMessageBinding;

/**
 * Rows of item_message: the time and the text of one message.
 */
public class MessageAdapter extends AbsRVAdapter<MessageBean, BindingViewHolder> {

    public MessageAdapter(Context context) {
        super(context);
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemMessageBinding binding = ItemMessageBinding.inflate(mInflater, parent, false);
        return new BindingViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates ItemMessageBinding holders.
        ItemMessageBinding binding = (ItemMessageBinding) holder.mBinding;
        binding.setData(getItem(position));
        // Applies the binding at once, so a recycled row shows its new message before it is drawn.
        binding.executePendingBindings();
    }
}
