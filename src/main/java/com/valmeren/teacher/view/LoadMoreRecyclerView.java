/*
 * Keeps one shared load state in three fields, mIsLoading, mIsFinish and mResultText, and shows it
 * on every prompt row through updateLoadMoreViews. A load starts in onLoadMore, either from the
 * scroll listener or from a tap on the result text, and stays running until the caller reports
 * back. The caller reports with loadMoreComplete(result) after each load, or with finish() once no
 * more data exists. resetStatus() is the only way out of the finished state. The wrapper forwards
 * the inner adapter's change notifications so that the prompt row appears and disappears as the
 * inner list fills and empties.
 */
package com.valmeren.teacher.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.landerix.teacher.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 支持加载更多的RecyclerView，当滑动到最底部时自动触发加载更多
 * <p>
 * The RecyclerView twin of LoadMoreListView. The adapter that is set is wrapped in one that adds
 * the load prompt (view_load_more) as the last row while the list has rows. A user scroll that
 * newly reaches that row starts a load, unless one is running or all data has come.
 */
public class LoadMoreRecyclerView extends RecyclerView implements View.OnClickListener {

    /**
     * 监听滚动到底部的加载回调
     */
    public interface OnLoadMoreListener {

        /**
         * 加载更多
         */
        void onLoadMore();
    }

    /**
     * View type of the prompt row; if the inner adapter ever returned this same value, its rows
     * would be created and bound as prompt rows.
     */
    private static final int TYPE_LOAD_MORE = Integer.MIN_VALUE + 1;

    /**
     * True from onLoadMore until loadMoreComplete, finish or resetStatus; while true, neither a
     * scroll nor a tap starts another load.
     */
    private boolean mIsLoading;

    /**
     * Set by finish and cleared only by resetStatus; while set, the prompt shows the finish text
     * and no load starts.
     */
    private boolean mIsFinish;

    /**
     * Text of the result line: success, fail or finish.
     */
    private int mResultText = R.string.load_more_success;

    /**
     * onScrolled also runs after layout changes while the state is idle, so this field lets the
     * listener tell a user scroll apart from a relayout.
     */
    private int mScrollState = SCROLL_STATE_IDLE;

    /**
     * Last visible adapter position at the previous onScrolled, so a load fires when the prompt
     * row is first reached, not on every scroll event while it stays visible: 19 then 20 fires, 20
     * then 20 does not.
     */
    private int mLastVisiblePosition = NO_POSITION;

    private OnLoadMoreListener mLoadMoreListener;

    /**
     * The caller's adapter; super.setAdapter only ever gets mLoadMoreAdapter, so getAdapter()
     * returns the wrapper, not this.
     */
    private Adapter mAdapter;

    private final LoadMoreAdapter mLoadMoreAdapter = new LoadMoreAdapter();

    /**
     * Every load prompt row made so far; a state change is shown on all of them, including rows
     * that sit in the recycler's cache.
     */
    private final List<LoadMoreHolder> mLoadMoreHolders = new ArrayList<>();

    public LoadMoreRecyclerView(Context context) {
        super(context);
        init();
    }

    public LoadMoreRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LoadMoreRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                mScrollState = newState;
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // With 20 inner rows the wrapper has 21 and the prompt row is position 20, which
                // must be the last visible one for a load to start.
                int lastVisiblePosition = findLastVisiblePosition();
                // Only a user scroll (not idle) that newly reaches the load prompt row loads.
                if (!mIsLoading && !mIsFinish
                        && mScrollState != SCROLL_STATE_IDLE
                        && mLoadMoreListener != null
                        && mAdapter != null && !isInnerEmpty()
                        && lastVisiblePosition == mLoadMoreAdapter.getItemCount() - 1
                        && mLastVisiblePosition != lastVisiblePosition) {
                    onLoadMore();
                }
                mLastVisiblePosition = lastVisiblePosition;
            }
        });
    }

    /**
     * GridLayoutManager extends LinearLayoutManager and takes the first branch; any other manager
     * uses the adapter position of the last child view, or NO_POSITION when nothing is laid out.
     */
    private int findLastVisiblePosition() {
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        int childCount = getChildCount();
        return childCount == 0 ? NO_POSITION : getChildAdapterPosition(getChildAt(childCount - 1));
    }

    private boolean isInnerEmpty() {
        return mAdapter.getItemCount() == 0;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // The observer moves from the old adapter to the new one, so an old adapter no longer
        // changes this list.
        if (mAdapter != null) {
            mAdapter.unregisterAdapterDataObserver(mLoadMoreAdapter.mObserver);
            // Detaches the wrapper while it still hands on to the old adapter.
            super.setAdapter(null);
            mLoadMoreHolders.clear();
        }
        mAdapter = adapter;
        // A null adapter leaves the wrapper detached, so the view shows no rows and the scroll
        // check never loads.
        if (mAdapter != null) {
            mAdapter.registerAdapterDataObserver(mLoadMoreAdapter.mObserver);
            super.setAdapter(mLoadMoreAdapter);
        }
    }

    /**
     * The full-span lookup is installed only here, so a span lookup set on the grid after this
     * call replaces it and the prompt row falls back to one span.
     */
    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        setFullSpanLoadMoreRow(layout);
    }

    /**
     * In a grid the load prompt row takes the whole width.
     */
    private void setFullSpanLoadMoreRow(LayoutManager layoutManager) {
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            GridLayoutManager.SpanSizeLookup lookup = gridLayoutManager.getSpanSizeLookup();
            // Skips wrapping when the same grid manager is set again, which would nest one lookup
            // inside another.
            if (!(lookup instanceof LoadMoreSpanSizeLookup)) {
                gridLayoutManager.setSpanSizeLookup(new LoadMoreSpanSizeLookup(gridLayoutManager, lookup));
            }
        }
    }

    private class LoadMoreSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
        private final GridLayoutManager mLayoutManager;
        private final GridLayoutManager.SpanSizeLookup mLookup;

        LoadMoreSpanSizeLookup(GridLayoutManager layoutManager, GridLayoutManager.SpanSizeLookup lookup) {
            mLayoutManager = layoutManager;
            mLookup = lookup;
        }

        @Override
        public int getSpanSize(int position) {
            // isLoadMoreRow reads mAdapter's count, hence the null check before it.
            return mAdapter != null && mLoadMoreAdapter.isLoadMoreRow(position)
                    ? mLayoutManager.getSpanCount() : mLookup.getSpanSize(position);
        }
    }

    /**
     * The loading state is set and shown before the listener runs, so a listener that calls
     * loadMoreComplete at once still finds mIsLoading true and its result applies.
     */
    private void onLoadMore() {
        mIsLoading = true;
        updateLoadMoreViews();
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore();
        }
    }

    /**
     * true shows the success text and false the fail text; from the fail text a tap retries
     * through onClick. A call while no load runs, for example after finish, changes nothing.
     */
    public void loadMoreComplete(boolean result) {
        // 只有正在加载时才更新加载结果
        if (mIsLoading) {
            mResultText = result ? R.string.load_more_success : R.string.load_more_fail;
            mIsLoading = false;
            updateLoadMoreViews();
        }
    }

    public void resetStatus() {
        mIsLoading = false;
        mIsFinish = false;
        mResultText = R.string.load_more_success;
        updateLoadMoreViews();
    }

    /**
     * 已经获取全部数据
     */
    public void finish() {
        // Makes repeated finish calls no-ops, so the holders are not redrawn again.
        if (!mIsFinish) {
            mIsFinish = true;
            mIsLoading = false;
            mResultText = R.string.load_more_finish;
            updateLoadMoreViews();
        }
    }

    /**
     * Registered on each prompt row's result text; unlike the scroll path it ignores the scroll
     * state and position, and onLoadMore itself skips a missing listener.
     */
    @Override
    public void onClick(View v) {
        if (!mIsLoading && !mIsFinish) {
            onLoadMore();
        }
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    /**
     * Updates the holders directly instead of asking for a rebind, so cached prompt rows that
     * rebind later also show the current state.
     */
    private void updateLoadMoreViews() {
        for (LoadMoreHolder holder : mLoadMoreHolders) {
            holder.update();
        }
    }

    private class LoadMoreHolder extends ViewHolder {
        private final View mLoadingLayout;
        private final TextView mResultTv;

        LoadMoreHolder(View itemView) {
            super(itemView);
            mLoadingLayout = itemView.findViewById(R.id.load_more_loading);
            mResultTv = (TextView) itemView.findViewById(R.id.load_more_result);
            mResultTv.setOnClickListener(LoadMoreRecyclerView.this);
        }

        /**
         * Reads the shared fields, so any prompt holder shows the current state whenever it is
         * bound or updated.
         */
        void update() {
            if (mIsLoading) {
                mResultTv.setVisibility(GONE);
                mLoadingLayout.setVisibility(VISIBLE);
            } else {
                mLoadingLayout.setVisibility(GONE);
                mResultTv.setText(mResultText);
                mResultTv.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * The set adapter's rows followed by the load prompt row, which is there only while the set
     * adapter has rows, so an empty list shows no load prompt.
     */
    private class LoadMoreAdapter extends Adapter<ViewHolder> {

        /**
         * Inner rows keep their positions 0 to n-1 in the wrapper, so most changes are forwarded
         * with the same arguments.
         */
        private final AdapterDataObserver mObserver = new AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
                notifyItemRangeChanged(positionStart, itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                // The load prompt row comes with the first rows, so that change redraws all.
                if (mAdapter.getItemCount() == itemCount) {
                    notifyDataSetChanged();
                } else {
                    notifyItemRangeInserted(positionStart, itemCount);
                }
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                // The load prompt row goes with the last rows, so that change redraws all.
                if (isInnerEmpty()) {
                    notifyDataSetChanged();
                } else {
                    notifyItemRangeRemoved(positionStart, itemCount);
                }
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // Moves are not forwarded as moves; every row is bound again instead.
                notifyDataSetChanged();
            }
        };

        /**
         * The first position past the inner rows; with 20 inner rows that is 20.
         */
        private boolean isLoadMoreRow(int position) {
            return position == mAdapter.getItemCount();
        }

        @Override
        public int getItemCount() {
            int count = mAdapter.getItemCount();
            return count == 0 ? 0 : count + 1;
        }

        @Override
        public int getItemViewType(int position) {
            return isLoadMoreRow(position) ? TYPE_LOAD_MORE : mAdapter.getItemViewType(position);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_LOAD_MORE) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_load_more, parent, false);
                LoadMoreHolder holder = new LoadMoreHolder(view);
                // Holders are dropped from the list only in setAdapter, so each prompt holder the
                // recycler creates stays registered for updates.
                mLoadMoreHolders.add(holder);
                return holder;
            }
            return mAdapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(ViewHolder holder, int position) {
            // A prompt holder is bound from the shared state, never by the inner adapter.
            if (holder instanceof LoadMoreHolder) {
                ((LoadMoreHolder) holder).update();
            } else {
                mAdapter.onBindViewHolder(holder, position);
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
            if (holder instanceof LoadMoreHolder) {
                ((LoadMoreHolder) holder).update();
            } else {
                mAdapter.onBindViewHolder(holder, position, payloads);
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onViewRecycled(ViewHolder holder) {
            // Prompt holders were not created by the inner adapter, so none of its view callbacks
            // receive them.
            if (!(holder instanceof LoadMoreHolder)) {
                mAdapter.onViewRecycled(holder);
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onViewAttachedToWindow(ViewHolder holder) {
            if (!(holder instanceof LoadMoreHolder)) {
                mAdapter.onViewAttachedToWindow(holder);
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onViewDetachedFromWindow(ViewHolder holder) {
            if (!(holder instanceof LoadMoreHolder)) {
                mAdapter.onViewDetachedFromWindow(holder);
            }
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            // Forwards the attach, so the inner adapter sees the real RecyclerView in its own
            // callbacks.
            mAdapter.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
            mAdapter.onDetachedFromRecyclerView(recyclerView);
        }
    }
}
