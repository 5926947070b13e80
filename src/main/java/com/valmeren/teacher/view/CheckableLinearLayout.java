/*
 * Makes a LinearLayout act as a Checkable by forwarding setChecked, isChecked and toggle to one
 * Checkable child. The child is tracked as views are added and removed. So the whole row can be
 * used wherever a Checkable is expected, such as a choice-mode list item.
 */
package com.valmeren.teacher.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.LinearLayout;

/**
 * 可勾选的LinearLayout，勾选状态交给其中可勾选的子view
 */

public class CheckableLinearLayout extends LinearLayout implements Checkable {

    /**
     * Holds the most recently added Checkable child. If several are added, the last one wins, and
     * it is cleared only when that same child is removed.
     */
    private Checkable mCheckableView;

    public CheckableLinearLayout(Context context) {
        super(context);
    }

    public CheckableLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckableLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof Checkable) {
            mCheckableView = (Checkable) child;
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        // Removing some other child leaves the reference alone. Removing the tracked child leaves
        // the layout with no checkable target, even if an earlier Checkable child is still
        // present.
        if (child == mCheckableView) {
            mCheckableView = null;
        }
    }

    @Override
    public void setChecked(boolean checked) {
        if (mCheckableView != null) {
            mCheckableView.setChecked(checked);
        }
    }

    @Override
    public boolean isChecked() {
        // Reports unchecked when there is no checkable child, so set and toggle calls are silently
        // dropped in that state.
        return mCheckableView != null && mCheckableView.isChecked();
    }

    @Override
    public void toggle() {
        if (mCheckableView != null) {
            mCheckableView.toggle();
        }
    }
}
