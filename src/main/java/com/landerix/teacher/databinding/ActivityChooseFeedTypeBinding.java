/*
 * Declares the binding for the activity_choose_feed_type layout, which exposes only the
 * FrameLayout container and has no variables. Its inflate and bind overloads fill in
 * DataBindingUtil's default component when none is given. They then delegate to
 * DataBindingUtil.inflate or ViewDataBinding.bind, casting the result to this type.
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
import android.widget.FrameLayout;

import com.landerix.teacher.R;

public abstract class ActivityChooseFeedTypeBinding extends ViewDataBinding {
  /**
   * This is the one view exposed to callers, and the subclass locates it by id.
   */
  @NonNull
  public final FrameLayout container;

  protected ActivityChooseFeedTypeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  @NonNull
  public static ActivityChooseFeedTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChooseFeedTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityChooseFeedTypeBinding>inflate(inflater, R.layout.activity_choose_feed_type, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityChooseFeedTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChooseFeedTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent and attachToRoot false, the caller receives a detached root view and must
    // attach it itself.
    return DataBindingUtil.<ActivityChooseFeedTypeBinding>inflate(inflater, R.layout.activity_choose_feed_type, null, false, bindingComponent);
  }

  public static ActivityChooseFeedTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityChooseFeedTypeBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on the library creating the binding registered for this layout id.
    return (ActivityChooseFeedTypeBinding)bind(bindingComponent, view, R.layout.activity_choose_feed_type);
  }
}
