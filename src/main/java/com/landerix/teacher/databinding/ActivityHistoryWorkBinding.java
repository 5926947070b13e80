/*
 * Declares the history-work screen binding: public handles to the included empty-state binding,
 * the load-more list, the pull-to-refresh layout and the title bar, plus static inflate and bind
 * helpers for R.layout.activity_history_work. Each overload without a DataBindingComponent passes
 * DataBindingUtil.getDefaultComponent() to its fuller form, so every path ends in
 * DataBindingUtil.inflate or the inherited bind.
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
import com.valmeren.teacher.view.TitleBar;
import com.landerix.teacher.R;

public abstract class ActivityHistoryWorkBinding extends ViewDataBinding {
  @NonNull
  public final ViewEmptyBinding homeworkEmpty;

  @NonNull
  public final LoadMoreRecyclerView homeworkList;

  @NonNull
  public final PullRefreshLayout homeworkRefresh;

  @NonNull
  public final TitleBar titleBar;

  /**
   * _localFieldCount is how many observed fields the subclass tracks; it goes straight to
   * ViewDataBinding.
   */
  protected ActivityHistoryWorkBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ViewEmptyBinding homeworkEmpty, LoadMoreRecyclerView homeworkList, PullRefreshLayout homeworkRefresh, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeworkEmpty = homeworkEmpty;
    // Links homeworkEmpty to this binding as its container.
    setContainedBinding(this.homeworkEmpty);
    this.homeworkList = homeworkList;
    this.homeworkRefresh = homeworkRefresh;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityHistoryWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Root and attachToRoot are passed through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHistoryWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityHistoryWorkBinding>inflate(inflater, R.layout.activity_history_work, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityHistoryWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHistoryWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent and not attached, so the caller must add the returned root view itself.
    return DataBindingUtil.<ActivityHistoryWorkBinding>inflate(inflater, R.layout.activity_history_work, null, false, bindingComponent);
  }

  public static ActivityHistoryWorkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityHistoryWorkBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds to an already inflated view of this layout and casts the result to this type.
    return (ActivityHistoryWorkBinding)bind(bindingComponent, view, R.layout.activity_history_work);
  }
}
