/*
 * Typed handle on the activity_feedback layout. It exposes two EditText fields, a
 * PictureSelectGridView, two TextViews and the bindable FeedbackActivity presenter. A concrete
 * subclass fills the view fields once through the protected constructor and implements
 * setPresenter, while getPresenter returns the stored value. The static factories inflate or bind
 * R.layout.activity_feedback through DataBindingUtil.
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
import android.widget.EditText;
import android.widget.TextView;

import com.valmeren.teacher.user.FeedbackActivity;
import com.valmeren.teacher.user.PictureSelectGridView;
import com.landerix.teacher.R;

public abstract class ActivityFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtContent;

  @NonNull
  public final EditText edtMail;

  @NonNull
  public final PictureSelectGridView picGridview;

  @NonNull
  public final TextView txtLeft;

  @NonNull
  public final TextView txtType;

  @Bindable
  protected FeedbackActivity mPresenter;

  /**
   * The views arrive already located by the subclass, and the final fields keep pointing at those
   * same objects for the life of the binding.
   */
  protected ActivityFeedbackBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EditText edtContent, EditText edtMail, PictureSelectGridView picGridview, TextView txtLeft, TextView txtType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtContent = edtContent;
    this.edtMail = edtMail;
    this.picGridview = picGridview;
    this.txtLeft = txtLeft;
    this.txtType = txtType;
  }

  /**
   * Null is a valid argument; whatever value is stored here is what getPresenter returns.
   */
  public abstract void setPresenter(@Nullable FeedbackActivity presenter);

  @Nullable
  public FeedbackActivity getPresenter() {
    // Returns null until a presenter has been set.
    return mPresenter;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default DataBindingComponent and otherwise matches the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot decides whether the inflated tree is added to root or only takes its layout
    // params from it.
    return DataBindingUtil.<ActivityFeedbackBinding>inflate(inflater, R.layout.activity_feedback, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Without a parent the tree is detached, and the caller adds getRoot() to a hierarchy.
    return DataBindingUtil.<ActivityFeedbackBinding>inflate(inflater, R.layout.activity_feedback, null, false, bindingComponent);
  }

  public static ActivityFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityFeedbackBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view is expected to be the root of an activity_feedback tree; the result is cast to this
    // type.
    return (ActivityFeedbackBinding)bind(bindingComponent, view, R.layout.activity_feedback);
  }
}
