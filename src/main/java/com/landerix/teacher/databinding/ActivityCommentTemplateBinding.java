/*
 * Exposes the list view and the included empty-state binding of the activity_comment_template
 * layout, and keeps the CommentTemplateActivity presenter that the layout binds to. The
 * constructor registers the included ViewEmptyBinding as a child of this binding. Every inflate
 * and bind factory resolves the layout through DataBindingUtil or ViewDataBinding.bind, and
 * setPresenter is left abstract for the subclass.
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
import android.widget.ListView;

import com.valmeren.teacher.homework.CommentTemplateActivity;
import com.landerix.teacher.R;

public abstract class ActivityCommentTemplateBinding extends ViewDataBinding {
  /**
   * A child binding rather than a view; the included layout's own views are reached through it.
   */
  @NonNull
  public final ViewEmptyBinding templateEmpty;

  @NonNull
  public final ListView templateList;

  @Bindable
  protected CommentTemplateActivity mPresenter;

  protected ActivityCommentTemplateBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ViewEmptyBinding templateEmpty, ListView templateList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.templateEmpty = templateEmpty;
    // Registers templateEmpty as a child of this binding. The subclass also forwards invalidation,
    // pending checks and the lifecycle owner to it.
    setContainedBinding(this.templateEmpty);
    this.templateList = templateList;
  }

  public abstract void setPresenter(@Nullable CommentTemplateActivity presenter);

  @Nullable
  public CommentTemplateActivity getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivityCommentTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCommentTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityCommentTemplateBinding>inflate(inflater, R.layout.activity_comment_template, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityCommentTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCommentTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // The root is not attached to any parent; the caller must add it to a hierarchy.
    return DataBindingUtil.<ActivityCommentTemplateBinding>inflate(inflater, R.layout.activity_comment_template, null, false, bindingComponent);
  }

  public static ActivityCommentTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCommentTemplateBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast assumes the layout id resolves to a subclass of this type.
    return (ActivityCommentTemplateBinding)bind(bindingComponent, view, R.layout.activity_comment_template);
  }
}
