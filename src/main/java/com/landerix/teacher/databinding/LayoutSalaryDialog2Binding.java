/*
 * Declares the typed binding for the second salary-detail dialog layout. It holds the dialog
 * object bound as data, and its static factories inflate R.layout.layout_salary_dialog2 or bind an
 * existing view through DataBindingUtil. It exposes no view fields, because the concrete subclass
 * keeps its views private. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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

public abstract class LayoutSalaryDialog2Binding extends android.databinding.ViewDataBinding {

    /**
     * Source of all text shown in the layout; the subclass reads its observable fields.
     */
    @Bindable
    protected com.valmeren.teacher.user.salary.SalaryDetail2Dialog mData;

    /**
     * The concrete subclass passes 4 here, one for each observable field it watches.
     */
    protected LayoutSalaryDialog2Binding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * An implementation must store the value in mData and request a rebind.
     */
    public abstract void setData(@Nullable com.valmeren.teacher.user.salary.SalaryDetail2Dialog Data);

    @Nullable
    public com.valmeren.teacher.user.salary.SalaryDetail2Dialog getData() {
        return mData;
    }

    @NonNull
    public static LayoutSalaryDialog2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutSalaryDialog2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LayoutSalaryDialog2Binding>inflate(inflater, R.layout.layout_salary_dialog2, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutSalaryDialog2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutSalaryDialog2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root view stays unattached.
        return DataBindingUtil.<LayoutSalaryDialog2Binding>inflate(inflater, R.layout.layout_salary_dialog2, null, false, bindingComponent);
    }

    public static LayoutSalaryDialog2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutSalaryDialog2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view that was already inflated from layout_salary_dialog2.
        return (LayoutSalaryDialog2Binding)bind(bindingComponent, view, R.layout.layout_salary_dialog2);
    }
}
