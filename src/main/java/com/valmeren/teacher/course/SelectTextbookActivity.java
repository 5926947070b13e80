/*
 * Lets the user pick a textbook for one course type from a paged three-column grid, then opens the
 * chapter list for the chosen book. PageLoader is given this activity as its request source, so
 * both refresh and loadMore end in onPageRequest, which calls CourseApi.textbookList with the
 * course type id from the intent. The response handlers update the list's load-more state and a
 * shared empty/error panel. A successful chapter pick finishes this screen with the chapter
 * screen's result.
 */
package com.valmeren.teacher.course;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestHandle;
import com.valmeren.student.lib.utils.ActivityUtils;
import com.valmeren.teacher.base.BaseActivity;
import com.valmeren.teacher.common.RetryCallback;
import com.valmeren.teacher.network.CourseApi;
import com.valmeren.teacher.network.PageBean;
import com.valmeren.teacher.network.PageLoader;
import com.valmeren.teacher.network.ResponseHandler;
import com.valmeren.teacher.network.ShowLoadingRH;
import com.valmeren.teacher.utils.NetUtils;
import com.valmeren.teacher.view.LoadMoreRecyclerView;
import com.landerix.teacher.R;
import com.landerix.teacher.databinding.ActivitySelectTextbookBinding;

import java.lang.reflect.Type;

public class SelectTextbookActivity extends BaseActivity implements
        RetryCallback,
        LoadMoreRecyclerView.OnLoadMoreListener,
        PageLoader.PageRequestImpl {

    private static final String EXTRA_COURSE_TYPE_ID = "course_type_id";

    private ActivitySelectTextbookBinding mTextbookBinding;
    private int courseTypeId;
    private TextbookAdapter mTextbookAdapter;
    private PageLoader<TextbookBean> mPageLoader;

    /**
     * The caller gets RESULT_OK and the chapter screen's data under requestCode once a chapter is
     * chosen.
     */
    public static void launchForResult(Activity activity, int courseTypeId, int requestCode) {
        Intent intent = new Intent(activity, SelectTextbookActivity.class);
        intent.putExtra(EXTRA_COURSE_TYPE_ID, courseTypeId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // -1 marks a missing extra, so the activity finishes before inflating anything. The return
        // keeps the later lines from touching a null binding.
        courseTypeId = getIntent().getIntExtra(EXTRA_COURSE_TYPE_ID, -1);
        if (courseTypeId == -1) {
            finish();
            return;
        }
        mTextbookBinding = DataBindingUtil.setContentView(this, R.layout.activity_select_textbook);
        mTextbookBinding.textbookList.setOnLoadMoreListener(this);
        mTextbookBinding.textbookEmpty.setRetryCallback(this);
        mTextbookBinding.textbookList.setHasFixedSize(true);
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        mTextbookBinding.textbookList.setLayoutManager(manager);
        mTextbookAdapter = new TextbookAdapter(this);
        mTextbookBinding.textbookList.setAdapter(mTextbookAdapter);
        // The anonymous TypeToken subclass keeps the generic PageBean<TextbookBean> type at
        // runtime, so the loader can parse each page into it.
        Type pageType = new TypeToken<PageBean<TextbookBean>>() {
        }.getType();
        mPageLoader = new PageLoader<>(pageType, this);
        // Without a network no request is sent. The error panel with its retry button is shown
        // instead, and onRetryClicked starts the first load later.
        if (NetUtils.hasNetwork(this)) {
            onRefresh();
        } else {
            showErrorView();
            showToast(R.string.network_not_available);
        }
    }

    public void onSearchClicked(View view) {
        ActivityUtils.openPracticeSearch(this,false,false);
    }

    @Override
    public void onRetryClicked() {
        if (NetUtils.hasNetwork(this)) {
            // The panel is hidden before reloading. onRefresh shows it again only if the new
            // result is empty, or fails with nothing loaded.
            mTextbookBinding.textbookEmpty.getRoot().setVisibility(View.GONE);
            onRefresh();
        } else {
            showToast(R.string.network_not_available);
        }
    }

    private void onRefresh() {
        // Refresh replaces the whole list through setData, while loadMore appends through addData.
        // An empty success shows the no-data panel without a retry button. hasMore then decides
        // whether the list re-arms load-more with resetStatus or marks itself finished.
        mPageLoader.refresh(new ShowLoadingRH<PageBean<TextbookBean>>(this) {
            @Override
            public void onSuccess(PageBean<TextbookBean> bean) {
                mTextbookAdapter.setData(bean.getList());
                mTextbookBinding.textbookTotal.setText("教材共" + bean.getTotalRows() + "本");
                if (mTextbookAdapter.isEmpty()) {
                    showEmptyView();
                }
                if (mPageLoader.hasMore()) {
                    mTextbookBinding.textbookList.resetStatus();
                } else {
                    mTextbookBinding.textbookList.finish();
                }
            }

            @Override
            public void onFailure(int statusCode, int errorCode, String message) {
                // A failed refresh only swaps in the error panel when nothing is on screen. Books
                // already loaded stay visible and only a toast appears.
                if (mTextbookAdapter.isEmpty()) {
                    showErrorView();
                }
                showToast(message);
            }
        });
    }

    @Override
    public void onLoadMore() {
        mPageLoader.loadMore(new ResponseHandler<PageBean<TextbookBean>>() {
            @Override
            public void onSuccess(PageBean<TextbookBean> bean) {
                mTextbookAdapter.addData(bean.getList());
                if (mPageLoader.hasMore()) {
                    mTextbookBinding.textbookList.loadMoreComplete(true);
                } else {
                    mTextbookBinding.textbookList.finish();
                }
            }

            @Override
            public void onFailure(int statusCode, int errorCode, String message) {
                // Passing false reports the failed page to the list and leaves the loaded items in
                // place.
                mTextbookBinding.textbookList.loadMoreComplete(false);
                showToast(message);
            }
        });
    }

    private void showEmptyView() {
        mTextbookBinding.textbookEmpty.emptyHint.setText(R.string.no_data);
        mTextbookBinding.textbookEmpty.emptyRetry.setVisibility(View.INVISIBLE);
        mTextbookBinding.textbookEmpty.getRoot().setVisibility(View.VISIBLE);
    }

    private void showErrorView() {
        mTextbookBinding.textbookEmpty.emptyHint.setText(R.string.network_error_retry);
        mTextbookBinding.textbookEmpty.emptyRetry.setVisibility(View.VISIBLE);
        mTextbookBinding.textbookEmpty.getRoot().setVisibility(View.VISIBLE);
    }

    /**
     * mPageLoader supplies the page number and size. The handle goes to manageRequestHandle from
     * BaseActivity and is also returned to the loader.
     */
    @Override
    public RequestHandle onPageRequest(int page, int pageSize, ResponseHandler handler) {
        RequestHandle handle = CourseApi.textbookList(courseTypeId, page, pageSize, handler);
        manageRequestHandle(handle);
        return handle;
    }

    private static final int REQUEST_CODE_CHAPTER_SELECT = 1;

    public void onTextbookItemClicked(TextbookBean textbook) {
        ChapterListActivity.launchForResult(this, textbook, REQUEST_CODE_CHAPTER_SELECT);
    }

    /**
     * Only RESULT_OK from the chapter screen is forwarded, with its data unchanged, and then this
     * screen closes. A cancel leaves the user on the grid. Other request codes go to the
     * superclass.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_CHAPTER_SELECT) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK, data);
                finish();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
