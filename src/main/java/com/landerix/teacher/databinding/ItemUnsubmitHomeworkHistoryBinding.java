/*
 * Holds the row's one public view, historyTv, and its two variables, data and adapter, each with a
 * getter and an abstract setter. The constructor passes root and slot count up to ViewDataBinding
 * and stores the historyTv the subclass took from its mapped views. The static inflate and bind
 * helpers all resolve through DataBindingUtil with R.layout.item_unsubmit_homework_history,
 * passing the default component when none is given.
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

import com.valmeren.teacher.homework.HomeworkAdapter;
import com.valmeren.teacher.homework.HomeworkBean;

/**
 * Binding base for the unsubmitted-homework row of one student's homework history, exposing
 * historyTv (which the history list hides) and the data and adapter variables.
 */
public abstract class ItemUnsubmitHomeworkHistoryBinding extends ViewDataBinding {
    /**
     * Final and assigned once in the constructor, so it stays the same view for the binding's life
     * and can be reached from outside.
     */
    @NonNull
    public final TextView historyTv;
    /**
     * Protected so subclass setters can store them; the getters return them as stored.
     */
    @Bindable
    protected HomeworkBean mData;
    @Bindable
    protected HomeworkAdapter mAdapter;

    /**
     * _localFieldCount is the number of observable slots the subclass registers; the
     * implementation passes 1, for data.
     */
    protected ItemUnsubmitHomeworkHistoryBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView historyTv) {
        // Java requires the super call first, so historyTv is stored only after the base is built.
        super(_bindingComponent, _root, _localFieldCount);
        this.historyTv = historyTv;
    }
    /**
     * Abstract so the implementation can register the bean for change events and mark its bit.
     */
    public abstract void setData(@Nullable HomeworkBean data);
    @Nullable
    public HomeworkBean getData() {
        return mData;
    }
    /**
     * The adapter is the target for row clicks in the implementation.
     */
    public abstract void setAdapter(@Nullable HomeworkAdapter adapter);
    @Nullable
    public HomeworkAdapter getAdapter() {
        return mAdapter;
    }
    /**
     * Inflates item_unsubmit_homework_history with the default DataBindingComponent, optionally attaching
     * it to root.
     */
    @NonNull
    public static ItemUnsubmitHomeworkHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemUnsubmitHomeworkHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters.
        return DataBindingUtil.<ItemUnsubmitHomeworkHistoryBinding>inflate(inflater, com.landerix.teacher.R.layout.item_unsubmit_homework_history, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemUnsubmitHomeworkHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemUnsubmitHomeworkHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached.
        return DataBindingUtil.<ItemUnsubmitHomeworkHistoryBinding>inflate(inflater, com.landerix.teacher.R.layout.item_unsubmit_homework_history, null, false, bindingComponent);
    }
    /**
     * Binds an already inflated view, which must come from item_unsubmit_homework_history.
     */
    public static ItemUnsubmitHomeworkHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemUnsubmitHomeworkHistoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The library result is cast to this type.
        return (ItemUnsubmitHomeworkHistoryBinding)bind(bindingComponent, view, com.landerix.teacher.R.layout.item_unsubmit_homework_history);
    }
}
