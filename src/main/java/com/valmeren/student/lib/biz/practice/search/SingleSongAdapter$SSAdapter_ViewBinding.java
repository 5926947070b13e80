/*
 * Fills a SingleSongAdapter.SSAdapter with three required views found in its item view: a
 * FrameLayout and two TextViews. unbind sets those fields back to null. No listeners are attached,
 * so unbinding only clears fields and target.
 */
package com.valmeren.student.lib.biz.practice.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the views and clicks that SSAdapter names with @BindView and @OnClick, as ButterKnife's
 * processor would.
 */
public class SingleSongAdapter$SSAdapter_ViewBinding<T extends SingleSongAdapter.SSAdapter> implements Unbinder {
  /**
   * Non-null from construction until unbind.
   */
  protected T target;

  @UiThread
  public SingleSongAdapter$SSAdapter_ViewBinding(final T target, View source) {
    this.target = target;

    // These lookups use R ids, unlike the R2 ids in the other bindings. Each lookup throws if its
    // view is absent or has the wrong type.
    target.frameSingleSong = Utils.findRequiredViewAsType(source, com.valmeren.student.lib.R.id.frameSingleSong, "field 'frameSingleSong'", FrameLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, com.valmeren.student.lib.R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvName2 = Utils.findRequiredViewAsType(source, com.valmeren.student.lib.R.id.tv_name2, "field 'tvName2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws if unbind has already run on this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.frameSingleSong = null;
    target.tvName = null;
    target.tvName2 = null;

    this.target = null;
  }
}
