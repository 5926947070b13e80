/*
 * Connects LessonIncomeActivity's annotated fields to views found under a root. It wires three
 * clickable views, the back button, the header-right text and the withdrawal text, to the target's
 * onClick, and keeps each of them in a private field for later detaching. Lookups fail with a
 * message naming the field when an id is missing or has the wrong type. unbind nulls every field,
 * removes the three listeners and clears the target, and works only once.
 */
package com.valmeren.teacher.lesson.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.landerix.teacher.R;

public class LessonIncomeActivity_ViewBinding<T extends LessonIncomeActivity> implements Unbinder {
  protected T target;

  private View mGobackImgView;

  private View mHeaderRightTvView;

  private View mIncomeTixianView;

  @UiThread
  public LessonIncomeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mLessonRecy = Utils.findRequiredViewAsType(source, R.id.mLesson_recy, "field 'mLessonRecy'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // The empty view is bound as a plain View, so no type cast is checked.
    target.mEmptyView = Utils.findRequiredView(source, R.id.mEmpty_view, "field 'mEmptyView'");
    target.emptyHint = Utils.findRequiredViewAsType(source, R.id.empty_hint, "field 'emptyHint'", TextView.class);
    target.emptyRetry = Utils.findRequiredViewAsType(source, R.id.empty_retry, "field 'emptyRetry'", TextView.class);
    // The local view variable is reused for each clickable view; the same object fills both the
    // target's field and the private field for that view.
    view = Utils.findRequiredView(source, R.id.mGobackImg, "field 'mGobackImg' and method 'onClick'");
    target.mGobackImg = Utils.castView(view, R.id.mGobackImg, "field 'mGobackImg'", ImageButton.class);
    mGobackImgView = view;
    // Each debouncing listener ignores a click that follows another too closely and forwards the
    // view to onClick, which picks the action by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mHeader_right_tv, "field 'mHeaderRightTv' and method 'onClick'");
    target.mHeaderRightTv = Utils.castView(view, R.id.mHeader_right_tv, "field 'mHeaderRightTv'", TextView.class);
    mHeaderRightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIncomeBalance = Utils.findRequiredViewAsType(source, R.id.mIncomeBalance, "field 'mIncomeBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mIncomeTixian, "field 'mIncomeTixian' and method 'onClick'");
    target.mIncomeTixian = Utils.castView(view, R.id.mIncomeTixian, "field 'mIncomeTixian'", TextView.class);
    mIncomeTixianView = view;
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
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLessonRecy = null;
    target.mRefreshLayout = null;
    target.mEmptyView = null;
    target.emptyHint = null;
    target.emptyRetry = null;
    target.mGobackImg = null;
    target.mHeaderRightTv = null;
    target.mIncomeBalance = null;
    target.mIncomeTixian = null;

    // Removing each listener drops the anonymous listeners, which hold the target, before the
    // private fields are cleared.
    mGobackImgView.setOnClickListener(null);
    mGobackImgView = null;
    mHeaderRightTvView.setOnClickListener(null);
    mHeaderRightTvView = null;
    mIncomeTixianView.setOnClickListener(null);
    mIncomeTixianView = null;

    this.target = null;
  }
}
