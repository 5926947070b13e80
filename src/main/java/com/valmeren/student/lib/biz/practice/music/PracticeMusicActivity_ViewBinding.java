/*
 * Binds PracticeMusicActivity's textbook count and title labels, its course-type and textbook
 * lists and its back button from the root view. Taps on the search button go to onClickSearch and
 * taps on the back button go to onClickBack, both through debounced listeners. unbind clears the
 * five fields, removes both listeners and then drops the target; a second unbind throws.
 */
package com.valmeren.student.lib.biz.practice.music;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the views and clicks that PracticeMusicActivity names with @BindView and @OnClick, as ButterKnife's
 * processor would.
 */
public class PracticeMusicActivity_ViewBinding<T extends PracticeMusicActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the search button solely so unbind can remove its listener, which keeps a reference to
   * target.
   */
  private View view0_0;

  private View view1_0;

  @UiThread
  public PracticeMusicActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTextBookCount = Utils.findRequiredViewAsType(source, com.valmeren.student.lib.R2.id.tvTextBookCount, "field 'tvTextBookCount'", TextView.class);
    target.tvTextBook = Utils.findRequiredViewAsType(source, com.valmeren.student.lib.R2.id.tvTextBook, "field 'tvTextBook'", TextView.class);
    target.recyclerViewCourseType = Utils.findRequiredViewAsType(source, com.valmeren.student.lib.R2.id.recyclerViewCourseType, "field 'recyclerViewCourseType'", RecyclerView.class);
    target.recyclerViewTextBook = Utils.findRequiredViewAsType(source, com.valmeren.student.lib.R2.id.recyclerViewTextBook, "field 'recyclerViewTextBook'", RecyclerView.class);
    // The back button is both a bound field and a click source. Its field is cleared in unbind
    // separately from its listener, which is reached through view1_0.
    target.libButtonBack = Utils.findRequiredViewAsType(source, com.valmeren.student.lib.R2.id.libButtonBack, "field 'libButtonBack'", ImageButton.class);
    view = Utils.findRequiredView(source, com.valmeren.student.lib.R2.id.imgBtnSearch, "method 'onClickSearch'");
    view0_0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSearch();
      }
    });
    view = Utils.findRequiredView(source, com.valmeren.student.lib.R2.id.libButtonBack, "method 'onClickBack'");
    view1_0 = view;
    // The debouncing listener ignores a click that arrives before its previous one has been
    // released, so a double tap on back calls onClickBack once.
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
    // A second unbind fails here, because target becomes null only after every field and listener
    // has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTextBookCount = null;
    target.tvTextBook = null;
    target.recyclerViewCourseType = null;
    target.recyclerViewTextBook = null;
    target.libButtonBack = null;

    view0_0.setOnClickListener(null);
    view0_0 = null;
    view1_0.setOnClickListener(null);
    view1_0 = null;

    this.target = null;
  }
}
