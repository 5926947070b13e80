/*
 * Fills the fragment's RecyclerView field from the inflated view when constructed and nulls it
 * again in unbind. unbind may run only once, because a second call finds target already cleared
 * and throws.
 */
package com.valmeren.teacher.heroes;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landerix.teacher.R;

/**
 * Binder that fills the annotated view field of HeroesGeneralFragment and later clears it.
 */
public class HeroesGeneralFragment_ViewBinding<T extends HeroesGeneralFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HeroesGeneralFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Fails at once if the layout has no general_rv view, instead of leaving the field null.
    target.mGeneralRv = Utils.findRequiredViewAsType(source, R.id.general_rv, "field 'mGeneralRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGeneralRv = null;

    this.target = null;
  }
}
