/*
 * Wires CourseDetailActivity to its layout: the constructor fills seven view fields and gives only
 * the back button a click handler. unbind clears the fields and that listener, and it may run only
 * once.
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
 * Binds the views and clicks that CourseDetailActivity names with @BindView and @OnClick, as ButterKnife's
 * processor would.
 */
public class CourseDetailActivity_ViewBinding<T extends CourseDetailActivity> implements Unbinder {
  protected T target;

  /**
   * The back button's view, kept so unbind can detach its listener.
   */
  private View view0_0;

  @UiThread
  public CourseDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Every lookup is required and throws an exception naming the field if the id is absent or the
    // view has another type; the more and delete buttons get no listener here.
    target.libButtonBack = Utils.findRequiredViewAsType(source, com.valmeren.student.lib.R2.id.lib_button_back, "field 'libButtonBack'", ImageButton.class);
    target.libToolBarTitle = Utils.findRequiredViewAsType(source, com.valmeren.student.lib.R2.id.lib_toolBarTitle, "field 'libToolBarTitle'", TextView.class);
    target.libToolBarMore = Utils.findRequiredViewAsType(source, com.valmeren.student.lib.R2.id.lib_tool_bar_more, "field 'libToolBarMore'", ImageButton.class);
    target.tvSubject = Utils.findRequiredViewAsType(source, com.valmeren.student.lib.R2.id.tv_subject, "field 'tvSubject'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, com.valmeren.student.lib.R2.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTeacher = Utils.findRequiredViewAsType(source, com.valmeren.student.lib.R2.id.tv_teacher, "field 'tvTeacher'", TextView.class);
    target.libToolBarDelete = Utils.findRequiredViewAsType(source, com.valmeren.student.lib.R2.id.lib_tool_bar_delete, "field 'libToolBarDelete'", ImageButton.class);
    // lib_button_back is looked up again for the click; the debouncing listener ignores repeat
    // clicks until the main thread resets it.
    view = Utils.findRequiredView(source, com.valmeren.student.lib.R2.id.lib_button_back, "method 'onClickBack'");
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
    // A second unbind throws, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.libButtonBack = null;
    target.libToolBarTitle = null;
    target.libToolBarMore = null;
    target.tvSubject = null;
    target.tvTime = null;
    target.tvTeacher = null;
    target.libToolBarDelete = null;

    view0_0.setOnClickListener(null);
    view0_0 = null;

    this.target = null;
  }
}
