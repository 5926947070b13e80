/*
 * Binds CourseInfoBean rows into item_search_student layouts for SearchStudentActivity and passes
 * itself into each row binding as its adapter. A click remembers the tapped item and opens course
 * detail with REQUEST_CODE_COURSE_DETAIL, so the reply reaches the activity's onActivityResult,
 * which calls signChange to update that item and redraw.
 */
package com.valmeren.teacher.timetable;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.valmeren.teacher.base.AbsRVAdapter;
import com.valmeren.teacher.base.BindingViewHolder;
import com.valmeren.teacher.course.CourseDetailActivity;
import com.landerix.teacher.databinding.ItemSearchStudentBinding;

public class SearchStudentAdapter extends AbsRVAdapter<CourseInfoBean, BindingViewHolder> {

    private CourseInfoBean mItemClickBean;

    public SearchStudentAdapter(Context context) {
        super(context);
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemSearchStudentBinding binding = ItemSearchStudentBinding.inflate(mInflater, parent,
                false);
        return new BindingViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        CourseInfoBean item = getItem(position);
        ItemSearchStudentBinding mBinding = (ItemSearchStudentBinding) holder.mBinding;
        mBinding.setData(item);
        mBinding.setAdapter(this);
    }

    public void onItemClicked(CourseInfoBean item) {
        mItemClickBean = item;
        // The cast needs mContext to be an Activity so the detail screen can return its result to
        // it; any other context throws here.
        CourseDetailActivity.launch((Activity) mContext, item.id,
                SearchStudentActivity.REQUEST_CODE_COURSE_DETAIL);
    }

    void signChange(boolean hasSign) {
        if (hasSign && mItemClickBean != null) {
            // 标记为已签到
            mItemClickBean.checkinTm = "yyyy年mm月dd日";
        }
        mItemClickBean = null;
        notifyDataSetChanged();
    }
}
