/*
 * Extends ListView with a footer that shows loading, result or finished text. It calls
 * OnLoadMoreListener when a user scroll reaches the last row. It installs itself as its own scroll
 * listener and forwards every event to a listener set from outside. The mIsLoading and mIsFinish
 * flags gate requests. The caller must end each load with loadMoreComplete, finish or resetStatus,
 * or no further request fires. An adapter observer hides the footer while the adapter is empty.
 */
package com.valmeren.teacher.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.landerix.teacher.R;

/**
 * 支持加载更多的ListView，当滑动到ListView最底部时自动触发加载更多
 * <p>
 * 滚动交互：onScrollStateChanged -> onScroll。
 * 当滚动状态不为 SCROLL_STATE_IDLE 时，可以进行加载更多，否则不进行加载。
 */
public class LoadMoreListView extends ListView implements AbsListView.OnScrollListener, View.OnClickListener {

    /**
     * 监听滚动到底部的加载回调
     */
    public interface OnLoadMoreListener {

        /**
         * 加载更多
         */
        void onLoadMore();
    }

    private View mLoadMoreView;

    private View mLoadingLayout;

    private TextView mResultTv;

    /**
     * Ensures the footer is added only once, even when setAdapter is called repeatedly.
     */
    private boolean mHasAddFooter;

    private boolean mIsLoading;

    private boolean mIsFinish;

    private AbsListView.OnScrollListener mExternalScrollListener;

    /**
     * Holds the most recent scroll state, read by onScroll to ignore scroll callbacks that arrive
     * while idle.
     */
    private int mScrollState;

    /**
     * Holds the last visible position from the previous onScroll, so reaching the bottom triggers
     * once per arrival rather than on every callback.
     */
    private int mLastVisiblePosition;

    private OnLoadMoreListener mLoadMoreListener;

    private ListAdapter mAdapter;

    private DataObserver mObserver = new DataObserver();

    public LoadMoreListView(Context context) {
        super(context);
        init(context);
    }

    public LoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LoadMoreListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        mLoadMoreView = LayoutInflater.from(context).inflate(R.layout.view_load_more, this, false);
        mLoadingLayout = mLoadMoreView.findViewById(R.id.load_more_loading);
        mResultTv = (TextView) mLoadMoreView.findViewById(R.id.load_more_result);
        mResultTv.setOnClickListener(this);
        // Calls the superclass directly because the overridden setOnScrollListener only stores an
        // external listener and would not install this one.
        super.setOnScrollListener(this);
    }

    @Override
    public void setOnScrollListener(AbsListView.OnScrollListener l) {
        mExternalScrollListener = l;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The footer is added before super.setAdapter, so ListView wraps the adapter and the
        // footer is included. It is added as not selectable.
        if (!mHasAddFooter) {
            mHasAddFooter = true;
            // 添加底部的加载提示view
            addFooterView(mLoadMoreView, null, false);
        }
        // Moves the observer from the old adapter to the new one, so the old adapter no longer
        // changes the footer's visibility.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        // 调整底部的加载提示view显示
        updateLoadViewVisibility();
        super.setAdapter(adapter);
    }

    private void updateLoadViewVisibility() {
        if (mAdapter != null && !mAdapter.isEmpty()) {
            mLoadMoreView.setVisibility(VISIBLE);
        } else {
            mLoadMoreView.setVisibility(GONE);
        }
    }

    /**
     * 底部的加载提示view不允许被移除
     */
    @Override
    public boolean removeFooterView(View v) {
        // Returns false for the load view without removing it; other footers are removed as usual.
        return v != mLoadMoreView && super.removeFooterView(v);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        mScrollState = scrollState;
        if (mExternalScrollListener != null) {
            mExternalScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    /**
     * totalItemCount includes the footer, so the last visible position equals totalItemCount - 1
     * only when the footer row is on screen.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // 满足条件才进行加载操作
        if (!mIsLoading && !mIsFinish &&
                mScrollState != SCROLL_STATE_IDLE &&
                mLoadMoreListener != null &&
                // 如果当前可见位置为底，并且底部可见位置发生了变化，则判断为滑动到底部
                getLastVisiblePosition() == totalItemCount - 1 &&
                mLastVisiblePosition != getLastVisiblePosition()) {
            onLoadMore();
        }
        // Updated on every callback, including ones that do not trigger a load.
        mLastVisiblePosition = getLastVisiblePosition();
        if (mExternalScrollListener != null) {
            mExternalScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    private void onLoadMore() {
        // Setting the flag first blocks new scroll or click triggers until loadMoreComplete,
        // finish or resetStatus clears it.
        mIsLoading = true;
        mResultTv.setVisibility(GONE);
        mLoadingLayout.setVisibility(VISIBLE);
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore();
        }
    }

    public boolean isLoading() {
        return mIsLoading;
    }

    /**
     * Does nothing unless a load is in progress, so a late or duplicate result cannot overwrite
     * the finished text.
     */
    public void loadMoreComplete(boolean result) {
        // 只有正在加载时才更新加载结果
        if (mIsLoading) {
            if (result) {
                mResultTv.setText(R.string.load_more_success);
            } else {
                mResultTv.setText(R.string.load_more_fail);
            }
            mLoadingLayout.setVisibility(GONE);
            mResultTv.setVisibility(VISIBLE);
            mIsLoading = false;
        }
    }

    /**
     * The only call that clears the finished state, which lets loading start again, for example
     * after refreshing the list from the beginning.
     */
    public void resetStatus() {
        mIsLoading = false;
        mIsFinish = false;
        mLoadingLayout.setVisibility(GONE);
        mResultTv.setText(R.string.load_more_success);
        mResultTv.setVisibility(VISIBLE);
    }

    public boolean isFinish() {
        return mIsFinish;
    }

    /**
     * 已经获取全部数据
     */
    public void finish() {
        // Repeated calls are ignored once finished.
        if (!mIsFinish) {
            mIsFinish = true;
            mIsLoading = false;
            mLoadingLayout.setVisibility(GONE);
            mResultTv.setText(R.string.load_more_finish);
            mResultTv.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Tapping the result text starts a load manually, with no scroll needed, for example to
        // retry after a failure.
        if (v == mResultTv && !mIsLoading && !mIsFinish) {
            onLoadMore();
        }
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    /**
     * Reacts only to onChanged, updating footer visibility as the adapter becomes empty or not
     * empty.
     */
    private class DataObserver extends DataSetObserver {

        @Override
        public void onChanged() {
            updateLoadViewVisibility();
        }
    }
}
