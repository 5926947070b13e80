/*
 * Declares the binding type for the item_history_uncheck_homework row. It exposes a circular
 * header image and two play image views that a subclass passes in through the constructor. Its
 * bindable state is a HomeworkBean, a HistoryWorkAdapter and an int position, whose setters the
 * subclass supplies; the getters return the stored fields. The static inflate and bind overloads
 * go through DataBindingUtil with the default component unless one is given.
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

import com.valmeren.teacher.homework.HistoryWorkAdapter;
import com.valmeren.teacher.homework.HomeworkBean;
import com.landerix.teacher.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemHistoryUncheckHomeworkBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView headerIm;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final ImageView imgPlayVideo;

  @Bindable
  protected HomeworkBean mData;

  @Bindable
  protected HistoryWorkAdapter mAdapter;

  /**
   * A primitive, so it reads 0 until setPosition is called and cannot be cleared to null.
   */
  @Bindable
  protected int mPosition;

  /**
   * The three views arrive already looked up by the subclass and are final, so they stay fixed for
   * the binding's lifetime.
   */
  protected ItemHistoryUncheckHomeworkBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CircleImageView headerIm, ImageView imgPlay, ImageView imgPlayVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerIm = headerIm;
    this.imgPlay = imgPlay;
    this.imgPlayVideo = imgPlayVideo;
  }

  public abstract void setData(@Nullable HomeworkBean Data);

  @Nullable
  public HomeworkBean getData() {
    return mData;
  }

  public abstract void setAdapter(@Nullable HistoryWorkAdapter Adapter);

  @Nullable
  public HistoryWorkAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setPosition(int Position);

  public int getPosition() {
    return mPosition;
  }

  @NonNull
  public static ItemHistoryUncheckHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHistoryUncheckHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates R.layout.item_history_uncheck_homework into root, attaching it only when
    // attachToRoot is true.
    return (ItemHistoryUncheckHomeworkBinding)DataBindingUtil.<ItemHistoryUncheckHomeworkBinding>inflate(inflater, R.layout.item_history_uncheck_homework, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemHistoryUncheckHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHistoryUncheckHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes a null parent and false, so the returned row is not attached anywhere.
    return (ItemHistoryUncheckHomeworkBinding)DataBindingUtil.<ItemHistoryUncheckHomeworkBinding>inflate(inflater, R.layout.item_history_uncheck_homework, null, false, bindingComponent);
  }

  public static ItemHistoryUncheckHomeworkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemHistoryUncheckHomeworkBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds a view that was already inflated from item_history_uncheck_homework instead of
    // inflating a new one.
    return (ItemHistoryUncheckHomeworkBinding)bind(bindingComponent, view, R.layout.item_history_uncheck_homework);
  }
}
