/*
 * Looks up the toolbar title, subject, content and time text views in the given root view and
 * stores them in the activity's fields, then makes a debounced click on the back image button call
 * onClickBack. unbind nulls the four fields, detaches that listener and clears target, and throws
 * if it is called a second time.
 */
package com.valmeren.student.lib.biz.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the views and clicks that ScheduleDetailActivity names with @BindView and @OnClick, as ButterKnife's
 * processor would.
 */
public class ScheduleDetailActivity_ViewBinding<T extends ScheduleDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back button only so unbind can remove its listener.
   */
  private View view0_0;

  @UiThread
  public ScheduleDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the quoted field when the id is missing from
    // the layout or the view has another type.
    target.titleBar = Utils.findRequiredViewAsType(source, com.landerix.teacher.R.id.libToolBarTitle, "field 'titleBar'", TextView.class);
    target.tvSubject = Utils.findRequiredViewAsType(source, com.landerix.teacher.R.id.tv_subject, "field 'tvSubject'", TextView.class);
    target.tvContext = Utils.findRequiredViewAsType(source, com.landerix.teacher.R.id.tv_context, "field 'tvContext'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, com.landerix.teacher.R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, com.landerix.teacher.R.id.backImageButton, "method 'onClickBack'");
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.tvSubject = null;
    target.tvContext = null;
    target.tvTime = null;

    view0_0.setOnClickListener(null);
    view0_0 = null;

    this.target = null;
  }
}
