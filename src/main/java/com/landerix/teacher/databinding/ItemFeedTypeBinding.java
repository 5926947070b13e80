/*
 * Declares the binding type for the item_feed_type layout, holding one FeedTypeBean whose setter a
 * subclass supplies. Each static inflate and bind overload without a component uses
 * DataBindingUtil's default component and delegates to the overload that takes one.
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

import com.valmeren.teacher.user.FeedTypeBean;
import com.landerix.teacher.R;

public abstract class ItemFeedTypeBinding extends ViewDataBinding {
  @Bindable
  protected FeedTypeBean mData;

  protected ItemFeedTypeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    // _localFieldCount is how many observable fields the subclass tracks; ItemFeedTypeBindingImpl
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(@Nullable FeedTypeBean Data);

  @Nullable
  public FeedTypeBean getData() {
    return mData;
  }

  @NonNull
  public static ItemFeedTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFeedTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates R.layout.item_feed_type into root, attaching it only when attachToRoot is true.
    return (ItemFeedTypeBinding)DataBindingUtil.<ItemFeedTypeBinding>inflate(inflater, R.layout.item_feed_type, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemFeedTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFeedTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes a null parent and false, so the inflated view is not attached to any parent.
    return (ItemFeedTypeBinding)DataBindingUtil.<ItemFeedTypeBinding>inflate(inflater, R.layout.item_feed_type, null, false, bindingComponent);
  }

  public static ItemFeedTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemFeedTypeBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds a view that was already inflated from item_feed_type instead of inflating a new one.
    return (ItemFeedTypeBinding)bind(bindingComponent, view, R.layout.item_feed_type);
  }
}
