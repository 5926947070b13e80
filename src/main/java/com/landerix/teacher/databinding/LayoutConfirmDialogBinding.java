/*
 * Declares the typed binding for the confirm dialog layout. It exposes the message view, both
 * buttons and the space between them as public final fields, holds the bindable presenter, and
 * offers static inflate and bind factories for R.layout.layout_confirm_dialog. The subclass passes
 * the mapped views to the constructor and attaches the button listeners.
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

import com.valmeren.teacher.user.ConfirmDialog;
import com.landerix.teacher.R;

/**
 * Binding for the confirm dialog layout: the message, the cancel and OK buttons and the space
 * between them, which the dialog hides in its OK-only style.
 */
public abstract class LayoutConfirmDialogBinding extends ViewDataBinding {

    /**
     * The binding itself never sets text or visibility on these views; whoever holds the binding
     * changes them directly.
     */
    @NonNull
    public final TextView content;
    @NonNull
    public final TextView mConfirmCancel;
    @NonNull
    public final TextView mConfirmOk;
    @NonNull
    public final View mConfirmSpace;

    @Bindable
    protected ConfirmDialog mPresenter;

    /**
     * The four views arrive already mapped from the inflated tree and are stored once; they are
     * final and annotated non-null.
     */
    protected LayoutConfirmDialogBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView content
        , TextView mConfirmCancel
        , TextView mConfirmOk
        , View mConfirmSpace
        ) {
        super(bindingComponent, root, localFieldCount);
        this.content = content;
        this.mConfirmCancel = mConfirmCancel;
        this.mConfirmOk = mConfirmOk;
        this.mConfirmSpace = mConfirmSpace;
    }

    /**
     * Subclasses store the presenter and schedule a rebind; a null presenter makes both buttons
     * no-ops.
     */
    public abstract void setPresenter(@Nullable ConfirmDialog presenter);

    @Nullable
    public ConfirmDialog getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static LayoutConfirmDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutConfirmDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated view is added to root; otherwise root, if given,
        // only supplies layout params.
        return DataBindingUtil.<LayoutConfirmDialogBinding>inflate(inflater, R.layout.layout_confirm_dialog, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutConfirmDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the root's layout attributes are not resolved against a parent
        // until the caller adds the view.
        return DataBindingUtil.<LayoutConfirmDialogBinding>inflate(inflater, R.layout.layout_confirm_dialog, null, false, bindingComponent);
    }

    public static LayoutConfirmDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutConfirmDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view already inflated from layout_confirm_dialog; the cast holds only for a view
        // of that layout.
        return (LayoutConfirmDialogBinding)bind(bindingComponent, view, R.layout.layout_confirm_dialog);
    }
}
