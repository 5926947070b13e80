package com.landerix.teacher.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valmeren.teacher.user.MineFragment;
import com.valmeren.teacher.user.UserInfoBean;
import com.landerix.teacher.R;

/**
 * Holds the "mine" fragment's avatar view and two bindable variables: the teacher data and the
 * presenter.
 */
public abstract class FragmentMineBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView mineAvatar;
    // variables
    @Bindable
    protected UserInfoBean.TeacherInfo mData;
    @Bindable
    protected MineFragment mPresenter;
    /**
     * Inflates and binds the layout for a child view with the default DataBindingComponent.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     * @param parent Optional view to be the parent of the generated hierarchy or null.
     * @param attachToParent Whether the inflated hierarchy should be attached to the parent.
     */
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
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
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable android.databinding.DataBindingComponent component) {
        // Inflates fragment_mine. attachToParent decides whether the root is added to parent.
        return android.databinding.DataBindingUtil.<FragmentMineBinding>inflate(inflater, R.layout.fragment_mine, parent, attachToParent, component);
    }
    /**
     * Inflates and binds the layout for a child view with the default DataBindingComponent.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     */
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent component) {
        // A null parent gives the root no parent LayoutParams, and the root is not attached.
        return android.databinding.DataBindingUtil.<FragmentMineBinding>inflate(inflater, R.layout.fragment_mine, null, false, component);
    }
    /**
     * Binds a view hierarchy to this binding.
     *
     * @param view The root view of the inflated view hierarchy.
     */
    public static FragmentMineBinding bind(@NonNull View view) {
        // Uses the global default DataBindingComponent.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds a view hierarchy to this binding.
     *
     * @param view The root view of the inflated view hierarchy.
     * @param component The DataBindingComponent to use for this binding.
     */
    public static FragmentMineBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent component) {
        // The view must be the root of a fragment_mine hierarchy, or the cast fails.
        return (FragmentMineBinding) bind(component, view, R.layout.fragment_mine);
    }
    protected FragmentMineBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount, de.hdodenhof.circleimageview.CircleImageView mineAvatar) {
        // Subclasses choose localFieldCount, the number of observed slots.
        super(bindingComponent, root, localFieldCount);
        this.mineAvatar = mineAvatar;
    }
    /**
     * Subclasses store the data and decide how a change reaches the views. A null clears it.
     */
    public abstract void setData(@Nullable UserInfoBean.TeacherInfo data);
    @Nullable
    public UserInfoBean.TeacherInfo getData() {
        return mData;
    }
    /**
     * Subclasses set the presenter. Null is allowed.
     */
    public abstract void setPresenter(@Nullable MineFragment presenter);
    @Nullable
    public MineFragment getPresenter() {
        return mPresenter;
    }
}
