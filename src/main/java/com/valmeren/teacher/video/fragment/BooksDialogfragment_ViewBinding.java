/*
 * Binds a BooksDialogfragment's views from a source view and undoes that binding later. The
 * constructor looks up each view by resource id, stores typed references on the target, and
 * attaches debounced click listeners that all forward to target.onViewClicked. unbind reverses
 * both steps, nulling the target's fields and detaching every listener, and may run only once per
 * binding. Butter Knife's required-view lookups fail if an id is absent from the layout or the
 * view has the wrong type.
 */
package com.valmeren.teacher.video.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.landerix.teacher.R;

public class BooksDialogfragment_ViewBinding<T extends BooksDialogfragment> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind; its null state is what marks a
   * binding as already cleared.
   */
  protected T target;

  /**
   * These View fields exist only so unbind can remove listeners; five of them (system, album,
   * photograph, close, other) have no target field, so this is their only reference.
   */
  private View musicbooksView;

  private View close2View;

  private View other1View;

  private View systemView;

  private View albumView;

  private View photographView;

  private View closeView;

  private View otherView;

  @UiThread
  public BooksDialogfragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for every clickable lookup, so each result is copied into its own field before the
    // next lookup overwrites it.
    View view;
    target.one = Utils.findRequiredViewAsType(source, R.id.one, "field 'one'", LinearLayout.class);
    target.booklist = Utils.findRequiredViewAsType(source, R.id.booklist, "field 'booklist'", RecyclerView.class);
    target.piecelist = Utils.findRequiredViewAsType(source, R.id.piecelist, "field 'piecelist'", RecyclerView.class);
    target.two = Utils.findRequiredViewAsType(source, R.id.two, "field 'two'", LinearLayout.class);
    // A view that is both a field and a click target is found untyped first, then cast, so the
    // same View can also receive the listener; the description string names field and method for
    // the failure message.
    view = Utils.findRequiredView(source, R.id.musicbooks, "field 'musicbooks' and method 'onViewClicked'");
    target.musicbooks = Utils.castView(view, R.id.musicbooks, "field 'musicbooks'", ImageView.class);
    musicbooksView = view;
    // Every listener calls the same onViewClicked, which receives the clicked view p0 as its only
    // way to tell the sources apart; debouncing keeps quick repeated taps from all reaching it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.three = Utils.findRequiredViewAsType(source, R.id.three, "field 'three'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.close2, "field 'close2' and method 'onViewClicked'");
    target.close2 = Utils.castView(view, R.id.close2, "field 'close2'", TextView.class);
    close2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.other1, "field 'other1' and method 'onViewClicked'");
    target.other1 = Utils.castView(view, R.id.other1, "field 'other1'", TextView.class);
    other1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views only fill fields and get no click handling.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.refreshBook = Utils.findRequiredViewAsType(source, R.id.refreshBook, "field 'refreshBook'", SmartRefreshLayout.class);
    target.courseRecy = Utils.findRequiredViewAsType(source, R.id.courseRecy, "field 'courseRecy'", RecyclerView.class);
    // This and the next four views are click sources only, so no target field is assigned and the
    // description names just the method.
    view = Utils.findRequiredView(source, R.id.system, "method 'onViewClicked'");
    systemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.album, "method 'onViewClicked'");
    albumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.photograph, "method 'onViewClicked'");
    photographView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.other, "method 'onViewClicked'");
    otherView = view;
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
    // A second unbind finds target already null here and throws instead of touching the cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping these references stops the fragment from holding its views after they are unbound.
    target.one = null;
    target.booklist = null;
    target.piecelist = null;
    target.two = null;
    target.musicbooks = null;
    target.three = null;
    target.close2 = null;
    target.other1 = null;
    target.refresh = null;
    target.refreshBook = null;
    target.courseRecy = null;

    // Each anonymous listener captured target, so clearing it stops a late click from reaching the
    // fragment; the listener is removed before the field is nulled because the field is the only
    // handle to that view.
    musicbooksView.setOnClickListener(null);
    musicbooksView = null;
    close2View.setOnClickListener(null);
    close2View = null;
    other1View.setOnClickListener(null);
    other1View = null;
    systemView.setOnClickListener(null);
    systemView = null;
    albumView.setOnClickListener(null);
    albumView = null;
    photographView.setOnClickListener(null);
    photographView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    otherView.setOnClickListener(null);
    otherView = null;

    // Cleared last so the earlier steps can still use the fields, and so the guard above trips on
    // any later call.
    this.target = null;
  }
}
