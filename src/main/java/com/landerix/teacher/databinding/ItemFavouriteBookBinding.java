/*
 * Declares the data-bound holder for the favourite-book list item. Besides the bound book bean and
 * adapter, it exposes the selection checkbox and cover image as public final views. Those views
 * are handed in by the concrete subclass's constructor. The static inflate overloads inflate the
 * item layout through DataBindingUtil, using its default component when none is given. The bind
 * overloads wrap a view already inflated from that layout.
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
import android.widget.ImageView;

import com.valmeren.teacher.user.favorite.FavorBookAdapter;
import com.valmeren.teacher.user.favorite.FavorBookBean;
import com.landerix.teacher.R;

public abstract class ItemFavouriteBookBinding extends ViewDataBinding {
  /**
   * Selection checkbox; the subclass shows it only in edit mode and ties its checked state to the
   * bean.
   */
  @NonNull
  public final CheckBox cbxSelect;

  /**
   * Cover image, filled from the bean's textbook image URL on rebind.
   */
  @NonNull
  public final ImageView imgCover;

  /**
   * Bound book. The subclass listens to its observable isEditMode and isSelected fields.
   */
  @Bindable
  protected FavorBookBean mData;

  /**
   * Receives row clicks; read only when a click happens.
   */
  @Bindable
  protected FavorBookAdapter mAdapter;

  /**
   * The subclass passes the views it found in the inflated layout; this constructor only stores
   * them.
   */
  protected ItemFavouriteBookBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbxSelect, ImageView imgCover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbxSelect = cbxSelect;
    this.imgCover = imgCover;
  }

  public abstract void setData(@Nullable FavorBookBean data);

  @Nullable
  public FavorBookBean getData() {
    return mData;
  }

  public abstract void setAdapter(@Nullable FavorBookAdapter adapter);

  @Nullable
  public FavorBookAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static ItemFavouriteBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFavouriteBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ItemFavouriteBookBinding>inflate(inflater, R.layout.item_favourite_book, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemFavouriteBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFavouriteBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Null parent and attachToRoot false, so the caller adds the returned root itself.
    return DataBindingUtil.<ItemFavouriteBookBinding>inflate(inflater, R.layout.item_favourite_book, null, false, bindingComponent);
  }

  public static ItemFavouriteBookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemFavouriteBookBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ItemFavouriteBookBinding)bind(bindingComponent, view, R.layout.item_favourite_book);
  }
}
