/*
 * Declares typed handles for the password retrieval layout: four EditText fields named for phone,
 * code, new password and repeated password, a CountDownButton, and a bindable RetrievePwdActivity
 * presenter. The static inflate and bind overloads create or attach the binding for
 * R.layout.activity_retrieve_pwd. The shorter overloads supply DataBindingUtil's default
 * component. A concrete subclass implements setPresenter, and getPresenter returns the stored
 * value.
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

import com.valmeren.teacher.user.RetrievePwdActivity;
import com.valmeren.teacher.view.CountDownButton;
import com.landerix.teacher.R;

public abstract class ActivityRetrievePwdBinding extends ViewDataBinding {
  @NonNull
  public final EditText retrievePwdCode;

  @NonNull
  public final EditText retrievePwdNewpwd;

  @NonNull
  public final EditText retrievePwdPhone;

  @NonNull
  public final EditText retrievePwdRedopwd;

  @NonNull
  public final CountDownButton retrievePwdSend;

  /**
   * Null until setPresenter is called. Bindable makes it a binding property whose changes can be
   * announced.
   */
  @Bindable
  protected RetrievePwdActivity mPresenter;

  /**
   * The parameters follow field-name order. The subclass passes array slots 5, 6, 4, 7 and 2 to
   * match, so reordering either side would put the wrong EditText in each field.
   */
  protected ActivityRetrievePwdBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EditText retrievePwdCode, EditText retrievePwdNewpwd, EditText retrievePwdPhone, EditText retrievePwdRedopwd, CountDownButton retrievePwdSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.retrievePwdCode = retrievePwdCode;
    this.retrievePwdNewpwd = retrievePwdNewpwd;
    this.retrievePwdPhone = retrievePwdPhone;
    this.retrievePwdRedopwd = retrievePwdRedopwd;
    this.retrievePwdSend = retrievePwdSend;
  }

  /**
   * Implemented by the subclass, which stores the value and schedules a rebind.
   */
  public abstract void setPresenter(@Nullable RetrievePwdActivity presenter);

  @Nullable
  public RetrievePwdActivity getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivityRetrievePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRetrievePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, root is used only for layout parameters.
    return DataBindingUtil.<ActivityRetrievePwdBinding>inflate(inflater, R.layout.activity_retrieve_pwd, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityRetrievePwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRetrievePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates detached from any parent, so the caller must add the root itself.
    return DataBindingUtil.<ActivityRetrievePwdBinding>inflate(inflater, R.layout.activity_retrieve_pwd, null, false, bindingComponent);
  }

  public static ActivityRetrievePwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityRetrievePwdBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id lets ViewDataBinding.bind build this layout's binding class; the cast relies
    // on that.
    return (ActivityRetrievePwdBinding)bind(bindingComponent, view, R.layout.activity_retrieve_pwd);
  }
}
