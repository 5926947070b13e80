/*
 * Declares the binding type for the subtype messages layout, which holds an included empty-state
 * binding and a RecyclerView list. The static inflate overloads and bind overloads all resolve to
 * DataBindingUtil with the fragment_subtype_msgs layout id. The overloads that take no component
 * pass DataBindingUtil.getDefaultComponent().
 */
package com.landerix.teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.landerix.teacher.R;

public abstract class FragmentSubtypeMsgsBinding extends ViewDataBinding {
  @NonNull
  public final ViewEmptyBinding subtypeMsgEmpty;

  @NonNull
  public final RecyclerView subtypeMsgList;

  protected FragmentSubtypeMsgsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ViewEmptyBinding subtypeMsgEmpty, RecyclerView subtypeMsgList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subtypeMsgEmpty = subtypeMsgEmpty;
    // Registers the included binding as a child of this one.
    setContainedBinding(this.subtypeMsgEmpty);
    this.subtypeMsgList = subtypeMsgList;
  }

  @NonNull
  public static FragmentSubtypeMsgsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSubtypeMsgsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast holds because DataBindingUtil builds the binding class that belongs to this layout
    // id.
    return (FragmentSubtypeMsgsBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_subtype_msgs, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSubtypeMsgsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSubtypeMsgsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent and false are passed, so the inflated view is not attached anywhere, and the
    // caller must add it to a parent.
    return (FragmentSubtypeMsgsBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_subtype_msgs, null, false, component);
  }

  public static FragmentSubtypeMsgsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSubtypeMsgsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Wraps a view that is already inflated. The view must come from fragment_subtype_msgs, or the
    // cast fails.
    return (FragmentSubtypeMsgsBinding)bind(component, view, R.layout.fragment_subtype_msgs);
  }
}
