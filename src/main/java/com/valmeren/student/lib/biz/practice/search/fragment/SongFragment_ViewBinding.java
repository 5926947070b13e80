/*
 * Binds a SongFragment to its search bar and result list. The constructor stores eight required
 * views in the fragment's fields, then attaches three debounced listeners: taps on ll_search_type
 * call onClickSearchType, taps on iv_search_type_yema call onClickYeMa, and taps on iv_search call
 * onSearchClick. The first two click views are also among the stored fields, while iv_search is
 * used only for its click. unbind clears the eight fields, detaches the three listeners in the
 * same order and drops target, and it can run only once.
 */
package com.valmeren.student.lib.biz.practice.search.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import smoothendlesslibrary.EndLessRecyclerView;

/**
 * Binds the views and clicks that SongFragment names with @BindView and @OnClick, as ButterKnife's
 * processor would.
 */
public class SongFragment_ViewBinding<T extends SongFragment> implements Unbinder {
  /**
   * Non-null until unbind, which uses its null state to detect a second call.
   */
  protected T target;

  /**
   * The ll_search_type view, which is also llSearchType; kept so unbind can remove its
   * onClickSearchType listener.
   */
  private View view0_0;

  /**
   * The iv_search_type_yema view, which is also ivSearchTypeYeMa; kept for removing its
   * onClickYeMa listener.
   */
  private View view1_0;

  /**
   * The iv_search view. It is referenced only here, since the fragment has no field for it.
   */
  private View view2_0;

  @UiThread
  public SongFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the view is missing or is not of the stated class. The message names
    // the field.
    target.etSearch = Utils.findRequiredViewAsType(source, com.valmeren.student.lib.R2.id.et_search, "field 'etSearch'", EditText.class);
    target.ivSearchType = Utils.findRequiredViewAsType(source, com.valmeren.student.lib.R2.id.iv_search_type, "field 'ivSearchType'", TextView.class);
    target.fragmentSearchBar = Utils.findRequiredViewAsType(source, com.valmeren.student.lib.R2.id.fragmentSearchBar, "field 'fragmentSearchBar'", LinearLayout.class);
    target.ivSearchTypeYeMa = Utils.findRequiredViewAsType(source, com.valmeren.student.lib.R2.id.iv_search_type_yema, "field 'ivSearchTypeYeMa'", TextView.class);
    // Typed as plain View, so any view class with this id is accepted.
    target.viewSplitLine = Utils.findRequiredViewAsType(source, com.valmeren.student.lib.R2.id.view_split_line, "field 'viewSplitLine'", View.class);
    target.llSearchType = Utils.findRequiredViewAsType(source, com.valmeren.student.lib.R2.id.ll_search_type, "field 'llSearchType'", LinearLayout.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, com.valmeren.student.lib.R2.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.valmeren.student.lib.R2.id.recyclerView, "field 'recyclerView'", EndLessRecyclerView.class);
    // Looks up the same id as llSearchType, so the listener goes on that same layout.
    view = Utils.findRequiredView(source, com.valmeren.student.lib.R2.id.ll_search_type, "method 'onClickSearchType'");
    view0_0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSearchType();
      }
    });
    // The same view as ivSearchTypeYeMa. The debounce turns a rapid double tap into a single
    // onClickYeMa call.
    view = Utils.findRequiredView(source, com.valmeren.student.lib.R2.id.iv_search_type_yema, "method 'onClickYeMa'");
    view1_0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickYeMa();
      }
    });
    // The lookup is untyped because this view only needs a listener.
    view = Utils.findRequiredView(source, com.valmeren.student.lib.R2.id.iv_search, "method 'onSearchClick'");
    view2_0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etSearch = null;
    target.ivSearchType = null;
    target.fragmentSearchBar = null;
    target.ivSearchTypeYeMa = null;
    target.viewSplitLine = null;
    target.llSearchType = null;
    target.swipeRefresh = null;
    target.recyclerView = null;

    // All three listeners are removed so none of the views can call back into the fragment after
    // unbind.
    view0_0.setOnClickListener(null);
    view0_0 = null;
    view1_0.setOnClickListener(null);
    view1_0 = null;
    view2_0.setOnClickListener(null);
    view2_0 = null;

    this.target = null;
  }
}
