/*
 * A RecyclerView with the OverFlyingLayoutManager fills the frame, and a row of DotViews sits over
 * it at the bottom centre. The layout manager's page callback keeps mCurrentIndex and the dots in
 * step, and a main-thread handler reposts mAutoPlayTask. setPlaying is the one switch for that
 * task: touches, window attach and detach, and setAdapter all go through it. It posts the task
 * only while the banner is attached and has an adapter.
 */
package com.valmeren.teacher.common.banner;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.valmeren.teacher.common.banner.layoutmanager.OverFlyingLayoutManager;
import com.valmeren.teacher.utils.DisplayUtils;
import com.valmeren.teacher.view.DotView;

/**
 * The home banner: the adapter's pages in an OverFlyingLayoutManager row, with a dot for each
 * page under them. While it is on screen and not touched it moves on to the next page every few
 * seconds, and after the last page back to the first.
 */
public class BannerLayout extends FrameLayout {

    /**
     * Click on a banner page; the adapter reports it with the page's position.
     */
    public interface OnBannerItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Milliseconds between advances, and also before the first advance after play resumes.
     */
    private static final int AUTO_PLAY_DELAY = 4000;

    private final RecyclerView mRecyclerView;

    private final OverFlyingLayoutManager mLayoutManager;

    private final LinearLayout mIndicator;

    private RecyclerView.Adapter mAdapter;

    /**
     * Position of the solid dot; setAdapter resets it, and after that only the page callback sets
     * it.
     */
    private int mCurrentIndex;

    /**
     * Lets a setAdapter call made before attachment keep the timer off until onAttachedToWindow.
     */
    private boolean mAttached;

    private final Handler mHandler = new Handler();

    private final Runnable mAutoPlayTask = new Runnable() {
        @Override
        public void run() {
            int count = mAdapter.getItemCount();
            if (count > 1) {
                // Wraps from the last page to the first: on page 2 of 3, (2 + 1) % 3 gives 0. With
                // one page or none nothing scrolls, but the task still reposts.
                mRecyclerView.smoothScrollToPosition((mLayoutManager.getCurrentPosition() + 1) % count);
            }
            // Reposts itself; only removeCallbacks in setPlaying ends the loop.
            mHandler.postDelayed(this, AUTO_PLAY_DELAY);
        }
    };

    public BannerLayout(Context context) {
        this(context, null);
    }

    public BannerLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRecyclerView = new RecyclerView(context);
        mLayoutManager = new OverFlyingLayoutManager();
        mLayoutManager.setOnPageChangeListener(new OverFlyingLayoutManager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Kept for updateIndicator, which fills the dot at this index.
                mCurrentIndex = position;
                updateIndicator();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        mRecyclerView.setLayoutManager(mLayoutManager);
        addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mIndicator = new LinearLayout(context);
        mIndicator.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams indicatorParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // Keeps the dots 8dp above the banner's bottom edge.
        indicatorParams.bottomMargin = DisplayUtils.dp2px(context, 8);
        addView(mIndicator, indicatorParams);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        mAdapter = adapter;
        mRecyclerView.setAdapter(adapter);
        mCurrentIndex = 0;
        mIndicator.removeAllViews();
        int dotSize = DisplayUtils.dp2px(getContext(), 7);
        int dotMargin = DisplayUtils.dp2px(getContext(), 3);
        // One dot for each item the adapter has now; the row is built only here.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            DotView dot = new DotView(getContext());
            dot.setColor(0xffffffff);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dotSize, dotSize);
            params.leftMargin = params.rightMargin = dotMargin;
            mIndicator.addView(dot, params);
        }
        // One page needs no dots.
        mIndicator.setVisibility(adapter.getItemCount() > 1 ? VISIBLE : GONE);
        updateIndicator();
        // Posts the first advance only if the banner is already attached.
        setPlaying(true);
    }

    /**
     * The current page's dot is filled, the others are rings.
     */
    private void updateIndicator() {
        // An index with no dot leaves every dot a ring.
        for (int i = 0; i < mIndicator.getChildCount(); i++) {
            ((DotView) mIndicator.getChildAt(i)).setIsSolid(i == mCurrentIndex);
        }
    }

    private void setPlaying(boolean playing) {
        // Removing first means repeated calls never queue two copies of the task.
        mHandler.removeCallbacks(mAutoPlayTask);
        if (playing && mAttached && mAdapter != null) {
            mHandler.postDelayed(mAutoPlayTask, AUTO_PLAY_DELAY);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A finger on the banner holds the pages; play goes on once it is lifted.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Cancels the pending advance; UP or CANCEL restarts the full delay rather than
                // the time that was left.
                setPlaying(false);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setPlaying(true);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mAttached = true;
        setPlaying(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cleared before setPlaying so the task is not posted again while the banner is off
        // screen.
        mAttached = false;
        setPlaying(false);
        super.onDetachedFromWindow();
    }
}
