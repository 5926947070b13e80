/*
 * Declares the change-password screen's binding: public handles to its three password fields, the
 * bound ChangePwdActivity presenter, and static factories for the activity_change_pwd layout.
 * Every inflate overload ends in DataBindingUtil.inflate and both bind overloads end in
 * ViewDataBinding.bind, with DataBindingUtil's default component filled in when none is given. The
 * concrete subclass supplies the views and implements setPresenter.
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

import com.valmeren.teacher.user.ChangePwdActivity;
import com.landerix.teacher.R;

public abstract class ActivityChangePwdBinding extends ViewDataBinding {
  @NonNull
  public final EditText confirmNewPwd;

  @NonNull
  public final EditText newPwd;

  @NonNull
  public final EditText oldPwd;

  /**
   * Only the subclass's setPresenter writes this field; getPresenter returns it as is, which is
   * null before the first set.
   */
  @Bindable
  protected ChangePwdActivity mPresenter;

  protected ActivityChangePwdBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EditText confirmNewPwd, EditText newPwd, EditText oldPwd) {
    // The subclass passes 0 local fields, since nothing here is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmNewPwd = confirmNewPwd;
    this.newPwd = newPwd;
    this.oldPwd = oldPwd;
  }

  public abstract void setPresenter(@Nullable ChangePwdActivity presenter);

  @Nullable
  public ChangePwdActivity getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityChangePwdBinding>inflate(inflater, R.layout.activity_change_pwd, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent and attachToRoot false, the returned root view is detached, and the caller
    // must add it to a parent itself.
    return DataBindingUtil.<ActivityChangePwdBinding>inflate(inflater, R.layout.activity_change_pwd, null, false, bindingComponent);
  }

  public static ActivityChangePwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityChangePwdBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // This passes the layout's id so the library can create the matching binding for a view that
    // is already inflated.
    return (ActivityChangePwdBinding)bind(bindingComponent, view, R.layout.activity_change_pwd);
  }
}
