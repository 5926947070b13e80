/*
 * Binds the doodle layer and the doodle button of a DoodleFragment from its inflated view, and
 * clears both fields again on unbind through ButterKnife's Unbinder contract.
 */
package com.valmeren.teacher.video.fragment.main.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landerix.teacher.R;

public class DoodleFragment_ViewBinding<T extends DoodleFragment> implements Unbinder {
  protected T target;

  @UiThread
  public DoodleFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; the quoted field name
    // only labels that error.
    target.doodleLayer = Utils.findRequiredViewAsType(source, R.id.doodle_layer, "field 'doodleLayer'", FrameLayout.class);
    target.doodle = Utils.findRequiredViewAsType(source, R.id.doodle, "field 'doodle'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbind works once: the second call finds target nulled below and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.doodleLayer = null;
    target.doodle = null;

    this.target = null;
  }
}
