/*
 * Connects LessonDetailActivity's annotated fields to views found under a given root, and routes
 * clicks on the back button to the activity's onClick. The constructor looks up every id with
 * required-view helpers, which fail with a message naming the field when an id is missing or has
 * the wrong type. Only mGobackImg gets a listener, so it alone is also held in a private field for
 * later detaching. unbind reverses the work: it nulls every field, removes the listener and clears
 * the target.
 */
package com.valmeren.teacher.lesson.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landerix.teacher.R;

public class LessonDetailActivity_ViewBinding<T extends LessonDetailActivity> implements Unbinder {
  /**
   * Held until unbind and used as the guard against unbinding twice.
   */
  protected T target;

  private View mGobackImgView;

  @UiThread
  public LessonDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method because this one view serves the field
    // and the click handler.
    view = Utils.findRequiredView(source, R.id.mGobackImg, "field 'mGobackImg' and method 'onClick'");
    target.mGobackImg = Utils.castView(view, R.id.mGobackImg, "field 'mGobackImg'", ImageButton.class);
    mGobackImgView = view;
    // The debouncing listener ignores a click that follows another too closely, then forwards the
    // view to the target's onClick, whose switch matches the id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSeriesNoSale = Utils.findRequiredViewAsType(source, R.id.mSeries_no_sale, "field 'mSeriesNoSale'", TextView.class);
    target.mHeaderRightTv = Utils.findRequiredViewAsType(source, R.id.mHeader_right_tv, "field 'mHeaderRightTv'", TextView.class);
    target.mDetailTeacherAvatar = Utils.findRequiredViewAsType(source, R.id.mDetail_teacher_avatar, "field 'mDetailTeacherAvatar'", ImageView.class);
    target.mDetailTeacherTv = Utils.findRequiredViewAsType(source, R.id.mDetail_teacher_tv, "field 'mDetailTeacherTv'", TextView.class);
    target.mDetailJigouTv = Utils.findRequiredViewAsType(source, R.id.mDetail_jigou_tv, "field 'mDetailJigouTv'", TextView.class);
    target.mDetailStartTime = Utils.findRequiredViewAsType(source, R.id.mDetail_start_time, "field 'mDetailStartTime'", TextView.class);
    target.mDetailDuration = Utils.findRequiredViewAsType(source, R.id.mDetail_duration, "field 'mDetailDuration'", TextView.class);
    target.mDetailPrice = Utils.findRequiredViewAsType(source, R.id.mDetail_price, "field 'mDetailPrice'", TextView.class);
    target.mDetailLessonStatus = Utils.findRequiredViewAsType(source, R.id.mDetail_lesson_status, "field 'mDetailLessonStatus'", TextView.class);
    target.mDetailBuyTime = Utils.findRequiredViewAsType(source, R.id.mDetail_buy_time, "field 'mDetailBuyTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind works only once: a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the activity's references to its views.
    target.mGobackImg = null;
    target.mSeriesNoSale = null;
    target.mHeaderRightTv = null;
    target.mDetailTeacherAvatar = null;
    target.mDetailTeacherTv = null;
    target.mDetailJigouTv = null;
    target.mDetailStartTime = null;
    target.mDetailDuration = null;
    target.mDetailPrice = null;
    target.mDetailLessonStatus = null;
    target.mDetailBuyTime = null;

    // Removing the listener also drops the anonymous listener, which holds a reference to the
    // target.
    mGobackImgView.setOnClickListener(null);
    mGobackImgView = null;

    this.target = null;
  }
}
