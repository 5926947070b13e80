package com.landerix.teacher.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.landerix.teacher.R;

/**
 * Holds the list fragment's views. homeworkEmpty is an included layout with its own binding, not a
 * plain view.
 */
public abstract class FragmentHomeworkListBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final com.landerix.teacher.databinding.ViewEmptyBinding homeworkEmpty;
    @NonNull
    public final com.valmeren.teacher.view.LoadMoreRecyclerView homeworkList;
    @NonNull
    public final com.valmeren.teacher.view.PullRefreshLayout homeworkRefresh;
    /**
     * Inflates and binds the layout for a child view with the default DataBindingComponent.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     * @param parent Optional view to be the parent of the generated hierarchy or null.
     * @param attachToParent Whether the inflated hierarchy should be attached to the parent.
     */
    @NonNull
    public static FragmentHomeworkListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Same as the four-argument form, using the component set globally on DataBindingUtil,
        // which may be null.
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
    public static FragmentHomeworkListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable android.databinding.DataBindingComponent component) {
        // The layout must be fragment_homework_list. With another layout the returned binding is
        // of another type and the cast in the caller fails.
        return android.databinding.DataBindingUtil.<FragmentHomeworkListBinding>inflate(inflater, R.layout.fragment_homework_list, parent, attachToParent, component);
    }
    /**
     * Inflates and binds the layout for a child view with the default DataBindingComponent.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     */
    @NonNull
    public static FragmentHomeworkListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates and binds the layout for a child view.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     * @param component The DataBindingComponent to use for this binding.
     */
    @NonNull
    public static FragmentHomeworkListBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent component) {
        // No parent is given, so the root gets no LayoutParams from a parent and is never
        // attached.
        return android.databinding.DataBindingUtil.<FragmentHomeworkListBinding>inflate(inflater, R.layout.fragment_homework_list, null, false, component);
    }
    /**
     * Binds a view hierarchy to this binding.
     *
     * @param view The root view of the inflated view hierarchy.
     */
    public static FragmentHomeworkListBinding bind(@NonNull View view) {
        // Uses the global default DataBindingComponent.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds a view hierarchy to this binding.
     *
     * @param view The root view of the inflated view hierarchy.
     * @param component The DataBindingComponent to use for this binding.
     */
    public static FragmentHomeworkListBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent component) {
        // The view must be the root of a fragment_homework_list hierarchy. Otherwise the cast to
        // this type fails.
        return (FragmentHomeworkListBinding) bind(component, view, R.layout.fragment_homework_list);
    }
    protected FragmentHomeworkListBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount, com.landerix.teacher.databinding.ViewEmptyBinding homeworkEmpty, com.valmeren.teacher.view.LoadMoreRecyclerView homeworkList, com.valmeren.teacher.view.PullRefreshLayout homeworkRefresh) {
        // localFieldCount gives the number of observed slots. The subclass passes 1, for the
        // included binding.
        super(bindingComponent, root, localFieldCount);
        this.homeworkEmpty = homeworkEmpty;
        // Links the included binding to this one, so its rebinds and lifecycle follow this
        // binding. The field must be set before this call, which reads it.
        setContainedBinding(this.homeworkEmpty);
        this.homeworkList = homeworkList;
        this.homeworkRefresh = homeworkRefresh;
    }
}
