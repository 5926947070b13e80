/*
 * Snaps the nearest item of an OverFlyingLayoutManager to the center when a scroll comes to rest,
 * and passes scroll states and page selections to that layout manager's page listener. A selection
 * is reported only once the list rests with zero offset to center, or on the idle that follows the
 * snap this listener started.
 */
package com.valmeren.teacher.common.banner.layoutmanager;

import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;

public class CenterScrollListener extends RecyclerView.OnScrollListener {
    /**
     * True only between starting a snap scroll and the next idle state; dragging or settling
     * clears it.
     */
    private boolean mAutoSet = false;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // The cast needs the RecyclerView to use an OverFlyingLayoutManager; any other layout
        // manager throws ClassCastException here.
        OverFlyingLayoutManager layoutManager = (OverFlyingLayoutManager) recyclerView.getLayoutManager();
        OverFlyingLayoutManager.OnPageChangeListener onPageChangeListener = layoutManager.onPageChangeListener;
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageScrollStateChanged(newState);
        }

        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            if (mAutoSet) {
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageSelected(layoutManager.getCurrentPosition());
                }
                mAutoSet = false;
            } else {
                // Snap the nearest item to the center once scrolling stops
                int offsetToCenter = layoutManager.getOffsetToCenter();
                if (offsetToCenter != 0) {
                    if (layoutManager.getOrientation() == OrientationHelper.VERTICAL) {
                        recyclerView.smoothScrollBy(0, offsetToCenter);
                    } else {
                        recyclerView.smoothScrollBy(offsetToCenter, 0);
                    }
                    // Set only after the smoothScrollBy call, so a settling state dispatched
                    // during that call cannot clear it.
                    mAutoSet = true;
                } else {
                    if (onPageChangeListener != null) {
                        onPageChangeListener.onPageSelected(layoutManager.getCurrentPosition());
                    }
                    mAutoSet = false;
                }
            }
        } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            mAutoSet = false;
        } else if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
            mAutoSet = false;
        }
    }
}
