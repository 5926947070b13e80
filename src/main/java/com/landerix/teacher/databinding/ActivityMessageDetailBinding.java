/*
 * Declares the typed view handles for the message detail layout and the static ways to get a
 * binding for it. inflate builds the tree from R.layout.activity_message_detail, and bind wraps a
 * view already inflated from that layout. Overloads without a DataBindingComponent pass
 * DataBindingUtil.getDefaultComponent(), so every path ends in DataBindingUtil.inflate or
 * ViewDataBinding.bind with the same layout id. The concrete subclass supplies the view references
 * after mapping them.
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

public abstract class ActivityMessageDetailBinding extends ViewDataBinding {
  @NonNull
  public final ViewEmptyBinding messageDetailEmpty;

  @NonNull
  public final LoadMoreRecyclerView messageDetailList;

  @NonNull
  public final PullRefreshLayout messageDetailRefresh;

  @NonNull
  public final TitleBar messageDetailTitle;

  protected ActivityMessageDetailBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ViewEmptyBinding messageDetailEmpty,
      LoadMoreRecyclerView messageDetailList, PullRefreshLayout messageDetailRefresh,
      TitleBar messageDetailTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageDetailEmpty = messageDetailEmpty;
    // Makes this binding the container of the included one, so rebind requests from the child are
    // routed through this binding.
    setContainedBinding(this.messageDetailEmpty);
    this.messageDetailList = messageDetailList;
    this.messageDetailRefresh = messageDetailRefresh;
    this.messageDetailTitle = messageDetailTitle;
  }

  @NonNull
  public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, root only supplies layout params and the caller adds the returned
    // tree itself. root may be null.
    return DataBindingUtil.<ActivityMessageDetailBinding>inflate(inflater, R.layout.activity_message_detail, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent, the tree is inflated detached and the caller must attach the returned root.
    return DataBindingUtil.<ActivityMessageDetailBinding>inflate(inflater, R.layout.activity_message_detail, null, false, bindingComponent);
  }

  public static ActivityMessageDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMessageDetailBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The result is cast to this type, so view should be the root of a tree inflated from
    // activity_message_detail.
    return (ActivityMessageDetailBinding)bind(bindingComponent, view, R.layout.activity_message_detail);
  }
}
