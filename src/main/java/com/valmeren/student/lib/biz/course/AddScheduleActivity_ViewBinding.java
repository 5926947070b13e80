/*
 * Wires AddScheduleActivity to its layout. The constructor looks up nine views into the activity's
 * fields and attaches click listeners for save, back and the four date and time fields, and unbind
 * reverses all of it. source must already hold every id, since each lookup is required. unbind may
 * run only once; a second call throws because target is already null.
 */
package com.valmeren.student.lib.biz.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the views and clicks that AddScheduleActivity names with @BindView and @OnClick, as ButterKnife's
 * processor would.
 */
public class AddScheduleActivity_ViewBinding<T extends AddScheduleActivity> implements Unbinder {
  protected T target;

  /**
   * The six clicked views are kept so unbind can remove their listeners: view0_0 is save, view1_0
   * is back, and view2_0 to view5_0 are start date, start time, end date and end time.
   */
  private View view0_0;

  private View view1_0;

  private View view2_0;

  private View view3_0;

  private View view4_0;

  private View view5_0;

  @UiThread
  public AddScheduleActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is missing from source
    // or the view has another type.
    target.btnBack = Utils.findRequiredViewAsType(source, com.valmeren.student.lib.R2.id.btn_back, "field 'btnBack'", ImageButton.class);
    target.btnToolBarMore = Utils.findRequiredViewAsType(source, com.valmeren.student.lib.R2.id.btn_tool_bar_more, "field 'btnToolBarMore'", ImageButton.class);
    target.etScheduleSubject = Utils.findRequiredViewAsType(source, com.valmeren.student.lib.R2.id.et_schedule_subject, "field 'etScheduleSubject'", EditText.class);
    target.etScheduleContent = Utils.findRequiredViewAsType(source, com.valmeren.student.lib.R2.id.et_schedule_content, "field 'etScheduleContent'", EditText.class);
    target.tvToolBarTitle = Utils.findRequiredViewAsType(source, com.valmeren.student.lib.R2.id.tv_tool_bar_title, "field 'tvToolBarTitle'", TextView.class);
    target.tvScheduleStartDate = Utils.findRequiredViewAsType(source, com.valmeren.student.lib.R2.id.tv_schedule_start_date, "field 'tvScheduleStartDate'", TextView.class);
    target.tvScheduleEndDate = Utils.findRequiredViewAsType(source, com.valmeren.student.lib.R2.id.tv_schedule_end_date, "field 'tvScheduleEndDate'", TextView.class);
    target.tvScheduleStartTime = Utils.findRequiredViewAsType(source, com.valmeren.student.lib.R2.id.tv_schedule_start_time, "field 'tvScheduleStartTime'", TextView.class);
    target.tvScheduleEndTime = Utils.findRequiredViewAsType(source, com.valmeren.student.lib.R2.id.tv_schedule_end_time, "field 'tvScheduleEndTime'", TextView.class);
    // btn_tool_bar_more is both a field and the save button; this second lookup returns the same
    // view, which is kept in view0_0 for unbind.
    view = Utils.findRequiredView(source, com.valmeren.student.lib.R2.id.btn_tool_bar_more, "method 'onClickSave'");
    view0_0 = view;
    // DebouncingOnClickListener drops further clicks until the main thread has run its reset, so a
    // quick double tap saves once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSave();
      }
    });
    view = Utils.findRequiredView(source, com.valmeren.student.lib.R2.id.btn_back, "method 'onClickBack'");
    view1_0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    // The four date and time text views each call their own handler on the activity, and each view
    // is kept in its own viewN_0 field.
    view = Utils.findRequiredView(source, com.valmeren.student.lib.R2.id.tv_schedule_start_date, "method 'onClickStartDate'");
    view2_0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickStartDate();
      }
    });
    view = Utils.findRequiredView(source, com.valmeren.student.lib.R2.id.tv_schedule_start_time, "method 'onClickStartTime'");
    view3_0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickStartTime();
      }
    });
    view = Utils.findRequiredView(source, com.valmeren.student.lib.R2.id.tv_schedule_end_date, "method 'onClickEndDate'");
    view4_0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEndDate();
      }
    });
    view = Utils.findRequiredView(source, com.valmeren.student.lib.R2.id.tv_schedule_end_time, "method 'onClickEndTime'");
    view5_0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEndTime();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields leaves the activity holding no views after unbind.
    target.btnBack = null;
    target.btnToolBarMore = null;
    target.etScheduleSubject = null;
    target.etScheduleContent = null;
    target.tvToolBarTitle = null;
    target.tvScheduleStartDate = null;
    target.tvScheduleEndDate = null;
    target.tvScheduleStartTime = null;
    target.tvScheduleEndTime = null;

    // Removing the listeners drops each view's reference to its anonymous listener, which holds
    // target.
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
    view5_0.setOnClickListener(null);
    view5_0 = null;

    this.target = null;
  }
}
