/*
 * Declares the bindable state of the item_label layout, which is a LabelBean, a label click
 * listener and a position. It also holds static factories that inflate that layout or wrap an
 * existing view, casting the result to this type. Subclasses implement the setters, and the
 * getters return the protected fields those setters assign.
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

import com.valmeren.teacher.course.LabelAdapter;
import com.landerix.teacher.R;

public abstract class ItemLabelBinding extends ViewDataBinding {
    @Bindable
    protected LabelAdapter.LabelBean mData;
    @Bindable
    protected LabelAdapter.OnLabelClickListener mLabelClickListener;
    @Bindable
    protected int mPosition;

    /**
     * Overloads without a component use DataBindingUtil's default component, and root and
     * attachToRoot pass through unchanged.
     */
    @NonNull
    public static ItemLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (ItemLabelBinding) DataBindingUtil.inflate(inflater, R.layout.item_label, root, attachToRoot, component);
    }
    @NonNull
    public static ItemLabelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and attachToRoot false, so the caller must add the returned root
     * view to a container itself.
     */
    @NonNull
    public static ItemLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return (ItemLabelBinding) DataBindingUtil.inflate(inflater, R.layout.item_label, null, false, component);
    }
    public static ItemLabelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps a view already inflated from item_label instead of inflating a new one.
     */
    public static ItemLabelBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (ItemLabelBinding)bind(component, view, R.layout.item_label);
    }

    /**
     * localFieldCount is the number of observed fields the subclass needs, and the label
     * implementation passes 0.
     */
    protected ItemLabelBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setLabelClickListener(@Nullable LabelAdapter.OnLabelClickListener LabelClickListener);
    @Nullable
    public LabelAdapter.OnLabelClickListener getLabelClickListener() {
        return mLabelClickListener;
    }
    public abstract void setData(@Nullable LabelAdapter.LabelBean Data);
    @Nullable
    public LabelAdapter.LabelBean getData() {
        return mData;
    }
    public abstract void setPosition(int Position);
    public int getPosition() {
        return mPosition;
    }

}
