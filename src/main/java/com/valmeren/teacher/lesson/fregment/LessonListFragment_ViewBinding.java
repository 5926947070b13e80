/*
 * Binds LessonListFragment's RecyclerView, SmartRefreshLayout and empty view by id from the root
 * view; each lookup throws if its id is missing. unbind nulls all three fields and the target, so
 * a second call throws.
 */
package com.valmeren.teacher.lesson.fregment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.landerix.teacher.R;

public class LessonListFragment_ViewBinding<T extends LessonListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public LessonListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mLessonRecy = Utils.findRequiredViewAsType(source, R.id.mLesson_recy, "field 'mLessonRecy'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // The empty view is bound as a plain View, so no cast is checked.
    target.mEmptyView = Utils.findRequiredView(source, R.id.mEmpty_view, "field 'mEmptyView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLessonRecy = null;
    target.mRefreshLayout = null;
    target.mEmptyView = null;

    this.target = null;
  }
}
