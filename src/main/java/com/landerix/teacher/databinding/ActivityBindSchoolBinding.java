/*
 * Abstract binding for the activity_bind_school layout, exposing its one id-bearing EditText and
 * the presenter variable. The static inflate and bind factories resolve the layout through
 * DataBindingUtil. They fill in the default DataBindingComponent when none is given, and the
 * shorter inflate forms use a null, unattached parent. setPresenter is left to the concrete
 * subclass, which marks the presenter dirty and schedules a rebind.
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
import android.widget.EditText;

import com.valmeren.teacher.user.BindSchoolActivity;
import com.landerix.teacher.R;

public abstract class ActivityBindSchoolBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtInput;

  /**
   * Starts null; the subclass forwards a click only when this is set.
   */
  @Bindable
  protected BindSchoolActivity mPresenter;

  /**
   * Called by the subclass with the EditText it located by id and zero watched fields.
   */
  protected ActivityBindSchoolBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EditText edtInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtInput = edtInput;
  }

  public abstract void setPresenter(@Nullable BindSchoolActivity presenter);

  @Nullable
  public BindSchoolActivity getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivityBindSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBindSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the inflated view is added to root.
    return DataBindingUtil.<ActivityBindSchoolBinding>inflate(inflater, R.layout.activity_bind_school, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityBindSchoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBindSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is given, so the returned root view is not attached anywhere.
    return DataBindingUtil.<ActivityBindSchoolBinding>inflate(inflater, R.layout.activity_bind_school, null, false, bindingComponent);
  }

  public static ActivityBindSchoolBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityBindSchoolBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Expects a view inflated from activity_bind_school.
    return (ActivityBindSchoolBinding)bind(bindingComponent, view, R.layout.activity_bind_school);
  }
}
