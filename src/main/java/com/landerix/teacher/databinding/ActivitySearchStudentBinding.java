/*
 * Exposes the activity_search_student layout as a typed binding with public handles to the search
 * input, the type selector, a refreshable load-more list and an included empty-state binding. It
 * also holds one bindable SearchStudentActivity presenter. The constructor registers the included
 * ViewEmptyBinding as a child binding of this one. The inflate overloads build the tree through
 * DataBindingUtil and the bind overloads wrap one already inflated, using DataBindingUtil's
 * default component when none is given. setPresenter is left abstract for a subclass.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valmeren.teacher.timetable.SearchStudentActivity;
import com.valmeren.teacher.view.LoadMoreRecyclerView;
import com.valmeren.teacher.view.PullRefreshLayout;
import com.landerix.teacher.R;

public abstract class ActivitySearchStudentBinding extends ViewDataBinding {
  /**
   * This is a binding object, not a View; the subclass flushes its pending bindings in the same
   * pass as its own.
   */
  @NonNull
  public final ViewEmptyBinding searchStudentEmpty;

  @NonNull
  public final EditText searchStudentInput;

  @NonNull
  public final LoadMoreRecyclerView searchStudentList;

  @NonNull
  public final PullRefreshLayout searchStudentRefresh;

  @NonNull
  public final TextView searchStudentType;

  /**
   * The subclass attaches the status-click listener to this layout, not to searchStudentType
   * itself.
   */
  @NonNull
  public final LinearLayout searchStudentTypeLayout;

  /**
   * Null until setPresenter runs; the subclass reads it when binding and again on each click.
   */
  @Bindable
  protected SearchStudentActivity mPresenter;

  protected ActivitySearchStudentBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ViewEmptyBinding searchStudentEmpty, EditText searchStudentInput, LoadMoreRecyclerView searchStudentList, PullRefreshLayout searchStudentRefresh, TextView searchStudentType, LinearLayout searchStudentTypeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchStudentEmpty = searchStudentEmpty;
    // Must follow the assignment, because it registers the included binding that was just stored.
    setContainedBinding(this.searchStudentEmpty);
    this.searchStudentInput = searchStudentInput;
    this.searchStudentList = searchStudentList;
    this.searchStudentRefresh = searchStudentRefresh;
    this.searchStudentType = searchStudentType;
    this.searchStudentTypeLayout = searchStudentTypeLayout;
  }

  public abstract void setPresenter(@Nullable SearchStudentActivity presenter);

  @Nullable
  public SearchStudentActivity getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivitySearchStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySearchStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivitySearchStudentBinding>inflate(inflater, R.layout.activity_search_student, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivitySearchStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySearchStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivitySearchStudentBinding>inflate(inflater, R.layout.activity_search_student, null, false, bindingComponent);
  }

  public static ActivitySearchStudentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySearchStudentBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast assumes view is the root of an activity_search_student tree.
    return (ActivitySearchStudentBinding)bind(bindingComponent, view, R.layout.activity_search_student);
  }
}
