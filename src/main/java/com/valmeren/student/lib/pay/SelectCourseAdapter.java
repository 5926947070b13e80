package com.valmeren.student.lib.pay;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valmeren.student.lib.R;
import com.valmeren.student.lib.pay.bean.SelectCourseBean;
import com.valmeren.student.lib.ui.taglayout.FlowTagLayout;
import com.valmeren.student.lib.ui.taglayout.OnTagClickListener;

import java.util.List;

/**
 * One row per category: its name and its course types as tags. Picking a tag reports the course
 * type to the listener as a category pick (isHot false).
 */
public class SelectCourseAdapter extends BaseQuickAdapter<SelectCourseBean.SortListBean, BaseViewHolder> {

    /** Receives the course type picked on the screen. */
    public interface OnTagSelectListenter {
        void OnTagSelectData(int id, String tag, boolean isHot);
    }

    private OnTagSelectListenter onTagSelectListenter;
    private boolean isHot;
    private int courseTypeId;

    public SelectCourseAdapter(int layoutResId, @Nullable List<SelectCourseBean.SortListBean> data) {
        super(layoutResId, data);
    }

    public void setOnTagSelectListenter(OnTagSelectListenter onTagSelectListenter) {
        this.onTagSelectListenter = onTagSelectListenter;
    }

    /** The current choice, drawn selected when it is a category pick. */
    public void setSelectCourse(boolean isHot, int courseTypeId) {
        this.isHot = isHot;
        this.courseTypeId = courseTypeId;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, final SelectCourseBean.SortListBean item) {
        helper.setText(R.id.tv_name, item.name);
        FlowTagLayout tagLayout = helper.getView(R.id.mFlowTagLayout);
        HotTagAdapter tagAdapter = new HotTagAdapter(mContext, !isHot, courseTypeId);
        tagLayout.setAdapter(tagAdapter);
        tagAdapter.onlyAddAll(item.courseTypes);
        tagLayout.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onItemClick(FlowTagLayout parent, View view, int position) {
                if (onTagSelectListenter != null) {
                    SelectCourseBean.HotCourseTypeListBean bean = item.courseTypes.get(position);
                    onTagSelectListenter.OnTagSelectData(bean.id, bean.courseType, false);
                }
            }
        });
    }
}
