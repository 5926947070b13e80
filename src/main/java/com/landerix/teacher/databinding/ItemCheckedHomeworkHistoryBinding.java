/*
 * Declares the binding type for the item_checked_homework_history layout: seven views exposed by
 * id, including a circular header image, plus a bindable HomeworkBean and HomeworkAdapter. Its
 * static inflate and bind factories all pass that layout id to DataBindingUtil, using the default
 * component when none is given, and cast the result to this type. setData and setAdapter are
 * abstract, so storing a value and refreshing the views is left to the concrete binding class.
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

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemCheckedHomeworkHistoryBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout fenshuLinear;
    @NonNull
    public final CircleImageView headerIm;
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
     * Written by the subclass's setData; getData returns the last value set, or null.
     */
    @Bindable
    protected HomeworkBean mData;
    @Bindable
    protected HomeworkAdapter mAdapter;

    /**
     * _localFieldCount sizes the base class's table of observed objects; the seven views arrive
     * already located.
     */
    protected ItemCheckedHomeworkHistoryBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, LinearLayout fenshuLinear, CircleImageView headerIm, TextView historyTv, ImageView imgPlay, ImageView imgPlayVideo, LinearLayout lianxiLinear, ImageView shareIm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fenshuLinear = fenshuLinear;
        this.headerIm = headerIm;
        this.historyTv = historyTv;
        this.imgPlay = imgPlay;
        this.imgPlayVideo = imgPlayVideo;
        this.lianxiLinear = lianxiLinear;
        this.shareIm = shareIm;
    }

    /**
     * Abstract so an implementation can mark the binding dirty and schedule a rebind when storing
     * the value.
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
    public static ItemCheckedHomeworkHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component registered with DataBindingUtil, if any.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCheckedHomeworkHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters and the caller adds the
        // view itself.
        return (ItemCheckedHomeworkHistoryBinding) DataBindingUtil.<ItemCheckedHomeworkHistoryBinding>inflate(inflater, R.layout.item_checked_homework_history, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemCheckedHomeworkHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCheckedHomeworkHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent means the root view's layout parameters are not resolved against any
        // container and the view is attached nowhere.
        return (ItemCheckedHomeworkHistoryBinding) DataBindingUtil.<ItemCheckedHomeworkHistoryBinding>inflate(inflater, R.layout.item_checked_homework_history, null, false, bindingComponent);
    }

    public static ItemCheckedHomeworkHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemCheckedHomeworkHistoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Expects a view inflated from item_checked_homework_history; the binding is looked up by
        // that layout id before the cast.
        return (ItemCheckedHomeworkHistoryBinding)bind(bindingComponent, view, R.layout.item_checked_homework_history);
    }
}
