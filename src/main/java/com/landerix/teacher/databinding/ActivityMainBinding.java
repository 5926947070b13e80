/*
 * Exposes typed handles for the main screen layout: a FrameLayout container, the bottom tab bar
 * and its three tabs. It declares no bindable variables, so a binding from here only serves view
 * lookup. The static inflate and bind overloads build or attach the binding for
 * R.layout.activity_main. The shorter overloads supply DataBindingUtil's default component and
 * forward to the longer ones.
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

import com.valmeren.teacher.view.MainBottomTab;
import com.valmeren.teacher.view.MainBottomTabs;
import com.landerix.teacher.R;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final MainBottomTabs mainTabs;

  @NonNull
  public final MainBottomTab maintabsHome;

  @NonNull
  public final MainBottomTab maintabsHomework;

  @NonNull
  public final MainBottomTab maintabsMine;

  /**
   * The fields are final and set once here from views the subclass has already found, so they keep
   * pointing at the same views for the life of the binding.
   */
  protected ActivityMainBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FrameLayout mainContainer, MainBottomTabs mainTabs, MainBottomTab maintabsHome, MainBottomTab maintabsHomework, MainBottomTab maintabsMine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainContainer = mainContainer;
    this.mainTabs = mainTabs;
    this.maintabsHome = maintabsHome;
    this.maintabsHomework = maintabsHomework;
    this.maintabsMine = maintabsMine;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component, so every inflate path ends in
    // DataBindingUtil.inflate for this layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityMainBinding>inflate(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes a null parent and false for attaching. The caller gets a detached root that it must
    // add to a window or container itself.
    return DataBindingUtil.<ActivityMainBinding>inflate(inflater, R.layout.activity_main, null, false, bindingComponent);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMainBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // For a view already inflated from activity_main; the layout id selects which binding class
    // ViewDataBinding.bind builds.
    return (ActivityMainBinding)bind(bindingComponent, view, R.layout.activity_main);
  }
}
