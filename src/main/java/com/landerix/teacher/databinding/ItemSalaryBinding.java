/*
 * Declares the single bindable variable of the item_salary layout, a SalaryBean. It also holds
 * static factories that inflate that layout or wrap an already inflated view, casting the result
 * to this type. Subclasses implement setData, and getData returns the field that setData assigns.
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

import com.valmeren.teacher.user.salary.SalaryBean;
import com.landerix.teacher.R;

public abstract class ItemSalaryBinding extends ViewDataBinding {
    @Bindable
    protected SalaryBean mData;

    /**
     * Without a component these use DataBindingUtil's default one, and root and attachToRoot pass
     * through unchanged.
     */
    @NonNull
    public static ItemSalaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSalaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (ItemSalaryBinding) DataBindingUtil.inflate(inflater, R.layout.item_salary, root, attachToRoot, component);
    }
    @NonNull
    public static ItemSalaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and attachToRoot false, so the caller must attach the returned root
     * view itself.
     */
    @NonNull
    public static ItemSalaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return (ItemSalaryBinding) DataBindingUtil.inflate(inflater, R.layout.item_salary, null, false, component);
    }
    public static ItemSalaryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps a view already inflated from item_salary instead of inflating a new one.
     */
    public static ItemSalaryBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (ItemSalaryBinding)bind(component, view, R.layout.item_salary);
    }

    protected ItemSalaryBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setData(@Nullable SalaryBean Data);
    @Nullable
    public SalaryBean getData() {
        return mData;
    }

}
