/*
 * Typed handle on the activity_favourite layout. It exposes a select-all checkbox, a
 * MagicIndicator with its ViewPager, an edit bar and two title actions, together with the bindable
 * FavouriteActivity presenter. The concrete subclass implements setPresenter, and getPresenter
 * reads back the stored field. Every static factory resolves to R.layout.activity_favourite
 * through DataBindingUtil, either inflating the layout or binding a view already inflated from it.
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
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valmeren.teacher.user.favorite.FavouriteActivity;
import com.landerix.teacher.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityFavouriteBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbxSelectAll;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final LinearLayout layoutEdit;

  @NonNull
  public final TextView titleCancel;

  @NonNull
  public final TextView titleDelete;

  @NonNull
  public final ViewPager viewPager;

  /**
   * BR.presenter comes from this annotation and is the only variable id the layout accepts.
   */
  @Bindable
  protected FavouriteActivity mPresenter;

  /**
   * The views arrive already located by the subclass, and the final fields keep pointing at those
   * same view objects for the life of the binding.
   */
  protected ActivityFavouriteBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbxSelectAll, MagicIndicator indicator, LinearLayout layoutEdit, TextView titleCancel, TextView titleDelete, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbxSelectAll = cbxSelectAll;
    this.indicator = indicator;
    this.layoutEdit = layoutEdit;
    this.titleCancel = titleCancel;
    this.titleDelete = titleDelete;
    this.viewPager = viewPager;
  }

  /**
   * Null is allowed; the subclass's event handlers then do nothing.
   */
  public abstract void setPresenter(@Nullable FavouriteActivity presenter);

  @Nullable
  public FavouriteActivity getPresenter() {
    // Returns null until a presenter has been set.
    return mPresenter;
  }

  @NonNull
  public static ActivityFavouriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent and otherwise matches the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFavouriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the tree is added to root; with false, root only supplies layout
    // params.
    return DataBindingUtil.<ActivityFavouriteBinding>inflate(inflater, R.layout.activity_favourite, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityFavouriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFavouriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is given, so the tree is detached and the caller must add getRoot() to a
    // hierarchy.
    return DataBindingUtil.<ActivityFavouriteBinding>inflate(inflater, R.layout.activity_favourite, null, false, bindingComponent);
  }

  public static ActivityFavouriteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityFavouriteBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view is expected to be the root of an activity_favourite tree; the mapped binding is
    // cast to this type.
    return (ActivityFavouriteBinding)bind(bindingComponent, view, R.layout.activity_favourite);
  }
}
