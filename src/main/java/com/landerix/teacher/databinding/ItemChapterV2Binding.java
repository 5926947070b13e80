/*
 * Declares the binding type for the item_chapter_v2 row, which exposes a LinearLayout and a
 * CheckBox directly and carries a ChapterAdapterV2 and a ChapterBean as bindable state. The
 * inflate and bind overloads pass the item_chapter_v2 layout id to data binding, falling back to
 * the default component, and concrete subclasses supply the setters and hand the two views to the
 * constructor.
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
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.valmeren.teacher.course.ChapterBean;
import com.valmeren.teacher.course.adapter.ChapterAdapterV2;

public abstract class ItemChapterV2Binding extends ViewDataBinding {
    @Bindable
    protected ChapterAdapterV2 mAdapter;
    @Bindable
    protected ChapterBean mData;

    @NonNull
    public static ItemChapterV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemChapterV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // Same layout id path as the other overloads; attachToRoot decides whether the row is
        // added to root at once.
        return (ItemChapterV2Binding)DataBindingUtil.<ItemChapterV2Binding>inflate(inflater, com.landerix.teacher.R.layout.item_chapter_v2, root, attachToRoot, component);
    }
    @NonNull
    public static ItemChapterV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemChapterV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return (ItemChapterV2Binding)DataBindingUtil.<ItemChapterV2Binding>inflate(inflater, com.landerix.teacher.R.layout.item_chapter_v2, null, false, component);
    }
    public static ItemChapterV2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemChapterV2Binding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Binding an existing view expects it to have been inflated from item_chapter_v2.
        return (ItemChapterV2Binding)bind(component, view, com.landerix.teacher.R.layout.item_chapter_v2);
    }
    /**
     * Subclasses pass the views they found for cbxLinear and cbxSelect; they are stored once here
     * and, being final, are never reassigned.
     */
    protected ItemChapterV2Binding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , LinearLayout cbxLinear
        , CheckBox cbxSelect
        ) {
        super(bindingComponent, root, localFieldCount);
        this.cbxLinear = cbxLinear;
        this.cbxSelect = cbxSelect;
    }
    public abstract void setData(@Nullable com.valmeren.teacher.course.ChapterBean Data);
    @Nullable
    public com.valmeren.teacher.course.ChapterBean getData() { return mData; }

    public abstract void setAdapter(@Nullable com.valmeren.teacher.course.adapter.ChapterAdapterV2 Adapter);
    @Nullable
    public com.valmeren.teacher.course.adapter.ChapterAdapterV2 getAdapter() { return mAdapter; }

    /**
     * Public handles for the row's container and its selection CheckBox, set by the constructor
     * and marked non-null.
     */
    @NonNull public final LinearLayout cbxLinear;
    @NonNull public final CheckBox cbxSelect;
}
