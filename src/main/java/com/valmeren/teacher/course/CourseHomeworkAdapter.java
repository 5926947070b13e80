/*
 * HomeworkAdapter variant that renders rows with ItemCourseHomeworkBinding and forwards comment
 * taps to the hosting CourseHomeworkActivity.
 */
package com.valmeren.teacher.course;

import android.arch.lifecycle.Lifecycle;
import android.content.Context;
import android.view.ViewGroup;

import com.valmeren.teacher.base.BindingViewHolder;
import com.valmeren.teacher.homework.HomeworkAdapter;
import com.valmeren.teacher.homework.HomeworkBean;
import com.landerix.teacher.databinding.ItemCourseHomeworkBinding;

public class CourseHomeworkAdapter extends HomeworkAdapter {

    public CourseHomeworkAdapter(Context context, Lifecycle lifecycle) {
        super(context, lifecycle);
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemCourseHomeworkBinding binding = ItemCourseHomeworkBinding.inflate(mInflater, parent, false);
        return new BindingViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        ItemCourseHomeworkBinding mBinding = (ItemCourseHomeworkBinding) holder.mBinding;
        HomeworkBean data = getItem(position);
        // Binding the adapter lets the row layout call onCommentClicked with its own bean.
        mBinding.setData(data);
        mBinding.setAdapter(this);
        // Both play views carry the row's bean as a tag, so a handler given only the view can
        // recover the item.
        mBinding.imgPlay.setTag(data);
        mBinding.imgPlayVideo.setTag(data);
    }

    /**
     * Casts mContext, so this works only when the adapter was built with a CourseHomeworkActivity,
     * as that activity's onCreate does.
     */
    public void onCommentClicked(HomeworkBean data) {
        ((CourseHomeworkActivity) mContext).commentHomeworkClicked(data);
    }
}
