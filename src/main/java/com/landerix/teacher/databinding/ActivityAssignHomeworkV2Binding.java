/*
 * Gives the layout behind AssignHomeworkActivityV2 typed handles on seven views and a slot for
 * that presenter. The views are a request EditText, two RecyclerViews, two LinearLayouts, an
 * ImageView and a TagContainerLayout. Static inflate and bind methods pass one layout id to
 * DataBindingUtil and yield ActivityAssignHomeworkV2BindingImpl. That subclass fills the fields
 * through the protected constructor and implements setPresenter.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valmeren.teacher.course.AssignHomeworkActivityV2;
import com.landerix.teacher.R;

import co.lujun.androidtagview.TagContainerLayout;

public abstract class ActivityAssignHomeworkV2Binding extends ViewDataBinding {
  @NonNull
  public final EditText assignHomeworkRequest;

  @NonNull
  public final RecyclerView assignHomeworkStudentList;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout mPhotoLinear;

  @NonNull
  public final RecyclerView mPhotoRecycler;

  /**
   * Unlike the other six views, this one gets a click listener from the subclass, which forwards
   * the click to onAllStudentClicked.
   */
  @NonNull
  public final ImageView selectStudentIm;

  @NonNull
  public final TagContainerLayout tagContainer;

  /**
   * Null until setPresenter runs; the subclass reads it at bind time and again on every click.
   */
  @Bindable
  protected AssignHomeworkActivityV2 mPresenter;

  /**
   * Parameters arrive in alphabetical field order, and the subclass picks the matching array slot
   * for each; for example, slot 2 goes to selectStudentIm.
   */
  protected ActivityAssignHomeworkV2Binding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EditText assignHomeworkRequest, RecyclerView assignHomeworkStudentList, LinearLayout llRoot, LinearLayout mPhotoLinear, RecyclerView mPhotoRecycler, ImageView selectStudentIm, TagContainerLayout tagContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.assignHomeworkRequest = assignHomeworkRequest;
    this.assignHomeworkStudentList = assignHomeworkStudentList;
    this.llRoot = llRoot;
    this.mPhotoLinear = mPhotoLinear;
    this.mPhotoRecycler = mPhotoRecycler;
    this.selectStudentIm = selectStudentIm;
    this.tagContainer = tagContainer;
  }

  public abstract void setPresenter(@Nullable AssignHomeworkActivityV2 presenter);

  @Nullable
  public AssignHomeworkActivityV2 getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivityAssignHomeworkV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without a component argument, DataBindingUtil.getDefaultComponent() is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAssignHomeworkV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, root only supplies layout parameters and the view stays unattached.
    return DataBindingUtil.<ActivityAssignHomeworkV2Binding>inflate(inflater, R.layout.activity_assign_homework_v2, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityAssignHomeworkV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAssignHomeworkV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent leaves attaching the root to the caller.
    return DataBindingUtil.<ActivityAssignHomeworkV2Binding>inflate(inflater, R.layout.activity_assign_homework_v2, null, false, bindingComponent);
  }

  public static ActivityAssignHomeworkV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAssignHomeworkV2Binding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on view having been inflated from this same layout.
    return (ActivityAssignHomeworkV2Binding)bind(bindingComponent, view, R.layout.activity_assign_homework_v2);
  }
}
