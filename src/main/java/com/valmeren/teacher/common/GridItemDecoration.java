/*
 * Adds equal gaps between the columns and rows of a RecyclerView grid. Each cell takes a share of
 * mSpace on its left and right, and every row after the first gets mSpace on top.
 */
package com.valmeren.teacher.common;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private int mSpanCount;

    private int mSpace;

    public GridItemDecoration(int spanCount, int space) {
        mSpanCount = spanCount;
        mSpace = space;
    }

    @Override
    public void getItemOffsets
            (Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }

        int column = position % mSpanCount;

        // With spanCount 3 and space 30, the left/right offsets are 0/20, 10/10 and 20/0, so
        // neighbouring cells always add up to a 30 gap.
        outRect.left = mSpace * column / mSpanCount;

        outRect.right = mSpace - (column + 1) * mSpace / mSpanCount;

        if (position >= mSpanCount) {
            outRect.top = mSpace; //item top
        }
    }

}
