/*
 * Abstract binding for the activity_change_phone layout, holding its two EditText fields, the
 * CountDownButton and the presenter variable. Static inflate and bind factories go through
 * DataBindingUtil with this layout. They use the default DataBindingComponent when none is passed,
 * and the shorter inflate forms use a null, unattached parent. The concrete subclass supplies
 * setPresenter and passes the located views to the constructor.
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

import com.valmeren.teacher.user.ChangePhoneActivity;
import com.valmeren.teacher.view.CountDownButton;
import com.landerix.teacher.R;

public abstract class ActivityChangePhoneBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtCode;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final CountDownButton retrievePwdSend;

  /**
   * Starts null and is returned as it is by getPresenter.
   */
  @Bindable
  protected ChangePhoneActivity mPresenter;

  /**
   * Stores the three views as given; _localFieldCount tells the base class how many observable
   * fields to track.
   */
  protected ActivityChangePhoneBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EditText edtCode, EditText edtPhone, CountDownButton retrievePwdSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtCode = edtCode;
    this.edtPhone = edtPhone;
    this.retrievePwdSend = retrievePwdSend;
  }

  public abstract void setPresenter(@Nullable ChangePhoneActivity presenter);

  @Nullable
  public ChangePhoneActivity getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the inflated view is added to root.
    return DataBindingUtil.<ActivityChangePhoneBinding>inflate(inflater, R.layout.activity_change_phone, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflated without a parent, so the caller must attach the root view itself.
    return DataBindingUtil.<ActivityChangePhoneBinding>inflate(inflater, R.layout.activity_change_phone, null, false, bindingComponent);
  }

  public static ActivityChangePhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityChangePhoneBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Expects a view inflated from activity_change_phone.
    return (ActivityChangePhoneBinding)bind(bindingComponent, view, R.layout.activity_change_phone);
  }
}
