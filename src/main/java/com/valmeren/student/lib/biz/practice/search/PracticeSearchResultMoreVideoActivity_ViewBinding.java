/*
 * Binds a PracticeSearchResultMoreVideoActivity to its title text and its host FrameLayout, and
 * sends debounced taps on the back button to onClickBack. unbind clears both fields, removes the
 * listener and drops target. It must be called at most once after construction.
 */
package com.valmeren.student.lib.biz.practice.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the views and clicks that PracticeSearchResultMoreVideoActivity names with @BindView and @OnClick, as ButterKnife's
 * processor would.
 */
public class PracticeSearchResultMoreVideoActivity_ViewBinding<T extends PracticeSearchResultMoreVideoActivity> implements Unbinder {
  protected T target;

  /**
   * The back button, kept only so unbind can remove its listener.
   */
  private View view0_0;

  @UiThread
  public PracticeSearchResultMoreVideoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if lib_toolBar_title is missing or not a TextView. The same holds for host_fragment
    // and FrameLayout.
    target.libToolBarTitle = Utils.findRequiredViewAsType(source, com.valmeren.student.lib.R2.id.lib_toolBar_title, "field 'libToolBarTitle'", TextView.class);
    target.mHostFragment = Utils.findRequiredViewAsType(source, com.valmeren.student.lib.R2.id.host_fragment, "field 'mHostFragment'", FrameLayout.class);
    // The back button is not stored in the activity; it only receives the listener.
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
    // target is null only after an earlier unbind, and that case throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.libToolBarTitle = null;
    target.mHostFragment = null;

    // Detaching the listener keeps the button from calling into the activity after unbind.
    view0_0.setOnClickListener(null);
    view0_0 = null;

    this.target = null;
  }
}
