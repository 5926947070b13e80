/*
 * Binds SelectCourseActivity's RecyclerView and title fields and its back button's click to the
 * layout, and releases them on unbind. Every lookup is required, so a missing view throws at
 * construction. Only the back button's view is kept, as it is the only one with a listener to
 * remove.
 */
package com.valmeren.student.lib.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the views and clicks that SelectCourseActivity names with @BindView and @OnClick, as ButterKnife's
 * processor would.
 */
public class SelectCourseActivity_ViewBinding<T extends SelectCourseActivity> implements Unbinder {
  protected T target;

  private View view0_0;

  @UiThread
  public SelectCourseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // No listener is set on the list, so unbind only nulls this field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, com.valmeren.student.lib.R2.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.libToolBarTitle = Utils.findRequiredViewAsType(source, com.landerix.teacher.R.mipmap.refresh_loading03, "field 'libToolBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, com.valmeren.student.lib.R2.id.iv_toolbar_back, "method 'onClickBack'");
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

    // After these are nulled the activity must not touch either view.
    target.mRecyclerView = null;
    target.libToolBarTitle = null;

    view0_0.setOnClickListener(null);
    // Dropped after its listener is cleared, so the view no longer reaches the activity through
    // the listener.
    view0_0 = null;

    this.target = null;
  }
}
