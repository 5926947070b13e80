/*
 * Binds a SearchVideoFragment to its RecyclerView and SmartRefreshLayout, looked up by R2 id in
 * the given view. unbind clears both fields and target. No listeners are attached, and unbind may
 * only be called once.
 */
package com.valmeren.student.lib.biz.practice.search.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the views and clicks that SearchVideoFragment names with @BindView and @OnClick, as ButterKnife's
 * processor would.
 */
public class SearchVideoFragment_ViewBinding<T extends SearchVideoFragment> implements Unbinder {
  /**
   * The fragment being bound. It is null only after unbind, and a second call is refused on that
   * null.
   */
  protected T target;

  @UiThread
  public SearchVideoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // The lookup fails with an exception that names the field when the view is absent or has the
    // wrong type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, com.valmeren.student.lib.R2.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, com.valmeren.student.lib.R2.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a repeated unbind on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mRefreshLayout = null;

    this.target = null;
  }
}
