/*
 * Declares the typed binding for the item_textbook layout. The static inflate and bind factories
 * pass that layout id to DataBindingUtil, which builds the concrete binding, and the result is
 * cast to this type. An instance holds a TextbookBean and a TextbookAdapter. The setters are
 * abstract so the subclass can mark its state dirty and request a rebind, while the getters only
 * return the protected fields.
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

import com.valmeren.teacher.course.TextbookAdapter;
import com.valmeren.teacher.course.TextbookBean;
import com.landerix.teacher.R;

public abstract class ItemTextbookBinding extends ViewDataBinding {
    @NonNull
    public static ItemTextbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component, so binding adapters resolve the same way as
        // for any layout inflated without an explicit component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemTextbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
        return (ItemTextbookBinding)DataBindingUtil.<ItemTextbookBinding>inflate(inflater, R.layout.item_textbook, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemTextbookBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemTextbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the returned root is detached and the
        // caller must add it to a container itself; the cast holds because the layout id selects
        // the binding class.
        return (ItemTextbookBinding)DataBindingUtil.<ItemTextbookBinding>inflate(inflater, R.layout.item_textbook, null, false, bindingComponent);
    }
    public static ItemTextbookBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemTextbookBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
        // Binds an already inflated view tree instead of inflating one. The view is expected to be
        // the root of item_textbook, since that layout id decides which binding class is built and
        // cast here.
        return (ItemTextbookBinding)bind(bindingComponent, view, R.layout.item_textbook);
    }

    @Bindable
    protected TextbookBean mData;
    @Bindable
    protected TextbookAdapter mAdapter;

    protected ItemTextbookBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setData(@Nullable TextbookBean data);
    @Nullable
    public TextbookBean getData() {
        return mData;
    }
    public abstract void setAdapter(@Nullable TextbookAdapter adapter);
    @Nullable
    public TextbookAdapter getAdapter() {
        return mAdapter;
    }
}
