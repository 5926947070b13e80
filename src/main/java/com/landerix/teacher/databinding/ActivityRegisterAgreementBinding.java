/*
 * Gives typed access to the registration agreement layout, whose one named view is a WebWidget. It
 * has no bindable variables. The static inflate and bind overloads create or attach the binding
 * for R.layout.activity_register_agreement, and the shorter ones forward with DataBindingUtil's
 * default component.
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

import com.valmeren.teacher.view.WebWidget;
import com.landerix.teacher.R;

public abstract class ActivityRegisterAgreementBinding extends ViewDataBinding {
  @NonNull
  public final WebWidget webWidget;

  /**
   * webWidget is final and set once from the view the subclass found, so it always refers to that
   * inflated widget.
   */
  protected ActivityRegisterAgreementBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, WebWidget webWidget) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webWidget = webWidget;
  }

  @NonNull
  public static ActivityRegisterAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRegisterAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, root only supplies layout parameters and the view is returned
    // unattached.
    return DataBindingUtil.<ActivityRegisterAgreementBinding>inflate(inflater, R.layout.activity_register_agreement, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityRegisterAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRegisterAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent: the caller must add the returned root wherever it is shown.
    return DataBindingUtil.<ActivityRegisterAgreementBinding>inflate(inflater, R.layout.activity_register_agreement, null, false, bindingComponent);
  }

  public static ActivityRegisterAgreementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityRegisterAgreementBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Use with a view already inflated from activity_register_agreement; the layout id picks the
    // binding class that ViewDataBinding.bind builds.
    return (ActivityRegisterAgreementBinding)bind(bindingComponent, view, R.layout.activity_register_agreement);
  }
}
