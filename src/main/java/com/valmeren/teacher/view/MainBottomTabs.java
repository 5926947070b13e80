/*
 * A horizontal row that keeps one MainBottomTab child selected at a time through select and
 * reports changes to a single listener. Each MainBottomTab added is made clickable in onViewAdded,
 * and a click passes the child's id to select. select flips the selected states and calls
 * OnSelectedListener. mSelectedId holds the current tab's id, with -1 meaning none; an initial id
 * from XML is applied in onFinishInflate, once the children exist.
 */
package com.valmeren.teacher.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.landerix.teacher.R;

/**
 * 主页底部tab容器
 */
public class MainBottomTabs extends LinearLayout implements View.OnClickListener {
    private int mSelectedId;
    private OnSelectedListener mSelectedListener;

    public MainBottomTabs(Context context) {
        this(context, null);
    }

    public MainBottomTabs(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainBottomTabs(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MainBottomTabs, defStyleAttr, 0);
        mSelectedId = typedArray.getResourceId(0, -1);
        typedArray.recycle();

        setOrientation(HORIZONTAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The listener is called here only if it was set before inflation finished; a listener set
        // later is not told about this initial tab.
        if (mSelectedId != -1) {
            if (setSelectedStateForView(mSelectedId, true)) {
                if (mSelectedListener != null) {
                    mSelectedListener.onSelected(this, mSelectedId, false);
                }
            }
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof MainBottomTab) {
            child.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        select(v.getId());
    }

    public void select(int id) {
        // Tapping the current tab again changes no state and reports reselect as true. Example:
        // with A selected, clicking B marks B selected, clears A, stores B's id and reports (B,
        // false); clicking B again reports (B, true).
        if (mSelectedId != -1 && mSelectedId == id) {
            if (mSelectedListener != null) {
                mSelectedListener.onSelected(this, id, true);
            }
        } else if (setSelectedStateForView(id, true)) {
            setSelectedStateForView(mSelectedId, false);
            mSelectedId = id;
            if (mSelectedListener != null) {
                mSelectedListener.onSelected(this, id, false);
            }
        }
    }

    private boolean setSelectedStateForView(int id, boolean selected) {
        // findViewById searches this view and its descendants; the result is false when the id is
        // not found or the view is not a MainBottomTab.
        View view = findViewById(id);
        if (view != null && view instanceof MainBottomTab) {
            ((MainBottomTab) view).setSelected(selected);
            return true;
        }
        return false;
    }

    public void setSelectedListener(OnSelectedListener selectedListener) {
        mSelectedListener = selectedListener;
    }

    public interface OnSelectedListener {
        void onSelected(MainBottomTabs tabs, int selectedId, boolean reselect);
    }
}
