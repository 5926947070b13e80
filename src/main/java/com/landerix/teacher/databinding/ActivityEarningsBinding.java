/*
 * Typed handle on the activity_earnings layout. It exposes five views (two time labels, a rental
 * label, a balance label and a RecyclerView) and one bindable variable, the EarningsActivity
 * presenter. The presenter is written through the abstract setPresenter, which the concrete
 * subclass implements to schedule a rebind, and read back with getPresenter. Static factories
 * inflate the layout or bind an existing view, and all of them resolve to
 * R.layout.activity_earnings through DataBindingUtil.
 */
package com.landerix.teacher.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valmeren.teacher.user.EarningsActivity;
import com.landerix.teacher.R;

public abstract class ActivityEarningsBinding extends ViewDataBinding {
  @NonNull
  public final TextView mEarningsBalanceTv;

  @NonNull
  public final TextView mEarningsEndTimeTv;

  @NonNull
  public final RecyclerView mEarningsRecycler;

  @NonNull
  public final TextView mEarningsRentalTv;

  @NonNull
  public final TextView mEarningsStartTimeTv;

  @Bindable
  protected EarningsActivity mPresenter;

  /**
   * The views arrive already located by the subclass, and the final fields keep pointing at those
   * same view objects for the life of the binding.
   */
  protected ActivityEarningsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView mEarningsBalanceTv, TextView mEarningsEndTimeTv, RecyclerView mEarningsRecycler, TextView mEarningsRentalTv, TextView mEarningsStartTimeTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mEarningsBalanceTv = mEarningsBalanceTv;
    this.mEarningsEndTimeTv = mEarningsEndTimeTv;
    this.mEarningsRecycler = mEarningsRecycler;
    this.mEarningsRentalTv = mEarningsRentalTv;
    this.mEarningsStartTimeTv = mEarningsStartTimeTv;
  }

  /**
   * The implementation stores the value in mPresenter and requests a rebind; null is accepted, and
   * the click handlers then do nothing.
   */
  public abstract void setPresenter(@Nullable EarningsActivity presenter);

  @Nullable
  public EarningsActivity getPresenter() {
    // Returns the value last set, which is null until setPresenter has been called.
    return mPresenter;
  }

  @NonNull
  public static ActivityEarningsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default DataBindingComponent and otherwise behaves like the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEarningsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot decides whether the inflated tree is added to root or only takes its layout
    // params from it.
    return DataBindingUtil.<ActivityEarningsBinding>inflate(inflater, R.layout.activity_earnings, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityEarningsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEarningsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent, so the caller attaches getRoot() itself.
    return DataBindingUtil.<ActivityEarningsBinding>inflate(inflater, R.layout.activity_earnings, null, false, bindingComponent);
  }

  public static ActivityEarningsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityEarningsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view is expected to be the root of an activity_earnings tree; the result is cast to this
    // type.
    return (ActivityEarningsBinding)bind(bindingComponent, view, R.layout.activity_earnings);
  }
}
