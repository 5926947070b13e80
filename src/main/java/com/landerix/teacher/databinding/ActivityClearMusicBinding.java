/*
 * Declares the binding for the activity_clear_music layout: a TextView named cacheSize, an
 * ImageView, and the ClearMusicActivity presenter, whose setter the subclass implements. The
 * static inflate overloads end in DataBindingUtil.inflate and the bind overloads end in
 * ViewDataBinding.bind. Each supplies DataBindingUtil's default component when the caller passes
 * none.
 */
package com.landerix.teacher.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmeren.teacher.user.ClearMusicActivity;
import com.landerix.teacher.R;

public abstract class ActivityClearMusicBinding extends ViewDataBinding {
  @NonNull
  public final TextView cacheSize;

  @NonNull
  public final ImageView clearImg;

  /**
   * The field is protected so only the subclass writes it, and it stays null until setPresenter is
   * called.
   */
  @Bindable
  protected ClearMusicActivity mPresenter;

  protected ActivityClearMusicBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView cacheSize, ImageView clearImg) {
    // The local field count comes from the subclass, which passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.cacheSize = cacheSize;
    this.clearImg = clearImg;
  }

  public abstract void setPresenter(@Nullable ClearMusicActivity presenter);

  @Nullable
  public ClearMusicActivity getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivityClearMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityClearMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // A given parent supplies layout parameters, and the root is added to it only when
    // attachToRoot is true.
    return DataBindingUtil.<ActivityClearMusicBinding>inflate(inflater, R.layout.activity_clear_music, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityClearMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityClearMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // The parent is null, so the returned root view is detached.
    return DataBindingUtil.<ActivityClearMusicBinding>inflate(inflater, R.layout.activity_clear_music, null, false, bindingComponent);
  }

  public static ActivityClearMusicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityClearMusicBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityClearMusicBinding)bind(bindingComponent, view, R.layout.activity_clear_music);
  }
}
