/*
 * Declares the login screen binding: public handles to the user and password EditTexts, a
 * @Bindable LoginActivity presenter held in mPresenter, and static inflate and bind helpers for
 * R.layout.activity_login. setPresenter is left to the subclass, while getPresenter just returns
 * the stored field. Overloads without a DataBindingComponent pass
 * DataBindingUtil.getDefaultComponent() to the fuller form.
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

import com.valmeren.teacher.user.LoginActivity;
import com.landerix.teacher.R;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final EditText loginPwd;

  @NonNull
  public final EditText loginUser;

  /**
   * Written through setPresenter and read by click handling; null until set.
   */
  @Bindable
  protected LoginActivity mPresenter;

  protected ActivityLoginBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EditText loginPwd, EditText loginUser) {
    // Parameter order matters: callers pass the password field before the user field.
    super(_bindingComponent, _root, _localFieldCount);
    this.loginPwd = loginPwd;
    this.loginUser = loginUser;
  }

  /**
   * Implementations must store the value in mPresenter and schedule a rebind.
   */
  public abstract void setPresenter(@Nullable LoginActivity presenter);

  @Nullable
  public LoginActivity getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Root and attach flag are passed through unchanged.
    return DataBindingUtil.<ActivityLoginBinding>inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflated without a parent; the caller attaches the view.
    return DataBindingUtil.<ActivityLoginBinding>inflate(inflater, R.layout.activity_login, null, false, bindingComponent);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityLoginBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Casts the binding for the given view to this type.
    return (ActivityLoginBinding)bind(bindingComponent, view, R.layout.activity_login);
  }
}
