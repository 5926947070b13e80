/*
 * Binds a frame layout, an image and a hint text of a VideoFragment from its inflated view, and
 * nulls those fields on unbind so the fragment holds no views after its view is gone.
 */
package com.valmeren.teacher.video.fragment.main.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landerix.teacher.R;

public class VideoFragment_ViewBinding<T extends VideoFragment> implements Unbinder {
  protected T target;

  @UiThread
  public VideoFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The lookups throw if an id is missing or the view has the wrong type, so the layout must
    // contain all three ids.
    target.partpLayout4 = Utils.findRequiredViewAsType(source, R.id.partpLayout4, "field 'partpLayout4'", FrameLayout.class);
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", AppCompatImageView.class);
    target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeat unbind throws, since target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.partpLayout4 = null;
    target.pic = null;
    target.hint = null;

    this.target = null;
  }
}
