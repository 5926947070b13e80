/*
 * Binds the report screen's views into a LessonReportActivity. The constructor finds each required
 * view in the source hierarchy, casts it to the declared type and stores it on the target's
 * fields. It also routes clicks on the back button and on the header's right-hand text to
 * target.onClick through debouncing listeners. Those two clickable views are kept in
 * view2131231233 and view2131231234 so that unbind can detach their listeners. unbind clears every
 * target field, removes both listeners and drops the target, and a second call throws.
 */
package com.valmeren.teacher.lesson.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valmeren.teacher.lesson.views.MyRatingBar;
import com.landerix.teacher.R;

public class LessonReportActivity_ViewBinding<T extends LessonReportActivity> implements Unbinder {
  /**
   * Held from construction until unbind. Null afterwards, which is how unbind detects that the
   * bindings were already cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the back button's click listener.
   */
  private View view2131231233;

  private View view2131231234;

  @UiThread
  public LessonReportActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and its message includes the
    // description string. A layout without this view therefore fails at bind time rather than
    // leaving a null field.
    view = Utils.findRequiredView(source, R.id.mGobackImg, "field 'mGobackImg' and method 'onClick'");
    target.mGobackImg = Utils.castView(view, R.id.mGobackImg, "field 'mGobackImg'", ImageButton.class);
    view2131231233 = view;
    // The debouncing listener filters out rapid repeated clicks. Both clickable views call the
    // same target.onClick, which has to tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSeriesNoSale = Utils.findRequiredViewAsType(source, R.id.mSeries_no_sale, "field 'mSeriesNoSale'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mHeader_right_tv, "field 'mHeaderRightTv' and method 'onClick'");
    target.mHeaderRightTv = Utils.castView(view, R.id.mHeader_right_tv, "field 'mHeaderRightTv'", TextView.class);
    view2131231234 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mReportTeacherAvatar = Utils.findRequiredViewAsType(source, R.id.mReport_teacher_avatar, "field 'mReportTeacherAvatar'", ImageView.class);
    target.mDetailTeacherTv = Utils.findRequiredViewAsType(source, R.id.mDetail_teacher_tv, "field 'mDetailTeacherTv'", TextView.class);
    target.mReportJigouTv = Utils.findRequiredViewAsType(source, R.id.mReport_jigou_tv, "field 'mReportJigouTv'", TextView.class);
    target.mReportDurationTv = Utils.findRequiredViewAsType(source, R.id.mReport_duration_tv, "field 'mReportDurationTv'", TextView.class);
    target.mReportStartTimeTv = Utils.findRequiredViewAsType(source, R.id.mReport_start_time_tv, "field 'mReportStartTimeTv'", TextView.class);
    target.mReportComment = Utils.findRequiredViewAsType(source, R.id.mReport_comment, "field 'mReportComment'", TextView.class);
    target.mReportEditComment = Utils.findRequiredViewAsType(source, R.id.mReport_edit_comment, "field 'mReportEditComment'", TextView.class);
    // Six separate rating bars fill mReportRating1 to mReportRating6, each from its own id, in
    // that order.
    target.mReportRating1 = Utils.findRequiredViewAsType(source, R.id.mReport_rating1, "field 'mReportRating1'", MyRatingBar.class);
    target.mReportRating2 = Utils.findRequiredViewAsType(source, R.id.mReport_rating2, "field 'mReportRating2'", MyRatingBar.class);
    target.mReportRating3 = Utils.findRequiredViewAsType(source, R.id.mReport_rating3, "field 'mReportRating3'", MyRatingBar.class);
    target.mReportRating4 = Utils.findRequiredViewAsType(source, R.id.mReport_rating4, "field 'mReportRating4'", MyRatingBar.class);
    target.mReportRating5 = Utils.findRequiredViewAsType(source, R.id.mReport_rating5, "field 'mReportRating5'", MyRatingBar.class);
    target.mReportRating6 = Utils.findRequiredViewAsType(source, R.id.mReport_rating6, "field 'mReportRating6'", MyRatingBar.class);
    target.mReportDoodleRecy = Utils.findRequiredViewAsType(source, R.id.mReport_doodle_recy, "field 'mReportDoodleRecy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after target has been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mGobackImg = null;
    target.mSeriesNoSale = null;
    target.mHeaderRightTv = null;
    target.mReportTeacherAvatar = null;
    target.mDetailTeacherTv = null;
    target.mReportJigouTv = null;
    target.mReportDurationTv = null;
    target.mReportStartTimeTv = null;
    target.mReportComment = null;
    target.mReportEditComment = null;
    target.mReportRating1 = null;
    target.mReportRating2 = null;
    target.mReportRating3 = null;
    target.mReportRating4 = null;
    target.mReportRating5 = null;
    target.mReportRating6 = null;
    target.mReportDoodleRecy = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // anonymous listeners that capture target.
    view2131231233.setOnClickListener(null);
    view2131231233 = null;
    view2131231234.setOnClickListener(null);
    view2131231234 = null;

    // Cleared last, so any later unbind call fails at the guard above instead of nulling fields
    // twice.
    this.target = null;
  }
}
