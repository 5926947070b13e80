/*
 * Declares the data-bound holder for the course-student list item. It keeps the bound student bean
 * and adapter in bindable fields and leaves their setters to a concrete subclass, which marks
 * views for refresh. Static inflate and bind methods give access to it. Every overload without a
 * DataBindingComponent passes DataBindingUtil's default component. All of them resolve the same
 * item layout, so a binding obtained from any of them has the same shape.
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

import com.valmeren.teacher.course.CourseStudentAdapter;
import com.valmeren.teacher.course.CourseStudentBean;
import com.landerix.teacher.R;

public abstract class ItemCourseStudentBinding extends ViewDataBinding {
  /**
   * Bound student row; the setter accepts null, and the subclass then falls back to default
   * labels.
   */
  @Bindable
  protected CourseStudentBean mData;

  /**
   * Receives row clicks; it is read when a click happens, not during binding.
   */
  @Bindable
  protected CourseStudentAdapter mAdapter;

  /**
   * The local field count tells the base class how many observable slots it may register; the
   * subclass passes zero.
   */
  protected ItemCourseStudentBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(@Nullable CourseStudentBean data);

  @Nullable
  public CourseStudentBean getData() {
    return mData;
  }

  public abstract void setAdapter(@Nullable CourseStudentAdapter adapter);

  @Nullable
  public CourseStudentAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static ItemCourseStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCourseStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the inflated root is added to root at once; with false, root only
    // supplies layout parameters.
    return DataBindingUtil.<ItemCourseStudentBinding>inflate(inflater, R.layout.item_course_student, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemCourseStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCourseStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Same as the four-argument form with no parent and no attachment, so the caller adds the
    // returned root itself.
    return DataBindingUtil.<ItemCourseStudentBinding>inflate(inflater, R.layout.item_course_student, null, false, bindingComponent);
  }

  public static ItemCourseStudentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemCourseStudentBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast assumes the view was inflated from this item layout.
    return (ItemCourseStudentBinding)bind(bindingComponent, view, R.layout.item_course_student);
  }
}
