/*
 * Declares the binding type for the student search date filter layout, exposing the start and end
 * date text views as public fields and holding the SearchStudentDateDialog presenter that a
 * subclass sets. Every inflate and bind overload resolves to the dialog_search_student_filtrate
 * layout, and the overloads without a component fall back to DataBindingUtil's default component.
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
import android.widget.TextView;

import com.landerix.teacher.R;

public abstract class DialogSearchStudentFiltrateBinding extends ViewDataBinding {
    @NonNull
    public final TextView endDate;
    @NonNull
    public final TextView startDate;
    @Bindable
    protected com.valmeren.teacher.timetable.SearchStudentDateDialog mPresenter;

    /**
     * Takes endDate before startDate, so a subclass must pass the two views in that order or the
     * fields swap.
     */
    protected DialogSearchStudentFiltrateBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , TextView endDate
            , TextView startDate
        ) {
        // _localFieldCount is the number of observable fields the subclass watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.endDate = endDate;
        this.startDate = startDate;
    }
    /**
     * Abstract so that the concrete binding can mark its dirty flag and request a rebind as well
     * as store mPresenter.
     */
    public abstract void setPresenter(@Nullable com.valmeren.teacher.timetable.SearchStudentDateDialog Presenter);
    @Nullable
    public com.valmeren.teacher.timetable.SearchStudentDateDialog getPresenter() {
        return mPresenter;
    }
    @NonNull
    public static DialogSearchStudentFiltrateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogSearchStudentFiltrateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // When attachToRoot is true, the inflated view is added to root; root may be null only
        // when nothing is attached.
        return DataBindingUtil.<DialogSearchStudentFiltrateBinding>inflate(inflater, R.layout.dialog_search_student_filtrate, root, attachToRoot, component);
    }
    @NonNull
    public static DialogSearchStudentFiltrateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogSearchStudentFiltrateBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and without attaching, leaving the caller to place the root
        // view.
        return DataBindingUtil.<DialogSearchStudentFiltrateBinding>inflate(inflater, R.layout.dialog_search_student_filtrate, null, false, component);
    }
    public static DialogSearchStudentFiltrateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DialogSearchStudentFiltrateBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Binds an existing view of this layout instead of inflating a new one, and casts the
        // result to this type.
        return (DialogSearchStudentFiltrateBinding)bind(component, view, R.layout.dialog_search_student_filtrate);
    }
}
