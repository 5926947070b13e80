/*
 * Declares the typed binding for the first salary-detail dialog layout. It holds the bound dialog
 * object, and its static factories inflate R.layout.layout_salary_dialog or bind an existing view
 * through DataBindingUtil. It exposes no view fields and leaves setData to a concrete subclass.
 * Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.landerix.teacher.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.landerix.teacher.R;

public abstract class LayoutSalaryDialogBinding extends android.databinding.ViewDataBinding {

    /**
     * Holds the object bound as data; getData returns whatever setData last stored here.
     */
    @Bindable
    protected com.valmeren.teacher.user.salary.SalaryDetailDialog mData;

    /**
     * localFieldCount is the number of observable fields the subclass watches.
     */
    protected LayoutSalaryDialogBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * An implementation must store the value in mData and request a rebind so the views pick it
     * up.
     */
    public abstract void setData(@Nullable com.valmeren.teacher.user.salary.SalaryDetailDialog Data);

    @Nullable
    public com.valmeren.teacher.user.salary.SalaryDetailDialog getData() {
        return mData;
    }

    @NonNull
    public static LayoutSalaryDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutSalaryDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LayoutSalaryDialogBinding>inflate(inflater, R.layout.layout_salary_dialog, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutSalaryDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutSalaryDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root view stays unattached.
        return DataBindingUtil.<LayoutSalaryDialogBinding>inflate(inflater, R.layout.layout_salary_dialog, null, false, bindingComponent);
    }

    public static LayoutSalaryDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutSalaryDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view that was already inflated from layout_salary_dialog.
        return (LayoutSalaryDialogBinding)bind(bindingComponent, view, R.layout.layout_salary_dialog);
    }
}
