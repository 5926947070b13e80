/*
 * Shows the teacher's lessons as two tabs over a ViewPager and signs the stored teacher into the
 * JCManager client. initView builds the pager adapter, adds the tabs and keeps tab and page
 * selection in step through two listeners that each forward the other's position. setIndicator
 * then reaches into TabLayout's tab strip by reflection so the tabs share the width equally and
 * have side margins. The header's right text opens AppointActivity for a result with request code
 * 1, and onActivityResult only logs it.
 */
package com.valmeren.teacher.lesson.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valmeren.student.lib.base.PLWApplication;
import com.valmeren.student.lib.utils.EasySharePreference;
import com.valmeren.student.lib.utils.NetUtils;
import com.valmeren.teacher.lesson.adapter.LessonListPagerAdapter;
import com.valmeren.teacher.lesson.base.BaseMvpActivity;
import com.valmeren.teacher.lesson.presenter.LessonListPresenter;
import com.valmeren.teacher.video.juphoon.JCManager;
import com.landerix.teacher.R;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;

public class LessonListActivity extends BaseMvpActivity {

    @BindView(R.id.mLesson_viewpager)
    ViewPager mLessonViewpager;
    private LessonListPagerAdapter pagerAdapter;
    @BindView(R.id.mSeries_no_sale)
    TextView mSeriesNoSale;
    @BindView(R.id.mHeader_right_tv)
    TextView mHeaderRightTv;
    @BindView(R.id.mLesson_tab)
    TabLayout mLessonTab;
    /**
     * The tab at index i is meant to drive pager page i, because both listeners pass positions
     * through unchanged.
     */
    private String[] titles = new String[]{"未上课", "已上课"};


    @Override
    protected void initData() {
        // Falls back to null if no teacher ID was ever stored; the same value is passed as both
        // login arguments.
        String tea_id = EasySharePreference.getPrefInstance(PLWApplication.getInstance()).getString("TEACHER_ID", null);
        JCManager.getInstance().client.login(tea_id, tea_id);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initView() {
        mSeriesNoSale.setText("视频陪练");
        mHeaderRightTv.setVisibility(View.VISIBLE);
        mHeaderRightTv.setText("排课");
        setStatus();
        // The page listener registered here looks tabs up by position, so the tabs must exist
        // before the first page change; adding them just below in this method keeps that order.
        intiAdapter();
        //初始化tablayout
        for (int i = 0; i < titles.length; i++) {
            mLessonTab.addTab(mLessonTab.newTab().setText(titles[i]));
        }
        mLessonTab.setSelectedTabIndicatorColor(getResources().getColor(R.color.ls_text_green));
        // Selecting a tab moves the pager, which fires onPageSelected; that handler selects the
        // tab that is already selected, which reaches only the empty onTabReselected, so the two
        // listeners do not bounce back and forth.
        mLessonTab.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mLessonViewpager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // 50 dip on each side; on a density-2.0 screen that becomes 100 px margins.
        setIndicator(mLessonTab, 50, 50);


    }

    private void refresh() {
        // The null check covers calls made before intiAdapter has created the adapter.
        if (pagerAdapter != null)
            pagerAdapter.refresh();
    }


    private void intiAdapter() {
        pagerAdapter = new LessonListPagerAdapter(getSupportFragmentManager());
        mLessonViewpager.setAdapter(pagerAdapter);
        mLessonViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swiping the pager reselects the matching tab so the indicator follows the page.
                mLessonTab.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.mGobackImg, R.id.mHeader_right_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mGobackImg:
                finish();
                break;
            case R.id.mHeader_right_tv:
                // Request code 1 comes back to onActivityResult, which logs it and does not reload
                // the list.
                startActivityForResult(AppointActivity.class, null, 1);
                break;
        }
    }


    @Override
    protected LessonListPresenter createPresenter() {
        // No presenter is built for this screen, so nothing here may call through mPresenter.
        return null;
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_lesson_list);
    }

    @Override
    protected void onResume() {
        super.onResume();
        NetUtils.hasNetwork(this);

        // The page name must match the one in onPause so Umeng can pair the start and end of this
        // page visit.
        MobclickAgent.onPageStart("视频课程页");
        MobclickAgent.onResume(this);

    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("视频课程页");
        MobclickAgent.onPause(this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("onActivityResult ", "1");
    }

    /**
     * 反射来修改指示器
     *
     * @param tabs          TabLayout
     * @param leftDip       left 间距
     * @param rightDip      right 间距
     */
    public void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        // Reads the TabLayout's private tab strip field ("slidingTabIndicator" in support 28) by reflection, so this depends on that
        // field name existing in the support library in use.
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        tabStrip.setAccessible(true);
        LinearLayout ll_tab = null;
        try {
            ll_tab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Converts dip to pixels with the system density and truncates; for example, density 2.75
        // × 50 = 137.5 becomes 137 px.
        int left = (int) (Resources.getSystem().getDisplayMetrics().density * leftDip);
        int right = (int) (Resources.getSystem().getDisplayMetrics().density * rightDip);

        for (int i = 0; i < ll_tab.getChildCount(); i++) {
            View child = ll_tab.getChildAt(i);
            // Padding is cleared and the layout params are replaced with width 0 and weight 1, so
            // every tab takes an equal share of the strip; the margins then narrow each tab's
            // visible area, and the indicator follows that area.
            child.setPadding(0, 0, 0, 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }
}
