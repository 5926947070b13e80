/*
 * Binds the single-song, course and video sections of PracticeSearchResultActivity. Eleven views
 * go into fields, among them the count labels, the course and video lists and the container for
 * single-song rows. Five debounced listeners route taps to onClickMoreSingleSong,
 * onClickMoreCourse and onClickMoreVideo (the three "more" labels), onClickBack (the back button)
 * and onSearchType (the search-type label). unbind clears the fields, then the listeners, then the
 * target, and throws if it has already run.
 */
package com.valmeren.student.lib.biz.practice.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the views and clicks that PracticeSearchResultActivity names with @BindView and @OnClick, as ButterKnife's
 * processor would.
 */
public class PracticeSearchResultActivity_ViewBinding<T extends PracticeSearchResultActivity> implements Unbinder {
  protected T target;

  /**
   * view0_0 to view4_0 hold the five click sources in the order they are wired, so unbind can
   * detach each listener; every listener captures target.
   */
  private View view0_0;

  private View view1_0;

  private View view2_0;

  private View view3_0;

  private View view4_0;

  @UiThread
  public PracticeSearchResultActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvSingleSongCount = Utils.findRequiredViewAsType(source, com.valmeren.student.lib.R2.id.tvSingleSongCount, "field 'tvSingleSongCount'", TextView.class);
    target.tvCourseCount = Utils.findRequiredViewAsType(source, com.valmeren.student.lib.R2.id.tvCourseCount, "field 'tvCourseCount'", TextView.class);
    target.ivSearchType = Utils.findRequiredViewAsType(source, com.valmeren.student.lib.R2.id.ivSearchType, "field 'ivSearchType'", TextView.class);
    // The id here is fragmentTooBar, and the layout must carry a LinearLayout under exactly that
    // id or the lookup throws.
    target.fragmentTooBar = Utils.findRequiredViewAsType(source, com.valmeren.student.lib.R2.id.fragmentTooBar, "field 'fragmentTooBar'", LinearLayout.class);
    target.libButtonBack = Utils.findRequiredViewAsType(source, com.valmeren.student.lib.R2.id.libButtonBack, "field 'libButtonBack'", ImageButton.class);
    target.recyclerViewCourse = Utils.findRequiredViewAsType(source, com.valmeren.student.lib.R2.id.recyclerViewCourse, "field 'recyclerViewCourse'", RecyclerView.class);
    target.llSingleSongItems = Utils.findRequiredViewAsType(source, com.valmeren.student.lib.R2.id.llSingleSongItems, "field 'llSingleSongItems'", LinearLayout.class);
    // Only TextView is required, so an EditText or any other TextView subclass at etSearch
    // satisfies the lookup.
    target.etSearch = Utils.findRequiredViewAsType(source, com.valmeren.student.lib.R2.id.etSearch, "field 'etSearch'", TextView.class);
    target.mSearchImg = Utils.findRequiredViewAsType(source, com.valmeren.student.lib.R2.id.mSearchImg, "field 'mSearchImg'", ImageView.class);
    target.mVideoRv = Utils.findRequiredViewAsType(source, com.valmeren.student.lib.R2.id.mVideoRv, "field 'mVideoRv'", RecyclerView.class);
    target.mTvVideoCount = Utils.findRequiredViewAsType(source, com.valmeren.student.lib.R2.id.mTvVideoCount, "field 'mTvVideoCount'", TextView.class);
    // None of the three "more" labels is kept in a field, so unbind reaches them only through
    // view0_0 to view2_0.
    view = Utils.findRequiredView(source, com.valmeren.student.lib.R2.id.tvMoreSongCount, "method 'onClickMoreSingleSong'");
    view0_0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMoreSingleSong();
      }
    });
    view = Utils.findRequiredView(source, com.valmeren.student.lib.R2.id.tvMoreCourseCount, "method 'onClickMoreCourse'");
    view1_0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMoreCourse();
      }
    });
    view = Utils.findRequiredView(source, com.valmeren.student.lib.R2.id.mTvMoreVideoCount, "method 'onClickMoreVideo'");
    view2_0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMoreVideo();
      }
    });
    // libButtonBack and ivSearchType are both fields and click sources; unbind clears their fields
    // and their listeners in separate steps.
    view = Utils.findRequiredView(source, com.valmeren.student.lib.R2.id.libButtonBack, "method 'onClickBack'");
    view3_0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, com.valmeren.student.lib.R2.id.ivSearchType, "method 'onSearchType'");
    view4_0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchType();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled only at the very end, so a second unbind is caught here before any stored
    // view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvSingleSongCount = null;
    target.tvCourseCount = null;
    target.ivSearchType = null;
    target.fragmentTooBar = null;
    target.libButtonBack = null;
    target.recyclerViewCourse = null;
    target.llSingleSongItems = null;
    target.etSearch = null;
    target.mSearchImg = null;
    target.mVideoRv = null;
    target.mTvVideoCount = null;

    // Removing the listeners drops each view's reference to target. The stored views are non-null
    // here because the guard above lets only the first unbind through.
    view0_0.setOnClickListener(null);
    view0_0 = null;
    view1_0.setOnClickListener(null);
    view1_0 = null;
    view2_0.setOnClickListener(null);
    view2_0 = null;
    view3_0.setOnClickListener(null);
    view3_0 = null;
    view4_0.setOnClickListener(null);
    view4_0 = null;

    this.target = null;
  }
}
