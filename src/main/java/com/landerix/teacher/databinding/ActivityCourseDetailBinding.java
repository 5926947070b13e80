/*
 * Exposes the included empty-state binding of the activity_course_detail layout and keeps two
 * bindable values: the CourseDetailActivity presenter and the CourseDetailBean.Entity whose fields
 * the layout shows. The constructor registers the ViewEmptyBinding as a child of this binding.
 * setPresenter and setData are left abstract so the subclass can mark which input changed. Every
 * inflate and bind factory resolves the layout through DataBindingUtil or ViewDataBinding.bind.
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

import com.valmeren.teacher.course.CourseDetailActivity;
import com.valmeren.teacher.course.CourseDetailBean;
import com.landerix.teacher.R;

public abstract class ActivityCourseDetailBinding extends ViewDataBinding {
  /**
   * The only public view field; the other views of this layout are held privately by the subclass.
   */
  @NonNull
  public final ViewEmptyBinding courseDetailEmpty;

  @Bindable
  protected CourseDetailActivity mPresenter;

  /**
   * Null until setData is called; the subclass reads its fields when it binds the text views.
   */
  @Bindable
  protected CourseDetailBean.Entity mData;

  protected ActivityCourseDetailBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ViewEmptyBinding courseDetailEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.courseDetailEmpty = courseDetailEmpty;
    // Registers courseDetailEmpty as a child of this binding.
    setContainedBinding(this.courseDetailEmpty);
  }

  public abstract void setPresenter(@Nullable CourseDetailActivity presenter);

  @Nullable
  public CourseDetailActivity getPresenter() {
    return mPresenter;
  }

  public abstract void setData(@Nullable CourseDetailBean.Entity data);

  @Nullable
  public CourseDetailBean.Entity getData() {
    return mData;
  }

  @NonNull
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityCourseDetailBinding>inflate(inflater, R.layout.activity_course_detail, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // The root is not attached to any parent; the caller must add it to a hierarchy.
    return DataBindingUtil.<ActivityCourseDetailBinding>inflate(inflater, R.layout.activity_course_detail, null, false, bindingComponent);
  }

  public static ActivityCourseDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCourseDetailBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast assumes the layout id resolves to a subclass of this type.
    return (ActivityCourseDetailBinding)bind(bindingComponent, view, R.layout.activity_course_detail);
  }
}
