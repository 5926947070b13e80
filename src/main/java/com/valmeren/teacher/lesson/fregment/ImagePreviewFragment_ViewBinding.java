/*
 * Binds an ImagePreviewFragment's score image and close view from a root view and sends clicks on
 * both to the fragment's onViewClicked through debounced listeners. The constructor looks up each
 * required view, casts it and stores it on the target. It also keeps its own reference to each
 * view so unbind can later detach the listeners and null the fields. Unbind works once per
 * binding; a second call throws.
 */
package com.valmeren.teacher.lesson.fregment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landerix.teacher.R;

public class ImagePreviewFragment_ViewBinding<T extends ImagePreviewFragment> implements Unbinder {
  protected T target;

  private View view2131231552;

  private View view2131230841;

  @UiThread
  public ImagePreviewFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the quoted description is what
    // that error names.
    view = Utils.findRequiredView(source, R.id.score_image, "field 'm_ivScoreImage' and method 'onViewClicked'");
    target.m_ivScoreImage = Utils.castView(view, R.id.score_image, "field 'm_ivScoreImage'", ImageView.class);
    // Kept only so unbind can remove this view's click listener.
    view2131231552 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_view, "field 'm_tvCloseView' and method 'onViewClicked'");
    target.m_tvCloseView = Utils.castView(view, R.id.close_view, "field 'm_tvCloseView'", TextView.class);
    view2131230841 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a repeated call fails here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.m_ivScoreImage = null;
    target.m_tvCloseView = null;

    view2131231552.setOnClickListener(null);
    view2131231552 = null;
    view2131230841.setOnClickListener(null);
    view2131230841 = null;

    this.target = null;
  }
}
