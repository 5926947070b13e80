/*
 * Declares the binding type for the empty-state layout, exposing its hint text, image and retry
 * text as public final views, plus a bindable RetryCallback whose setter the concrete class
 * supplies. The inflate overloads inflate R.layout.view_empty through DataBindingUtil, using its
 * default component when none is given, and the bind overloads attach to a view already inflated
 * from that layout.
 */
package com.landerix.teacher.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valmeren.teacher.common.RetryCallback;
import com.landerix.teacher.R;

public abstract class ViewEmptyBinding extends ViewDataBinding {
    @NonNull
    public static ViewEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The cast fails at run time if the layout resource maps to a different binding class.
        return (ViewEmptyBinding) DataBindingUtil.inflate(inflater, R.layout.view_empty, root, attachToRoot, component);
    }
    @NonNull
    public static ViewEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // A null parent with attachToRoot false returns the inflated root unattached.
        return (ViewEmptyBinding) DataBindingUtil.inflate(inflater, R.layout.view_empty, null, false, component);
    }
    public static ViewEmptyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ViewEmptyBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (ViewEmptyBinding)bind(component, view, R.layout.view_empty);
    }
    /**
     * Assigned once in the constructor from views the subclass maps, so they are set before any
     * binding pass and, being final, never change.
     */
    @NonNull
    public final android.widget.TextView emptyHint;
    @NonNull
    public final android.widget.ImageView emptyImg;
    @NonNull
    public final android.widget.TextView emptyRetry;

    @Bindable
    protected RetryCallback mRetryCallback;
    public abstract void setRetryCallback(@Nullable RetryCallback RetryCallback);
    @Nullable
    public RetryCallback getRetryCallback() {
        return mRetryCallback;
    }


    /**
     * The subclass must pass hint, image and retry in this order; hint and retry are both
     * TextViews, so swapping those two still compiles and exchanges the views.
     */
    protected ViewEmptyBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView emptyHint
        , android.widget.ImageView emptyImg
        , android.widget.TextView emptyRetry
        ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.emptyHint = emptyHint;
        this.emptyImg = emptyImg;
        this.emptyRetry = emptyRetry;
    }
}
