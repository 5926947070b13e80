/*
 * Binds MusicTypeDialog's list view and makes its close button call clickDismiss through a
 * debounced listener. unbind clears the list field, detaches the close listener and nulls target.
 * Calling it a second time throws.
 */
package com.valmeren.student.lib.biz.practice.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the views and clicks that MusicTypeDialog names with @BindView and @OnClick, as ButterKnife's
 * processor would.
 */
public class PracticeSearchActivity$MusicTypeDialog_ViewBinding<T extends PracticeSearchActivity.MusicTypeDialog> implements Unbinder {
  protected T target;

  /**
   * Kept only for unbind, which has to remove the close listener because that listener holds
   * target.
   */
  private View view0_0;

  @UiThread
  public PracticeSearchActivity$MusicTypeDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, com.valmeren.student.lib.R2.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, com.valmeren.student.lib.R2.id.libDialogClose, "method 'clickDismiss'");
    view0_0 = view;
    // Repeat taps on close that arrive before the previous click is released are ignored, so
    // clickDismiss runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDismiss();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled last, so reaching this with null means the dialog was already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;

    view0_0.setOnClickListener(null);
    view0_0 = null;

    this.target = null;
  }
}
