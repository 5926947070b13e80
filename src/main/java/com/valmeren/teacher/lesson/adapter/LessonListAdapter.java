/*
 * Binds lesson records to list rows showing date, weekday, time range, student, institution and
 * campus. It switches the action button between a clickable enter state and a finished or expired
 * state with a report icon. Taps on the detail, enter and report views are routed through the
 * adapter's child-click mechanism.
 */
package com.valmeren.teacher.lesson.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valmeren.teacher.lesson.bean.LessonBean;
import com.valmeren.teacher.lesson.utils.ImageLoaderUtils;
import com.valmeren.teacher.lesson.utils.TimeUtils;
import com.landerix.teacher.R;

import java.util.Date;
import java.util.List;

public class LessonListAdapter extends BaseQuickAdapter<LessonBean, BaseViewHolder> {
    public LessonListAdapter(int layoutResId, @Nullable List<LessonBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, LessonBean item) {
        // Date stays null when the start time is missing or parsing yields no date, and all three
        // time fields then fall back to "-".
        Date date = null;

        if (item.getStartTime() != null) {
            date = TimeUtils.getDateByFormat(item.getStartTime(), "yyyy-MM-dd HH:mm:ss");
        }

        String lessonDate = "-";
        String weekStr = "-";
        String time = "-";
        if (date != null) {
            lessonDate = TimeUtils.getStringByFormat(date, "yyyy-MM-dd");
            weekStr = TimeUtils.getWeekStr(date);
            time = TimeUtils.getTimeBetweenByDuration(date, item.getDuration());
        }


        helper.setText(R.id.mLesson_date_tv, lessonDate)
                .setText(R.id.mLesson_week_tv, weekStr)
                .setText(R.id.mLesson_time_tv, time)
                .setText(R.id.mLesson_teacher_tv, "" + item.getStudent().getName())
                .setText(R.id.mLesson_jigou_tv, "" + item.getTeacher().getInstitutionName())
                .setText(R.id.mLesson_campus, "" + item.getTeacher().getCampusName())
                .addOnClickListener(R.id.mLesson_detail_img);


        // Statuses 0 and 1 are lessons still to attend; the report icon is hidden explicitly here
        // because recycled rows may still be showing it.
        if (item.getStatus() == 0 || item.getStatus() == 1) {
            helper.setVisible(R.id.mLesson_report_img, false);
            helper.setBackgroundRes(R.id.mLesson_enter_tv, R.drawable.lesson_button_shap);
            helper.setText(R.id.mLesson_enter_tv, "去上课").addOnClickListener(R.id.mLesson_enter_tv);
        } else {
            helper.setBackgroundRes(R.id.mLesson_enter_tv, R.drawable.lesson_button_shap_disable);
            helper.setVisible(R.id.mLesson_report_img, true).addOnClickListener(R.id.mLesson_report_img);
            helper.setText(R.id.mLesson_enter_tv, "已上课");

            // Any other status reads as attended, and status 3 overrides the label to expired.
            if (item.getStatus() == 3) {
                helper.setText(R.id.mLesson_enter_tv, "已过期");
            }
        }


        ImageLoaderUtils.displayStudentImage("" + item.getStudent().getPortraitImgUrl(), (ImageView) helper.getView(R.id.mLesson_teacher_avatar));

    }
}
