/*
 * Looks up the title bar, the web container and the error text for HomeBannerWebActivity under the
 * source view, throwing with the quoted field description if any is missing or of the wrong type.
 * No click listeners are bound. unbind clears the three fields and throws if called a second time.
 */
package com.valmeren.teacher.lesson.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valmeren.teacher.view.TitleBar;
import com.landerix.teacher.R;

public class HomeBannerWebActivity_ViewBinding<T extends HomeBannerWebActivity> implements Unbinder {
  protected T target;

  @UiThread
  public HomeBannerWebActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.mMarketWeb = Utils.findRequiredViewAsType(source, R.id.mMarket_web, "field 'mMarketWeb'", LinearLayout.class);
    target.mErrorTv = Utils.findRequiredViewAsType(source, R.id.mErrorTv, "field 'mErrorTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails fast instead of clearing an already-released target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;
    target.mMarketWeb = null;
    target.mErrorTv = null;

    this.target = null;
  }
}
