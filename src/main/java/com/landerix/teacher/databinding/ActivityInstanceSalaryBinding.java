/*
 * Declares the instance-salary screen binding, which exposes no views or variables, only static
 * inflate and bind helpers for R.layout.activity_instance_salary. Overloads without a
 * DataBindingComponent pass DataBindingUtil.getDefaultComponent() to the fuller form.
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

import com.landerix.teacher.R;

public abstract class ActivityInstanceSalaryBinding extends ViewDataBinding {
  protected ActivityInstanceSalaryBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    // Only the local field count reaches ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityInstanceSalaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityInstanceSalaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Root and attachToRoot are passed through unchanged.
    return DataBindingUtil.<ActivityInstanceSalaryBinding>inflate(inflater, R.layout.activity_instance_salary, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityInstanceSalaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityInstanceSalaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent and no attaching; the caller adds the root view.
    return DataBindingUtil.<ActivityInstanceSalaryBinding>inflate(inflater, R.layout.activity_instance_salary, null, false, bindingComponent);
  }

  public static ActivityInstanceSalaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityInstanceSalaryBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Casts the binding for the given view to this type.
    return (ActivityInstanceSalaryBinding)bind(bindingComponent, view, R.layout.activity_instance_salary);
  }
}
