/*
 * ButterKnife binder for HeroListFragment. The constructor finds the RecyclerView and
 * SmartRefreshLayout in the inflated view and assigns them to the fragment's fields;
 * Utils.findRequiredViewAsType fails when a view is missing or has the wrong type. unbind nulls
 * those fields and drops the target.
 */
package com.valmeren.teacher.heroes;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.landerix.teacher.R;

public class HeroListFragment_ViewBinding<T extends HeroListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HeroListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.rvHeroList = Utils.findRequiredViewAsType(source, R.id.rvHeroList, "field 'rvHeroList'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Target is nulled at the end of the first unbind, so a second call throws instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvHeroList = null;
    target.mRefreshLayout = null;

    this.target = null;
  }
}
