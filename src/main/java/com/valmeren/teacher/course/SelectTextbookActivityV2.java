/*
 * Lets the user pick a textbook for one course type from a paged three-column grid and open its
 * chapter list, or leave at once through the assign-work button. Paging runs through PageLoader,
 * which calls back into onPageRequest with the course type id from the intent. A JSON string in
 * SPCache is copied from "workJsonResule" into "workJson" when the screen starts. This class
 * writes it back only when assign is tapped, and it clears "workJson" in onDestroy. A chapter pick
 * returns the chapter screen's data, while assign returns only a "chapter" flag.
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
import com.valmeren.student.lib.utils.UmengEvent;
import com.valmeren.teacher.base.BaseActivity;
import com.valmeren.teacher.common.RetryCallback;
import com.valmeren.teacher.course.adapter.TextbookAdapterV2;
import com.valmeren.teacher.network.CourseApi;
import com.valmeren.teacher.network.PageBean;
import com.valmeren.teacher.network.PageLoader;
import com.valmeren.teacher.network.ResponseHandler;
import com.valmeren.teacher.network.ShowLoadingRH;
import com.valmeren.teacher.utils.NetUtils;
import com.valmeren.teacher.utils.SPCache;
import com.valmeren.teacher.view.LoadMoreRecyclerView;
import com.landerix.teacher.R;
import com.landerix.teacher.databinding.ActivitySelectTextbookV2Binding;

import java.lang.reflect.Type;

public class SelectTextbookActivityV2 extends BaseActivity implements
        RetryCallback,
        LoadMoreRecyclerView.OnLoadMoreListener,
        PageLoader.PageRequestImpl {

    private static final String EXTRA_COURSE_TYPE_ID = "course_type_id";

    private ActivitySelectTextbookV2Binding mTextbookBinding;
    private int courseTypeId;
    private TextbookAdapterV2 mTextbookAdapter;
    private PageLoader<TextbookBean> mPageLoader;

    public static void launchForResult(Activity activity, int courseTypeId, int requestCode) {
        Intent intent = new Intent(activity, SelectTextbookActivityV2.class);
        intent.putExtra(EXTRA_COURSE_TYPE_ID, courseTypeId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // -1 marks a missing extra, so the activity finishes before any view or SPCache work. The
        // return stops the rest of onCreate from running.
        courseTypeId = getIntent().getIntExtra(EXTRA_COURSE_TYPE_ID, -1);
        if (courseTypeId == -1) {
            finish();
            return;
        }
        mTextbookBinding = DataBindingUtil.setContentView(this, R.layout.activity_select_textbook_v2);
        mTextbookBinding.textbookList.setOnLoadMoreListener(this);
        mTextbookBinding.textbookEmpty.setRetryCallback(this);
        mTextbookBinding.textbookList.setHasFixedSize(true);
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        mTextbookBinding.textbookList.setLayoutManager(manager);
        mTextbookAdapter = new TextbookAdapterV2(this);
        mTextbookBinding.textbookList.setAdapter(mTextbookAdapter);
        // The TypeToken subclass keeps the full generic page type at runtime, so the loader can
        // parse responses into PageBean<TextbookBean>.
        Type pageType = new TypeToken<PageBean<TextbookBean>>() {
        }.getType();
        mPageLoader = new PageLoader<>(pageType, this);
        // Without a network the first load is skipped. The error panel's retry button later calls
        // onRetryClicked to start it.
        if (NetUtils.hasNetwork(this)) {
            onRefresh();
        } else {
            showErrorView();
            showToast(R.string.network_not_available);
        }

        // Seeds the working copy "workJson" from "workJsonResule" on every creation, whether or
        // not the first load ran.
        String workJson = SPCache.getInstance().getString("workJsonResule", null);
        SPCache.getInstance().putString("workJson", workJson);
    }

    public void onSearchClicked(View view) {
        UmengEvent.arrangementType(4);
        ActivityUtils.openPracticeSearch(this, false, false);
    }

    @Override
    public void onBackClicked(View view) {
        finish();
    }

    /**
     * The working copy is committed to "workJsonResule" before finishing. The result carries
     * chapter=true instead of chapter data. onDestroy clears "workJson" only afterwards, so the
     * commit reads the current value.
     */
    public void onAssignWorkClicked(View view) {
        UmengEvent.arrangementType(3);
        String workJson = SPCache.getInstance().getString("workJson", null);
        SPCache.getInstance().putString("workJsonResule", workJson);
        Intent resultIntent = new Intent();
        resultIntent.putExtra("chapter", true);
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebinds every item each time the screen returns to the foreground, for example after the
        // chapter screen closes, so the items are redrawn from the adapter's current state.
        mTextbookAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing here keeps the working copy from outliving the screen, whether it was left by
        // back, by assign or by a chapter result.
        SPCache.getInstance().putString("workJson", null);
    }

    @Override
    public void onRetryClicked() {
        if (NetUtils.hasNetwork(this)) {
            // The panel is hidden before reloading. onRefresh shows it again only when the result
            // is empty, or fails with nothing loaded.
            mTextbookBinding.textbookEmpty.getRoot().setVisibility(View.GONE);
            onRefresh();
        } else {
            showToast(R.string.network_not_available);
        }
    }

    private void onRefresh() {
        // Refresh replaces the list through setData. An empty success shows the no-data panel
        // without retry, and hasMore picks between re-arming load-more with resetStatus and
        // marking the list finished.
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
                // The error panel only replaces the list when nothing is loaded. Otherwise
                // existing items stay and only a toast is shown.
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
                // false tells the list this page failed, and the items already appended are kept.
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
     * mPageLoader supplies page and pageSize. The handle is registered through manageRequestHandle
     * from BaseActivity and returned to the loader.
     */
    @Override
    public RequestHandle onPageRequest(int page, int pageSize, ResponseHandler handler) {
        RequestHandle handle = CourseApi.textbookList(courseTypeId, page, pageSize, handler);
        manageRequestHandle(handle);
        return handle;
    }

    private static final int REQUEST_CODE_CHAPTER_SELECT = 1;

    public void onTextbookItemClicked(TextbookBean textbook) {
        // Calls UmengEvent.textBookSearch with 1 and the book's name before opening its chapter
        // list.
        UmengEvent.textBookSearch(1,textbook.name);
        ChapterListActivityV2.launchForResult(this, textbook, REQUEST_CODE_CHAPTER_SELECT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK chapter pick is forwarded, with the chapter screen's data unchanged,
        // and then this screen closes. A cancel keeps the grid open. Other request codes go to the
        // superclass.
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
