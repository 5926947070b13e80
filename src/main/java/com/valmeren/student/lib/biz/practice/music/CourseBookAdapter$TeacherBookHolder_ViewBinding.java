/*
 * Assigns a TeacherBookHolder's cover, name and song-count fields from the item view, and unbind
 * sets them back to null. If a lookup finds no view, or a view of another type, it throws with the
 * quoted field description. As a result, a layout without one of these views fails as soon as the
 * binding is built.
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
 * Binds the views and clicks that TeacherBookHolder names with @BindView and @OnClick, as ButterKnife's
 * processor would.
 */
public class CourseBookAdapter$TeacherBookHolder_ViewBinding<T extends CourseBookAdapter.TeacherBookHolder> implements Unbinder {
  /**
   * Set to null only at the end of unbind, so it also marks whether the binding is still live.
   */
  protected T target;

  @UiThread
  public CourseBookAdapter$TeacherBookHolder_ViewBinding(final T target, View source) {
    this.target = target;

    target.ivCover = Utils.findRequiredViewAsType(source, com.landerix.teacher.R.mipmap.icon_zhishijian, "field 'ivCover'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, com.valmeren.student.lib.R.id.tvName, "field 'tvName'", TextView.class);
    target.songNumTv = Utils.findRequiredViewAsType(source, com.valmeren.student.lib.R.id.songNumTv, "field 'songNumTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivCover = null;
    target.tvName = null;
    target.songNumTv = null;

    this.target = null;
  }
}
