/*
 * Declares the typed binding for the item_textbook_v2 layout. The static inflate and bind
 * factories pass that layout id to DataBindingUtil and cast the result to this type. Each instance
 * exposes four views as public final fields, fixed by the constructor, alongside a bindable
 * TextbookBean and TextbookAdapterV2. The subclass implements the abstract setters so that a new
 * value marks the binding dirty and requests a rebind, while the getters return the stored fields.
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

import com.valmeren.teacher.course.TextbookBean;
import com.valmeren.teacher.course.adapter.TextbookAdapterV2;
import com.landerix.teacher.R;

public abstract class ItemTextbookV2Binding extends ViewDataBinding {
    @NonNull
    public static ItemTextbookV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, so callers with no custom DataBindingComponent
        // get the same adapter lookup as everywhere else.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemTextbookV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
        // The caller chooses the parent and whether to attach. With attachToRoot true the view is
        // added to root at once; with false, root only supplies layout parameters.
        return (ItemTextbookV2Binding)DataBindingUtil.<ItemTextbookV2Binding>inflate(inflater, R.layout.item_textbook_v2, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemTextbookV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemTextbookV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
        // Without a parent the layout parameters from the layout root cannot be resolved against a
        // container; the caller attaches the detached root later.
        return (ItemTextbookV2Binding)DataBindingUtil.<ItemTextbookV2Binding>inflate(inflater, R.layout.item_textbook_v2, null, false, bindingComponent);
    }
    public static ItemTextbookV2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemTextbookV2Binding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
        // Wraps an existing view tree without inflating; the view should be the root of
        // item_textbook_v2, since that layout id decides which binding class is built and cast.
        return (ItemTextbookV2Binding)bind(bindingComponent, view, R.layout.item_textbook_v2);
    }

    @Bindable
    protected TextbookBean mData;
    @Bindable
    protected TextbookAdapterV2 mAdapter;
    /**
     * Public, non-null and final, so callers can reach these views directly without findViewById;
     * they are assigned once by the constructor and never replaced.
     */
    @NonNull
    public final LinearLayout linear;
    @NonNull
    public final ImageView songSelectBg;
    @NonNull
    public final TextView songSelectNumTv;
    @NonNull
    public final TextView songSelectTv;

    protected ItemTextbookV2Binding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , LinearLayout linear, ImageView songSelectBg, TextView songSelectNumTv,
        TextView songSelectTv) {
        super(_bindingComponent, _root, _localFieldCount);
        // The constructor only stores the views it is given; the subclass decides which slot of
        // its mapped array fills each field.
        this.linear = linear;
        this.songSelectBg = songSelectBg;
        this.songSelectNumTv = songSelectNumTv;
        this.songSelectTv = songSelectTv;
    }
    public abstract void setData(@Nullable TextbookBean data);
    @Nullable
    public TextbookBean getData() {
        return mData;
    }
    /**
     * Abstract so the subclass can record the change and schedule a rebind along with storing the
     * value.
     */
    public abstract void setAdapter(@Nullable TextbookAdapterV2 adapter);
    @Nullable
    public TextbookAdapterV2 getAdapter() {
        return mAdapter;
    }
}
