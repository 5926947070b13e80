/*
 * Declares the binding type for the homework fragment layout, exposing a MagicIndicator, a
 * navigation text view and a ViewPager as public fields and holding a HomeworkFragment presenter
 * that a subclass sets. Every inflate and bind overload resolves to the fragment_homework layout,
 * and the overloads without a component use DataBindingUtil's default component.
 */
package com.landerix.teacher.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.landerix.teacher.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentHomeworkBinding extends ViewDataBinding {
    @NonNull
    public final MagicIndicator homeworkIndicator;
    @NonNull
    public final TextView homeworkNavi;
    @NonNull
    public final ViewPager homeworkPager;
    @Bindable
    protected com.valmeren.teacher.homework.HomeworkFragment mPresenter;

    /**
     * Views arrive in the order indicator, navigation text, pager; a subclass must pass them in
     * that order to match the fields.
     */
    protected FragmentHomeworkBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , MagicIndicator homeworkIndicator
            , TextView homeworkNavi
            , ViewPager homeworkPager
        ) {
        // _localFieldCount is the number of observable fields the subclass watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.homeworkIndicator = homeworkIndicator;
        this.homeworkNavi = homeworkNavi;
        this.homeworkPager = homeworkPager;
    }
    /**
     * Abstract so the concrete binding can flag the change and request a rebind along with storing
     * mPresenter.
     */
    public abstract void setPresenter(@Nullable com.valmeren.teacher.homework.HomeworkFragment Presenter);
    @Nullable
    public com.valmeren.teacher.homework.HomeworkFragment getPresenter() {
        return mPresenter;
    }
    @NonNull
    public static FragmentHomeworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // When attachToRoot is true, the inflated view is added to root.
        return DataBindingUtil.<FragmentHomeworkBinding>inflate(inflater, R.layout.fragment_homework, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates without a parent and without attaching, for callers that place the view
        // themselves.
        return DataBindingUtil.<FragmentHomeworkBinding>inflate(inflater, R.layout.fragment_homework, null, false, component);
    }
    public static FragmentHomeworkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentHomeworkBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Binds an existing view of this layout rather than inflating a new one, casting the
        // result to this type.
        return (FragmentHomeworkBinding)bind(component, view, R.layout.fragment_homework);
    }
}
