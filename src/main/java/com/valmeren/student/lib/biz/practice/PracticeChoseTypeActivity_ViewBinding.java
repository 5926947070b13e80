/*
 * Looks up seven widgets in the source view, stores them in the activity's fields, and then
 * attaches five click handlers that call the activity's no-argument methods. The constructor needs
 * a layout that already holds every listed id, because each lookup is required. Each clicked view
 * is also kept in a private field so that unbind can detach its listener. Unbind then nulls the
 * activity's fields and its own target, after which this binding cannot be used again.
 */
package com.valmeren.student.lib.biz.practice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the views and clicks that PracticeChoseTypeActivity names with @BindView and @OnClick, as ButterKnife's
 * processor would.
 */
public class PracticeChoseTypeActivity_ViewBinding<T extends PracticeChoseTypeActivity> implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * One field per clicked view, in the order the handlers are attached below; unbind resets each
   * to null.
   */
  private View view0_0;

  private View view1_0;

  private View view2_0;

  private View view3_0;

  private View view4_0;

  @UiThread
  public PracticeChoseTypeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, carrying the quoted description, when the
    // id is absent from source or the view has another type. A layout missing any of these ids
    // therefore fails here rather than later with a null field.
    target.fragmentTooBar = Utils.findRequiredViewAsType(source, com.landerix.teacher.R.id.toolbar, "field 'fragmentTooBar'", FrameLayout.class);
    target.libButtonBack = Utils.findRequiredViewAsType(source, com.landerix.teacher.R.id.libButtonBack, "field 'libButtonBack'", ImageButton.class);
    target.libToolBarTitle = Utils.findRequiredViewAsType(source, com.landerix.teacher.R.id.libToolBarTitle, "field 'libToolBarTitle'", TextView.class);
    target.libToolBarMore = Utils.findRequiredViewAsType(source, com.landerix.teacher.R.id.libToolBarMore, "field 'libToolBarMore'", ImageButton.class);
    target.libToolBarDelete = Utils.findRequiredViewAsType(source, com.landerix.teacher.R.id.libToolBarDelete, "field 'libToolBarDelete'", ImageButton.class);
    target.btnMusic = Utils.findRequiredViewAsType(source, com.landerix.teacher.R.id.btnMusic, "field 'btnMusic'", Button.class);
    target.btnEnglish = Utils.findRequiredViewAsType(source, com.landerix.teacher.R.id.btnEnglish, "field 'btnEnglish'", Button.class);
    // This is the same btnMusic view stored as a field above, fetched again for its listener.
    // DebouncingOnClickListener ignores clicks that arrive while a previous debounced click is
    // still being handled, and otherwise calls doClick.
    view = Utils.findRequiredView(source, com.landerix.teacher.R.id.btnMusic, "method 'onClickMusic'");
    view0_0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMusic();
      }
    });
    view = Utils.findRequiredView(source, com.landerix.teacher.R.id.btnEnglish, "method 'onClickEnglish'");
    view1_0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEnglish();
      }
    });
    view = Utils.findRequiredView(source, com.landerix.teacher.R.id.backImageButton, "method 'onClickBack'");
    view2_0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    // The toolbar view stored as libToolBarMore forwards to onClickPay, and libToolBarDelete below
    // forwards to onClickExercise. Match handlers by id when editing the layout.
    view = Utils.findRequiredView(source, com.landerix.teacher.R.id.libToolBarMore, "method 'onClickPay'");
    view3_0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPay();
      }
    });
    view = Utils.findRequiredView(source, com.landerix.teacher.R.id.libToolBarDelete, "method 'onClickExercise'");
    view4_0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickExercise();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is cleared at the end of unbind, so a second call fails here with a clear message
    // instead of touching the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fragmentTooBar = null;
    target.libButtonBack = null;
    target.libToolBarTitle = null;
    target.libToolBarMore = null;
    target.libToolBarDelete = null;
    target.btnMusic = null;
    target.btnEnglish = null;

    // Removing the listeners drops the anonymous handlers, which capture target, so the views no
    // longer reach the activity after unbinding.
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
