/*
 * Binds PaySucceedActivity's title field and its two click handlers, onClickBack and onClickPay,
 * to the layout, and releases them on unbind. It follows the pay screen's binding: lookups that
 * throw when a view is missing, debounced listeners that call the activity, and clicked views kept
 * so unbind can detach them.
 */
package com.valmeren.student.lib.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the views and clicks that PaySucceedActivity names with @BindView and @OnClick, as ButterKnife's
 * processor would.
 */
public class PaySucceedActivity_ViewBinding<T extends PaySucceedActivity> implements Unbinder {
  protected T target;

  private View view0_0;

  private View view1_0;

  @UiThread
  public PaySucceedActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.libToolBarTitle = Utils.findRequiredViewAsType(source, com.landerix.teacher.R.mipmap.refresh_loading03, "field 'libToolBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, com.valmeren.student.lib.R2.id.iv_toolbar_back, "method 'onClickBack'");
    view0_0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    // The view is found by a literal id. onClickPay takes no argument, so the clicked view is not
    // passed on.
    view = Utils.findRequiredView(source, 2131493132, "method 'onClickPay'");
    view1_0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPay();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.libToolBarTitle = null;

    view0_0.setOnClickListener(null);
    view0_0 = null;
    view1_0.setOnClickListener(null);
    view1_0 = null;

    // Dropping the target last keeps it available to every clear above.
    this.target = null;
  }
}
