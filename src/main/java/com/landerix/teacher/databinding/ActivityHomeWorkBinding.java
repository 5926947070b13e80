/*
 * Declares the home-work screen binding: one public FrameLayout handle, mainContainer, plus static
 * inflate and bind helpers for R.layout.activity_home_work. Overloads without a
 * DataBindingComponent fill in DataBindingUtil.getDefaultComponent() and call the fuller form.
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

public abstract class ActivityHomeWorkBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout mainContainer;

  protected ActivityHomeWorkBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FrameLayout mainContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    // Stored as given; the subclass supplies it from slot 1 of the view lookup.
    this.mainContainer = mainContainer;
  }

  @NonNull
  public static ActivityHomeWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHomeWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Root and attachToRoot are passed to DataBindingUtil unchanged.
    return DataBindingUtil.<ActivityHomeWorkBinding>inflate(inflater, R.layout.activity_home_work, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityHomeWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHomeWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflated without a parent, so the caller attaches the returned view.
    return DataBindingUtil.<ActivityHomeWorkBinding>inflate(inflater, R.layout.activity_home_work, null, false, bindingComponent);
  }

  public static ActivityHomeWorkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityHomeWorkBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Casts the binding for the given view to this type.
    return (ActivityHomeWorkBinding)bind(bindingComponent, view, R.layout.activity_home_work);
  }
}
