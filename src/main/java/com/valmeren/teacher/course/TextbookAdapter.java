/*
 * Fills a RecyclerView with textbooks. Each item binding gets its TextbookBean and this adapter,
 * so the item layout can call onItemClicked. That call is passed straight to
 * SelectTextbookActivity.onTextbookItemClicked.
 */
package com.valmeren.teacher.course;

import android.view.ViewGroup;

import com.valmeren.teacher.base.AbsRVAdapter;
import com.valmeren.teacher.base.BindingViewHolder;
import com.landerix.teacher.databinding.ItemTextbookBinding;

public class TextbookAdapter extends AbsRVAdapter<TextbookBean, BindingViewHolder> {

    /**
     * Kept as the concrete activity type, because item clicks are passed to its
     * onTextbookItemClicked.
     */
    private SelectTextbookActivity mActivity;

    public TextbookAdapter(SelectTextbookActivity activity) {
        super(activity);
        mActivity = activity;
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemTextbookBinding binding = ItemTextbookBinding.inflate(mInflater, parent, false);
        return new BindingViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        TextbookBean textbookBean = getItem(position);

        // The holder was created with an ItemTextbookBinding in onCreateViewHolder, so this cast
        // holds.
        ItemTextbookBinding mBinding = (ItemTextbookBinding) holder.mBinding;
        mBinding.setData(textbookBean);
        mBinding.setAdapter(this);
    }

    public void onItemClicked(TextbookBean textbookBean) {
        mActivity.onTextbookItemClicked(textbookBean);
    }
}
