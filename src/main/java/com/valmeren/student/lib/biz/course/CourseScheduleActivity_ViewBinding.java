/*
 * Looks up the activity's back button and toolbar title in the given root view and stores them in
 * its fields, then makes a debounced click on the back button call onClickBack. unbind clears both
 * fields, detaches that listener and drops target, so it may run only once per binding.
 */
package com.valmeren.student.lib.biz.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the views and clicks that CourseScheduleActivity names with @BindView and @OnClick, as ButterKnife's
 * processor would.
 */
public class CourseScheduleActivity_ViewBinding<T extends CourseScheduleActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener from the back button after the activity's fields
   * are cleared.
   */
  private View view0_0;

  @UiThread
  public CourseScheduleActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.btnBack = Utils.findRequiredViewAsType(source, com.valmeren.student.lib.R2.id.btn_back, "field 'btnBack'", ImageButton.class);
    target.tvToolBarTitle = Utils.findRequiredViewAsType(source, com.valmeren.student.lib.R2.id.tv_tool_bar_title, "field 'tvToolBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, com.valmeren.student.lib.R2.id.btn_back, "method 'onClickBack'");
    view0_0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnBack = null;
    target.tvToolBarTitle = null;

    view0_0.setOnClickListener(null);
    view0_0 = null;

    this.target = null;
  }
}
