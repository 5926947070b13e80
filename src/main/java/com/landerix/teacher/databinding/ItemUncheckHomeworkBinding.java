/*
 * Declares the typed binding for item_uncheck_homework. The static inflate and bind factories pass
 * that layout to DataBindingUtil and cast the result to this type. An instance carries a
 * HomeworkBean, an UncheckAdapter and an int position, along with three public views fixed by the
 * constructor. The setters are abstract so the subclass can record each change and schedule a
 * rebind, while the getters return the stored values.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.valmeren.teacher.homework.HomeworkBean;
import com.valmeren.teacher.homework.UncheckAdapter;
import com.landerix.teacher.R;

public abstract class ItemUncheckHomeworkBinding extends ViewDataBinding {
    @NonNull
    public static ItemUncheckHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemUncheckHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters and the caller attaches
        // the view later.
        return (ItemUncheckHomeworkBinding)DataBindingUtil.<ItemUncheckHomeworkBinding>inflate(inflater, R.layout.item_uncheck_homework, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemUncheckHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemUncheckHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root comes back detached and without parent-based layout
        // parameters.
        return (ItemUncheckHomeworkBinding)DataBindingUtil.<ItemUncheckHomeworkBinding>inflate(inflater, R.layout.item_uncheck_homework, null, false, bindingComponent);
    }
    public static ItemUncheckHomeworkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemUncheckHomeworkBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
        // Binds an existing view, which should be the root of item_uncheck_homework since that
        // layout id selects the binding class.
        return (ItemUncheckHomeworkBinding)bind(bindingComponent, view, R.layout.item_uncheck_homework);
    }

    @Bindable
    protected HomeworkBean mData;
    @Bindable
    protected UncheckAdapter mAdapter;
    /**
     * A primitive int, so before setPosition is called getPosition returns 0, the same value as
     * the first row; an unset position cannot be told apart from row 0.
     */
    @Bindable
    protected int mPosition;
    /**
     * Non-null and final: set once by the constructor, so callers can use these views directly
     * without looking them up.
     */
    @NonNull
    public final TextView historyTv;
    @NonNull
    public final ImageView imgPlay;
    @NonNull
    public final ImageView imgPlayVideo;

    protected ItemUncheckHomeworkBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView historyTv, ImageView imgPlay, ImageView imgPlayVideo) {
        super(_bindingComponent, _root, _localFieldCount);
        // Only stores the views passed in; the subclass chooses which mapped view fills each
        // field.
        this.historyTv = historyTv;
        this.imgPlay = imgPlay;
        this.imgPlayVideo = imgPlayVideo;
    }
    public abstract void setData(@Nullable HomeworkBean data);
    @Nullable
    public HomeworkBean getData() {
        return mData;
    }
    public abstract void setAdapter(@Nullable UncheckAdapter adapter);
    @Nullable
    public UncheckAdapter getAdapter() {
        return mAdapter;
    }
    /**
     * Takes a primitive int, so unlike setData and setAdapter it has no null case.
     */
    public abstract void setPosition(int position);
    public int getPosition() {
        return mPosition;
    }
}
