/*
 * Declares the binding type for the item_comment_template layout, exposing its single CheckBox as
 * templateItemCheckbox. Static inflate overloads create the views and binding together, and bind
 * overloads attach a binding to a view that has already been inflated. Every overload without a
 * DataBindingComponent argument uses DataBindingUtil's default component.
 */
package com.landerix.teacher.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.landerix.teacher.R;

public abstract class ItemCommentTemplateBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.CheckBox templateItemCheckbox;

    protected ItemCommentTemplateBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.CheckBox templateItemCheckbox) {
        super(_bindingComponent, _root, _localFieldCount);
        // The check box comes in already resolved by the subclass, which reads it from slot 0 of
        // its mapped views.
        this.templateItemCheckbox = templateItemCheckbox;
    }

    @NonNull
    public static ItemCommentTemplateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCommentTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, the returned binding's root view is detached
        // and has no parent layout params.
        return android.databinding.DataBindingUtil.<ItemCommentTemplateBinding>inflate(inflater, R.layout.item_comment_template, null, false, bindingComponent);
    }
    @NonNull
	public static ItemCommentTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCommentTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // When a parent is given, its layout params apply to the new root, and attachToRoot
        // decides whether the root is also added to that parent.
        ItemCommentTemplateBinding binding = android.databinding.DataBindingUtil.<ItemCommentTemplateBinding>inflate(inflater, com.landerix.teacher.R.layout.item_comment_template, root, attachToRoot, bindingComponent);
        return binding;
    }
    public static ItemCommentTemplateBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemCommentTemplateBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Looks up or creates the binding for the view under the item_comment_template layout id
        // and casts it to this type.
        return (ItemCommentTemplateBinding)bind(bindingComponent, view, com.landerix.teacher.R.layout.item_comment_template);
    }
}
