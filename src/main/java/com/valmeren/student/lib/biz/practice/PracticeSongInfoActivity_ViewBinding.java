/*
 * Stores ten views of the song information screen in PracticeSongInfoActivity's fields, including
 * four KeyValueTextView rows, a SwipeRefreshLayout and a RecyclerView. Only the back button gets a
 * click handler here. The delete and info buttons are stored without any listener, so any handling
 * of their clicks is left to the activity. Unbind clears the single listener, all the fields and
 * the target, and a second call throws.
 */
package com.valmeren.student.lib.biz.practice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.valmeren.student.lib.ui.KeyValueTextView;

/**
 * Binds the views and clicks that PracticeSongInfoActivity names with @BindView and @OnClick, as ButterKnife's
 * processor would.
 */
public class PracticeSongInfoActivity_ViewBinding<T extends PracticeSongInfoActivity> implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  protected T target;

  private View view0_0;

  @UiThread
  public PracticeSongInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // lib_toolbar_back is read twice, once into libButtonBack and once below for the onClickBack
    // listener; both reads return the same view.
    target.libButtonBack = Utils.findRequiredViewAsType(source, com.landerix.teacher.R.id.lib_toolbar_back, "field 'libButtonBack'", ImageButton.class);
    target.libToolBarTitle = Utils.findRequiredViewAsType(source, com.landerix.teacher.R.id.lib_toolbar_title, "field 'libToolBarTitle'", TextView.class);
    target.viewQUMU = Utils.findRequiredViewAsType(source, com.landerix.teacher.R.id.kv_qumu, "field 'viewQUMU'", KeyValueTextView.class);
    target.viewYQZL = Utils.findRequiredViewAsType(source, com.landerix.teacher.R.id.kv_yqzl, "field 'viewYQZL'", KeyValueTextView.class);
    // viewSSJC is bound to the view with id kv_sszj, so pair field and id by the id when editing
    // the layout.
    target.viewSSJC = Utils.findRequiredViewAsType(source, com.landerix.teacher.R.id.kv_sszj, "field 'viewSSJC'", KeyValueTextView.class);
    target.viewGQWZ = Utils.findRequiredViewAsType(source, com.landerix.teacher.R.id.kv_gqwz, "field 'viewGQWZ'", KeyValueTextView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, com.landerix.teacher.R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.landerix.teacher.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // These two buttons are stored but receive no listener in this binding, unlike the back
    // button.
    target.libToolBarDelete = Utils.findRequiredViewAsType(source, com.landerix.teacher.R.id.ib_delete_homework, "field 'libToolBarDelete'", ImageButton.class);
    target.libToolBarMore = Utils.findRequiredViewAsType(source, com.landerix.teacher.R.id.ib_info, "field 'libToolBarMore'", ImageButton.class);
    view = Utils.findRequiredView(source, com.landerix.teacher.R.id.lib_toolbar_back, "method 'onClickBack'");
    view0_0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind, so calling it twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.libButtonBack = null;
    target.libToolBarTitle = null;
    target.viewQUMU = null;
    target.viewYQZL = null;
    target.viewSSJC = null;
    target.viewGQWZ = null;
    target.swipeRefresh = null;
    target.recyclerView = null;
    target.libToolBarDelete = null;
    target.libToolBarMore = null;

    // Only the back button had a listener set, so it is the only view detached.
    view0_0.setOnClickListener(null);
    view0_0 = null;

    this.target = null;
  }
}
