/*
 * Shows the teacher's lesson income as a balance plus a paged list of income entries, with
 * pull-to-refresh and load-more. initView builds the adapter, registers this class as both refresh
 * listeners, shows a loading dialog, and calls autoRefresh to fetch page 1; it also requests the
 * balance separately. Both requests run on the io scheduler and deliver on the main thread.
 * isRefresh, currentPage and totalPage are shared by the callbacks: isRefresh decides whether a
 * page replaces or extends the adapter, onLoadMore advances currentPage and onError rolls it back,
 * and each response's page count limits further loading. Returning from the withdrawal screen
 * reloads the list and the balance.
 */
package com.valmeren.teacher.lesson.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valmeren.student.lib.beans.SonznResponseBase;
import com.valmeren.student.lib.retrofit.RetrofitClient;
import com.valmeren.student.lib.retrofit.SonznBaseSubscriber;
import com.valmeren.teacher.lesson.adapter.LessonIncomeAdapter;
import com.valmeren.teacher.lesson.api.SonznApi;
import com.valmeren.teacher.lesson.base.BaseMvpActivity;
import com.valmeren.teacher.lesson.bean.LessonIncomePaginationBean;
import com.valmeren.teacher.lesson.bean.TeacherBean;
import com.valmeren.teacher.lesson.presenter.LessonListPresenter;
import com.valmeren.teacher.common.LoadingDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.landerix.teacher.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;

public class LessonIncomeActivity extends BaseMvpActivity implements OnRefreshListener, OnLoadMoreListener {
    /**
     * Number of entries requested per page, for refresh and load-more alike.
     */
    private static final int LESSON_LIST_PAGE_SIZE = 10;

    /**
     * Passed to startActivityForResult for the withdrawal screen and matched in onActivityResult.
     */
    private static final int REQUEST_CODE_TIXIAN = 1;
    @BindView(R.id.mGobackImg)
    ImageButton mGobackImg;
    @BindView(R.id.mHeader_right_tv)
    TextView mHeaderRightTv;
    @BindView(R.id.mIncomeBalance)
    TextView mIncomeBalance;
    @BindView(R.id.mIncomeTixian)
    TextView mIncomeTixian;
    @BindView(R.id.mLesson_recy)
    RecyclerView mLessonRecy;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.empty_hint)
    TextView emptyHint;
    @BindView(R.id.empty_retry)
    TextView emptyRetry;
    @BindView(R.id.mEmpty_view)
    View mEmptyView;
    /**
     * True for a page-1 request started by onRefresh, false for load-more; showData and onError
     * both read it.
     */
    private boolean isRefresh = false;
    /**
     * Page numbers start at 1.
     */
    private int currentPage = 1;

    private LessonIncomeAdapter adapter;

    /**
     * Stays 0 until the first successful response, so a load-more before then falls into the
     * no-more-data branch because 1 < 0 is false.
     */
    private int totalPage;


    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_lesson_income);
    }

    @Override
    @SuppressLint("NewApi")
    protected void initView() {
        setStatus();
        intiAdapter();
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        // Only the list request's callbacks hide this dialog; the balance request never touches
        // it.
        showProgress();
        // Comes after setOnRefreshListener so the refresh it starts reaches onRefresh and fetches
        // page 1.
        mRefreshLayout.autoRefresh();
        getTeacherInfo();
    }

    public void refresh() {
        if (mRefreshLayout != null) {
            mRefreshLayout.autoRefresh();

        }
    }

    @Override
    protected void initData() {

    }

    private void showData(LessonIncomePaginationBean data) {
        if (data == null) {
            return;
        }

        // A total of zero swaps the list for the empty view, with the retry text hidden. Old items
        // stay in the adapter, just hidden with the list.
        if (data.getTotal() == 0) {
            mLessonRecy.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
            emptyHint.setText(R.string.no_data);
            emptyRetry.setVisibility(View.INVISIBLE);
        } else {
            mLessonRecy.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
            // A refresh replaces the adapter's data with page 1; a load-more appends the new page
            // after the existing items.
            if (isRefresh) {
                adapter.setNewData(data.getItems());
            } else {
                adapter.addData(data.getItems());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();


    }

    @Override
    protected LessonListPresenter createPresenter() {
        return new LessonListPresenter();
    }

    private void intiAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mLessonRecy.setLayoutManager(layoutManager);
        // The adapter starts with no data; showData fills it once the first page arrives.
        adapter = new LessonIncomeAdapter(R.layout.item_lesson_income, null);
        mLessonRecy.setAdapter(adapter);
    }

    public void showProgress() {
        LoadingDialog.showDialogForLoading(this, "正在加载...", true);
    }

    public void hideProgress() {
        LoadingDialog.cancelDialogForLoading();

    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        Log.i("----------", "onLoadMore");
        isRefresh = false;
        // With totalPage 3, a load-more at page 2 moves to page 3 and requests it; at page 3 it
        // marks the list as having no more data.
        if (currentPage < totalPage) {
            currentPage++;
            getLessonIncomeList(currentPage, LESSON_LIST_PAGE_SIZE);
        } else {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        }


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so any return from the withdrawal screen, cancelled or not,
        // reloads both list and balance.
        switch (requestCode) {
            case REQUEST_CODE_TIXIAN:
                refresh();
                getTeacherInfo();
                break;


            default:
                break;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        Log.i("----------", "onRefresh");
        isRefresh = true;
        currentPage = 1;
        getLessonIncomeList(currentPage, LESSON_LIST_PAGE_SIZE);
        // Clears any earlier no-more-data state so load-more works again after a refresh.
        mRefreshLayout.setNoMoreData(false);
    }

    public void getTeacherInfo() {

        RetrofitClient.getInstance()
                .getService(SonznApi.class)
                .getTeacherInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SonznBaseSubscriber<SonznResponseBase<TeacherBean>>() {
                    @Override
                    protected void onSuccess(SonznResponseBase<TeacherBean> response) {
                        TeacherBean bean = response.getResultData();
                        // The balance is kept in hundredths: 12345 is shown as "123.45", and a
                        // missing bean or balance is shown as "0.00".
                        int balance = (bean != null && bean.getLessonBalance() != null) ? bean.getLessonBalance().intValue() : 0;
                        DecimalFormat df = new DecimalFormat("0.00");
                        mIncomeBalance.setText(df.format(balance / 100.0));


                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    protected void onError(String code, String msg) {


                    }


                });
    }

    public void getLessonIncomeList(int curPage, int pageSize) {
        RetrofitClient.getInstance()
                .getService(SonznApi.class)
                .getIncomeList(curPage, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SonznBaseSubscriber<SonznResponseBase<LessonIncomePaginationBean>>() {
                    @Override
                    protected void onSuccess(SonznResponseBase<LessonIncomePaginationBean> response) {
                        hideProgress();
                        Log.i("----------", "getLessonList");
                        // Both refresh and load-more are finished because the response may belong
                        // to either gesture; the argument delays the finish by 500 ms.
                        mRefreshLayout.finishRefresh(500);
                        mRefreshLayout.finishLoadMore(500);


                        LessonIncomePaginationBean bean = response.getResultData();
                        // A null result keeps the previous page count.
                        totalPage = bean != null ? bean.getPages() : totalPage;
                        showData(bean);


                    }


                    @Override
                    public void onComplete() {

                    }

                    @Override
                    protected void onError(String code, String msg) {
                        hideProgress();
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        // Undoes the increment made in onLoadMore so the next load-more asks for
                        // the same page again: a failed page 3 sets currentPage back to 2, and the
                        // next load-more requests 3 again.
                        if (!isRefresh && currentPage > 1) {
                            currentPage--;
                        }

                    }


                });
    }

    /**
     * The withdrawal screen is started for a result so onActivityResult can reload on return; the
     * header text opens the pay-account screen with a plain start.
     */
    @OnClick({R.id.mGobackImg, R.id.mIncomeTixian, R.id.mHeader_right_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mGobackImg:
                finish();
                break;
            case R.id.mIncomeTixian:
                startActivityForResult(LessonIncomeTixianActivity.class, null, REQUEST_CODE_TIXIAN);
                break;
            case R.id.mHeader_right_tv:
                startActivity(LessonIncomePayAccountActivity.class);
                break;
            default:
                break;
        }
    }
}
