/*
 * Gives the about screen typed handles on its two TextViews and a slot for its AboutActivity
 * presenter. Static inflate and bind methods all end in DataBindingUtil with the same layout id.
 * The constructor is protected, so instances come from those factories, which yield
 * ActivityAboutBindingImpl; that subclass fills the view fields and implements setPresenter.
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
import android.widget.TextView;

import com.valmeren.teacher.user.AboutActivity;
import com.landerix.teacher.R;

public abstract class ActivityAboutBinding extends ViewDataBinding {
  @NonNull
  public final TextView aboutVersion;

  @NonNull
  public final TextView appUpdate;

  /**
   * Written by the subclass's setPresenter and read again on each click, so getPresenter returns
   * the last value set, or null before any call.
   */
  @Bindable
  protected AboutActivity mPresenter;

  protected ActivityAboutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView aboutVersion, TextView appUpdate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutVersion = aboutVersion;
    this.appUpdate = appUpdate;
  }

  public abstract void setPresenter(@Nullable AboutActivity presenter);

  @Nullable
  public AboutActivity getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component argument fall back to DataBindingUtil.getDefaultComponent(),
    // so the forms differ only in how the parent is handled and which component is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityAboutBinding>inflate(inflater, R.layout.activity_about, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent with attachToRoot false leaves the returned root unattached, so the caller
    // must add it to a container.
    return DataBindingUtil.<ActivityAboutBinding>inflate(inflater, R.layout.activity_about, null, false, bindingComponent);
  }

  public static ActivityAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAboutBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only when view was inflated from this same layout.
    return (ActivityAboutBinding)bind(bindingComponent, view, R.layout.activity_about);
  }
}
