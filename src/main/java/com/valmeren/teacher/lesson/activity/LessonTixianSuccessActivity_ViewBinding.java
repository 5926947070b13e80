/*
 * Binds LessonTixianSuccessActivity's header title and back button, and attaches debounced click
 * listeners to the back button and the confirm text, both calling target.onClick. The confirm text
 * is looked up only to receive a listener and has no field on the target. view2131231189 keeps it
 * so unbind can detach it. unbind clears the fields and listeners once; a second call throws.
 */
package com.valmeren.teacher.lesson.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landerix.teacher.R;

public class LessonTixianSuccessActivity_ViewBinding<T extends LessonTixianSuccessActivity> implements Unbinder {
  protected T target;

  private View view2131231233;

  private View view2131231189;

  @UiThread
  public LessonTixianSuccessActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mSeriesNoSale = Utils.findRequiredViewAsType(source, R.id.mSeries_no_sale, "field 'mSeriesNoSale'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mGobackImg, "field 'mGobackImg' and method 'onClick'");
    // mGobackImg is declared as a plain View on the activity, so the view is stored without a
    // cast.
    target.mGobackImg = view;
    view2131231233 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The description names only the method because no field receives this view.
    view = Utils.findRequiredView(source, R.id.mConfirm_order_tv, "method 'onClick'");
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
    // A second unbind throws here because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mSeriesNoSale = null;
    target.mGobackImg = null;

    view2131231233.setOnClickListener(null);
    view2131231233 = null;
    view2131231189.setOnClickListener(null);
    view2131231189 = null;

    this.target = null;
  }
}
