/*
 * Connects PayActivity's fields and click methods to the views of its layout, and undoes that on
 * unbind. The constructor looks up each view in source and either stores it on the target or wires
 * a click listener that calls one of the target's methods. It keeps each clicked view so unbind
 * can remove the listener. unbind must run once, after construction: it nulls the target's fields,
 * detaches every listener and drops the target, and a second call throws.
 */
package com.valmeren.student.lib.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the views and clicks that PayActivity names with @BindView and @OnClick, as ButterKnife's
 * processor would.
 */
public class PayActivity_ViewBinding<T extends PayActivity> implements Unbinder {
  /**
   * The bound activity. It is null after unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the listener set on this view; the same holds for the other
   * view fields below.
   */
  private View view0_0;

  private View view1_0;

  private View view2_0;

  private View view3_0;

  private View view4_0;

  private View view5_0;

  private View view6_0;

  @UiThread
  public PayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the layout has no view with that id or the view is of another
    // class, and the quoted text names the field in the message. A layout change therefore fails
    // here at bind time rather than later as a null field.
    target.mFirstPriceTv = Utils.findRequiredViewAsType(source, com.valmeren.student.lib.R2.id.mFirstPriceTv, "field 'mFirstPriceTv'", TextView.class);
    target.mSecondPriceTv = Utils.findRequiredViewAsType(source, com.valmeren.student.lib.R2.id.mSecondPriceTv, "field 'mSecondPriceTv'", TextView.class);
    target.mPayAlipayCheck = Utils.findRequiredViewAsType(source, com.valmeren.student.lib.R2.id.mPayAlipayCheck, "field 'mPayAlipayCheck'", CheckBox.class);
    target.mPayWeixinCheck = Utils.findRequiredViewAsType(source, com.valmeren.student.lib.R2.id.mPayWeixinCheck, "field 'mPayWeixinCheck'", CheckBox.class);
    target.mPayCircleTv = Utils.findRequiredViewAsType(source, com.valmeren.student.lib.R2.id.mPayCircleTv, "field 'mPayCircleTv'", ImageView.class);
    target.mPayCircleTwoTv = Utils.findRequiredViewAsType(source, com.valmeren.student.lib.R2.id.mPayCircleTwoTv, "field 'mPayCircleTwoTv'", ImageView.class);
    target.mPayTwoLinear = Utils.findRequiredViewAsType(source, com.valmeren.student.lib.R2.id.mPayTwoLinear, "field 'mPayTwoLinear'", LinearLayout.class);
    target.mPayOneLinear = Utils.findRequiredViewAsType(source, com.valmeren.student.lib.R2.id.mPayOneLinear, "field 'mPayOneLinear'", LinearLayout.class);
    target.mPayTwoTv = Utils.findRequiredViewAsType(source, com.valmeren.student.lib.R2.id.mPayTwoTv, "field 'mPayTwoTv'", TextView.class);
    target.mPayOneTv = Utils.findRequiredViewAsType(source, com.valmeren.student.lib.R2.id.mPayOneTv, "field 'mPayOneTv'", TextView.class);
    target.libToolBarTitle = Utils.findRequiredViewAsType(source, com.landerix.teacher.R.mipmap.refresh_loading03, "field 'libToolBarTitle'", TextView.class);
    target.mCourseName = Utils.findRequiredViewAsType(source, com.valmeren.student.lib.R2.id.mCourseName, "field 'mCourseName'", TextView.class);
    target.mPayPriceTv = Utils.findRequiredViewAsType(source, com.valmeren.student.lib.R2.id.mPayPriceTv, "field 'mPayPriceTv'", TextView.class);
    view = Utils.findRequiredView(source, com.valmeren.student.lib.R2.id.iv_toolbar_back, "method 'onClickBack'");
    view0_0 = view;
    // The debouncing listener drops a click that arrives before it has re-enabled itself on the
    // main thread, so a quick double tap calls onClickBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    // An id given as a literal is looked up the same way as the R2 ones; the quoted method name is
    // used only in the error message.
    view = Utils.findRequiredView(source, 2131493177, "method 'onClickMusic'");
    view1_0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMusic();
      }
    });
    view = Utils.findRequiredView(source, 2131493147, "method 'onClickWeipay'");
    view2_0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWeipay();
      }
    });
    // onClickAlipay and the two check handlers receive the clicked view; the other handlers take
    // no argument.
    view = Utils.findRequiredView(source, 2131493136, "method 'onClickAlipay'");
    view3_0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAlipay(p0);
      }
    });
    // This is the same view as the mPayAlipayCheck field, both stored on the target and given a
    // listener, so unbind clears it in both roles; mPayWeixinCheck below is handled the same way.
    view = Utils.findRequiredView(source, com.valmeren.student.lib.R2.id.mPayAlipayCheck, "method 'onClickAlipayCheck'");
    view4_0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAlipayCheck(p0);
      }
    });
    view = Utils.findRequiredView(source, com.valmeren.student.lib.R2.id.mPayWeixinCheck, "method 'onClickWeixinCheck'");
    view5_0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWeixinCheck(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131493142, "method 'onClickure'");
    view6_0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickure();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so the null check and the clears below work on one value.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fields are nulled so the activity holds no views after unbind; its code must not use
    // them afterwards.
    target.mFirstPriceTv = null;
    target.mSecondPriceTv = null;
    target.mPayAlipayCheck = null;
    target.mPayWeixinCheck = null;
    target.mPayCircleTv = null;
    target.mPayCircleTwoTv = null;
    target.mPayTwoLinear = null;
    target.mPayOneLinear = null;
    target.mPayTwoTv = null;
    target.mPayOneTv = null;
    target.libToolBarTitle = null;
    target.mCourseName = null;
    target.mPayPriceTv = null;

    // Removing each listener also drops that listener's reference to the target.
    view0_0.setOnClickListener(null);
    view0_0 = null;
    view1_0.setOnClickListener(null);
    view1_0 = null;
    view2_0.setOnClickListener(null);
    view2_0 = null;
    view3_0.setOnClickListener(null);
    view3_0 = null;
    view4_0.setOnClickListener(null);
    view4_0 = null;
    view5_0.setOnClickListener(null);
    view5_0 = null;
    view6_0.setOnClickListener(null);
    view6_0 = null;

    // Set last, so a second unbind meets null above and throws.
    this.target = null;
  }
}
