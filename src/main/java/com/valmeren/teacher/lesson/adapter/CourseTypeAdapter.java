/*
 * Lists course types as numbered rows with a single-choice tick. Tapping a row's selector toggles
 * the stored id and redraws every row, and getSelectedCourseType then looks that id up in the
 * current data.
 */
package com.valmeren.teacher.lesson.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valmeren.student.lib.beans.PracticeMusicTypeBean;
import com.landerix.teacher.R;

import java.util.List;

public class CourseTypeAdapter extends BaseQuickAdapter<PracticeMusicTypeBean.PaginationBean.ResultListBean, BaseViewHolder> {
    /**
     * Id of the chosen course type, or -1 for no selection; it is kept across data changes, so an
     * id missing from new data simply finds no match.
     */
    int selectCourseType = -1;

    public void setSelectCourseType(int selectCourseType) {
        this.selectCourseType = selectCourseType;
    }

    /**
     * Scans the adapter data in order for the first item whose id equals the stored one, and
     * returns null when nothing is selected or the id is absent.
     */
    public PracticeMusicTypeBean.PaginationBean.ResultListBean getSelectedCourseType() {
        if (getData() != null) {
            for (PracticeMusicTypeBean.PaginationBean.ResultListBean resultListBean : getData()) {
                if (resultListBean.getId() == selectCourseType) {
                    return resultListBean;
                }
            }
        }

        return null;
    }

    public CourseTypeAdapter(int layoutResId, @Nullable List<PracticeMusicTypeBean.PaginationBean.ResultListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PracticeMusicTypeBean.PaginationBean.ResultListBean item) {
        // Numbers rows from 1 using the adapter position, so position 0 shows "1." followed by the
        // type name.
        helper.setText(R.id.mCourseTypeName, "" + (helper.getAdapterPosition() + 1) + "." + item.getCourseType());
        helper.setImageResource(R.id.mImgSelected, item.getId() == selectCourseType ? R.mipmap.icon_xuanzhong : R.mipmap.icon_weixuanzhong);


        helper.getView(R.id.mLayoutSelector).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the selected row clears the choice and any other row replaces it; the
                // full redraw removes the old tick.
                if (item.getId() == selectCourseType) {
                   setSelectCourseType(-1);
                }else{
                    setSelectCourseType(item.getId());
                }

                notifyDataSetChanged();
            }
        });
    }
}
