/*
 * Declares typed handles for the message screen layout: a MagicIndicator tab indicator, a
 * ViewPager and a bindable MessageActivity presenter. The static inflate and bind overloads create
 * or attach the binding for R.layout.activity_message. Each shorter overload forwards with
 * DataBindingUtil's default component. getPresenter returns whatever mPresenter holds, which is
 * null until a subclass's setPresenter stores a value.
 */
package com.landerix.teacher.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valmeren.teacher.message.MessageActivity;
import com.landerix.teacher.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityMessageBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator messageIndicator;

  @NonNull
  public final ViewPager messagePager;

  /**
   * Marked Bindable so the presenter can be observed as a binding property. It is null until it is
   * set.
   */
  @Bindable
  protected MessageActivity mPresenter;

  protected ActivityMessageBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, MagicIndicator messageIndicator, ViewPager messagePager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageIndicator = messageIndicator;
    this.messagePager = messagePager;
  }

  /**
   * The concrete binding supplies this method; getPresenter below only reads the stored field.
   */
  public abstract void setPresenter(@Nullable MessageActivity presenter);

  @Nullable
  public MessageActivity getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, root is used only for layout parameters and the view is returned
    // unattached.
    return DataBindingUtil.<ActivityMessageBinding>inflate(inflater, R.layout.activity_message, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Null parent: the returned view has no parent layout parameters until the caller adds it.
    return DataBindingUtil.<ActivityMessageBinding>inflate(inflater, R.layout.activity_message, null, false, bindingComponent);
  }

  public static ActivityMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMessageBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id is passed so ViewDataBinding.bind builds the binding class for
    // activity_message.
    return (ActivityMessageBinding)bind(bindingComponent, view, R.layout.activity_message);
  }
}
