/*
 * Holds the single data variable as a @Bindable field with a getter and an abstract setter, and
 * offers static inflate and bind helpers that all resolve through DataBindingUtil with
 * R.layout.item_subtype_msg. Overloads that take no component pass the default component.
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

import com.valmeren.teacher.message.SubTypeBean;
import com.landerix.teacher.R;

/**
 * Base binding for one message sub-type row (icon, title and unread count); its views are private
 * to the implementation, which fills them from the data variable.
 */
public abstract class ItemSubtypeMsgBinding extends ViewDataBinding {
    @Bindable
    protected SubTypeBean mData;

    /**
     * _localFieldCount is the number of observable slots; the implementation passes 0.
     */
    protected ItemSubtypeMsgBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Abstract so the implementation can set its dirty bit and request a rebind along with storing
     * the bean.
     */
    public abstract void setData(@Nullable SubTypeBean data);
    @Nullable
    public SubTypeBean getData() {
        return mData;
    }

    @NonNull
    public static ItemSubtypeMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSubtypeMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With attachToRoot false, root only supplies layout parameters.
        return DataBindingUtil.<ItemSubtypeMsgBinding>inflate(inflater, R.layout.item_subtype_msg, root, attachToRoot, component);
    }
    @NonNull
    public static ItemSubtypeMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSubtypeMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflated detached, with no parent.
        return DataBindingUtil.<ItemSubtypeMsgBinding>inflate(inflater, R.layout.item_subtype_msg, null, false, component);
    }
    public static ItemSubtypeMsgBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemSubtypeMsgBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The view should be the root of an item_subtype_msg layout; the library result is cast to
        // this type.
        return (ItemSubtypeMsgBinding) bind(component, view, R.layout.item_subtype_msg);
    }
}
