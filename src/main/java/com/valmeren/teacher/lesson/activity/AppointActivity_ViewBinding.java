/*
 * Connects AppointActivity's annotated fields to views found under the source view and sends
 * clicks on four views to target.onClick. Each required lookup throws with the quoted field
 * description when the view is missing or has the wrong type. The clickable views are also kept in
 * this class's view fields so that unbind can remove their listeners. unbind nulls everything and
 * may run only once.
 */
package com.valmeren.teacher.lesson.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valmeren.teacher.lesson.views.AppointScheduleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.landerix.teacher.R;

public class AppointActivity_ViewBinding<T extends AppointActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings are gone.
   */
  protected T target;

  private View view2131231174;

  private View view2131231233;

  private View view2131231234;

  private View view2131231189;

  /**
   * Runs on the UI thread; the single local variable is reused for each clickable view before it
   * is stored in a field.
   */
  @UiThread
  public AppointActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.mGobackImg, "field 'mGobackImg' and method 'onClick'");
    target.mGobackImg = Utils.castView(view, R.id.mGobackImg, "field 'mGobackImg'", ImageButton.class);
    view2131231174 = view;
    // DebouncingOnClickListener ignores a click that closely follows another, so a quick double
    // tap on a view does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSeriesNoSale = Utils.findRequiredViewAsType(source, R.id.mSeries_no_sale, "field 'mSeriesNoSale'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mConfirm_order_tv, "field 'mConfirmOrderTv' and method 'onClick'");
    target.mConfirmOrderTv = Utils.castView(view, R.id.mConfirm_order_tv, "field 'mConfirmOrderTv'", TextView.class);
    view2131231234 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mAppoint_change_week, "field 'mAppointChangeWeek' and method 'onClick'");
    target.mAppointChangeWeek = Utils.castView(view, R.id.mAppoint_change_week, "field 'mAppointChangeWeek'", TextView.class);
    view2131231233 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mAppointPrice = Utils.findRequiredViewAsType(source, R.id.mAppointPrice, "field 'mAppointPrice'", TextView.class);
    target.scheduleView = Utils.findRequiredViewAsType(source, R.id.scheduleView, "field 'scheduleView'", AppointScheduleView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // This view has a click listener but no field on the activity.
    view = Utils.findRequiredView(source, R.id.mHeader_right_tv, "method 'onClick'");
    view2131231189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRefreshLayout = null;
    target.mGobackImg = null;
    target.mSeriesNoSale = null;
    target.mConfirmOrderTv = null;
    target.mAppointChangeWeek = null;
    target.mAppointPrice = null;
    target.scheduleView = null;
    target.scrollView = null;

    // Removing each listener drops the view's reference to the target activity.
    view2131231174.setOnClickListener(null);
    view2131231174 = null;
    view2131231234.setOnClickListener(null);
    view2131231234 = null;
    view2131231233.setOnClickListener(null);
    view2131231233 = null;
    view2131231189.setOnClickListener(null);
    view2131231189 = null;

    this.target = null;
  }
}
