/*
 * Declares the typed binding for the picture-select dialog layout. It holds the three text views
 * found in that layout and the presenter variable that handles their clicks. Its static factories
 * either inflate R.layout.layout_pic_select_dialog or bind a view that is already inflated, both
 * through DataBindingUtil. Overloads without a DataBindingComponent pass
 * DataBindingUtil.getDefaultComponent(). A concrete subclass supplies setPresenter, and
 * getPresenter returns whatever that subclass last stored.
 */
package com.landerix.teacher.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valmeren.teacher.course.PicSelectDialog;
import com.landerix.teacher.R;

public abstract class LayoutPicSelectDialogBinding extends android.databinding.ViewDataBinding {

    /**
     * Receives the click calls from the bound views. It stays null until setPresenter runs, and
     * while it is null the subclass ignores clicks.
     */
    @Bindable
    protected PicSelectDialog mPresenter;
    @NonNull
    public final TextView tvCamera;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvPhoto;

    /**
     * localFieldCount is the number of observable fields the binding watches; the concrete
     * subclass passes 0 because nothing here is observed.
     */
    protected LayoutPicSelectDialogBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView tvCamera, TextView tvCancel, TextView tvPhoto) {
        super(bindingComponent, root, localFieldCount);
        this.tvCamera = tvCamera;
        this.tvCancel = tvCancel;
        this.tvPhoto = tvPhoto;
    }

    /**
     * An implementation must store the value in mPresenter so that getPresenter and the click
     * handlers see it, and must schedule a rebind.
     */
    public abstract void setPresenter(@Nullable PicSelectDialog presenter);

    @Nullable
    public PicSelectDialog getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static LayoutPicSelectDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutPicSelectDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LayoutPicSelectDialogBinding>inflate(inflater, R.layout.layout_pic_select_dialog, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutPicSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutPicSelectDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root view gets no parent layout parameters and stays
        // unattached.
        return DataBindingUtil.<LayoutPicSelectDialogBinding>inflate(inflater, R.layout.layout_pic_select_dialog, null, false, bindingComponent);
    }

    public static LayoutPicSelectDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutPicSelectDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view that was already inflated from this layout instead of inflating a new one.
        return (LayoutPicSelectDialogBinding)bind(bindingComponent, view, R.layout.layout_pic_select_dialog);
    }
}
