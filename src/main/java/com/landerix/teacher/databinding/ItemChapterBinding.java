/*
 * Declares the binding type for the item_chapter layout, holding a ChapterAdapter and a
 * ChapterBean as bindable state. The static inflate and bind overloads all pass the item_chapter
 * layout id to data binding, using the default component when none is given, and the setters are
 * left to ItemChapterBindingImpl.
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

import com.valmeren.teacher.course.ChapterAdapter;
import com.valmeren.teacher.course.ChapterBean;

public abstract class ItemChapterBinding extends ViewDataBinding {
    /**
     * Read by getAdapter and written through the subclass setter, which also schedules a rebind.
     */
    @Bindable
    protected ChapterAdapter mAdapter;
    @Bindable
    protected ChapterBean mData;

    @NonNull
    public static ItemChapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemChapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With attachToRoot false, root only supplies layout parameters and the caller must add
        // the returned view itself.
        return (ItemChapterBinding)DataBindingUtil.<ItemChapterBinding>inflate(inflater, com.landerix.teacher.R.layout.item_chapter, root, attachToRoot, component);
    }
    @NonNull
    public static ItemChapterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemChapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates without a parent, so the root view gets no layout parameters from a container
        // until it is added.
        return (ItemChapterBinding)DataBindingUtil.<ItemChapterBinding>inflate(inflater, com.landerix.teacher.R.layout.item_chapter, null, false, component);
    }
    public static ItemChapterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemChapterBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Binds an already inflated view, which is expected to come from the item_chapter layout.
        return (ItemChapterBinding)bind(component, view, com.landerix.teacher.R.layout.item_chapter);
    }
    /**
     * localFieldCount is the number of observable fields the subclass tracks;
     * ItemChapterBindingImpl passes 0.
     */
    protected ItemChapterBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setData(@Nullable com.valmeren.teacher.course.ChapterBean Data);
    @Nullable
    public com.valmeren.teacher.course.ChapterBean getData() { return mData; }

    public abstract void setAdapter(@Nullable com.valmeren.teacher.course.ChapterAdapter Adapter);
    @Nullable
    public com.valmeren.teacher.course.ChapterAdapter getAdapter() { return mAdapter; }

}
