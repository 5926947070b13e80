/*
 * Holds typed references to the views of the fragment_students layout, among them a
 * pull-to-refresh container around a load-more list and the binding of an included empty view. It
 * also keeps the StudentFragment variable, which subclasses store through setFragment and callers
 * read with getFragment. Instances come from the inflate overloads, which inflate that layout, or
 * from bind, which wraps an already inflated root. Each path goes through DataBindingUtil with a
 * binding component, the default one when none is given.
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
import android.widget.LinearLayout;

import com.valmeren.teacher.lesson.fregment.StudentFragment;
import com.valmeren.teacher.view.LoadMoreRecyclerView;
import com.valmeren.teacher.view.PullRefreshLayout;
import com.valmeren.teacher.view.TitleBar;
import com.landerix.teacher.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Base binding for the students page: title bar, the "all groups" row, the refreshable group list
 * and an included empty view, with the fragment as its one variable.
 */
public abstract class FragmentStudentsBinding extends ViewDataBinding {
    @NonNull
    public final ViewEmptyBinding homeworkEmpty;
    @NonNull
    public final PullRefreshLayout homeworkRefresh;
    @NonNull
    public final LinearLayout llAllGroup;
    @NonNull
    public final TitleBar mTitleBar;
    @NonNull
    public final CircleImageView mineAvatar;
    @NonNull
    public final LoadMoreRecyclerView rvGroupEr;

    @Bindable
    protected StudentFragment mFragment;

    protected FragmentStudentsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ViewEmptyBinding homeworkEmpty
        , PullRefreshLayout homeworkRefresh
        , LinearLayout llAllGroup
        , TitleBar mTitleBar
        , CircleImageView mineAvatar
        , LoadMoreRecyclerView rvGroupEr
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.homeworkEmpty = homeworkEmpty;
        // Makes this binding the parent of the included empty-view binding, so a rebind the
        // included binding requests is scheduled through this one.
        setContainedBinding(this.homeworkEmpty);
        this.homeworkRefresh = homeworkRefresh;
        this.llAllGroup = llAllGroup;
        this.mTitleBar = mTitleBar;
        this.mineAvatar = mineAvatar;
        this.rvGroupEr = rvGroupEr;
    }

    /**
     * Implemented by the generated subclass, which stores the fragment that the "all groups" row
     * calls and notifies property id 9.
     */
    public abstract void setFragment(@Nullable StudentFragment fragment);
    @Nullable
    public StudentFragment getFragment() {
        // Returns whatever was last stored, which may be null; reading it triggers no rebind.
        return mFragment;
    }

    @NonNull
    public static FragmentStudentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component set on DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentStudentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<FragmentStudentsBinding>inflate(inflater, R.layout.fragment_students, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentStudentsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentStudentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Without a parent the inflated root is not attached, and layout parameters it declares
        // are not applied until it is added to one.
        return DataBindingUtil.<FragmentStudentsBinding>inflate(inflater, R.layout.fragment_students, null, false, component);
    }
    public static FragmentStudentsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentStudentsBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The view must be the root of a fragment_students hierarchy, or the cast fails.
        return (FragmentStudentsBinding) bind(component, view, R.layout.fragment_students);
    }
}
