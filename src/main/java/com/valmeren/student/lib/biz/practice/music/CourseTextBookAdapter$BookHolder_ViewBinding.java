/*
 * Looks up the cover, name, song-count and free-mark views of a CourseTextBookAdapter BookHolder
 * in the row view and stores them on the holder; unbind releases all four. A missing view, or one
 * of the wrong type, makes the constructor throw with the field description in the message. The
 * binding is built once per holder and unbound at most once.
 */
package com.valmeren.student.lib.biz.practice.music;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the views and clicks that BookHolder names with @BindView and @OnClick, as ButterKnife's
 * processor would.
 */
public class CourseTextBookAdapter$BookHolder_ViewBinding<T extends CourseTextBookAdapter.BookHolder> implements Unbinder {
  /**
   * Becomes null at the end of unbind, which is how a second unbind is detected.
   */
  protected T target;

  @UiThread
  public CourseTextBookAdapter$BookHolder_ViewBinding(final T target, View source) {
    this.target = target;

    target.ivCover = Utils.findRequiredViewAsType(source, com.landerix.teacher.R.mipmap.icon_zhishijian, "field 'ivCover'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, com.valmeren.student.lib.R.id.tvName, "field 'tvName'", TextView.class);
    target.studnetSongNumTv = Utils.findRequiredViewAsType(source, com.valmeren.student.lib.R.id.studnetSongNumTv, "field 'studnetSongNumTv'", TextView.class);
    target.mfreeImg = Utils.findRequiredViewAsType(source, com.valmeren.student.lib.R.id.mfreeImg, "field 'mfreeImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws rather than touching a holder whose fields were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivCover = null;
    target.tvName = null;
    target.studnetSongNumTv = null;
    target.mfreeImg = null;

    this.target = null;
  }
}
