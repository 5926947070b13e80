/*
 * Typed handle on the activity_course_homework layout. It exposes three final fields: the included
 * empty-state binding, a load-more list and a pull-to-refresh container. Static factories either
 * inflate the layout or attach to a view already inflated from it, and every one of them ends in
 * DataBindingUtil with R.layout.activity_course_homework. A concrete subclass such as
 * ActivityCourseHomeworkBindingImpl locates the views and passes them to the protected
 * constructor.
 */
package com.landerix.teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valmeren.teacher.view.LoadMoreRecyclerView;
import com.valmeren.teacher.view.PullRefreshLayout;
import com.landerix.teacher.R;

public abstract class ActivityCourseHomeworkBinding extends ViewDataBinding {
  @NonNull
  public final ViewEmptyBinding courseHomeworkEmpty;

  @NonNull
  public final LoadMoreRecyclerView courseHomeworkList;

  @NonNull
  public final PullRefreshLayout courseHomeworkRefresh;

  protected ActivityCourseHomeworkBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ViewEmptyBinding courseHomeworkEmpty, LoadMoreRecyclerView courseHomeworkList, PullRefreshLayout courseHomeworkRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.courseHomeworkEmpty = courseHomeworkEmpty;
    // Registers the included binding as contained by this one, so the data binding library runs
    // its pending bindings through this binding rather than on its own.
    setContainedBinding(this.courseHomeworkEmpty);
    this.courseHomeworkList = courseHomeworkList;
    this.courseHomeworkRefresh = courseHomeworkRefresh;
  }

  @NonNull
  public static ActivityCourseHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default DataBindingComponent set through DataBindingUtil and otherwise behaves
    // like the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCourseHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the inflated tree is added to root; with false, root is used only to
    // resolve the layout params of the inflated root.
    return DataBindingUtil.<ActivityCourseHomeworkBinding>inflate(inflater, R.layout.activity_course_homework, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityCourseHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCourseHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent and attachToRoot false give a detached view tree, so the caller must add
    // getRoot() to a hierarchy itself.
    return DataBindingUtil.<ActivityCourseHomeworkBinding>inflate(inflater, R.layout.activity_course_homework, null, false, bindingComponent);
  }

  public static ActivityCourseHomeworkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCourseHomeworkBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view is expected to be the root of a tree inflated from activity_course_homework, and
    // the mapped binding is cast to this type.
    return (ActivityCourseHomeworkBinding)bind(bindingComponent, view, R.layout.activity_course_homework);
  }
}
