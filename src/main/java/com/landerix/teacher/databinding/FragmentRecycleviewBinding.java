/*
 * Gives typed access to the views of the fragment_recycleview layout: a LoadMoreRecyclerView and
 * the binding of an included empty view. Callers get an instance from an inflate overload, which
 * inflates that layout, or from bind, which wraps a view already inflated from it. Every path ends
 * in DataBindingUtil with a binding component, the default one when none is passed.
 */
package com.landerix.teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valmeren.teacher.view.LoadMoreRecyclerView;
import com.landerix.teacher.R;

/**
 * Base binding for fragment_recycleview: a load-more list with an included empty view, and no
 * layout variables.
 */
public abstract class FragmentRecycleviewBinding extends ViewDataBinding {
    @NonNull
    public final ViewEmptyBinding listEmpty;
    @NonNull
    public final LoadMoreRecyclerView recyclerView;

    protected FragmentRecycleviewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ViewEmptyBinding listEmpty
        , LoadMoreRecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listEmpty = listEmpty;
        // Makes this binding the parent of the included empty-view binding, so a rebind the
        // included binding requests is scheduled through this one.
        setContainedBinding(this.listEmpty);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static FragmentRecycleviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component set on DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentRecycleviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<FragmentRecycleviewBinding>inflate(inflater, R.layout.fragment_recycleview, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentRecycleviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentRecycleviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // A null parent with attachToRoot false leaves the root unattached, and layout parameters
        // the root declares are not applied until it is added to a parent.
        return DataBindingUtil.<FragmentRecycleviewBinding>inflate(inflater, R.layout.fragment_recycleview, null, false, component);
    }
    public static FragmentRecycleviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentRecycleviewBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The view must be the root of a fragment_recycleview hierarchy, or the cast fails.
        return (FragmentRecycleviewBinding) bind(component, view, R.layout.fragment_recycleview);
    }
}
