/*
 * Looks up PracticeBookActivity's back button, its course-type and textbook lists and its
 * textbook-count label in the root view, and stores them on the activity. It wires the search
 * button to onClickSearch and the toolbar back button to onClickBack. unbind clears the fields,
 * strips both listeners and forgets the target, and it may run only once.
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
 * Binds the views and clicks that PracticeBookActivity names with @BindView and @OnClick, as ButterKnife's
 * processor would.
 */
public class PracticeBookActivity_ViewBinding<T extends PracticeBookActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener. The listener captures target, so while it stays
   * attached the view keeps the activity reachable.
   */
  private View view0_0;

  private View view1_0;

  @UiThread
  public PracticeBookActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.libButtonBack = Utils.findRequiredViewAsType(source, com.landerix.teacher.R.mipmap.other, "field 'libButtonBack'", ImageButton.class);
    target.recyclerViewCourseType = Utils.findRequiredViewAsType(source, com.landerix.teacher.R.id.recyclerViewCourseType, "field 'recyclerViewCourseType'", RecyclerView.class);
    target.recyclerViewTextBook = Utils.findRequiredViewAsType(source, com.landerix.teacher.R.id.recyclerViewTextBook, "field 'recyclerViewTextBook'", RecyclerView.class);
    target.tvTextBookCount = Utils.findRequiredViewAsType(source, com.landerix.teacher.R.id.tvTextBookCount, "field 'tvTextBookCount'", TextView.class);
    view = Utils.findRequiredView(source, com.landerix.teacher.R.id.libBtnSearch, "method 'onClickSearch'");
    view0_0 = view;
    // ButterKnife's debouncing listener ignores clicks that come before its previous click has
    // been released again, so a quick double tap runs onClickSearch once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSearch();
      }
    });
    view = Utils.findRequiredView(source, com.landerix.teacher.R.id.libToolBarBack, "method 'onClickBack'");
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
    // target is nulled only at the end, so a null here means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.libButtonBack = null;
    target.recyclerViewCourseType = null;
    target.recyclerViewTextBook = null;
    target.tvTextBookCount = null;

    view0_0.setOnClickListener(null);
    view0_0 = null;
    view1_0.setOnClickListener(null);
    view1_0 = null;

    this.target = null;
  }
}
