/*
 * Adapter for the unchecked-homework list: it binds each HomeworkBean, the adapter itself and the
 * row position into the item layout. A comment starts with onCommentClicked, which records the row
 * and asks the host fragment to open its dialog. commentSuccess must come after that call, and it
 * removes the recorded row once.
 */
package com.valmeren.teacher.homework;

import android.arch.lifecycle.Lifecycle;
import android.view.ViewGroup;

import com.valmeren.student.lib.utils.UmengEvent;
import com.valmeren.teacher.base.BindingViewHolder;
import com.landerix.teacher.databinding.ItemUncheckHomeworkBinding;

public class UncheckAdapter extends HomeworkAdapter {

    /**
     * -1 means no comment is pending; commentSuccess checks for it before removing anything.
     */
    private int mCommentItemPosition = -1;
    private UncheckFragment mHostFragment;

    public UncheckAdapter(UncheckFragment hostFragment, Lifecycle lifecycle) {
        super(hostFragment.getActivity(), lifecycle);
        this.mHostFragment =hostFragment;
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemUncheckHomeworkBinding binding = ItemUncheckHomeworkBinding.inflate(mInflater, parent, false);
        return new BindingViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        ItemUncheckHomeworkBinding mBinding = (ItemUncheckHomeworkBinding) holder.mBinding;
        HomeworkBean bean = (HomeworkBean) getItem(position);
        mBinding.setData(bean);
        mBinding.setAdapter(this);
        // Both play images carry the bean as their tag, so click handling can read the homework
        // from the clicked view.
        mBinding.imgPlay.setTag(bean);
        mBinding.imgPlayVideo.setTag(bean);
        // The bound position is what the layout passes back to onCommentClicked.
        mBinding.setPosition(position);
    }

    public void onCommentClicked(HomeworkBean bean, int position) {
        mCommentItemPosition = position;
        mHostFragment.commentHomeworkClicked(bean);
        // Also reports a UmengEvent with the fixed argument shown.
        UmengEvent.workListType(6);
    }

    /**
     * Removes the recorded row and resets the marker, so a second call without a new click does
     * nothing.
     */
    void commentSuccess() {
        if (mCommentItemPosition != -1) {
            removeData(mCommentItemPosition);
            mCommentItemPosition = -1;
        }
    }
}
