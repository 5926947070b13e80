/*
 * Subclasses RelativeLayout without adding any behaviour; its three constructors only forward to
 * the matching RelativeLayout constructors.
 */
package com.valmeren.teacher.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class InterceptEventLayout extends RelativeLayout {

    public InterceptEventLayout(Context context) {
        super(context);
    }

    public InterceptEventLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InterceptEventLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
