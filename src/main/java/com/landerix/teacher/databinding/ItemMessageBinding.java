/*
 * Declares the binding type for a message row and holds its MessageBean in a bindable field. The
 * static inflate methods create the view tree from item_message through DataBindingUtil, using the
 * default component unless one is given. The bind methods attach a binding to a view that is
 * already inflated.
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

import com.valmeren.teacher.message.MessageBean;
import com.landerix.teacher.R;

/**
 * Base binding for one message row; its views are private to the implementation, which fills them
 * from the data variable.
 */
public abstract class ItemMessageBinding extends ViewDataBinding {
    @Bindable
    protected MessageBean mData;

    /**
     * No views are passed up, so callers can reach only the root view and the data variable.
     */
    protected ItemMessageBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The subclass must store the bean in mData and schedule a rebind; getData returns whatever
     * was last stored.
     */
    public abstract void setData(@Nullable MessageBean data);
    @Nullable
    public MessageBean getData() {
        return mData;
    }

    @NonNull
    public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<ItemMessageBinding>inflate(inflater, R.layout.item_message, root, attachToRoot, component);
    }
    @NonNull
    public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates without a parent, so the caller must attach the returned root itself.
        return DataBindingUtil.<ItemMessageBinding>inflate(inflater, R.layout.item_message, null, false, component);
    }
    public static ItemMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMessageBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The view must be the root of an item_message hierarchy for this cast to succeed.
        return (ItemMessageBinding) bind(component, view, R.layout.item_message);
    }
}
