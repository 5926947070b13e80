/*
 * Shows a teacher's course timetable for one selected day inside a Monday-to-Sunday strip, with a
 * course count per day and a paged course list for that day. mCurSelectDate is the shared state:
 * the picker, weekday taps and horizontal swipes change it, and the month label, week strip,
 * highlight, counts and list are then redrawn from it. Counts come from
 * CourseApi.weekCourseAmountList. The list comes through mCourseListLoader, which calls back into
 * onPageRequest with the current date. On first view creation it also asks for update information
 * and may show an update dialog, unless App.isVersionDia is already set.
 */
package com.valmeren.teacher.timetable;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestHandle;
import com.valmeren.student.lib.utils.ActivityUtils;
import com.valmeren.student.lib.utils.UmengEvent;
import com.valmeren.teacher.App;
import com.valmeren.teacher.base.BaseFragment;
import com.valmeren.teacher.common.RetryCallback;
import com.valmeren.teacher.message.MessageActivity;
import com.valmeren.teacher.message.SubTypeManager;
import com.valmeren.teacher.message.SubTypeRespBean;
import com.valmeren.teacher.network.CourseApi;
import com.valmeren.teacher.network.MessageApi;
import com.valmeren.teacher.network.PageBean;
import com.valmeren.teacher.network.PageLoader;
import com.valmeren.teacher.network.ResponseHandler;
import com.valmeren.teacher.network.UserApi;
import com.valmeren.teacher.user.AppUpdateInfoBean;
import com.valmeren.teacher.utils.DateUtils;
import com.valmeren.teacher.utils.DisplayUtils;
import com.valmeren.teacher.utils.NetUtils;
import com.valmeren.teacher.view.ListItemDecoration;
import com.landerix.teacher.R;
import com.landerix.teacher.databinding.FragmentTimetableBinding;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 课程表
 */
public class TimetableFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        RetryCallback, TimePickerView.OnTimeSelectListener, PageLoader.PageRequestImpl, HorizontalSlideView.OnSlideListener {
    /**
     * Request code for a course detail screen opened for a result; onActivityResult matches it to
     * apply the sign-in change.
     */
    public static final int REQUEST_CODE_COURSE_DETAIL = 1;

    private FragmentTimetableBinding mTimetableBinding;
    /**
     * Selected weekday as a 1-based column number, so the column index is this value minus one; -1
     * means nothing is highlighted yet, so the first updateSelectedItem clears no column.
     */
    private int mCurSelectWeek = -1;
    private CourseListAdapter mCourseListAdapter;
    private DateFormat mMonthDateFormat;
    private TimePickerView mTimePickerView;
    /**
     * Day whose courses are listed. Weekday taps shift it in place, other date changes replace it
     * via setTime, and every view update and request reads it.
     */
    private Calendar mCurSelectDate;
    /**
     * Seven date labels, index 0 for Monday through 6 for Sunday; mCourseCountTvs uses the same
     * order.
     */
    private TextView[] mWeekDayTvs;
    private TextView[] mCourseCountTvs;
    /**
     * Paged loader for the selected day's courses; it calls back into onPageRequest for each page.
     */
    private PageLoader<CourseInfoBean> mCourseListLoader;

    public static TimetableFragment createInstance() {
        return new TimetableFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept when the view is recreated, so the wiring and init run only the
        // first time; later calls return the same root view.
        if (mTimetableBinding == null) {
            mTimetableBinding = FragmentTimetableBinding.inflate(inflater, container, false);
            mTimetableBinding.setPresenter(this);

            mTimetableBinding.timetableDate.setSlideListener(this);

            mWeekDayTvs = new TextView[7];
            mWeekDayTvs[0] = mTimetableBinding.timetableMondayDate;
            mWeekDayTvs[1] = mTimetableBinding.timetableTuesdayDate;
            mWeekDayTvs[2] = mTimetableBinding.timetableWednesdayDate;
            mWeekDayTvs[3] = mTimetableBinding.timetableThursdayDate;
            mWeekDayTvs[4] = mTimetableBinding.timetableFridayDate;
            mWeekDayTvs[5] = mTimetableBinding.timetableSaturdayDate;
            mWeekDayTvs[6] = mTimetableBinding.timetableSundayDate;

            mCourseCountTvs = new TextView[7];
            mCourseCountTvs[0] = mTimetableBinding.timetableMondayCount;
            mCourseCountTvs[1] = mTimetableBinding.timetableTuesdayCount;
            mCourseCountTvs[2] = mTimetableBinding.timetableWednesdayCount;
            mCourseCountTvs[3] = mTimetableBinding.timetableThursdayCount;
            mCourseCountTvs[4] = mTimetableBinding.timetableFridayCount;
            mCourseCountTvs[5] = mTimetableBinding.timetableSaturdayCount;
            mCourseCountTvs[6] = mTimetableBinding.timetableSundayCount;

            mTimetableBinding.timetableRefresh.setOnRefreshListener(this);

            mTimetableBinding.timetableList.setHasFixedSize(true);
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            mTimetableBinding.timetableList.setLayoutManager(manager);

            mCourseListAdapter = new CourseListAdapter(getActivity(), this);
            mTimetableBinding.timetableList.setAdapter(mCourseListAdapter);

            // Ten dp converted to pixels and used for three of the four item insets, the fourth
            // being zero.
            int itemPadding = DisplayUtils.dp2px(getActivity(), 10);
            ListItemDecoration itemDecoration = new ListItemDecoration(itemPadding, itemPadding, itemPadding, 0);
            mTimetableBinding.timetableList.addItemDecoration(itemDecoration);

            // init needs the label arrays and adapter filled above, because it highlights a column
            // and may start loading at once.
            init();
        }

        return mTimetableBinding.getRoot();
    }

    private void init() {
        // Starts on the current day and must be set before the update calls below, since they all
        // read it.
        mCurSelectDate = Calendar.getInstance();
        updateMonthShow();
        updateWeekDayShow();
        updateSelectedItem(DateUtils.getWeekOfDay(mCurSelectDate));

        Type type = new TypeToken<PageBean<CourseInfoBean>>(){}.getType();
        mCourseListLoader = new PageLoader<>(type,
                -1,
                this);
        // Without a network no request is made; the error view with its retry button is shown
        // instead, and onRetryClicked repeats this check.
        if(NetUtils.hasNetwork(getActivity())){
            mTimetableBinding.timetableRefresh.setRefreshing(true);
            refreshWeekCourseAmount();
            refreshCourseList();
        }else {
            showErrorView();
            showToast(R.string.network_not_available);
        }

        intiVerson();
    }

    /**
     * Requests UserApi.checkUpdate through a one-off PageLoader. When the first returned entry has
     * a version code above the fixed threshold, an update dialog is shown; failures are ignored
     * silently.
     */
    private void intiVerson(){

        Type type = new TypeToken<PageBean<AppUpdateInfoBean>>(){}.getType();
        new PageLoader<AppUpdateInfoBean>(type,
                new PageLoader.PageRequestImpl() {
                    @Override
                    public com.loopj.android.http.RequestHandle onPageRequest(int pageNo, int pageSize, ResponseHandler handler) {
                        com.loopj.android.http.RequestHandle requestHandle = UserApi.checkUpdate(handler);
                        manageRequestHandle(requestHandle);
                        return requestHandle;
                    }
        }).refresh(new ResponseHandler<PageBean<AppUpdateInfoBean>>() {
            @Override
            public void onSuccess(PageBean<AppUpdateInfoBean> bean) {
                if (bean.getList() != null && !bean.getList().isEmpty()) {
                    final AppUpdateInfoBean mUpdateInfoBean = bean.getList().get(0);
                    // Only the first list entry is checked, and entries whose versionCode is at or
                    // below the literal are ignored.
                    if (mUpdateInfoBean != null && mUpdateInfoBean.versionCode > 20210121) {
                        String msg = mUpdateInfoBean.describeContent;
                        // The regex matches a literal backslash followed by n, turning escaped
                        // line breaks in the server text into real ones.
                        msg = msg.replaceAll("\\\\n", "\n");
                        // The flag is set once the dialog is shown, so later fragment instances
                        // skip the dialog.
                        if(!App.isVersionDia){
                            final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                            builder.setTitle("版本更新");
                            builder.setMessage(msg);
                            if(mUpdateInfoBean.isForce){
                                builder.setCancelable(false); // 对话框不可取消
                                builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                                    @Override
                                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                                        // Back key events with repeat count zero are consumed;
                                        // together with setCancelable(false) this leaves no
                                        // back-key way out of a forced update.
                                        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                                            return true;
                                        } else {
                                            return false;
                                        }
                                    }
                                });
                            }else {
                                builder.setNegativeButton("暂不更新", null);
                            }

                            builder.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The download address is opened with ACTION_VIEW, so
                                    // whichever app handles that URI takes over.
                                    Uri uri = Uri.parse(mUpdateInfoBean.downloadUrl);
                                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                    startActivity(intent);
                                }
                            });
                            builder.show();
                            App.isVersionDia = true;
                        }
                    }

                }
            }

            @Override
            public void onFailure(int statusCode, int headersCode, String msg) {

            }
        });
    }

    /********************************************************************************************************** 消息 **********************************************************************************************************/

    private void refreshMessageCount() {
        // Reloads the message subtypes into the shared SubTypeManager, then redraws the badge from
        // its unread total.
        com.loopj.android.http.RequestHandle requestHandle = MessageApi.getMsgType(new ResponseHandler<SubTypeRespBean>() {
            @Override
            public void onSuccess(SubTypeRespBean bean) {
                SubTypeManager.getInstance().updateData(bean.resultList);

                refreshMessageRedDot();
            }

            @Override
            public void onFailure(int statusCode, int headersCode, String msg) {
                showToast(msg);
            }

        });
        manageRequestHandle(requestHandle);
    }

    private void refreshMessageRedDot() {
        // The badge shows the unread total and is hidden when the total is zero or less.
        int count = SubTypeManager.getInstance().getUnreadCount();
        if (count > 0) {
            mTimetableBinding.msgCount.setVisibility(View.VISIBLE);
            mTimetableBinding.msgCount.setText(String.valueOf(count));
        } else {
            mTimetableBinding.msgCount.setVisibility(View.GONE);
        }
    }

    /********************************************************************************************************** 生命周期 **********************************************************************************************************/

    @Override
    public void onResume() {
        super.onResume();

        // Page name paired with onPageEnd in onPause so analytics can time the visit.
        MobclickAgent.onPageStart("课程表页");
    }

    @Override
    public void onPause() {
        super.onPause();

        MobclickAgent.onPageEnd("课程表页");
    }

    /********************************************************************************************************** 响应事件 **********************************************************************************************************/

    public void onDateClicked() {
        //控制显示时间日期
        if (mTimePickerView == null) {
            Calendar startCalendar = Calendar.getInstance();
            // The picker range runs from the fixed start set here to one year after today; the
            // picker is built once and then reused.
            startCalendar.set(2017, 0, 1);

            Calendar endCalendar = Calendar.getInstance();
            endCalendar.add(Calendar.YEAR, 1);

            mTimePickerView = new TimePickerView.Builder(getActivity(), this)
                    .isCyclic(false)
                    .setTitleBgColor(0xFF00B6FF)
                    .setTitleColor(0xFFFFFFFF)
                    .setCancelColor(0xFFFFFFFF)
                    .setSubmitColor(0xFFFFFFFF)
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setTitleText("选择课程表日期")
                    .setSubCalSize(13)
                    .setRangDate(startCalendar, endCalendar)
                    .build();
        }
        // Synced to the current selection on every open, because swipes and taps may have moved it
        // since the last open.
        mTimePickerView.setDate(mCurSelectDate);
        mTimePickerView.show();
    }

    public void onMessageClicked() {
        mTimetableBinding.msgCount.setVisibility(View.GONE);
        MessageActivity.launch(getActivity());
    }

    public void onSearchClicked() {
        SearchStudentActivity.launch(getActivity());
    }

    public void onTextbookClicked() {
        UmengEvent.scheduleType(4);
        ActivityUtils.openPracticeBookActivity(getActivity(), false, -1);
    }

    public void onScheduleClicked() {
        UmengEvent.scheduleType(2);
        ActivityUtils.openCourseScheduleActivity(getActivity(), false);
    }

    public void onWeekdayClicked(int weekday) {
        // Tapping the day already highlighted does nothing, which avoids a needless reload.
        if (mCurSelectWeek == weekday) {
            return;
        }

        // Moves within the same week by the column difference: from Wednesday (3) to Friday (5)
        // adds 2 days, and back to Monday (1) adds -4. The strip dates and counts stay valid, so
        // only the month label, the highlight and the list are refreshed.
        mCurSelectDate.add(Calendar.DAY_OF_MONTH, weekday - mCurSelectWeek);

        updateMonthShow();
        updateSelectedItem(weekday);
        onCourseDateSwitch();
    }

    @Override
    public void onRefresh() {
        // Hides the empty or error overlay before reloading both the counts and the list.
        mTimetableBinding.timetableEmpty.getRoot().setVisibility(View.GONE);
        refreshWeekCourseAmount();
        refreshCourseList();
    }

    private void refreshCourseList() {
        mCourseListLoader.refresh(new ResponseHandler<PageBean<CourseInfoBean>>() {
            @Override
            public void onSuccess(PageBean<CourseInfoBean> bean) {
                // An empty or missing list shows the no-data view and leaves the adapter
                // untouched; for date changes, onCourseDateSwitch has already cleared it.
                if (bean.getList() == null || bean.getList().isEmpty()) {
                    showEmptyView();
                    return;
                }

                mCourseListAdapter.setData(bean.getList());
            }

            @Override
            public void onFailure(int statusCode, int headersCode, String msg) {
                showErrorView();
                showToast(msg);
            }

            @Override
            public void onFinish() {
                // onFinish runs after success or failure and stops the spinner that the caller
                // started.
                mTimetableBinding.timetableRefresh.setRefreshing(false);
            }
        });
    }

    @Override
    public void onRetryClicked() {
        // Same network guard as in init; without a network only a toast appears and the error view
        // stays.
        if(NetUtils.hasNetwork(getActivity())){
            mTimetableBinding.timetableEmpty.getRoot().setVisibility(View.GONE);
            mTimetableBinding.timetableRefresh.setRefreshing(true);
            refreshWeekCourseAmount();
            refreshCourseList();
        }else {
            showToast(R.string.network_not_available);
        }
    }

    @Override
    public void onSlide(boolean isRight) {
        // A copy is shifted so that mCurSelectDate still holds the old day when onTimeSelect
        // compares against it. Shifting the field itself would make that comparison match and skip
        // the update.
        Calendar curSelectDate = Calendar.getInstance();
        curSelectDate.setTime(mCurSelectDate.getTime());
        if (isRight) {
            // Keeps the weekday and moves a whole week: a right slide goes seven days forward, a
            // left slide seven days back.
            curSelectDate.add(Calendar.DAY_OF_MONTH, 7);
        } else {
            curSelectDate.add(Calendar.DAY_OF_MONTH, -7);
        }
        // Reuses the picker callback; the null view is not read there.
        onTimeSelect(curSelectDate.getTime(), null);
    }

    @Override
    public void onTimeSelect(Date date, View v) {

        // Choosing the day already shown is ignored.
        if (DateUtils.isSameDay(date, mCurSelectDate.getTime())) {
            return;
        }

        // Unlike a weekday tap, this change may cross into another week, so the strip dates and
        // the week counts are rebuilt too.
        mCurSelectDate.setTime(date);
        updateMonthShow();
        updateWeekDayShow();
        updateSelectedItem(DateUtils.getWeekOfDay(mCurSelectDate));
        refreshWeekCourseAmount();
        onCourseDateSwitch();
    }

    private void updateMonthShow() {
        // The formatter is created lazily and reused; it formats year then month with Chinese unit
        // characters.
        if (mMonthDateFormat == null) {
            mMonthDateFormat = new SimpleDateFormat("yyyy年MM月", Locale.CHINESE);
        }
        String dateStr = mMonthDateFormat.format(mCurSelectDate.getTime());
        mTimetableBinding.timetableMonth.setText(dateStr);
    }

    private void updateWeekDayShow() {
        // Walks forward from the Monday of the selected week, one day per label, showing 今 for
        // today instead of the day number.
        Calendar mondayDate = DateUtils.getMondayDate(mCurSelectDate.getTime());
        for (TextView v : mWeekDayTvs) {
            if (DateUtils.isToday(mondayDate.getTime())) {
                v.setText("今");
            } else {
                v.setText(mondayDate.get(Calendar.DAY_OF_MONTH) + "");
            }
            mondayDate.add(Calendar.DAY_OF_MONTH, 1);
        }
    }

    private void updateSelectedItem(int newSelectWeek) {
        if (newSelectWeek == mCurSelectWeek) {
            return;
        }

        // Clears the old column's highlight and marks the new one in a single pass; while
        // mCurSelectWeek is -1 the clearing test never matches.
        for (int i = 0; i < mWeekDayTvs.length; i++) {
            if (i == mCurSelectWeek - 1) {

                mWeekDayTvs[i].setBackgroundDrawable(null);
                mCourseCountTvs[i].setTextColor(0xFF999999);
            }
            if (i == newSelectWeek - 1) {
                mWeekDayTvs[i].setBackgroundResource(R.drawable.day_selected_bg);
                mCourseCountTvs[i].setTextColor(0xFF00B6FF);
            }
        }

        mCurSelectWeek = newSelectWeek;
    }

    private void refreshWeekCourseAmount() {
        // Counts are reset to zero first, so a failed or empty response does not leave the
        // previous week's numbers on screen.
        for (TextView v : mCourseCountTvs) {
            v.setText("0");
        }

        // Captured so the response can be checked against the week that is shown when it arrives.
        final Date requestDate = mCurSelectDate.getTime();
        com.loopj.android.http.RequestHandle requestHandle = CourseApi.weekCourseAmountList(requestDate, new ResponseHandler<WeekCourseAmountBean>() {
            @Override
            public void onSuccess(WeekCourseAmountBean bean) {
                // Responses for a week no longer on screen, such as after a quick swipe, are
                // dropped by comparing the Mondays of both dates.
                if (!DateUtils.isSameDay(DateUtils.getMondayDate(requestDate).getTime(),
                        DateUtils.getMondayDate(mCurSelectDate.getTime()).getTime())) {
                    return;
                }
                if (bean.countList == null || bean.countList.isEmpty()) {
                    return;
                }

                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE);
                for (WeekCourseAmountBean.CourseAmountInfo info : bean.countList) {
                    try {
                        // Each entry is placed by its own date: a day whose weekday value is w
                        // fills column w - 1. Entries whose groupTm does not parse are skipped,
                        // and the loop goes on.
                        Date date = df.parse(info.groupTm);
                        int weekday = DateUtils.getWeekOfDay(date);
                        mCourseCountTvs[weekday - 1].setText("" + info.courseNum);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, int headersCode, String msg) {
                showToast(msg);
            }

        });
        // Handed to manageRequestHandle, as every request in this class is.
        manageRequestHandle(requestHandle);
    }

    private void onCourseDateSwitch() {
        // An in-flight list request is cancelled so that a result for the earlier day cannot fill
        // the list after the switch.
        if (mCourseListLoader.hasRequest()) {
            mCourseListLoader.cancelRequest();
        }
        // Old rows are cleared at once, so the previous day's courses are not shown while the new
        // list loads.
        mCourseListAdapter.clearData();

        mTimetableBinding.timetableEmpty.getRoot().setVisibility(View.GONE);
        mTimetableBinding.timetableRefresh.setRefreshing(true);
        refreshCourseList();
    }

    @Override
    public RequestHandle onPageRequest(int pageNo, int pageSize, ResponseHandler handler) {
        // Reads mCurSelectDate when the request is made, so each page belongs to the date selected
        // at that moment.
        RequestHandle requestHandle = CourseApi.courseList(pageNo, pageSize, mCurSelectDate.getTime(), handler);
        manageRequestHandle(requestHandle);
        return requestHandle;
    }

    /********************************************************************************************************** 视图显示 **********************************************************************************************************/

    private void showErrorView() {
        // The error state shows the retry button, which leads to onRetryClicked.
        mTimetableBinding.timetableEmpty.emptyHint.setText(R.string.network_error_retry);
        mTimetableBinding.timetableEmpty.emptyRetry.setVisibility(View.VISIBLE);
        mTimetableBinding.timetableEmpty.getRoot().setVisibility(View.VISIBLE);
    }

    private void showEmptyView() {
        mTimetableBinding.timetableEmpty.emptyHint.setText(R.string.no_data);
        // INVISIBLE rather than GONE keeps the button's space, so the hint sits where it does in
        // the error state.
        mTimetableBinding.timetableEmpty.emptyRetry.setVisibility(View.INVISIBLE);
        mTimetableBinding.timetableEmpty.getRoot().setVisibility(View.VISIBLE);
    }


    /********************************************************************************************************** 页面跳转 **********************************************************************************************************/

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // On RESULT_OK the intent's is_sign flag, false when absent, is passed to the adapter; all
        // other results go to the base class.
        if (requestCode == REQUEST_CODE_COURSE_DETAIL && resultCode == Activity.RESULT_OK) {
            boolean signIn = data.getBooleanExtra("is_sign", false);
            mCourseListAdapter.signChange(signIn);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
