/*
 * Declares the binding type for the item_checked_homework layout: it holds the six views the
 * layout exposes by id and two bindable variables, a HomeworkBean and a HomeworkAdapter. The
 * static inflate and bind factories all pass that layout id to DataBindingUtil, using the default
 * component when none is given, and cast the result to this type. The concrete binding class
 * implements the abstract setters and refreshes the views.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valmeren.teacher.homework.HomeworkAdapter;
import com.valmeren.teacher.homework.HomeworkBean;
import com.landerix.teacher.R;

public abstract class ItemCheckedHomeworkBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout fenshuLinear;
    @NonNull
    public final TextView historyTv;
    @NonNull
    public final ImageView imgPlay;
    @NonNull
    public final ImageView imgPlayVideo;
    @NonNull
    public final LinearLayout lianxiLinear;
    @NonNull
    public final ImageView shareIm;
    /**
     * Protected so only subclasses write it; the subclass setters also mark the binding dirty,
     * which a direct field write would skip.
     */
    @Bindable
    protected HomeworkBean mData;
    @Bindable
    protected HomeworkAdapter mAdapter;

    /**
     * _localFieldCount sizes the base class's table of observed objects; the views arrive already
     * located by the subclass.
     */
    protected ItemCheckedHomeworkBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, LinearLayout fenshuLinear, TextView historyTv, ImageView imgPlay, ImageView imgPlayVideo, LinearLayout lianxiLinear, ImageView shareIm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fenshuLinear = fenshuLinear;
        this.historyTv = historyTv;
        this.imgPlay = imgPlay;
        this.imgPlayVideo = imgPlayVideo;
        this.lianxiLinear = lianxiLinear;
        this.shareIm = shareIm;
    }

    /**
     * Abstract so the implementation can mark the binding dirty and schedule a rebind as well as
     * storing the value.
     */
    public abstract void setData(@Nullable HomeworkBean data);

    @Nullable
    public HomeworkBean getData() {
        return mData;
    }

    public abstract void setAdapter(@Nullable HomeworkAdapter adapter);

    @Nullable
    public HomeworkAdapter getAdapter() {
        return mAdapter;
    }

    @NonNull
    public static ItemCheckedHomeworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component registered with DataBindingUtil, if any.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCheckedHomeworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters and the caller adds the
        // view itself.
        return (ItemCheckedHomeworkBinding) DataBindingUtil.<ItemCheckedHomeworkBinding>inflate(inflater, R.layout.item_checked_homework, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemCheckedHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCheckedHomeworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent means the root view's layout parameters are not resolved against any
        // container and the view is attached nowhere.
        return (ItemCheckedHomeworkBinding) DataBindingUtil.<ItemCheckedHomeworkBinding>inflate(inflater, R.layout.item_checked_homework, null, false, bindingComponent);
    }

    public static ItemCheckedHomeworkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemCheckedHomeworkBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Expects a view inflated from item_checked_homework; the binding is looked up by that
        // layout id before the cast.
        return (ItemCheckedHomeworkBinding)bind(bindingComponent, view, R.layout.item_checked_homework);
    }
}
