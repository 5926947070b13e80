package com.valmeren.teacher.common.banner.layoutmanager;

import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Layout of the home banner: one row of pages, the current one centred at full size and its
 * neighbours shrunk and flying under it from the sides. Scrolling moves the pages by an offset;
 * page i is centred when the offset is i times the distance between page centres. The
 * CenterScrollListener it adds to its RecyclerView snaps the nearest page to the centre when a
 * scroll comes to rest and reports scroll states and selected pages to onPageChangeListener.
 */
public class OverFlyingLayoutManager extends RecyclerView.LayoutManager {

    public interface OnPageChangeListener {
        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    /**
     * Scale of a page one page or more away from the centre.
     */
    private static final float MIN_SCALE = 0.8f;

    private final int orientation;

    OnPageChangeListener onPageChangeListener;

    private final CenterScrollListener centerScrollListener = new CenterScrollListener();

    /**
     * How far the pages are scrolled, in pixels, from page 0 centred.
     */
    private int offset;

    /**
     * Distance between the centres of two neighbouring pages.
     */
    private int interval;

    private int pendingPosition = RecyclerView.NO_POSITION;

    public OverFlyingLayoutManager() {
        this(OrientationHelper.HORIZONTAL);
    }

    public OverFlyingLayoutManager(int orientation) {
        this.orientation = orientation;
    }

    public int getOrientation() {
        return orientation;
    }

    public void setOnPageChangeListener(OnPageChangeListener onPageChangeListener) {
        this.onPageChangeListener = onPageChangeListener;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        view.addOnScrollListener(centerScrollListener);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        view.removeOnScrollListener(centerScrollListener);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (state.getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            offset = 0;
            return;
        }
        // Every page has the size of the first; a neighbour shrunk to MIN_SCALE just touches the
        // centred page.
        detachAndScrapAttachedViews(recycler);
        View first = recycler.getViewForPosition(0);
        addView(first);
        measureChildWithMargins(first, 0, 0);
        int pageSize = orientation == OrientationHelper.HORIZONTAL
                ? getDecoratedMeasuredWidth(first) : getDecoratedMeasuredHeight(first);
        detachAndScrapView(first, recycler);
        interval = Math.max(1, (int) (pageSize * (1 + MIN_SCALE) / 2));
        if (pendingPosition != RecyclerView.NO_POSITION) {
            offset = pendingPosition * interval;
            pendingPosition = RecyclerView.NO_POSITION;
        }
        offset = clampOffset(offset, state.getItemCount());
        layoutPages(recycler, state);
    }

    private int clampOffset(int newOffset, int itemCount) {
        return Math.max(0, Math.min(newOffset, (itemCount - 1) * interval));
    }

    private void layoutPages(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int parentCenterX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2;
        int parentCenterY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2;
        int extent = orientation == OrientationHelper.HORIZONTAL ? getWidth() : getHeight();
        // Pages further from the centre are added first, so the nearer ones are drawn over them.
        List<Integer> positions = new ArrayList<>();
        for (int i = 0; i < state.getItemCount(); i++) {
            if (Math.abs(i * interval - offset) < extent / 2 + interval) {
                positions.add(i);
            }
        }
        Collections.sort(positions, new Comparator<Integer>() {
            @Override
            public int compare(Integer a, Integer b) {
                return Math.abs(b * interval - offset) - Math.abs(a * interval - offset);
            }
        });
        for (int position : positions) {
            View page = recycler.getViewForPosition(position);
            addView(page);
            measureChildWithMargins(page, 0, 0);
            int width = getDecoratedMeasuredWidth(page);
            int height = getDecoratedMeasuredHeight(page);
            int distance = position * interval - offset;
            int centerX = parentCenterX;
            int centerY = parentCenterY;
            if (orientation == OrientationHelper.HORIZONTAL) {
                centerX += distance;
            } else {
                centerY += distance;
            }
            layoutDecoratedWithMargins(page, centerX - width / 2, centerY - height / 2,
                    centerX + width - width / 2, centerY + height - height / 2);
            float fraction = Math.min(1f, Math.abs(distance) / (float) interval);
            float scale = 1f - (1f - MIN_SCALE) * fraction;
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
        List<RecyclerView.ViewHolder> scrapList = new ArrayList<>(recycler.getScrapList());
        for (RecyclerView.ViewHolder holder : scrapList) {
            recycler.recycleView(holder.itemView);
        }
    }

    @Override
    public boolean canScrollHorizontally() {
        return orientation == OrientationHelper.HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return orientation == OrientationHelper.VERTICAL;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dx, recycler, state);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dy, recycler, state);
    }

    private int scrollBy(int delta, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getChildCount() == 0 || state.getItemCount() == 0) {
            return 0;
        }
        int newOffset = clampOffset(offset + delta, state.getItemCount());
        int consumed = newOffset - offset;
        offset = newOffset;
        layoutPages(recycler, state);
        return consumed;
    }

    @Override
    public void scrollToPosition(int position) {
        pendingPosition = position;
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        int delta = position * interval - offset;
        if (orientation == OrientationHelper.HORIZONTAL) {
            recyclerView.smoothScrollBy(delta, 0);
        } else {
            recyclerView.smoothScrollBy(0, delta);
        }
    }

    /**
     * The page nearest the centre.
     */
    public int getCurrentPosition() {
        if (getItemCount() == 0 || interval == 0) {
            return 0;
        }
        return Math.min(Math.round(offset / (float) interval), getItemCount() - 1);
    }

    /**
     * How far to scroll to centre the current page; 0 when it is centred.
     */
    public int getOffsetToCenter() {
        return getCurrentPosition() * interval - offset;
    }
}
