/*
 * Shows one student's homework history, giving each HomeworkBean one of three layouts chosen by
 * getItemViewType: not submitted, submitted but ungraded, or graded. Every layout gets this
 * adapter as a binding variable, so a row can call back into it. onCommentClicked remembers the
 * tapped row's position, and HistoryWorkActivity calls commentSuccess once the server accepts the
 * comment, which drops that row.
 */
package com.valmeren.teacher.homework;

import android.arch.lifecycle.Lifecycle;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.valmeren.student.lib.utils.UmengEvent;
import com.valmeren.teacher.base.BindingViewHolder;
import com.landerix.teacher.databinding.ItemCheckedHomeworkHistoryBinding;
import com.landerix.teacher.databinding.ItemHistoryUncheckHomeworkBinding;
import com.landerix.teacher.databinding.ItemUnsubmitHomeworkHistoryBinding;

public class HistoryWorkAdapter extends HomeworkAdapter {

    /**
     * -1 means no comment is pending; onCommentClicked sets it and commentSuccess clears it.
     */
    private int mCommentItemPosition = -1;

    public HistoryWorkAdapter(Context context, Lifecycle lifecycle) {
        super(context, lifecycle);
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            ItemUnsubmitHomeworkHistoryBinding binding = ItemUnsubmitHomeworkHistoryBinding.inflate(mInflater, parent, false);
            return new BindingViewHolder(binding);
        } else if (viewType == 1) {
            ItemHistoryUncheckHomeworkBinding binding = ItemHistoryUncheckHomeworkBinding.inflate(mInflater, parent, false);
            return new BindingViewHolder(binding);
        } else {
            ItemCheckedHomeworkHistoryBinding binding = ItemCheckedHomeworkHistoryBinding.inflate(mInflater, parent, false);
            return new BindingViewHolder(binding);
        }
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        HomeworkBean item = getItem(position);
        if(getItemViewType(position) == 0){
            ItemUnsubmitHomeworkHistoryBinding mBinding = (ItemUnsubmitHomeworkHistoryBinding) holder.mBinding;
            mBinding.setData(item);
            mBinding.historyTv.setVisibility(View.GONE);
            mBinding.setAdapter(this);
        }else if(getItemViewType(position) == 1){
            ItemHistoryUncheckHomeworkBinding mBinding = (ItemHistoryUncheckHomeworkBinding) holder.mBinding;
            mBinding.setData(item);
            mBinding.setAdapter(this);
            mBinding.imgPlay.setTag(item);
            mBinding.imgPlayVideo.setTag(item);
            // Only the ungraded layout receives its position, matching the position parameter of
            // onCommentClicked.
            mBinding.setPosition(position);

        }else{
            ItemCheckedHomeworkHistoryBinding mBinding = (ItemCheckedHomeworkHistoryBinding) holder.mBinding;
            mBinding.setData(item);
            mBinding.setAdapter(this);
            mBinding.imgPlay.setTag(item);
            mBinding.imgPlayVideo.setTag(item);
            mBinding.historyTv.setVisibility(View.GONE);
        }
    }

    // 按条件设置不同类型的条目样式
    @Override
    public int getItemViewType(int position) {
        HomeworkBean homeworkBean = getDataList().get(position);
        Long songId = homeworkBean.songId;

        Long fileId = homeworkBean.fileId;
        Long videoFileId = homeworkBean.videoFileId;
        int mHomeworkGrade = homeworkBean.homeworkGrade;

        // Examples: songId null gives 0, and songId 5 with no audio or video file gives 0. songId
        // 0, or any uploaded file, with homeworkGrade 0 gives 1. songId 5 with fileId 7 and
        // homeworkGrade 3 gives 2, as does songId 0 with a nonzero grade.
        if (songId == null || (songId != 0 && fileId == null && videoFileId == null)) { // 未提交
            return 0;
        } else if (mHomeworkGrade == 0 && (fileId != null || videoFileId != null || songId == 0)) { // 未点评
            return 1;
        } else  { // 已批改
            return 2;
        }
    }

    public void onCommentClicked(HomeworkBean homeworkBean,int position) {
        mCommentItemPosition = position;
        ((HistoryWorkActivity) mContext).commentHomeworkClicked(homeworkBean);
        UmengEvent.workListType(6);
    }

    void commentSuccess() {
        if (mCommentItemPosition != -1) {
            // Removes the saved row, then resets to -1 so a repeated call removes nothing more.
            removeData(mCommentItemPosition);
            mCommentItemPosition = -1;
        }
    }
}
