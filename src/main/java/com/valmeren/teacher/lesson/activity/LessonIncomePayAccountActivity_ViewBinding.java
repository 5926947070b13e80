/*
 * Binds the views of the pay-account layout into the fields of LessonIncomePayAccountActivity and
 * routes clicks on three views to its onClick(View). The constructor looks up every view in
 * source. ButterKnife's findRequiredView throws if an id is missing, so the layout must contain
 * all of them. unbind undoes this by nulling the activity's fields and removing the click
 * listeners; calling it a second time throws.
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

public class LessonIncomePayAccountActivity_ViewBinding<T extends LessonIncomePayAccountActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these fields keeps a view that got a click listener, so unbind can remove that
   * listener later.
   */
  private View view2131231233;

  private View view2131231260;

  private View view2131231189;

  @UiThread
  public LessonIncomePayAccountActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType also checks that the view is of the given class, and the quoted text
    // names the field in its error message.
    target.mSeriesNoSale = Utils.findRequiredViewAsType(source, R.id.mSeries_no_sale, "field 'mSeriesNoSale'", TextView.class);
    target.mIncomeAccount = Utils.findRequiredViewAsType(source, R.id.mIncomeAccount, "field 'mIncomeAccount'", TextView.class);
    target.mIncomeAccountEdit = Utils.findRequiredViewAsType(source, R.id.mIncomeAccountEdit, "field 'mIncomeAccountEdit'", EditText.class);
    target.mIncomeRealName = Utils.findRequiredViewAsType(source, R.id.mIncomeRealName, "field 'mIncomeRealName'", EditText.class);
    target.mIncomeAdd = Utils.findRequiredView(source, R.id.mIncomeAdd, "field 'mIncomeAdd'");
    target.mIncomeList = Utils.findRequiredView(source, R.id.mIncomeList, "field 'mIncomeList'");
    view = Utils.findRequiredView(source, R.id.mGobackImg, "method 'onClick'");
    view2131231233 = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // rapid double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mIncomeUnbind, "method 'onClick'");
    view2131231260 = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second call, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSeriesNoSale = null;
    target.mIncomeAccount = null;
    target.mIncomeAccountEdit = null;
    target.mIncomeRealName = null;
    target.mIncomeAdd = null;
    target.mIncomeList = null;

    // Removing the listener drops the anonymous class's reference to target, so the listener no
    // longer holds the activity.
    view2131231233.setOnClickListener(null);
    view2131231233 = null;
    view2131231260.setOnClickListener(null);
    view2131231260 = null;
    view2131231189.setOnClickListener(null);
    view2131231189 = null;

    this.target = null;
  }
}
