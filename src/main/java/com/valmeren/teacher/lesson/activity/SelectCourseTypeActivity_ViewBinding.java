/*
 * Connects SelectCourseTypeActivity to its layout: the constructor looks up each required view in
 * source, stores it in the activity's fields, and routes clicks on the header text and the back
 * image to the activity's onClick. The two clickable views are also kept here so that unbind can
 * detach their listeners and clear every field, after which a second unbind throws.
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

public class SelectCourseTypeActivity_ViewBinding<T extends SelectCourseTypeActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so that unbind can remove the click listener that was set on it.
   */
  private View view2131231234;

  private View view2131231233;

  @UiThread
  public SelectCourseTypeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mSeriesNoSale = Utils.findRequiredViewAsType(source, R.id.mSeries_no_sale, "field 'mSeriesNoSale'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mHeader_right_tv, "field 'mHeaderRightTv' and method 'onClick'");
    target.mHeaderRightTv = Utils.castView(view, R.id.mHeader_right_tv, "field 'mHeaderRightTv'", TextView.class);
    view2131231234 = view;
    // A debouncing listener suppresses a click that follows another too quickly, so a fast double
    // tap on the finish text reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mStudentRecy = Utils.findRequiredViewAsType(source, R.id.mStudent_recy, "field 'mStudentRecy'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.mEmpty_view, "field 'mEmptyView'");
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
    // Stops a second unbind from running, which would otherwise fail on the view fields that were
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSeriesNoSale = null;
    target.mHeaderRightTv = null;
    target.mStudentRecy = null;
    target.mEmptyView = null;

    view2131231234.setOnClickListener(null);
    view2131231234 = null;
    view2131231233.setOnClickListener(null);
    view2131231233 = null;

    this.target = null;
  }
}
