/*
 * Lets the user choose a textbook category, music or English, and opens PracticeMusicActivity with
 * type 1 or 2. Before opening it, an analytics event with the same number is logged, a student or
 * teacher variant depending on the isStudent extra, which also chooses the layout. The toolbar's
 * extra buttons open the payment screen and practice history. Page time is recorded with
 * MobclickAgent by pairing onPageStart/onResume with onPageEnd/onPause under the same page name.
 */
package com.valmeren.student.lib.biz.practice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valmeren.student.lib.base.BaseActivity;
import com.valmeren.student.lib.biz.practice.music.PracticeMusicActivity;
import com.valmeren.student.lib.pay.PayActivity;
import com.valmeren.student.lib.utils.ActivityUtils;
import com.valmeren.student.lib.utils.UmengEvent;
import com.landerix.teacher.R;
import com.umeng.analytics.MobclickAgent;

public class PracticeChoseTypeActivity extends BaseActivity {

    /**
     * Started for result with request code 1; no "isStudent" extra is put here, so onCreate falls
     * back to true.
     */
    public static void navigationTo(Activity activity) {
        activity.startActivityForResult(new Intent(activity, PracticeChoseTypeActivity.class), 1);
    }
    @BindView(R.id.toolbar)             FrameLayout fragmentTooBar;
    @BindView(R.id.libButtonBack)       ImageButton libButtonBack;
    @BindView(R.id.libToolBarTitle)     TextView libToolBarTitle;
    @BindView(R.id.libToolBarMore)      ImageButton libToolBarMore;
    @BindView(R.id.libToolBarDelete)    ImageButton libToolBarDelete;
    @BindView(R.id.btnMusic)            Button btnMusic;
    @BindView(R.id.btnEnglish)          Button btnEnglish;
    private boolean isStudent;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before setContentView because the flag picks the student or teacher layout.
        isStudent = getIntent().getBooleanExtra("isStudent", true);

        if (isStudent){
            setContentView(com.valmeren.student.lib.R.layout.lib_practice_chose_type);
        }else{
            setContentView(com.valmeren.student.lib.R.layout.lib_practice_chose_type_teacher);
        }

        // Bound after the chosen layout is set, so every @BindView id must exist in both layouts.
        ButterKnife.bind(this);

        libToolBarTitle.setText("选择教材类别");
    }

    /**
     * Music is category 1, used for both the analytics event and the next screen.
     */
    @OnClick(R.id.btnMusic)
    void onClickMusic() {
        if (isStudent) {
            UmengEvent.textbookType(1);
        } else {
            UmengEvent.teacherTextbookType(1);
        }
        PracticeMusicActivity.navigationTo(this, isStudent, 1);
    }

    /**
     * English is category 2, passed the same way as music.
     */
    @OnClick(R.id.btnEnglish)
    void onClickEnglish() {
        if (isStudent) {
            UmengEvent.textbookType(2);
        } else {
            UmengEvent.teacherTextbookType(2);
        }
        PracticeMusicActivity.navigationTo(this, isStudent, 2);
    }


    @OnClick(R.id.backImageButton)
    void onClickBack() {
        finish();
    }

    /**
     * The toolbar "more" button opens the payment screen.
     */
    @OnClick(R.id.libToolBarMore)
    void onClickPay() {
        startActivity(new Intent(this, PayActivity.class));
    }

    /**
     * The toolbar "delete" button opens practice history for the current role.
     */
    @OnClick(R.id.libToolBarDelete)
    void onClickExercise() {
        ActivityUtils.openPracticeHistory(this, isStudent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page name must match the one in onPause so start and end bracket the same visit.
        MobclickAgent.onPageStart("选择教材类别页"); //统计页面
        MobclickAgent.onResume(this);                                     //统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("选择教材类别页");
        MobclickAgent.onPause(this);
    }
}
