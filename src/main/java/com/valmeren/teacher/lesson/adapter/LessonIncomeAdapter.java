/*
 * Renders the teacher's income ledger. Each record is either a withdrawal, shown as a negative
 * amount with an approval status, or a lesson payment from a student, shown as a positive amount
 * with its duration.
 */
package com.valmeren.teacher.lesson.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valmeren.teacher.lesson.bean.LessonIncomeBean;
import com.valmeren.teacher.lesson.utils.ImageLoaderUtils;
import com.landerix.teacher.R;

import java.text.DecimalFormat;
import java.util.List;

public class LessonIncomeAdapter extends BaseQuickAdapter<LessonIncomeBean, BaseViewHolder> {
    public LessonIncomeAdapter(int layoutResId, @Nullable List<LessonIncomeBean> data) {
        super(layoutResId, data);

        // Set in the constructor so the formatter exists before the first convert; the pattern
        // always gives two decimals.
        df = new DecimalFormat("0.00");
    }

    DecimalFormat df;

    @Override
    protected void convert(BaseViewHolder helper, LessonIncomeBean item) {

        // Amounts arrive in hundredths, so 1250 becomes 12.50 and 5 becomes 0.05.
        String money = df.format((item.getAmount() / 100.0));

        if (item.getIncomeType() == 1) {//提现记录
            // Keeps the first 16 characters, the date plus hours and minutes of a "yyyy-MM-dd
            // HH:mm:ss" string; a shorter value throws.
            helper.setText(R.id.mIncomeDate, item.getCreatedAt().substring(0, 16));
            helper.setText(R.id.mIncomeName, "提现");
            helper.setText(R.id.mIncomeTypeName, "其他");
            ImageLoaderUtils.displayTeacherImage("" + item.getTeacher().getUserImgUrl(), (ImageView) helper.getView(R.id.mIncomeAvatar));

            // Status 1 means approved and shows in blue; every other status shows as submitted in
            // grey.
            if (item.getStatus() == 1) {
                helper.setText(R.id.mIncomeStatus, "已通过").setTextColor(R.id.mIncomeStatus, Color.parseColor("#16A4FE"));
            } else {
                helper.setText(R.id.mIncomeStatus, "已提交").setTextColor(R.id.mIncomeStatus, Color.parseColor("#C1C1C1"));
            }

            helper.setText(R.id.mIncomeAmount, "-" + money);
        } else {//课消记录
            helper.setText(R.id.mIncomeDate, "支付时间:" + item.getCreatedAt().substring(0, 16));
            helper.setText(R.id.mIncomeName, item.getStudent().getName());
            // Each booked block counts as 25 minutes, so a count of 3 reads 75 minutes.
            helper.setText(R.id.mIncomeTypeName, "在线陪练(" + 25 * item.getBlockCount() + "分钟)");
            ImageLoaderUtils.displayStudentImage("" + item.getStudent().getPortraitImgUrl(), (ImageView) helper.getView(R.id.mIncomeAvatar));


            helper.setText(R.id.mIncomeStatus, "");
            helper.setText(R.id.mIncomeAmount, "+" + money);
        }
    }
}
