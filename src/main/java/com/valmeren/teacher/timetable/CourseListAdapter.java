/*
 * Binds CourseInfoBean rows into item_course layouts for TimetableFragment and passes itself into
 * each row binding as its adapter. A click remembers the tapped item and opens course detail
 * through the fragment with request code 1; signChange later applies the sign-in outcome to that
 * remembered item and redraws.
 */
package com.valmeren.teacher.timetable;

import android.content.Context;
import android.view.ViewGroup;

import com.valmeren.teacher.base.AbsRVAdapter;
import com.valmeren.teacher.base.BindingViewHolder;
import com.valmeren.teacher.course.CourseDetailActivity;
import com.landerix.teacher.databinding.ItemCourseBinding;

public class CourseListAdapter extends AbsRVAdapter<CourseInfoBean, BindingViewHolder> {

    private TimetableFragment mFragment;
    private CourseInfoBean mItemClickBean;

    public CourseListAdapter(Context context, TimetableFragment fragment) {
        super(context);
        mFragment = fragment;
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemCourseBinding binding = ItemCourseBinding.inflate(mInflater, parent, false);
        return new BindingViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        CourseInfoBean item = getItem(position);
        ItemCourseBinding mBinding = (ItemCourseBinding) holder.mBinding;
        mBinding.setData(item);
        mBinding.setAdapter(this);
    }

    public void onItemClicked(CourseInfoBean item) {
        // Kept so signChange knows which row to update; only the most recent click is tracked.
        mItemClickBean = item;
        CourseDetailActivity.launch(mFragment, item.id, 1);
    }

    void signChange(boolean hasSign) {
        // Any non-empty checkinTm is enough to make isSignIn true; the remembered item is cleared
        // either way, so an old click is never applied twice.
        if (hasSign && mItemClickBean != null) {
            // 标记为已签到
            mItemClickBean.checkinTm = "yyyy年mm月dd日";
        }
        mItemClickBean = null;
        notifyDataSetChanged();
    }
}
