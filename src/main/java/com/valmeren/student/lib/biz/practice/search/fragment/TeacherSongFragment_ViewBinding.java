/*
 * Binds a TeacherSongFragment to its EndLessRecyclerView and SwipeRefreshLayout, found by R2 id.
 * unbind clears the two fields and target. No click handlers are bound, and unbind may only run
 * once.
 */
package com.valmeren.student.lib.biz.practice.search.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import smoothendlesslibrary.EndLessRecyclerView;

/**
 * Binds the views and clicks that TeacherSongFragment names with @BindView and @OnClick, as ButterKnife's
 * processor would.
 */
public class TeacherSongFragment_ViewBinding<T extends TeacherSongFragment> implements Unbinder {
  /**
   * The fragment being bound. Its null value after unbind makes a second unbind throw.
   */
  protected T target;

  @UiThread
  public TeacherSongFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // These lookups fail with an exception when the view is absent or has another class. The
    // swipeRefresh id here differs from the swipe_refresh id used by SongFragment.
    target.recyclerView = Utils.findRequiredViewAsType(source, com.valmeren.student.lib.R2.id.recyclerView, "field 'recyclerView'", EndLessRecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, com.valmeren.student.lib.R2.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.swipeRefresh = null;

    this.target = null;
  }
}
