/*
 * Displays each lesson doodle as a single image in the mDoodle_img view of the given layout.
 */
package com.valmeren.teacher.lesson.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valmeren.teacher.lesson.bean.LessonDoodleBean;
import com.valmeren.teacher.lesson.utils.ImageLoaderUtils;
import com.landerix.teacher.R;

import java.util.List;

public class ReportDoodleAdapter extends BaseQuickAdapter<LessonDoodleBean, BaseViewHolder> {
    public ReportDoodleAdapter(int layoutResId, @Nullable List<LessonDoodleBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LessonDoodleBean item) {
        // The URL is passed as stored, without the ServiceInfo address step that the other
        // adapters apply to image paths.
        ImageLoaderUtils.displayImage(item.getUrl(), (ImageView) helper.getView(R.id.mDoodle_img));
    }
}
