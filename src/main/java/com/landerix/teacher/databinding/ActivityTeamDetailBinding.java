/*
 * Declares the team detail screen binding. It exposes a CircleImageView and a TextView from
 * R.layout.activity_team_detail, holds two bindable values, a BindStudentBean and the
 * TeamDetailActivity, and offers static inflate and bind entry points. Subclasses supply both
 * setters, and each getter returns its stored field, which is null until set.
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
import android.widget.TextView;

import com.valmeren.teacher.lesson.activity.TeamDetailActivity;
import com.valmeren.teacher.lesson.fregment.bean.BindStudentBean;
import com.landerix.teacher.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityTeamDetailBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView mineAvatar;

  @NonNull
  public final TextView organizationTv;

  @Bindable
  protected BindStudentBean mStudentBean;

  /**
   * The activity is held as a second bindable value, set separately from the student bean.
   */
  @Bindable
  protected TeamDetailActivity mActivity;

  protected ActivityTeamDetailBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CircleImageView mineAvatar, TextView organizationTv) {
    // _localFieldCount is passed straight through, and this class registers no observed fields
    // itself.
    super(_bindingComponent, _root, _localFieldCount);
    this.mineAvatar = mineAvatar;
    this.organizationTv = organizationTv;
  }

  public abstract void setStudentBean(@Nullable BindStudentBean studentBean);

  @Nullable
  public BindStudentBean getStudentBean() {
    return mStudentBean;
  }

  public abstract void setActivity(@Nullable TeamDetailActivity activity);

  @Nullable
  public TeamDetailActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityTeamDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTeamDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityTeamDetailBinding>inflate(inflater, R.layout.activity_team_detail, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityTeamDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTeamDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and unattached, so the caller adds the returned root view.
    return DataBindingUtil.<ActivityTeamDetailBinding>inflate(inflater, R.layout.activity_team_detail, null, false, bindingComponent);
  }

  public static ActivityTeamDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityTeamDetailBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds a view already inflated from activity_team_detail, with the binding looked up by that
    // layout id.
    return (ActivityTeamDetailBinding)bind(bindingComponent, view, R.layout.activity_team_detail);
  }
}
