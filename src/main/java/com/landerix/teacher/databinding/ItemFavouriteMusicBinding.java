/*
 * Declares the data-bound holder for the favourite-music list item, holding the bound song bean
 * and its adapter next to the selection checkbox view. The concrete subclass supplies the checkbox
 * through the constructor and implements the setters. The static inflate overloads inflate the
 * music item layout through DataBindingUtil, using its default component when none is passed. bind
 * wraps a view already inflated from that layout.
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
import android.widget.CheckBox;

import com.valmeren.teacher.user.favorite.FavorSongBean;
import com.valmeren.teacher.user.favorite.FavoureteSongsAdapter;
import com.landerix.teacher.R;

public abstract class ItemFavouriteMusicBinding extends ViewDataBinding {
  /**
   * Public and final, so the checkbox can be read directly from the binding without a view lookup.
   */
  @NonNull
  public final CheckBox cbxSelect;

  /**
   * Bound song; the setter accepts null.
   */
  @Bindable
  protected FavorSongBean mData;

  /**
   * Adapter bound alongside the song; the getter returns whatever the subclass setter last stored.
   */
  @Bindable
  protected FavoureteSongsAdapter mAdapter;

  /**
   * Only stores the checkbox the subclass found; the observable slot count goes to the base class.
   */
  protected ItemFavouriteMusicBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbxSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbxSelect = cbxSelect;
  }

  public abstract void setData(@Nullable FavorSongBean data);

  @Nullable
  public FavorSongBean getData() {
    return mData;
  }

  public abstract void setAdapter(@Nullable FavoureteSongsAdapter adapter);

  @Nullable
  public FavoureteSongsAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static ItemFavouriteMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFavouriteMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the inflated root is added to root at once; with false, root only
    // supplies layout parameters.
    return DataBindingUtil.<ItemFavouriteMusicBinding>inflate(inflater, R.layout.item_favourite_music, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemFavouriteMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFavouriteMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Same as the four-argument form with no parent and no attachment.
    return DataBindingUtil.<ItemFavouriteMusicBinding>inflate(inflater, R.layout.item_favourite_music, null, false, bindingComponent);
  }

  public static ItemFavouriteMusicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemFavouriteMusicBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast assumes the view was inflated from the music item layout.
    return (ItemFavouriteMusicBinding)bind(bindingComponent, view, R.layout.item_favourite_music);
  }
}
