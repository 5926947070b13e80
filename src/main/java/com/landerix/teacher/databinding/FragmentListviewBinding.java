package com.landerix.teacher.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.landerix.teacher.R;

/**
 * Holds the plain-list fragment's views: an included empty-state binding and a LoadMoreListView.
 */
public abstract class FragmentListviewBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final com.landerix.teacher.databinding.ViewEmptyBinding listEmpty;
    @NonNull
    public final com.valmeren.teacher.view.LoadMoreListView listview;
    /**
     * Inflates and binds the layout for a child view with the default DataBindingComponent.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     * @param parent Optional view to be the parent of the generated hierarchy or null.
     * @param attachToParent Whether the inflated hierarchy should be attached to the parent.
     */
    @NonNull
    public static FragmentListviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses the global default component, which may be null.
        return inflate(inflater, parent, attachToParent, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates and binds the layout for a child view.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     * @param parent Optional view to be the parent of the generated hierarchy or null.
     * @param attachToParent Whether the inflated hierarchy should be attached to the parent
     * parameter. If false, parent is only used to create the correct subclass of LayoutParams for
     * the root view.
     * @param component The DataBindingComponent to use for this binding.
     */
    @NonNull
    public static FragmentListviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable android.databinding.DataBindingComponent component) {
        // Tied to R.layout.fragment_listview. The binding type returned depends on that layout.
        return android.databinding.DataBindingUtil.<FragmentListviewBinding>inflate(inflater, R.layout.fragment_listview, parent, attachToParent, component);
    }
    /**
     * Inflates and binds the layout for a child view with the default DataBindingComponent.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     */
    @NonNull
    public static FragmentListviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand with no parent and the default component.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates and binds the layout for a child view.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     * @param component The DataBindingComponent to use for this binding.
     */
    @NonNull
    public static FragmentListviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent component) {
        // Passing a null parent means the root is inflated without a parent's LayoutParams and is
        // not attached.
        return android.databinding.DataBindingUtil.<FragmentListviewBinding>inflate(inflater, R.layout.fragment_listview, null, false, component);
    }
    /**
     * Binds a view hierarchy to this binding.
     *
     * @param view The root view of the inflated view hierarchy.
     */
    public static FragmentListviewBinding bind(@NonNull View view) {
        // Uses the global default component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds a view hierarchy to this binding.
     *
     * @param view The root view of the inflated view hierarchy.
     * @param component The DataBindingComponent to use for this binding.
     */
    public static FragmentListviewBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent component) {
        // The view must be the root of a fragment_listview hierarchy, or the cast fails.
        return (FragmentListviewBinding) bind(component, view, R.layout.fragment_listview);
    }
    protected FragmentListviewBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount, com.landerix.teacher.databinding.ViewEmptyBinding listEmpty, com.valmeren.teacher.view.LoadMoreListView listview) {
        super(bindingComponent, root, localFieldCount);
        this.listEmpty = listEmpty;
        // Registers listEmpty as a child binding. This must come after the field is assigned.
        setContainedBinding(this.listEmpty);
        this.listview = listview;
    }
}
