/*
 * Wires a PracticeSearchResultMoreCourseActivity to its layout. The constructor looks up eight
 * required views in the source view, stores each in a field of the activity, and then attaches a
 * debounced click listener that forwards to onClickBack. unbind reverses this: it clears the eight
 * fields, detaches the listener and drops the target. Binding happens once, in the constructor,
 * and unbind may follow only once, because a second call finds target null and throws.
 */
package com.valmeren.student.lib.biz.practice.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import smoothendlesslibrary.EndLessRecyclerView;

/**
 * Binds the views and clicks that PracticeSearchResultMoreCourseActivity names with @BindView and @OnClick, as ButterKnife's
 * processor would.
 */
public class PracticeSearchResultMoreCourseActivity_ViewBinding<T extends PracticeSearchResultMoreCourseActivity> implements Unbinder {
  /**
   * The bound activity. It is non-null from construction until unbind, and its null value is how
   * unbind recognises a repeated call.
   */
  protected T target;

  /**
   * The view that carries the onClickBack listener, kept only so unbind can detach it.
   */
  private View view0_0;

  @UiThread
  public PracticeSearchResultMoreCourseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view is not of the given class.
    // The quoted text only names the field in that error.
    target.fragmentTooBar = Utils.findRequiredViewAsType(source, com.landerix.teacher.R.mipmap.icon_s_zuoye, "field 'fragmentTooBar'", FrameLayout.class);
    target.libButtonBack = Utils.findRequiredViewAsType(source, com.landerix.teacher.R.mipmap.other, "field 'libButtonBack'", ImageButton.class);
    target.libToolBarDelete = Utils.findRequiredViewAsType(source, com.landerix.teacher.R.mipmap.refresh_loading01, "field 'libToolBarDelete'", ImageButton.class);
    target.libToolBarMore = Utils.findRequiredViewAsType(source, com.landerix.teacher.R.mipmap.refresh_loading02, "field 'libToolBarMore'", ImageButton.class);
    target.libToolBarTitle = Utils.findRequiredViewAsType(source, com.landerix.teacher.R.mipmap.refresh_loading03, "field 'libToolBarTitle'", TextView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, 2131493249, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, 2131493201, "field 'recyclerView'", EndLessRecyclerView.class);
    target.fragmentSearchBar = Utils.findRequiredViewAsType(source, com.landerix.teacher.R.mipmap.icon_s_video_bg, "field 'fragmentSearchBar'", LinearLayout.class);
    // This is a plain lookup with no type check, because only a listener is attached to this view.
    view = Utils.findRequiredView(source, 2131493046, "method 'onClickBack'");
    view0_0 = view;
    // The debouncing listener swallows further taps until the main thread runs again, so a quick
    // double tap calls onClickBack once.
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
    // A repeated unbind fails here rather than touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fragmentTooBar = null;
    target.libButtonBack = null;
    target.libToolBarDelete = null;
    target.libToolBarMore = null;
    target.libToolBarTitle = null;
    target.swipeRefresh = null;
    target.recyclerView = null;
    target.fragmentSearchBar = null;

    // Removing the listener drops the anonymous class's hold on target, so the view can no longer
    // call into a finished activity.
    view0_0.setOnClickListener(null);
    view0_0 = null;

    this.target = null;
  }
}
