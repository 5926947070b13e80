/*
 * Gives the assign-homework screen typed handles on a request EditText, a student RecyclerView and
 * a TagContainerLayout, plus a slot for the AssignHomeworkActivity presenter. Static inflate and
 * bind methods route to DataBindingUtil with one layout id and yield
 * ActivityAssignHomeworkBindingImpl. That subclass fills the fields through the protected
 * constructor and implements setPresenter.
 */
package com.landerix.teacher.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.valmeren.teacher.course.AssignHomeworkActivity;
import com.landerix.teacher.R;

import co.lujun.androidtagview.TagContainerLayout;

public abstract class ActivityAssignHomeworkBinding extends ViewDataBinding {
  @NonNull
  public final EditText assignHomeworkRequest;

  @NonNull
  public final RecyclerView assignHomeworkStudentList;

  @NonNull
  public final TagContainerLayout tagContainer;

  /**
   * Read by the subclass both when binding the TitleBar and on each click; it stays null until
   * setPresenter runs.
   */
  @Bindable
  protected AssignHomeworkActivity mPresenter;

  protected ActivityAssignHomeworkBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EditText assignHomeworkRequest, RecyclerView assignHomeworkStudentList, TagContainerLayout tagContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.assignHomeworkRequest = assignHomeworkRequest;
    this.assignHomeworkStudentList = assignHomeworkStudentList;
    this.tagContainer = tagContainer;
  }

  /**
   * The subclass stores the value in mPresenter, marks it dirty and schedules a rebind;
   * getPresenter reads the same field.
   */
  public abstract void setPresenter(@Nullable AssignHomeworkActivity presenter);

  @Nullable
  public AssignHomeworkActivity getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivityAssignHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without a component argument, the default component from DataBindingUtil is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAssignHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityAssignHomeworkBinding>inflate(inflater, R.layout.activity_assign_homework, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityAssignHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAssignHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent and attachToRoot false leave the root unattached.
    return DataBindingUtil.<ActivityAssignHomeworkBinding>inflate(inflater, R.layout.activity_assign_homework, null, false, bindingComponent);
  }

  public static ActivityAssignHomeworkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAssignHomeworkBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on view having been inflated from this same layout.
    return (ActivityAssignHomeworkBinding)bind(bindingComponent, view, R.layout.activity_assign_homework);
  }
}
