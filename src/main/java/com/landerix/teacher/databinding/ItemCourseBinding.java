/*
 * Declares the binding type for the item_course layout, holding two variables: a CourseInfoBean as
 * data and a CourseListAdapter as adapter. The getters return the stored fields directly. Their
 * setters are abstract, so a subclass decides how a new value is stored and how the views are
 * refreshed. Static inflate overloads build views and binding together from item_course, and bind
 * overloads attach a binding to an existing view. Overloads without a DataBindingComponent use the
 * default component.
 */
package com.landerix.teacher.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.landerix.teacher.R;

public abstract class ItemCourseBinding extends ViewDataBinding {
    // variables
    @Nullable
    @Bindable
    protected com.valmeren.teacher.timetable.CourseInfoBean mData;
    @Nullable
    @Bindable
    protected com.valmeren.teacher.timetable.CourseListAdapter mAdapter;

    /**
     * This type exposes no view fields, so the constructor passes only the component, root and
     * observed-slot count to ViewDataBinding.
     */
    protected ItemCourseBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    //getters
    @Nullable
    public com.valmeren.teacher.timetable.CourseInfoBean getData() {
        return mData;
    }
    @Nullable
    public com.valmeren.teacher.timetable.CourseListAdapter getAdapter() {
        return mAdapter;
    }
    //setters
    public abstract void setData(@Nullable com.valmeren.teacher.timetable.CourseInfoBean Data);
    public abstract void setAdapter(@Nullable com.valmeren.teacher.timetable.CourseListAdapter Adapter);

    @NonNull
    public static ItemCourseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, the root view comes back detached, ready for
        // the caller to add it.
        return android.databinding.DataBindingUtil.<ItemCourseBinding>inflate(inflater, R.layout.item_course, null, false, bindingComponent);
    }
    @NonNull
	public static ItemCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A non-null root supplies layout params for the new view, and attachToRoot decides
        // whether the view is also added to that parent.
        ItemCourseBinding binding = android.databinding.DataBindingUtil.<ItemCourseBinding>inflate(inflater, com.landerix.teacher.R.layout.item_course, root, attachToRoot, bindingComponent);
        return binding;
    }
    public static ItemCourseBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemCourseBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Resolves the binding for the view under the item_course layout id and casts it to this
        // type.
        return (ItemCourseBinding)bind(bindingComponent, view, com.landerix.teacher.R.layout.item_course);
    }
}
