/*
 * Exposes the activity_select_textbook layout as a typed binding with public handles to a
 * load-more textbook list, a total TextView and the binding of an included empty-state layout. It
 * has no bindable variables. The constructor registers that included ViewEmptyBinding as a child
 * of this binding. The inflate overloads build the tree through DataBindingUtil and the bind
 * overloads wrap one already inflated, using DataBindingUtil's default component when none is
 * passed.
 */
package com.landerix.teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valmeren.teacher.view.LoadMoreRecyclerView;
import com.landerix.teacher.R;

public abstract class ActivitySelectTextbookBinding extends ViewDataBinding {
  /**
   * This is a binding object, not a View, and the subclass flushes it in the same pass as this
   * binding.
   */
  @NonNull
  public final ViewEmptyBinding textbookEmpty;

  @NonNull
  public final LoadMoreRecyclerView textbookList;

  @NonNull
  public final TextView textbookTotal;

  protected ActivitySelectTextbookBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ViewEmptyBinding textbookEmpty, LoadMoreRecyclerView textbookList, TextView textbookTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textbookEmpty = textbookEmpty;
    // Must come after the field is set, because it registers the object that was just stored.
    setContainedBinding(this.textbookEmpty);
    this.textbookList = textbookList;
    this.textbookTotal = textbookTotal;
  }

  @NonNull
  public static ActivitySelectTextbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySelectTextbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, root only supplies layout parameters.
    return DataBindingUtil.<ActivitySelectTextbookBinding>inflate(inflater, R.layout.activity_select_textbook, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivitySelectTextbookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySelectTextbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivitySelectTextbookBinding>inflate(inflater, R.layout.activity_select_textbook, null, false, bindingComponent);
  }

  public static ActivitySelectTextbookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySelectTextbookBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast assumes view is the root of an activity_select_textbook tree, not the v2 layout.
    return (ActivitySelectTextbookBinding)bind(bindingComponent, view, R.layout.activity_select_textbook);
  }
}
