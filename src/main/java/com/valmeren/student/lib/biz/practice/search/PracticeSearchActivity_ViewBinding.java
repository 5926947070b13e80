/*
 * Connects PracticeSearchActivity to its layout. It assigns six views to fields, then gives the
 * toolbar, the back button and the search image button debounced listeners that call
 * onClickSearchType, onClickBack and onSearchImgBtn. unbind clears the fields, then detaches the
 * three listeners, then nulls target, and it throws if run twice.
 */
package com.valmeren.student.lib.biz.practice.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.valmeren.student.lib.ui.PredicateLayout;

/**
 * Binds the views and clicks that PracticeSearchActivity names with @BindView and @OnClick, as ButterKnife's
 * processor would.
 */
public class PracticeSearchActivity_ViewBinding<T extends PracticeSearchActivity> implements Unbinder {
  protected T target;

  private View view0_0;

  private View view1_0;

  /**
   * Each viewN_0 keeps one click source so unbind can detach its listener, which captures target.
   */
  private View view2_0;

  @UiThread
  public PracticeSearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The field fragmentTooBar is bound from the id fragmentToolBar. That same toolbar view gets
    // the onClickSearchType listener below, so a tap on any part of it that no child consumes
    // calls that method.
    target.fragmentTooBar = Utils.findRequiredViewAsType(source, com.valmeren.student.lib.R2.id.fragmentToolBar, "field 'fragmentTooBar'", LinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, com.valmeren.student.lib.R2.id.etSearch, "field 'etSearch'", EditText.class);
    // ivSearchType is looked up as a TextView, so the layout needs a TextView or a subclass of it
    // at that id, or the lookup throws.
    target.ivSearchType = Utils.findRequiredViewAsType(source, com.valmeren.student.lib.R2.id.ivSearchType, "field 'ivSearchType'", TextView.class);
    target.predicateSearchHistory = Utils.findRequiredViewAsType(source, com.valmeren.student.lib.R2.id.predicateSearchHistory, "field 'predicateSearchHistory'", PredicateLayout.class);
    target.predicateRecentPractice = Utils.findRequiredViewAsType(source, com.valmeren.student.lib.R2.id.predicateRecentPractice, "field 'predicateRecentPractice'", PredicateLayout.class);
    target.libButtonBack = Utils.findRequiredViewAsType(source, com.valmeren.student.lib.R2.id.libButtonBack, "field 'libButtonBack'", ImageButton.class);
    view = Utils.findRequiredView(source, com.valmeren.student.lib.R2.id.fragmentToolBar, "method 'onClickSearchType'");
    view0_0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSearchType();
      }
    });
    view = Utils.findRequiredView(source, com.valmeren.student.lib.R2.id.libButtonBack, "method 'onClickBack'");
    view1_0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    // The search image button has no field; view2_0 is the only way to reach it when unbinding.
    view = Utils.findRequiredView(source, com.valmeren.student.lib.R2.id.imgBtnSearch, "method 'onSearchImgBtn'");
    view2_0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchImgBtn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already cleared everything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fragmentTooBar = null;
    target.etSearch = null;
    target.ivSearchType = null;
    target.predicateSearchHistory = null;
    target.predicateRecentPractice = null;
    target.libButtonBack = null;

    view0_0.setOnClickListener(null);
    view0_0 = null;
    view1_0.setOnClickListener(null);
    view1_0 = null;
    view2_0.setOnClickListener(null);
    view2_0 = null;

    this.target = null;
  }
}
