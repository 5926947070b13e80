/*
 * Connects a PracticeSearchResultMoreSongActivity to its views. Six required views are found by R2
 * id and stored in the activity's fields. Then two debounced listeners are attached:
 * onClickCollect on the lib_toolBar_delete view and onClickBack on the lib_button_back view.
 * unbind clears the six fields, detaches both listeners and finally drops target, and it can run
 * only once per binding.
 */
package com.valmeren.student.lib.biz.practice.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the views and clicks that PracticeSearchResultMoreSongActivity names with @BindView and @OnClick, as ButterKnife's
 * processor would.
 */
public class PracticeSearchResultMoreSongActivity_ViewBinding<T extends PracticeSearchResultMoreSongActivity> implements Unbinder {
  /**
   * Non-null until unbind. Its null value marks the binding as spent.
   */
  protected T target;

  /**
   * The lib_toolBar_delete view, which unbind needs to detach the onClickCollect listener.
   */
  private View view0_0;

  /**
   * The lib_button_back view, which unbind needs to detach the onClickBack listener.
   */
  private View view1_0;

  @UiThread
  public PracticeSearchResultMoreSongActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.libButtonBack = Utils.findRequiredViewAsType(source, com.valmeren.student.lib.R2.id.lib_button_back, "field 'libButtonBack'", ImageButton.class);
    target.libToolBarTitle = Utils.findRequiredViewAsType(source, com.valmeren.student.lib.R2.id.lib_toolBar_title, "field 'libToolBarTitle'", TextView.class);
    target.libToolBarMore = Utils.findRequiredViewAsType(source, com.valmeren.student.lib.R2.id.lib_toolBar_more, "field 'libToolBarMore'", ImageButton.class);
    target.libToolBarDelete = Utils.findRequiredViewAsType(source, com.valmeren.student.lib.R2.id.lib_toolBar_delete, "field 'libToolBarDelete'", ImageButton.class);
    target.fragmentTooBar = Utils.findRequiredViewAsType(source, com.valmeren.student.lib.R2.id.fragment_tooBar, "field 'fragmentTooBar'", FrameLayout.class);
    target.hostFragment = Utils.findRequiredViewAsType(source, com.valmeren.student.lib.R2.id.host_fragment, "field 'hostFragment'", FrameLayout.class);
    // This is the same id as libToolBarDelete in the same source, so both refer to one view, and a
    // tap on it calls onClickCollect.
    view = Utils.findRequiredView(source, com.valmeren.student.lib.R2.id.lib_toolBar_delete, "method 'onClickCollect'");
    view0_0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCollect();
      }
    });
    // This is the same view as libButtonBack. The debounced listener turns a burst of taps into
    // one onClickBack call.
    view = Utils.findRequiredView(source, com.valmeren.student.lib.R2.id.lib_button_back, "method 'onClickBack'");
    view1_0 = view;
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
    // Throws on a second unbind, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.libButtonBack = null;
    target.libToolBarTitle = null;
    target.libToolBarMore = null;
    target.libToolBarDelete = null;
    target.fragmentTooBar = null;
    target.hostFragment = null;

    // Both listeners are removed so the views stop holding the activity through the anonymous
    // classes.
    view0_0.setOnClickListener(null);
    view0_0 = null;
    view1_0.setOnClickListener(null);
    view1_0 = null;

    this.target = null;
  }
}
