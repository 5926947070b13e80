/*
 * Looks up eleven widgets in the source view into PracticeMainActivity's fields, then attaches
 * listeners to eleven views that forward to ten activity methods, because the two "more" views
 * share onClickMore. Four menu item handlers receive the clicked view, while the others take no
 * argument. Every clicked view is kept in a field so unbind can detach its listener. Unbind also
 * nulls the activity's fields and its own target, so each binding is used once: construct it after
 * the layout is set, and unbind it once when the views go away.
 */
package com.valmeren.student.lib.biz.practice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the views and clicks that PracticeMainActivity names with @BindView and @OnClick, as ButterKnife's
 * processor would.
 */
public class PracticeMainActivity_ViewBinding<T extends PracticeMainActivity> implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  protected T target;

  /**
   * The first number indexes the handler method and the second indexes the view among those
   * sharing it. So view0_0 and view0_1 are the two views that call onClickMore, and view1_0 is the
   * only view that calls onClickFavourite.
   */
  private View view0_0;

  private View view0_1;

  private View view1_0;

  private View view2_0;

  private View view3_0;

  private View view4_0;

  private View view5_0;

  private View view6_0;

  private View view7_0;

  private View view8_0;

  private View view9_0;

  @UiThread
  public PracticeMainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException naming the quoted field when the id is
    // missing or of another type. mImgShare, mCekeckLike and mCekeckCollect are also given
    // listeners further down.
    target.mImgShare = Utils.findRequiredViewAsType(source, com.landerix.teacher.R.id.mImg_share, "field 'mImgShare'", ImageView.class);
    target.mCekeckLike = Utils.findRequiredViewAsType(source, com.landerix.teacher.R.id.mCekeck_like, "field 'mCekeckLike'", CheckBox.class);
    target.mCekeckShareNumTv = Utils.findRequiredViewAsType(source, com.landerix.teacher.R.id.mCekeck_share_num_tv, "field 'mCekeckShareNumTv'", TextView.class);
    target.mCekeckLikeNumTv = Utils.findRequiredViewAsType(source, com.landerix.teacher.R.id.mCekeck_like_num_tv, "field 'mCekeckLikeNumTv'", TextView.class);
    target.mCekeckCollectNumTv = Utils.findRequiredViewAsType(source, com.landerix.teacher.R.id.mCekeck_collect_num_tv, "field 'mCekeckCollectNumTv'", TextView.class);
    target.mCekeckCollect = Utils.findRequiredViewAsType(source, com.landerix.teacher.R.id.mCekeck_collect, "field 'mCekeckCollect'", CheckBox.class);
    target.mShareLinear = Utils.findRequiredViewAsType(source, com.landerix.teacher.R.id.mShare_linear, "field 'mShareLinear'", LinearLayout.class);
    // frameMore and llMore are both stored as fields here and both routed to onClickMore below, so
    // a click on either the frame or the inner layout runs the same handler.
    target.frameMore = Utils.findRequiredViewAsType(source, com.landerix.teacher.R.id.lib_practice_main_frame_more, "field 'frameMore'", FrameLayout.class);
    target.llMore = Utils.findRequiredViewAsType(source, com.landerix.teacher.R.id.lib_practice_main_ll_more, "field 'llMore'", LinearLayout.class);
    target.framePrompt = Utils.findRequiredViewAsType(source, com.landerix.teacher.R.id.lib_practice_main_frame_prompt, "field 'framePrompt'", FrameLayout.class);
    target.ivPrompt = Utils.findRequiredViewAsType(source, com.landerix.teacher.R.id.lib_practice_main_iv_prompt, "field 'ivPrompt'", ImageView.class);
    // Debounced: while one debounced click is being handled, further clicks are ignored, so a
    // quick double tap does not run onClickMore twice.
    view = Utils.findRequiredView(source, com.landerix.teacher.R.id.lib_practice_main_frame_more, "method 'onClickMore'");
    view0_0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMore();
      }
    });
    view = Utils.findRequiredView(source, com.landerix.teacher.R.id.lib_practice_main_ll_more, "method 'onClickMore'");
    view0_1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMore();
      }
    });
    // lib_collection and the menu item ids that follow are only given listeners, never stored in
    // fields. They must still exist in the layout, but the activity cannot read them through this
    // binding.
    view = Utils.findRequiredView(source, com.landerix.teacher.R.id.lib_collection, "method 'onClickFavourite'");
    view1_0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFavourite();
      }
    });
    view = Utils.findRequiredView(source, com.landerix.teacher.R.id.lib_song_info, "method 'onClickMoreItemSongDetail'");
    view2_0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // From here on, each menu item handler is passed the clicked view p0; the earlier handlers
        // are not.
        target.onClickMoreItemSongDetail(p0);
      }
    });
    view = Utils.findRequiredView(source, com.landerix.teacher.R.id.lib_back_to_home, "method 'onClickMoreItemBackToHome'");
    view3_0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMoreItemBackToHome(p0);
      }
    });
    view = Utils.findRequiredView(source, com.landerix.teacher.R.id.lib_practice_history, "method 'onClickMoreItemPracticeHistory'");
    view4_0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMoreItemPracticeHistory(p0);
      }
    });
    view = Utils.findRequiredView(source, com.landerix.teacher.R.id.lib_my_collected, "method 'onClickMoreItemMyCollected'");
    view5_0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMoreItemMyCollected(p0);
      }
    });
    // ivPrompt, stored as a field above, is the same view that gets onClickPrompt here.
    view = Utils.findRequiredView(source, com.landerix.teacher.R.id.lib_practice_main_iv_prompt, "method 'onClickPrompt'");
    view6_0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPrompt();
      }
    });
    view = Utils.findRequiredView(source, com.landerix.teacher.R.id.mImg_share, "method 'shareOnClikc'");
    view7_0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareOnClikc();
      }
    });
    // mCekeckLike is a CheckBox, which toggles its checked state before calling its click
    // listener, so likeOnClikc sees the new state. If the debounce drops a click, the box still
    // toggles but the handler does not run; the same holds for mCekeckCollect below.
    view = Utils.findRequiredView(source, com.landerix.teacher.R.id.mCekeck_like, "method 'likeOnClikc'");
    view8_0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.likeOnClikc();
      }
    });
    view = Utils.findRequiredView(source, com.landerix.teacher.R.id.mCekeck_collect, "method 'collectOnClikc'");
    view9_0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.collectOnClikc();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind, so calling it a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every field the constructor set, in the same order, so the activity keeps no view
    // references after unbinding.
    target.mImgShare = null;
    target.mCekeckLike = null;
    target.mCekeckShareNumTv = null;
    target.mCekeckLikeNumTv = null;
    target.mCekeckCollectNumTv = null;
    target.mCekeckCollect = null;
    target.mShareLinear = null;
    target.frameMore = null;
    target.llMore = null;
    target.framePrompt = null;
    target.ivPrompt = null;

    // view0_0 and view0_1 both call onClickMore but each holds its own listener instance, so each
    // is detached separately.
    view0_0.setOnClickListener(null);
    view0_0 = null;
    view0_1.setOnClickListener(null);
    view0_1 = null;
    view1_0.setOnClickListener(null);
    view1_0 = null;
    view2_0.setOnClickListener(null);
    view2_0 = null;
    view3_0.setOnClickListener(null);
    view3_0 = null;
    view4_0.setOnClickListener(null);
    view4_0 = null;
    view5_0.setOnClickListener(null);
    view5_0 = null;
    view6_0.setOnClickListener(null);
    view6_0 = null;
    view7_0.setOnClickListener(null);
    view7_0 = null;
    view8_0.setOnClickListener(null);
    view8_0 = null;
    view9_0.setOnClickListener(null);
    view9_0 = null;

    this.target = null;
  }
}
