/*
 * Declares the binding type for the sign-in dialog layout, holding only a SigninDialog variable
 * and no public view fields. Every inflate and bind overload resolves to the dialog_signin layout,
 * and the overloads without a component use DataBindingUtil's default component.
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

import com.landerix.teacher.R;

public abstract class DialogSigninBinding extends ViewDataBinding {
    @Bindable
    protected com.valmeren.teacher.course.SigninDialog mDialog;

    /**
     * The subclass passes its observable field count; this type adds no view arguments of its own.
     */
    protected DialogSigninBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Abstract so that the concrete binding can flag the change and request a rebind as well as
     * store mDialog.
     */
    public abstract void setDialog(@Nullable com.valmeren.teacher.course.SigninDialog Dialog);
    @Nullable
    public com.valmeren.teacher.course.SigninDialog getDialog() {
        return mDialog;
    }
    @NonNull
    public static DialogSigninBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogSigninBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // When attachToRoot is true, the inflated root is added to root.
        return DataBindingUtil.<DialogSigninBinding>inflate(inflater, R.layout.dialog_signin, root, attachToRoot, component);
    }
    @NonNull
    public static DialogSigninBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogSigninBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates without a parent and without attaching it.
        return DataBindingUtil.<DialogSigninBinding>inflate(inflater, R.layout.dialog_signin, null, false, component);
    }
    public static DialogSigninBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DialogSigninBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Binds an existing view of this layout instead of inflating one, casting the result to
        // this type.
        return (DialogSigninBinding)bind(component, view, R.layout.dialog_signin);
    }
}
