/*
 * Declares the typed binding for the avatar source dialog layout. It holds the bindable presenter
 * and offers static inflate and bind factories, which all resolve to
 * R.layout.layout_choose_pic_dialog through DataBindingUtil. Callers get an instance from a
 * factory and then call setPresenter, while the concrete subclass wires the views.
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

import com.valmeren.teacher.user.ChoosePicDialog;
import com.landerix.teacher.R;

/**
 * Binding for the avatar source dialog; its three choices are private to the implementation and
 * call the presenter.
 */
public abstract class LayoutChoosePicDialogBinding extends ViewDataBinding {

    @Bindable
    protected ChoosePicDialog mPresenter;

    /**
     * localFieldCount is the number of observable fields the subclass tracks; the subclass shown
     * passes 0.
     */
    protected LayoutChoosePicDialogBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * Subclasses store the presenter and schedule a rebind; a null presenter makes every click a
     * no-op.
     */
    public abstract void setPresenter(@Nullable ChoosePicDialog presenter);

    @Nullable
    public ChoosePicDialog getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static LayoutChoosePicDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutChoosePicDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated view is added to root; otherwise root, if given,
        // only supplies layout params.
        return DataBindingUtil.<LayoutChoosePicDialogBinding>inflate(inflater, R.layout.layout_choose_pic_dialog, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutChoosePicDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutChoosePicDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the root's layout attributes from the XML are not resolved
        // against a parent until the caller adds the view.
        return DataBindingUtil.<LayoutChoosePicDialogBinding>inflate(inflater, R.layout.layout_choose_pic_dialog, null, false, bindingComponent);
    }

    public static LayoutChoosePicDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutChoosePicDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view already inflated from layout_choose_pic_dialog; the cast holds only for a
        // view of that layout.
        return (LayoutChoosePicDialogBinding)bind(bindingComponent, view, R.layout.layout_choose_pic_dialog);
    }
}
