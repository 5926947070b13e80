/*
 * RecyclerView adapter that renders any LabelBean as a label row and passes taps to a listener.
 * Each row receives its item, position and listener through ItemLabelBinding.
 */
package com.valmeren.teacher.course;

import android.content.Context;
import android.view.ViewGroup;

import com.valmeren.teacher.base.AbsRVAdapter;
import com.valmeren.teacher.base.BindingViewHolder;
import com.landerix.teacher.databinding.ItemLabelBinding;

/**
 * E only has to supply label text, so CourseStudentBean and other types can share this adapter.
 */
public class LabelAdapter<E extends LabelAdapter.LabelBean> extends AbsRVAdapter<E, BindingViewHolder> {

    private OnLabelClickListener mOnLabelClickListener;

    public LabelAdapter(Context context, OnLabelClickListener onLabelClickListener) {
        super(context);
        mOnLabelClickListener = onLabelClickListener;
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemLabelBinding binding = ItemLabelBinding.inflate(mInflater, parent, false);
        return new BindingViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        ItemLabelBinding mBinding = (ItemLabelBinding) holder.mBinding;
        mBinding.setData(getItem(position));
        // Position and listener are bound so the row can call onLabelClick with both its index and
        // its item.
        mBinding.setPosition(position);
        mBinding.setLabelClickListener(mOnLabelClickListener);
    }

    /**
     * Supplies the text shown on each label.
     */
    public interface LabelBean {
        String getLabelText();
    }

    public interface OnLabelClickListener {
        void onLabelClick(int position, LabelBean data);
    }
}
