/*
 * Declares the binding type for the search-type popup layout, with static factories that inflate
 * that layout or attach to an existing view, and a bindable SearchStudentActivity presenter whose
 * setter the concrete subclass supplies. Overloads without a component fall back to
 * DataBindingUtil's default component, and all of them cast what DataBindingUtil returns for that
 * layout resource to this type.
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

import com.valmeren.teacher.timetable.SearchStudentActivity;
import com.landerix.teacher.R;

public abstract class PopupSearchStudentTypeBinding extends ViewDataBinding {
    @NonNull
    public static PopupSearchStudentTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PopupSearchStudentTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The cast fails at run time if the layout resource maps to a different binding class.
        return (PopupSearchStudentTypeBinding) DataBindingUtil.inflate(inflater, R.layout.popup_search_student_type, root, attachToRoot, component);
    }
    @NonNull
    public static PopupSearchStudentTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PopupSearchStudentTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Passes a null parent with attachToRoot false, so the inflated root comes back
        // unattached.
        return (PopupSearchStudentTypeBinding) DataBindingUtil.inflate(inflater, R.layout.popup_search_student_type, null, false, component);
    }
    public static PopupSearchStudentTypeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PopupSearchStudentTypeBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return (PopupSearchStudentTypeBinding)bind(component, view, R.layout.popup_search_student_type);
    }

    @Bindable
    protected SearchStudentActivity mPresenter;
    public abstract void setPresenter(@Nullable SearchStudentActivity Presenter);
    @Nullable
    public SearchStudentActivity getPresenter() {
        return mPresenter;
    }


    /**
     * _localFieldCount is the number of observable slots the subclass tracks; this layout's
     * implementation passes 0.
     */
    protected PopupSearchStudentTypeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
        );
    }
}
