/*
 * Shows one month's salary records split into income and expense tabs, plus the month's payment
 * summary. An intent flag picks the mode: the current month with the date picker disabled, or
 * history starting at the previous month with a picker limited to past months. onCreate builds two
 * list fragments, the tab indicator and the pager, then posts the first load. requestData fetches
 * by curDate and fills both tabs, and choosing a different date updates curDate and the two
 * labels, then reloads. Both fragments route retries to requestData.
 */
package com.valmeren.teacher.user.salary;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.TimePickerView;
import com.valmeren.teacher.base.BaseActivity;
import com.valmeren.teacher.common.NormalFragmentAdapter;
import com.valmeren.teacher.common.RetryCallback;
import com.valmeren.teacher.network.ShowLoadingRH;
import com.valmeren.teacher.network.UserApi;
import com.valmeren.teacher.utils.DateUtils;
import com.valmeren.teacher.utils.DisplayUtils;
import com.landerix.teacher.R;
import com.landerix.teacher.databinding.ActivityMonthSalaryDetailBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class MonthSalaryDetailActivity extends BaseActivity implements RetryCallback, TimePickerView.OnTimeSelectListener {
    /**
     * Intent extra read in onCreate; when it is absent the value is true, so history mode is the
     * default.
     */
    public static final String EXTRA_COULD_CHANGE_TIME = "change_time";

    ActivityMonthSalaryDetailBinding mBinding;

    /**
     * Month number from 1 to 12 for the layout; year_month joins year, 年, month and 月 into one
     * label.
     */
    public final ObservableField<String> month = new ObservableField<>();
    public final ObservableField<String> year_month = new ObservableField<>();

    /**
     * Tab titles, income then expense, in the same order as fragmentList.
     */
    String[] titles = new String[]{"收入", "支出"};

    SalaryListFragment[] fragmentList;

    TimePickerView mTimePickerView;

    /**
     * Date whose month is loaded; it starts as now and moves back one month in history mode.
     */
    Calendar curDate;
    boolean couldChangeTime = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_month_salary_detail);
        mBinding.setPresenter(this);
        couldChangeTime = getIntent().getBooleanExtra(EXTRA_COULD_CHANGE_TIME, true);
        curDate = Calendar.getInstance();

        // Current month mode removes the date label's drawables, hides the total income views and
        // sets the header height to 140dp.
        if (!couldChangeTime) {//本月工资明细
            mBinding.tvDate.setCompoundDrawables(null, null, null, null);
            mBinding.tvTitle.setText(" 本月工资明细");
            mBinding.tvTotalIncomeTitle.setVisibility(View.GONE);
            mBinding.tvTotalIncome.setVisibility(View.GONE);
            ((LinearLayout.LayoutParams) mBinding.headerLayout.getLayoutParams()).height = DisplayUtils.dp2px(this, 140);
        } else {//历史收入
            // History never starts on the running month; in January this rolls back to December of
            // the previous year.
            curDate.add(Calendar.MONTH, -1);
            mBinding.tvTitle.setText(" 历史工资明细");
        }

        // Index 0 receives income and index 1 expenses in requestData, matching titles.
        fragmentList = new SalaryListFragment[2];
        fragmentList[0] = new SalaryListFragment();
        fragmentList[0].setRetryCallback(this);
        fragmentList[1] = new SalaryListFragment();
        fragmentList[1].setRetryCallback(this);
        NormalFragmentAdapter adapter = new NormalFragmentAdapter(getFragmentManager(), fragmentList);
        mBinding.viewPager.setAdapter(adapter);


        initIndicator();

        int year = curDate.get(Calendar.YEAR);
        // Calendar months are zero-based, so one is added: a MONTH value of 2 is shown as 3.
        int month = curDate.get(Calendar.MONTH) + 1;
        this.month.set(month + "");
        year_month.set(year + "年" + month + "月");
        // The pager makes its two lists at its first layout; a reply before that found no list.
        mBinding.viewPager.post(new Runnable() {
            @Override
            public void run() {
                requestData();
            }
        });
    }

    private void requestData() {
        // Builds the request date from curDate, adding one to the zero-based month.
        String date = String.format("%4d-%2d-%2d", curDate.get(Calendar.YEAR), curDate.get(Calendar.MONTH) + 1, curDate.get(Calendar.DAY_OF_MONTH));
        // Both tabs drop their empty views before the shared request fills them.
        fragmentList[0].hideEmptyView();
        fragmentList[1].hideEmptyView();
        UserApi.getSalaryList(date, new ShowLoadingRH<PaymentMonthBean>(this) {
            @Override
            public void onSuccess(PaymentMonthBean bean) {
                if (bean != null && bean.pagination != null && bean.pagination.resultList != null) {
                    List<SalaryBean> income = new ArrayList<>();
                    List<SalaryBean> cost = new ArrayList<>();
                    for (SalaryBean salaryBean : bean.pagination.resultList) {
                        // A zero amount counts as income; only negative amounts go to the expense
                        // tab, so 200 goes to income and -50 to expense.
                        if (salaryBean.amount >= 0) {
                            income.add(salaryBean);
                        } else {
                            cost.add(salaryBean);
                        }

                    }
                    fragmentList[0].setData(income);
                    fragmentList[1].setData(cost);
                }
                // The summary is bound whenever a bean arrives, even when its record list is
                // missing.
                if (bean != null) {
                    mBinding.setData(bean.teacherPayment);
                }
            }

            @Override
            public void onFailure(int code, int errorCode, String msg) {
            }
        });
    }

    /**
     * Sets up a two-title tab bar that spreads the titles across the width, switches the pager on
     * a tap and follows the pager's scrolling.
     */
    private void initIndicator() {
        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView titleView = new SimplePagerTitleView(context);
                titleView.setNormalColor(0xFF333333);
                titleView.setSelectedColor(0xFF00B6FF);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                titleView.setText(titles[index]);

                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mBinding.viewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // With MODE_EXACTLY the underline keeps this 180dp width instead of matching the
                // title's width.
                indicator.setLineWidth(UIUtil.dip2px(context, 180));
                indicator.setLineHeight(UIUtil.dip2px(context, 1));
                indicator.setColors(0xFF00B6FF);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
                return indicator;
            }

            @Override
            public int getCount() {
                // Must match the length of titles and fragmentList, or getTitleView would index
                // past them.
                return 2;
            }
        });
        mBinding.indicator.setNavigator(navigator);
        ViewPagerHelper.bind(mBinding.indicator, mBinding.viewPager);
        mBinding.viewPager.setCurrentItem(0, false);
    }

    @Override
    public void onRetryClicked() {
        requestData();
    }

    /**
     * Opens a year and month picker in history mode only. The picker is built on first use and
     * reused after; its range runs from the fixed start set below to one month before now, so the
     * running month cannot be chosen.
     */
    public void chooseMonth() {
        if (!couldChangeTime) {
            return;
        }
        if (mTimePickerView == null) {
            Calendar startD = Calendar.getInstance();
            // Calendar months are zero-based, so 0 here is January.
            startD.set(2017, 0, 1);
            Calendar endD = Calendar.getInstance();
            endD.add(Calendar.MONTH, -1);
            mTimePickerView = new TimePickerView.Builder(this, this)
                    .isCyclic(false)
                    .setTitleBgColor(0xFF00B6FF)
                    .setTitleColor(Color.WHITE)
                    .setCancelColor(Color.WHITE)
                    .setSubmitColor(Color.WHITE)
                    .setType(new boolean[]{true, true, false, false, false, false})
                    .setTitleText("选择日期")
                    .setSubCalSize(13)
                    .setRangDate(startD, endD)
                    .build();
        }
        // Preselects the month currently shown.
        mTimePickerView.setDate(curDate);
        mTimePickerView.show();
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        // Picking the same day as curDate changes nothing, so no reload happens.
        if (DateUtils.isSameDay(date, curDate.getTime())) {
            return;
        }
        // curDate takes the picked date, then both labels are refreshed before the reload.
        curDate.setTime(date);
        int month = curDate.get(Calendar.MONTH) + 1;
        year_month.set(curDate.get(Calendar.YEAR) + "年" + month + "月");
        this.month.set(month + "");
        requestData();
    }
}
