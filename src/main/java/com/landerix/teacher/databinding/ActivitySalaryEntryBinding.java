/*
 * Exposes the activity_salary_entry layout as a typed binding object whose one bindable variable
 * is a SalaryEntryActivity presenter. The inflate overloads build the view tree through
 * DataBindingUtil, and the bind overloads attach to a view tree already inflated from that layout.
 * Any overload called without a component passes on DataBindingUtil's default component. Storing
 * and applying the presenter is left to a concrete subclass through the abstract setPresenter.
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

import com.valmeren.teacher.user.salary.SalaryEntryActivity;
import com.landerix.teacher.R;

public abstract class ActivitySalaryEntryBinding extends ViewDataBinding {
  /**
   * Null until setPresenter runs; the subclass reads it when it binds views and when it handles
   * clicks.
   */
  @Bindable
  protected SalaryEntryActivity mPresenter;

  protected ActivitySalaryEntryBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPresenter(@Nullable SalaryEntryActivity presenter);

  @Nullable
  public SalaryEntryActivity getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivitySalaryEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySalaryEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivitySalaryEntryBinding>inflate(inflater, R.layout.activity_salary_entry, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivitySalaryEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySalaryEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes a null parent and attachToRoot false, so the returned root view has no parent yet.
    return DataBindingUtil.<ActivitySalaryEntryBinding>inflate(inflater, R.layout.activity_salary_entry, null, false, bindingComponent);
  }

  public static ActivitySalaryEntryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySalaryEntryBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast assumes view is the root of an activity_salary_entry tree.
    return (ActivitySalaryEntryBinding)bind(bindingComponent, view, R.layout.activity_salary_entry);
  }
}
