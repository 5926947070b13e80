/*
 * Connects LessonListActivity's fields to views found by id in the layout. Clicks on the back
 * image and on the header right text are sent to target.onClick through DebouncingOnClickListener,
 * which drops rapid repeat clicks. The two clickable views are kept so unbind can remove their
 * listeners. unbind also nulls the target's view fields, and a second call throws.
 */
package com.valmeren.teacher.lesson.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landerix.teacher.R;

public class LessonListActivity_ViewBinding<T extends LessonListActivity> implements Unbinder {
  protected T target;

  private View view2131231234;

  private View view2131231233;

  @UiThread
  public LessonListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view is not the given type; the quoted
    // text names the field in that error message.
    target.mLessonViewpager = Utils.findRequiredViewAsType(source, R.id.mLesson_viewpager, "field 'mLessonViewpager'", ViewPager.class);
    target.mSeriesNoSale = Utils.findRequiredViewAsType(source, R.id.mSeries_no_sale, "field 'mSeriesNoSale'", TextView.class);
    // One lookup serves both the field and the click listener, so the view is found once and cast
    // afterwards.
    view = Utils.findRequiredView(source, R.id.mHeader_right_tv, "field 'mHeaderRightTv' and method 'onClick'");
    target.mHeaderRightTv = Utils.castView(view, R.id.mHeader_right_tv, "field 'mHeaderRightTv'", TextView.class);
    view2131231234 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLessonTab = Utils.findRequiredViewAsType(source, R.id.mLesson_tab, "field 'mLessonTab'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.mGobackImg, "method 'onClick'");
    view2131231233 = view;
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
    // this.target is cleared at the end of unbind, so calling it twice reaches this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLessonViewpager = null;
    target.mSeriesNoSale = null;
    target.mHeaderRightTv = null;
    target.mLessonTab = null;

    view2131231234.setOnClickListener(null);
    view2131231234 = null;
    view2131231233.setOnClickListener(null);
    view2131231233 = null;

    this.target = null;
  }
}
