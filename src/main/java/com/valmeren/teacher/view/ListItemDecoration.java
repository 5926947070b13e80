/*
 * Adds coloured gaps between the items of a RecyclerView that uses a LinearLayoutManager. The
 * first and last items can use gap sizes different from the inner gaps. getItemOffsets reserves
 * each gap as extra space beside the item. onDraw then fills exactly those bands with a
 * ColorDrawable, choosing rows or columns by the manager's orientation. Both methods classify
 * every item the same way: sole item, first, last, or middle.
 */
package com.valmeren.teacher.view;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 给recyclerview添加分割线，并且允许在分割线头尾使用不同的间距
 */
public class ListItemDecoration extends RecyclerView.ItemDecoration {

    private Drawable mDivider;

    private int mColor;

    private int mStartSpace;
    private int mEndSpace;
    private int mSpace;

    /**
     * 给recyclerview添加分割线
     *
     * @param space 分割线间距，单位px
     * @param color 分割线颜色
     */
    public ListItemDecoration(int space, int color) {
        // Uses one size for the start, end and inner gaps.
        this(space, space, space, color);
    }

    /**
     * 给recyclerview添加分割线，并且允许在分割线头尾使用不同的间距
     *
     * @param space      中间分割线的间距，单位px
     * @param startSpace 首部分割线的间距，单位px
     * @param endSpace   尾部分割线的间距，单位px
     * @param color      分割线颜色
     */
    public ListItemDecoration(int space, int startSpace, int endSpace, int color) {
        // Only the inner gap is clamped to at least 0. The start and end gaps are stored as given,
        // so a negative value pulls the edge items outward.
        mSpace = Math.max(space, 0);
        mStartSpace = startSpace;
        mEndSpace = endSpace;
        mColor = color;
        mDivider = new ColorDrawable(color);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The cast fails with a ClassCastException for any layout manager that is not a
        // LinearLayoutManager, such as a GridLayoutManager subclass.
        final LinearLayoutManager lm = (LinearLayoutManager) parent.getLayoutManager();
        if (lm.getOrientation() == LinearLayoutManager.VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    /**
     * Draws full-width horizontal bands between the parent's left and right padding. Only attached
     * children are visited, so off-screen items draw nothing.
     */
    private void drawVertical(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        // The adapter must be set by the time the decoration draws, or this call throws.
        final int itemCount = parent.getAdapter().getItemCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            final int position = parent.getChildLayoutPosition(child);
            // The sole-item case must be tested before position 0; otherwise a one-item list would
            // draw an inner gap below the item instead of the end gap.
            if (position == 0 && itemCount == 1) {
                // 首部item
                final int headerTop = child.getTop() - params.topMargin +
                        Math.round(ViewCompat.getTranslationY(child));
                // The start band lies above the item, so its bottom edge is the item's top. For
                // example, an item top of 100 with a start gap of 8 fills y 92 to 100.
                final int headerBottom = headerTop - mStartSpace;
                mDivider.setBounds(left, headerBottom, right, headerTop);
                mDivider.draw(c);
                // 尾部item
                final int footTop = child.getBottom() + params.bottomMargin +
                        Math.round(ViewCompat.getTranslationY(child));
                final int footBottom = footTop + mEndSpace;
                mDivider.setBounds(left, footTop, right, footBottom);
                mDivider.draw(c);
            } else if (position == 0) {
                // 首部item
                final int top = child.getTop() - params.topMargin +
                        Math.round(ViewCompat.getTranslationY(child));
                final int bottom = top - mStartSpace;
                mDivider.setBounds(left, bottom, right, top);
                mDivider.draw(c);
                // 中间item
                final int top2 = child.getBottom() + params.bottomMargin +
                        Math.round(ViewCompat.getTranslationY(child));
                final int bottom2 = top2 + mSpace;
                mDivider.setBounds(left, top2, right, bottom2);
                mDivider.draw(c);
            } else if (position == itemCount - 1) {
                // 尾部item
                final int top = child.getBottom() + params.bottomMargin +
                        Math.round(ViewCompat.getTranslationY(child));
                final int bottom = top + mEndSpace;
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            } else {
                // 普通item
                final int top = child.getBottom() + params.bottomMargin +
                        Math.round(ViewCompat.getTranslationY(child));
                final int bottom = top + mSpace;
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }
        }
    }

    /**
     * Mirrors drawVertical along the x axis. Bands span the parent's padded height and sit to the
     * left of the first item and to the right of the others.
     */
    private void drawHorizontal(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();
        final int itemCount = parent.getAdapter().getItemCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            final int position = parent.getChildLayoutPosition(child);
            if (position == 0 && itemCount == 1) {
                // 首部item
                final int headerLeft = child.getLeft() - params.leftMargin +
                        Math.round(ViewCompat.getTranslationX(child));
                final int headerRight = headerLeft - mStartSpace;
                // The start band ends at the item's left edge. For example, a left edge of 50 with
                // a start gap of 6 fills x 44 to 50.
                mDivider.setBounds(headerRight, top, headerLeft, bottom);
                mDivider.draw(c);
                // 尾部item
                final int footLeft = child.getRight() + params.rightMargin +
                        Math.round(ViewCompat.getTranslationX(child));
                final int footRight = footLeft + mEndSpace;
                mDivider.setBounds(footLeft, top, footRight, bottom);
                mDivider.draw(c);
            } else if (position == 0) {
                // 首部item
                final int left = child.getLeft() - params.leftMargin +
                        Math.round(ViewCompat.getTranslationX(child));
                final int right = left - mStartSpace;
                mDivider.setBounds(right, top, left, bottom);
                mDivider.draw(c);
                // 中间item
                final int left2 = child.getRight() + params.rightMargin +
                        Math.round(ViewCompat.getTranslationX(child));
                final int right2 = left2 + mSpace;
                mDivider.setBounds(left2, top, right2, bottom);
                mDivider.draw(c);
            } else if (position == itemCount - 1) {
                // 尾部item
                final int left = child.getRight() + params.rightMargin +
                        Math.round(ViewCompat.getTranslationX(child));
                final int right = left + mEndSpace;
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            } else {
                // 普通item
                final int left = child.getRight() + params.rightMargin +
                        Math.round(ViewCompat.getTranslationX(child));
                final int right = left + mSpace;
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }
        }
    }

    /**
     * Each item's offset reserves exactly the band drawn for it. For example, in a vertical list
     * of 3 items with start 8, inner 4 and end 12, item 0 gets top 8 and bottom 4, item 1 gets
     * bottom 4, and item 2 gets bottom 12.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        final LinearLayoutManager lm = (LinearLayoutManager) parent.getLayoutManager();
        // Uses layout position, as onDraw does, so both methods classify the same item alike.
        final int position = parent.getChildLayoutPosition(view);
        final int itemCount = parent.getAdapter().getItemCount();
        if (lm.getOrientation() == LinearLayoutManager.VERTICAL) {
            if (position == 0 && itemCount == 1) {
                outRect.set(0, mStartSpace, 0, mEndSpace);
            } else if (position == 0) {
                outRect.set(0, mStartSpace, 0, mSpace);
            } else if (position == itemCount - 1) {
                outRect.set(0, 0, 0, mEndSpace);
            } else {
                outRect.set(0, 0, 0, mSpace);
            }
        } else {
            // The horizontal case puts the same values in the left and right offsets instead of
            // top and bottom.
            if (position == 0 && itemCount == 1) {
                outRect.set(mStartSpace, 0, mEndSpace, 0);
            } else if (position == 0) {
                outRect.set(mStartSpace, 0, mSpace, 0);
            } else if (position == itemCount - 1) {
                outRect.set(0, 0, mEndSpace, 0);
            } else {
                outRect.set(0, 0, mSpace, 0);
            }
        }
    }

    public int getColor() {
        return mColor;
    }

    public int getSpace() {
        return mSpace;
    }
}
