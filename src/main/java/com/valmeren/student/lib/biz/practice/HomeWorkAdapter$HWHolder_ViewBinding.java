/*
 * Fills the nine view fields of a HomeWorkAdapter row holder from the row's root view: the mPoint
 * text view, six KeyValueTextView rows, the tvLSZY text view and the play image button. No click
 * listeners are set here, so unbind only nulls those fields and clears target. A second unbind
 * throws.
 */
package com.valmeren.student.lib.biz.practice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.valmeren.student.lib.ui.KeyValueTextView;

/**
 * Binds the views and clicks that HWHolder names with @BindView and @OnClick, as ButterKnife's
 * processor would.
 */
public class HomeWorkAdapter$HWHolder_ViewBinding<T extends HomeWorkAdapter.HWHolder> implements Unbinder {
  protected T target;

  /**
   * Runs once per created holder. findRequiredViewAsType fails with an error naming the quoted
   * field when the row layout lacks the id or holds a view of another type, so every one of these
   * ids must exist in the row layout.
   */
  @UiThread
  public HomeWorkAdapter$HWHolder_ViewBinding(final T target, View source) {
    this.target = target;

    target.mPoint = Utils.findRequiredViewAsType(source, com.valmeren.student.lib.R.id.mPoint, "field 'mPoint'", TextView.class);
    target.viewBZZZ = Utils.findRequiredViewAsType(source, com.valmeren.student.lib.R.id.viewBZZZ, "field 'viewBZZZ'", KeyValueTextView.class);
    target.viewZZZT = Utils.findRequiredViewAsType(source, com.valmeren.student.lib.R.id.viewZZZT, "field 'viewZZZT'", KeyValueTextView.class);
    target.viewZZYQ = Utils.findRequiredViewAsType(source, com.valmeren.student.lib.R.id.viewZZYQ, "field 'viewZZYQ'", KeyValueTextView.class);
    target.viewWCSJ = Utils.findRequiredViewAsType(source, com.valmeren.student.lib.R.id.viewWCSJ, "field 'viewWCSJ'", KeyValueTextView.class);
    target.viewLSPF = Utils.findRequiredViewAsType(source, com.valmeren.student.lib.R.id.viewLSPF, "field 'viewLSPF'", KeyValueTextView.class);
    target.viewLSPY = Utils.findRequiredViewAsType(source, com.valmeren.student.lib.R.id.viewLSPY, "field 'viewLSPY'", KeyValueTextView.class);
    target.tvLSZY = Utils.findRequiredViewAsType(source, com.valmeren.student.lib.R.id.tv_lszy, "field 'tvLSZY'", TextView.class);
    target.ibPlay = Utils.findRequiredViewAsType(source, com.valmeren.student.lib.R.id.ib_play, "field 'ibPlay'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPoint = null;
    target.viewBZZZ = null;
    target.viewZZZT = null;
    target.viewZZYQ = null;
    target.viewWCSJ = null;
    target.viewLSPF = null;
    target.viewLSPY = null;
    target.tvLSZY = null;
    target.ibPlay = null;

    // Clearing target marks the binding as used up; the null check at the top of unbind relies on
    // this.
    this.target = null;
  }
}
