/*
 * Gives the all-group screen typed handles on an included empty-state binding, a PullRefreshLayout
 * and a LoadMoreRecyclerView. Static inflate and bind methods pass one layout id to
 * DataBindingUtil. It declares no variables; ActivityAllGroupBindingImpl supplies the views
 * through the protected constructor.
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

import com.valmeren.teacher.view.LoadMoreRecyclerView;
import com.valmeren.teacher.view.PullRefreshLayout;
import com.landerix.teacher.R;

public abstract class ActivityAllGroupBinding extends ViewDataBinding {
  @NonNull
  public final ViewEmptyBinding homeworkEmpty;

  @NonNull
  public final PullRefreshLayout refresh;

  @NonNull
  public final LoadMoreRecyclerView rvAllGroup;

  protected ActivityAllGroupBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ViewEmptyBinding homeworkEmpty, PullRefreshLayout refresh, LoadMoreRecyclerView rvAllGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeworkEmpty = homeworkEmpty;
    // Registers this binding as the container of homeworkEmpty, so the field must be assigned on
    // the line before.
    setContainedBinding(this.homeworkEmpty);
    this.refresh = refresh;
    this.rvAllGroup = rvAllGroup;
  }

  @NonNull
  public static ActivityAllGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAllGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, root only lends layout parameters and the inflated view stays
    // unattached.
    return DataBindingUtil.<ActivityAllGroupBinding>inflate(inflater, R.layout.activity_all_group, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityAllGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAllGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Takes no parent at all, for callers that add the root view themselves.
    return DataBindingUtil.<ActivityAllGroupBinding>inflate(inflater, R.layout.activity_all_group, null, false, bindingComponent);
  }

  public static ActivityAllGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAllGroupBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only when view was inflated from this same layout.
    return (ActivityAllGroupBinding)bind(bindingComponent, view, R.layout.activity_all_group);
  }
}
