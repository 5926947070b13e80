/*
 * Declares the two row variables, data and adapter, as @Bindable fields with getters and abstract
 * setters, so the subclass decides how each setter marks bits and schedules a rebind. The static
 * inflate and bind helpers all end in DataBindingUtil with R.layout.item_search_student, and the
 * overloads without a component pass the default one.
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

import com.valmeren.teacher.timetable.CourseInfoBean;
import com.valmeren.teacher.timetable.SearchStudentAdapter;
import com.landerix.teacher.R;

/**
 * Row binding for a course found by the student search, holding a CourseInfoBean and the
 * SearchStudentAdapter that handles its clicks.
 */
public abstract class ItemSearchStudentBinding extends ViewDataBinding {
    /**
     * Protected so the subclass setters can write them directly; the getters return them as
     * stored.
     */
    @Bindable
    protected CourseInfoBean mData;
    @Bindable
    protected SearchStudentAdapter mAdapter;

    /**
     * _localFieldCount is the number of observable slots the subclass will register.
     */
    protected ItemSearchStudentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setData(@Nullable CourseInfoBean data);
    @Nullable
    public CourseInfoBean getData() {
        return mData;
    }
    public abstract void setAdapter(@Nullable SearchStudentAdapter adapter);
    @Nullable
    public SearchStudentAdapter getAdapter() {
        return mAdapter;
    }

    @NonNull
    public static ItemSearchStudentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSearchStudentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With attachToRoot false, a non-null root only supplies layout parameters and the view is
        // not added to it.
        return DataBindingUtil.<ItemSearchStudentBinding>inflate(inflater, R.layout.item_search_student, root, attachToRoot, component);
    }
    @NonNull
    public static ItemSearchStudentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSearchStudentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // No parent, so the row is inflated detached and without parent layout parameters.
        return DataBindingUtil.<ItemSearchStudentBinding>inflate(inflater, R.layout.item_search_student, null, false, component);
    }
    public static ItemSearchStudentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemSearchStudentBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The view is expected to be the root of an item_search_student layout; the library result
        // is cast to this type.
        return (ItemSearchStudentBinding) bind(component, view, R.layout.item_search_student);
    }
}
