/*
 * Receives a SubTypeBean in its Intent and shows that sub-type's messages. PageLoader drives
 * paging: refresh and loadMore call back onPageRequest with a page number and size, and
 * onPageRequest asks MessageApi.messageList using the sub-type's type and msgTypeId. A refresh
 * replaces the rows and a load-more appends to them; after each, hasMore decides whether the list
 * keeps offering more. The shared empty view has two modes: an error hint with a retry button, and
 * a no-data hint without one.
 */
package com.valmeren.teacher.message;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestHandle;
import com.valmeren.teacher.base.BaseActivity;
import com.valmeren.teacher.common.RetryCallback;
import com.valmeren.teacher.network.MessageApi;
import com.valmeren.teacher.network.PageBean;
import com.valmeren.teacher.network.PageLoader;
import com.valmeren.teacher.network.ResponseHandler;
import com.valmeren.teacher.utils.NetUtils;
import com.valmeren.teacher.view.LoadMoreRecyclerView;
import com.landerix.teacher.R;
import com.landerix.teacher.databinding.ActivityMessageDetailBinding;

import java.lang.reflect.Type;

/**
 * The messages of one sub-type, newest page first, paged through MessageApi.messageList; pull to
 * refresh, scroll to load more.
 */
public class MessageDetailActivity extends BaseActivity implements RetryCallback,
        SwipeRefreshLayout.OnRefreshListener, LoadMoreRecyclerView.OnLoadMoreListener, PageLoader.PageRequestImpl {

    private static final String EXTRA_SUBTYPE = "subtype";

    public static void launch(Context context, SubTypeBean subType) {
        Intent intent = new Intent(context, MessageDetailActivity.class);
        intent.putExtra(EXTRA_SUBTYPE, subType);
        context.startActivity(intent);
    }

    private ActivityMessageDetailBinding mBinding;
    private MessageAdapter mAdapter;
    private PageLoader<MessageBean> mPageLoader;
    private SubTypeBean mSubType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_message_detail);
        // The code below reads mSubType.title without a null check, so the activity must be
        // started through launch, which always puts the extra in.
        mSubType = (SubTypeBean) getIntent().getSerializableExtra(EXTRA_SUBTYPE);
        // An empty title leaves the layout's own title in place.
        if (!TextUtils.isEmpty(mSubType.title)) {
            mBinding.messageDetailTitle.setTitleText(mSubType.title);
        }
        mBinding.messageDetailEmpty.setRetryCallback(this);
        mBinding.messageDetailRefresh.setOnRefreshListener(this);
        mAdapter = new MessageAdapter(this);
        mBinding.messageDetailList.setLayoutManager(new LinearLayoutManager(this));
        mBinding.messageDetailList.setAdapter(mAdapter);
        mBinding.messageDetailList.setOnLoadMoreListener(this);

        // The TypeToken keeps the generic type PageBean<MessageBean> at runtime, so the loader can
        // parse each page into MessageBeans.
        Type type = new TypeToken<PageBean<MessageBean>>() {}.getType();
        mPageLoader = new PageLoader<>(type, this);
        if (NetUtils.hasNetwork(this)) {
            // Calling onRefresh directly does not show the pull spinner, so it is turned on by
            // hand first.
            mBinding.messageDetailRefresh.setRefreshing(true);
            onRefresh();
        } else {
            showErrorView();
            showToast(R.string.network_not_available);
        }
    }

    @Override
    public void onRetryClicked() {
        if (NetUtils.hasNetwork(this)) {
            // The error view is hidden before reloading; onRefresh brings it back if the retry
            // fails again.
            mBinding.messageDetailEmpty.getRoot().setVisibility(View.GONE);
            mBinding.messageDetailRefresh.setRefreshing(true);
            onRefresh();
        } else {
            showToast(R.string.network_not_available);
        }
    }

    @Override
    public void onRefresh() {
        mPageLoader.refresh(new ResponseHandler<PageBean<MessageBean>>() {
            @Override
            public void onSuccess(PageBean<MessageBean> data) {
                // A refresh replaces every row with the first page.
                mAdapter.setData(data.getList());
                if (mAdapter.isEmpty()) {
                    showEmptyView();
                } else {
                    mBinding.messageDetailEmpty.getRoot().setVisibility(View.GONE);
                }
                // If the loader has more pages, the list footer is reset so scrolling can load
                // again; otherwise the footer is set to finished.
                if (mPageLoader.hasMore()) {
                    mBinding.messageDetailList.resetStatus();
                } else {
                    mBinding.messageDetailList.finish();
                }
            }

            @Override
            public void onFailure(int status, int errorCode, String message) {
                // Rows from earlier loads stay in place, and the error view appears only when
                // there is nothing to show.
                if (mAdapter.isEmpty()) {
                    showErrorView();
                }
                showToast(message);
            }

            @Override
            public void onFinish() {
                // Turns off the spinner that onCreate, onRetryClicked or the user's pull turned
                // on.
                mBinding.messageDetailRefresh.setRefreshing(false);
            }
        });
    }

    @Override
    public void onLoadMore() {
        mPageLoader.loadMore(new ResponseHandler<PageBean<MessageBean>>() {
            @Override
            public void onSuccess(PageBean<MessageBean> data) {
                // A later page is appended after the rows already shown.
                mAdapter.addData(data.getList());
                if (mPageLoader.hasMore()) {
                    mBinding.messageDetailList.loadMoreComplete(true);
                } else {
                    mBinding.messageDetailList.finish();
                }
            }

            @Override
            public void onFailure(int status, int errorCode, String message) {
                // Reports the failed load to the list and keeps the rows already loaded.
                mBinding.messageDetailList.loadMoreComplete(false);
                showToast(message);
            }
        });
    }

    @Override
    public RequestHandle onPageRequest(int page, int pageSize, ResponseHandler handler) {
        RequestHandle handle = MessageApi.messageList(mSubType.type, mSubType.msgTypeId, page, pageSize, handler);
        // The handle is registered with the activity and also returned to PageLoader.
        manageRequestHandle(handle);
        return handle;
    }

    private void showErrorView() {
        mBinding.messageDetailEmpty.emptyHint.setText(R.string.network_error_retry);
        mBinding.messageDetailEmpty.emptyRetry.setVisibility(View.VISIBLE);
        mBinding.messageDetailEmpty.getRoot().setVisibility(View.VISIBLE);
    }

    private void showEmptyView() {
        mBinding.messageDetailEmpty.emptyHint.setText(R.string.no_data);
        // INVISIBLE hides the retry button but keeps its space, so the hint does not move between
        // the two modes.
        mBinding.messageDetailEmpty.emptyRetry.setVisibility(View.INVISIBLE);
        mBinding.messageDetailEmpty.getRoot().setVisibility(View.VISIBLE);
    }
}
