/*
 * Searches courses by student keyword, course status and date range, showing paged results. Each
 * filter change stores its value in a field and calls executeRefresh, which resets the list and
 * asks mPageLoader for the first page; the loader calls back into onPageRequest, which reads those
 * fields at that moment, so a field must be set before the refresh starts. Reaching the list end
 * loads further pages the same way. A result click opens course detail, and onActivityResult
 * passes the returned sign-in flag back to the adapter.
 */
package com.valmeren.teacher.timetable;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestHandle;
import com.valmeren.student.lib.utils.UmengEvent;
import com.valmeren.teacher.base.BaseActivity;
import com.valmeren.teacher.common.RetryCallback;
import com.valmeren.teacher.network.CourseApi;
import com.valmeren.teacher.network.PageBean;
import com.valmeren.teacher.network.PageLoader;
import com.valmeren.teacher.network.ResponseHandler;
import com.valmeren.teacher.utils.DisplayUtils;
import com.valmeren.teacher.utils.NetUtils;
import com.valmeren.teacher.view.ListItemDecoration;
import com.valmeren.teacher.view.LoadMoreRecyclerView;
import com.landerix.teacher.R;
import com.landerix.teacher.databinding.ActivitySearchStudentBinding;
import com.landerix.teacher.databinding.PopupSearchStudentTypeBinding;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;
import java.util.Date;

public class SearchStudentActivity extends BaseActivity implements RetryCallback,
        TextView.OnEditorActionListener, SwipeRefreshLayout.OnRefreshListener,
        LoadMoreRecyclerView.OnLoadMoreListener, PageLoader.PageRequestImpl {

    /**
     * Request code the adapter uses when opening course detail; onActivityResult reacts only to
     * this code.
     */
    public static final int REQUEST_CODE_COURSE_DETAIL = 1;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, SearchStudentActivity.class));
    }

    private ActivitySearchStudentBinding mStudentBinding;
    private PopupWindow mSearchTypePop;

    private PageLoader<CourseInfoBean> mPageLoader;
    private SearchStudentAdapter mSearchStudentAdapter;

    // 搜索参数
    private String mType = "";
    /**
     * Null until the first non-empty keyword is entered, so the first refresh in onCreate searches
     * with a null keyword and an empty type.
     */
    private String mKeyword;
    /**
     * Both null means no date filter; the date dialog sets them together through changeDate.
     */
    private Date mStartDate;
    private Date mEndDate;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mStudentBinding = DataBindingUtil.setContentView(this, R.layout.activity_search_student);
        mStudentBinding.setPresenter(this);
        // Pull-to-refresh is disabled below, so this layout serves only as the spinner that
        // executeRefresh switches on and the response handlers switch off.
        mStudentBinding.searchStudentRefresh.setOnRefreshListener(this);
        mStudentBinding.searchStudentRefresh.setEnabled(false); // 禁用下拉刷新
        mStudentBinding.searchStudentList.setOnLoadMoreListener(this);
        mStudentBinding.searchStudentInput.setOnEditorActionListener(this);

        mStudentBinding.searchStudentList.setHasFixedSize(true);
        LinearLayoutManager layoutManager;
        layoutManager = new LinearLayoutManager(this);
        mStudentBinding.searchStudentList.setLayoutManager(layoutManager);

        mSearchStudentAdapter = new SearchStudentAdapter(this);
        mStudentBinding.searchStudentList.setAdapter(mSearchStudentAdapter);
        ListItemDecoration listItemDecoration = new ListItemDecoration(
                1, 0xffeeeeee);
        mStudentBinding.searchStudentList.addItemDecoration(listItemDecoration);

        // The anonymous TypeToken subclass gives the loader the full generic
        // PageBean<CourseInfoBean> type, which a plain class literal cannot express.
        Type type = new TypeToken<PageBean<CourseInfoBean>>() {
        }.getType();
        mPageLoader = new PageLoader<>(type, this);
        // Loads the first page at once with the default filters.
        executeRefresh();

        // 统计搜索点击
        UmengEvent.searchType(1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("搜索页");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("搜索页");
        MobclickAgent.onPause(this);
    }

    /**
     * 点击课程状态显示筛选框
     */
    public void onStatusClicked() {
        // Built on the first click and reused afterwards, with its binding presenter pointing at
        // this activity.
        if (mSearchTypePop == null) {
            // 创建课程状态选择弹窗
            PopupSearchStudentTypeBinding typeBinding = PopupSearchStudentTypeBinding
                    .inflate(getLayoutInflater());
            typeBinding.setPresenter(this);
            int searchStudentTypeWidth =
                    DisplayUtils.dp2px(this, 165F);
            mSearchTypePop = new PopupWindow(typeBinding.getRoot(), searchStudentTypeWidth,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mSearchTypePop.setBackgroundDrawable(new ColorDrawable(0x00000000));
            mSearchTypePop.setOutsideTouchable(true);
            mSearchTypePop.setTouchable(true);
        }
        // Anchored below the type layout and shifted 15 pixels up.
        mSearchTypePop.showAsDropDown(mStudentBinding.searchStudentTypeLayout, 0, -15);
    }

    /**
     * 点击日期筛选
     */
    public void onFiltrateClicked() {
        SearchStudentDateDialog.show(this, mStartDate, mEndDate);
        // 统计搜索点击
        UmengEvent.searchType(6);
    }

    /**
     * 选择筛选后的课程状态
     */
    public void onSearchTypeChange(String type, String typeName) {
        // Choosing the current type again returns before dismiss, so the popup stays open and no
        // request is sent.
        if (type.equals(mType)) {
            return;
        }
        mSearchTypePop.dismiss();
        mType = type;
        mStudentBinding.searchStudentType.setText(typeName);
        // Refreshes first, then records an analytics code chosen by the displayed name rather than
        // by type; any name other than the three checked maps to code 5.
        executeRefresh();
        // 统计搜索点击
        if (typeName.equals("全部")) {
            UmengEvent.searchType(2);
        } else if (typeName.equals("未签到")) {
            UmengEvent.searchType(3);
        } else if (typeName.equals("未确认")) {
            UmengEvent.searchType(4);
        } else {
            UmengEvent.searchType(5);
        }
    }

    // 网络重试
    @Override
    public void onRetryClicked() {
        // Without a network nothing is sent and the current error view stays.
        if (NetUtils.hasNetwork(this)) {
            executeRefresh();
        } else {
            showToast(R.string.network_not_available);
        }
    }

    // 监听回车事件
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only calls carrying a key-down event start a search; a null event or the matching key-up
        // returns false and does nothing.
        if (event != null && event.getAction() == KeyEvent.ACTION_DOWN) {
            String keyword = v.getText().toString().trim();
            // A blank entry is consumed without searching and leaves the previous keyword in
            // place.
            if (TextUtils.isEmpty(keyword)) {
                return true;
            }
            mKeyword = keyword;
            executeRefresh();
        }
        return false;
    }

    // 刷新逻辑
    private void executeRefresh() {
        // Cancelling first keeps a slower earlier response from landing in the list after it is
        // cleared.
        mPageLoader.cancelRequest();
        mStudentBinding.searchStudentEmpty.getRoot().setVisibility(View.GONE);
        // Clearing makes the adapter empty until a response arrives, which is what onSuccess and
        // onFailure test to choose the empty or error view.
        mSearchStudentAdapter.clearData();
        mStudentBinding.searchStudentRefresh.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        mStudentBinding.searchStudentEmpty.getRoot().setVisibility(View.GONE);
        mPageLoader.refresh(new ResponseHandler<PageBean<CourseInfoBean>>() {
            @Override
            public void onSuccess(PageBean<CourseInfoBean> pageBean) {
                // Replaces all rows with the first page; an empty page shows the no-data view.
                mSearchStudentAdapter.setData(pageBean.getList());
                if (mSearchStudentAdapter.isEmpty()) {
                    showEmptyView();
                }
                // resetStatus lets loading more continue; finish marks the end once the loader
                // reports no further pages.
                if (mPageLoader.hasMore()) {
                    mStudentBinding.searchStudentList.resetStatus();
                } else {
                    mStudentBinding.searchStudentList.finish();
                }
            }

            @Override
            public void onFailure(int statusCode, int errorCode, String errorMsg) {
                // The error view with retry appears only when no rows are shown; otherwise the
                // rows stay and only the toast appears.
                if (mSearchStudentAdapter.isEmpty()) {
                    showErrorView();
                }
                showToast(errorMsg);
            }

            @Override
            public void onCancel() {
                super.onCancel();
                // 停止刷新动画
                mStudentBinding.searchStudentRefresh.setRefreshing(false);
            }

            @Override
            public void onFinish() {
                mStudentBinding.searchStudentRefresh.setRefreshing(false);
            }
        });
    }

    @Override
    public void onLoadMore() {
        mPageLoader.loadMore(new ResponseHandler<PageBean<CourseInfoBean>>() {
            @Override
            public void onSuccess(PageBean<CourseInfoBean> pageBean) {
                // Appends the page after the rows already shown.
                mSearchStudentAdapter.addData(pageBean.getList());
                if (mPageLoader.hasMore()) {
                    mStudentBinding.searchStudentList.loadMoreComplete(true);
                } else {
                    mStudentBinding.searchStudentList.finish();
                }
            }

            @Override
            public void onFailure(int statusCode, int errorCode, String errorMsg) {
                mStudentBinding.searchStudentList.loadMoreComplete(false);
                showToast(errorMsg);
            }

            @Override
            public void onCancel() {
                super.onCancel();
                // 请求取消后重置加载更多的状态
                mStudentBinding.searchStudentList.loadMoreComplete(true);
            }
        });
    }

    private void showErrorView() {
        mStudentBinding.searchStudentEmpty.emptyHint.setText(R.string.network_error_retry);
        mStudentBinding.searchStudentEmpty.emptyRetry.setVisibility(View.VISIBLE);
        mStudentBinding.searchStudentEmpty.getRoot().setVisibility(View.VISIBLE);
    }

    private void showEmptyView() {
        mStudentBinding.searchStudentEmpty.emptyHint.setText(R.string.no_data);
        // INVISIBLE hides the retry button but keeps its space in the layout.
        mStudentBinding.searchStudentEmpty.emptyRetry.setVisibility(View.INVISIBLE);
        mStudentBinding.searchStudentEmpty.getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    public RequestHandle onPageRequest(int pageNum, int pageSize, ResponseHandler handler) {
        // Called by mPageLoader for every page, so the filters are read at request time for each
        // page. The handle goes to the base activity's manageRequestHandle before being returned
        // to the loader.
        RequestHandle handle = CourseApi.searchCourseStudent(mKeyword, mStartDate, mEndDate,
                mType, pageNum, pageSize, handler);
        manageRequestHandle(handle);
        return handle;
    }

    /**
     * 日期筛选框回调
     *
     * @param startDate 开始时间
     * @param endDate   结束时间
     */
    public void changeDate(Date startDate, Date endDate) {
        // Null dates from the dialog's reset remove the date filter.
        this.mStartDate = startDate;
        this.mEndDate = endDate;
        executeRefresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes and non-OK results go to default handling; data is read without a
        // null check, so an OK reply must carry an intent.
        if (requestCode == REQUEST_CODE_COURSE_DETAIL && resultCode == RESULT_OK) {
            // 课程详情签到发生变化，回调刷新列表
            boolean hasSign = data.getBooleanExtra("is_sign", false);
            // True marks the last clicked row as signed; either way the adapter forgets that row
            // and redraws.
            mSearchStudentAdapter.signChange(hasSign);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
