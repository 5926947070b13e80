/*
 * Stores four widgets of the recording screen in PracticeRecordMainActivity's fields and attaches
 * debounced click handlers to three views, each calling a no-argument activity method. Every
 * lookup is required, so the layout must contain all of these ids when the constructor runs.
 * Unbind removes the three listeners, nulls the fields and the target, and may run only once.
 */
package com.valmeren.student.lib.biz.practice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the views and clicks that PracticeRecordMainActivity names with @BindView and @OnClick, as ButterKnife's
 * processor would.
 */
public class PracticeRecordMainActivity_ViewBinding<T extends PracticeRecordMainActivity> implements Unbinder {
  protected T target;

  private View view0_0;

  private View view1_0;

  private View view2_0;

  @UiThread
  public PracticeRecordMainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // ib_upload_jobs is stored here as btnUploadJob and also gets the onClickUpload listener
    // below. The other two clicked ids are never stored in fields.
    target.btnUploadJob = Utils.findRequiredViewAsType(source, com.landerix.teacher.R.id.ib_upload_jobs, "field 'btnUploadJob'", ImageButton.class);
    target.toolbarSubTitle = Utils.findRequiredViewAsType(source, com.landerix.teacher.R.id.toolbar_sub_title, "field 'toolbarSubTitle'", TextView.class);
    target.tvRecording = Utils.findRequiredViewAsType(source, com.landerix.teacher.R.id.tv_recording, "field 'tvRecording'", TextView.class);
    target.llPlaySwitch = Utils.findRequiredViewAsType(source, com.landerix.teacher.R.id.ll_play_switch, "field 'llPlaySwitch'", LinearLayout.class);
    // ib_variable_speed calls onClickPlayRecord and ib_variable_pitch calls onClickZhuBanZou. The
    // id names and handler names differ, so keep them paired by id when editing the layout.
    view = Utils.findRequiredView(source, com.landerix.teacher.R.id.ib_variable_speed, "method 'onClickPlayRecord'");
    view0_0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPlayRecord();
      }
    });
    view = Utils.findRequiredView(source, com.landerix.teacher.R.id.ib_variable_pitch, "method 'onClickZhuBanZou'");
    view1_0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickZhuBanZou();
      }
    });
    view = Utils.findRequiredView(source, com.landerix.teacher.R.id.ib_upload_jobs, "method 'onClickUpload'");
    view2_0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUpload();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is cleared at the end of unbind, so a second call throws here instead of working
    // on nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnUploadJob = null;
    target.toolbarSubTitle = null;
    target.tvRecording = null;
    target.llPlaySwitch = null;

    // Removing the listeners releases the anonymous handlers that capture target, so the views
    // stop referencing the activity.
    view0_0.setOnClickListener(null);
    view0_0 = null;
    view1_0.setOnClickListener(null);
    view1_0 = null;
    view2_0.setOnClickListener(null);
    view2_0 = null;

    this.target = null;
  }
}
