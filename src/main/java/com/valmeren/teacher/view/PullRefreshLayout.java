/*
 * A SwipeRefreshLayout whose progress spinner uses the app's mainColor resource, set once in the
 * constructor.
 */
package com.valmeren.teacher.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

import com.landerix.teacher.R;

public class PullRefreshLayout extends SwipeRefreshLayout {

    public PullRefreshLayout(Context context) {
        this(context, null);
    }

    public PullRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColorSchemeColors(getColor(R.color.mainColor));
    }

    /**
     * Resolves a color resource id to the packed ARGB int that setColorSchemeColors expects.
     */
    private int getColor(int colorId) {
        return getResources().getColor(colorId);
    }
}
