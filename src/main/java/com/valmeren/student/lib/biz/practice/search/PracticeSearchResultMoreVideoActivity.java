/*
 * Shows one list of video search results for a keyword and a course id, using the student or
 * teacher fragment and layout according to the isStudent extra. navigationTo puts the three values
 * into the intent. onCreate reads them before picking the layout, then binds views, adds the
 * fragment to host_fragment and sets a fixed title.
 */
package com.valmeren.student.lib.biz.practice.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valmeren.student.lib.R;
import com.valmeren.student.lib.R2;
import com.valmeren.student.lib.base.BaseActivity;
import com.valmeren.student.lib.biz.practice.search.fragment.SearchTeacherVideoFragment;
import com.valmeren.student.lib.biz.practice.search.fragment.SearchVideoFragment;
import com.valmeren.student.lib.biz.practice.search.fragment.TeacherVideoFragment;
import com.valmeren.student.lib.biz.practice.search.fragment.VideoFragment;

public class PracticeSearchResultMoreVideoActivity extends BaseActivity {


    @BindView(R2.id.lib_toolBar_title)
    TextView libToolBarTitle;

    /**
     * Set by getExtra. isStudent defaults to true when the extra is absent, so a launch without it
     * gets the student layout.
     */
    private boolean mIsStudent;
    private String mCourseId;
    private String mKeyWord;
    private FragmentManager mFm;
    @BindView(R2.id.host_fragment)
    FrameLayout mHostFragment;

    private SearchVideoFragment mVideoFragment;
    private SearchTeacherVideoFragment mTeacherVideoFragment;

    /**
     * Uses plain startActivity, so unlike the song screen no result is returned, and any Context
     * can launch it.
     */
    public static void navigationTo(Context context, String keyword, String courseId, boolean isStudent) {
        Intent intent = new Intent(context, PracticeSearchResultMoreVideoActivity.class);
        intent.putExtra("keyWord", keyword);
        intent.putExtra("courseId", courseId);
        intent.putExtra("isStudent", isStudent);
        context.startActivity(intent);
    }



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras must be read first because mIsStudent chooses the layout. bind then follows
        // setContentView so the title view exists before setText.
        getExtra();
        if (mIsStudent) {
            setContentView(R.layout.lib_search_result_video_student);
        } else {
            setContentView(R.layout.lib_search_result_video_teacher);
        }
        ButterKnife.bind(this);
        initView();
        libToolBarTitle.setText("更多视频");
    }

    private void getExtra() {
        mKeyWord = getIntent().getStringExtra("keyWord");
        mCourseId = getIntent().getStringExtra("courseId");
        mIsStudent = getIntent().getBooleanExtra("isStudent",true);
    }

    /**
     * Only one of mVideoFragment and mTeacherVideoFragment is ever set, according to role. A
     * fragment already found by tag is reused; otherwise a new one is built from the role, course
     * id and keyword.
     */
    private void initView() {
        mFm = getSupportFragmentManager();
        if (mIsStudent) {
            //判断当前active中的fragment
            Fragment fragment1 = mFm.findFragmentByTag(VideoFragment.class.getName());
            if (fragment1 == null) {
                mVideoFragment = SearchVideoFragment.getFragment(mIsStudent,mCourseId, mKeyWord);
            } else {
                mVideoFragment = (SearchVideoFragment) fragment1;
            }

            FragmentTransaction transaction = mFm.beginTransaction();
            if (fragment1 == null) {
                transaction.add(R.id.host_fragment, mVideoFragment, VideoFragment.class.getName());
            }
            transaction.commit();
        } else {
            //判断当前active中的fragment
            Fragment fragment2 = mFm.findFragmentByTag(TeacherVideoFragment.class.getName());
            if (fragment2 == null) {
                mTeacherVideoFragment = SearchTeacherVideoFragment.getFragment(mIsStudent,mCourseId,mKeyWord);
            } else {
                mTeacherVideoFragment = (SearchTeacherVideoFragment) fragment2;
            }

            FragmentTransaction transaction = mFm.beginTransaction();
            if (fragment2 == null) {
                transaction.add(R.id.host_fragment, mTeacherVideoFragment, TeacherVideoFragment.class.getName());
            }
            transaction.commit();

        }

    }


    @OnClick(com.valmeren.student.lib.R2.id.lib_button_back)
    void onClickBack() {finish();}

}
