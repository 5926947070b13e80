/*
 * Shows one lesson passed in by the launching Intent. initView sets the status bar, reads the
 * serialized LessonBean stored under the "LESSON" extra, and fillData copies its student,
 * institution and campus, duration, price, purchase time and start time into the bound views. No
 * presenter is created and initData is empty, so the screen loads nothing itself. The back button
 * only finishes, and onResume and onPause pair MobclickAgent page-start and page-end calls under
 * one page name.
 */
package com.valmeren.teacher.lesson.activity;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valmeren.teacher.lesson.base.BaseMvpActivity;
import com.valmeren.teacher.lesson.bean.LessonBean;
import com.valmeren.teacher.lesson.presenter.LessonListPresenter;
import com.valmeren.teacher.lesson.utils.ImageLoaderUtils;
import com.landerix.teacher.R;
import com.umeng.analytics.MobclickAgent;

public class LessonDetailActivity extends BaseMvpActivity {
    @BindView(R.id.mGobackImg)
    ImageButton mGobackImg;
    @BindView(R.id.mSeries_no_sale)
    TextView mSeriesNoSale;
    @BindView(R.id.mHeader_right_tv)
    TextView mHeaderRightTv;
    @BindView(R.id.mDetail_teacher_avatar)
    ImageView mDetailTeacherAvatar;
    @BindView(R.id.mDetail_teacher_tv)
    TextView mDetailTeacherTv;
    @BindView(R.id.mDetail_jigou_tv)
    TextView mDetailJigouTv;
    @BindView(R.id.mDetail_start_time)
    TextView mDetailStartTime;
    @BindView(R.id.mDetail_duration)
    TextView mDetailDuration;
    @BindView(R.id.mDetail_price)
    TextView mDetailPrice;
    @BindView(R.id.mDetail_lesson_status)
    TextView mDetailLessonStatus;
    @BindView(R.id.mDetail_buy_time)
    TextView mDetailBuyTime;
    private LessonBean lesson;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_lesson_detail);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initView() {
        setStatus();
        // When the extra is absent the cast gives null, and fillData then sets only the title.
        lesson = (LessonBean) getIntent().getSerializableExtra("LESSON");
        fillData();

    }


    private void fillData() {
        // The title is set before the null check, so it shows even with no lesson.
        mSeriesNoSale.setText("课程详情");
        if (lesson != null) {
            mDetailTeacherTv.setText("学生：" + lesson.getStudent().getName());
            mDetailJigouTv.setText(lesson.getTeacher().getInstitutionName() + "-" + lesson.getTeacher().getCampusName());
            // Duration is shown as the raw number plus a minutes suffix, so 45 is displayed as 45
            // followed by that suffix.
            mDetailDuration.setText(lesson.getDuration() + "分钟");
            // Price is printed as returned, after a currency sign, with no scaling or decimal
            // formatting.
            mDetailPrice.setText("￥" + lesson.getPrice());
            mDetailBuyTime.setText(lesson.getCreatedAt());
            mDetailStartTime.setText(lesson.getStartTime());
            // Concatenating with an empty string turns a null URL into the text "null" instead of
            // passing null to the loader.
            ImageLoaderUtils.displayStudentImage("" + lesson.getStudent().getPortraitImgUrl(), mDetailTeacherAvatar);
        }
    }

    @OnClick({R.id.mGobackImg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mGobackImg:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Returns null because this screen makes no presenter calls.
     */
    @Override
    protected LessonListPresenter createPresenter() {
        return null;
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page name given to onPageStart must equal the one given to onPageEnd in onPause so
        // the two calls pair up.
        MobclickAgent.onPageStart("课程详情页");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("课程详情页");
        MobclickAgent.onPause(this);
    }
}
