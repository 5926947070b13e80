/*
 * Binds the title, account and amount views of the withdrawal layout into
 * LessonIncomeTixianActivity and routes clicks on four views to its onClick(View). Every lookup
 * uses ButterKnife's findRequiredView, which throws when an id is absent from source, so the
 * layout must hold all seven ids. unbind nulls the activity's fields and removes each stored
 * listener, and it throws if called twice.
 */
package com.valmeren.teacher.lesson.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landerix.teacher.R;

public class LessonIncomeTixianActivity_ViewBinding<T extends LessonIncomeTixianActivity> implements Unbinder {
  protected T target;

  /**
   * These four fields keep the clickable views so unbind can remove their listeners.
   */
  private View view2131231233;

  private View view2131231255;

  private View view2131231189;

  private View view2131231252;

  @UiThread
  public LessonIncomeTixianActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mSeriesNoSale = Utils.findRequiredViewAsType(source, R.id.mSeries_no_sale, "field 'mSeriesNoSale'", TextView.class);
    target.mIncomeAccount = Utils.findRequiredViewAsType(source, R.id.mIncomeAccount, "field 'mIncomeAccount'", TextView.class);
    // The amount field is bound as an EditText, and the activity reads its text when confirm is
    // clicked.
    target.mIncomeAmount = Utils.findRequiredViewAsType(source, R.id.mIncomeAmount, "field 'mIncomeAmount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mGobackImg, "method 'onClick'");
    view2131231233 = view;
    // The debouncing listener passes only the first of several rapid clicks to onClick. This keeps
    // a double tap on confirm from opening two confirmation dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mIncomePayInfo, "method 'onClick'");
    view2131231255 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mConfirm_order_tv, "method 'onClick'");
    view2131231189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mIncomeGoAccount, "method 'onClick'");
    view2131231252 = view;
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
    // target is null only after a previous unbind, so this detects a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSeriesNoSale = null;
    target.mIncomeAccount = null;
    target.mIncomeAmount = null;

    // Removing each listener releases its anonymous class's reference to the activity.
    view2131231233.setOnClickListener(null);
    view2131231233 = null;
    view2131231255.setOnClickListener(null);
    view2131231255 = null;
    view2131231189.setOnClickListener(null);
    view2131231189 = null;
    view2131231252.setOnClickListener(null);
    view2131231252 = null;

    this.target = null;
  }
}
