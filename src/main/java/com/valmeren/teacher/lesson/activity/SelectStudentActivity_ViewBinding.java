/*
 * Connects SelectStudentActivity to its layout. Each required view, including the empty-state
 * retry view and the hint text, is looked up in source and written into the activity's fields, and
 * clicks on the header text and the back image are sent to the activity's onClick. unbind clears
 * those fields, detaches the two listeners and drops the target, so later use of the activity's
 * views fails on null and a second unbind throws.
 */
package com.valmeren.teacher.lesson.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landerix.teacher.R;

public class SelectStudentActivity_ViewBinding<T extends SelectStudentActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can detach the listener that was set on it.
   */
  private View view2131231234;

  private View view2131231233;

  @UiThread
  public SelectStudentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mSeriesNoSale = Utils.findRequiredViewAsType(source, R.id.mSeries_no_sale, "field 'mSeriesNoSale'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mHeader_right_tv, "field 'mHeaderRightTv' and method 'onClick'");
    target.mHeaderRightTv = Utils.castView(view, R.id.mHeader_right_tv, "field 'mHeaderRightTv'", TextView.class);
    view2131231234 = view;
    // Clicks go through a debouncing listener, so a rapid second tap on the finish text is
    // suppressed instead of running onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mStudentRecy = Utils.findRequiredViewAsType(source, R.id.mStudent_recy, "field 'mStudentRecy'", RecyclerView.class);
    // findRequiredView throws when the id is missing from source, so the layout must contain every
    // one of these views.
    target.mEmptyView = Utils.findRequiredView(source, R.id.mEmpty_view, "field 'mEmptyView'");
    target.emptyRetry = Utils.findRequiredView(source, R.id.empty_retry, "field 'emptyRetry'");
    target.emptyHint = Utils.findRequiredViewAsType(source, R.id.empty_hint, "field 'emptyHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mGobackImg, "method 'onClick'");
    view2131231233 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSeriesNoSale = null;
    target.mHeaderRightTv = null;
    target.mStudentRecy = null;
    target.mEmptyView = null;
    target.emptyRetry = null;
    target.emptyHint = null;

    view2131231234.setOnClickListener(null);
    view2131231234 = null;
    view2131231233.setOnClickListener(null);
    view2131231233 = null;

    this.target = null;
  }
}
