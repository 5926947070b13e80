/*
 * Declares the bindable slots and public views of the item_course_homework row and the static ways
 * to obtain a binding for it. A HomeworkBean and a CourseHomeworkAdapter are held in protected
 * fields that subclasses fill through the abstract setters and callers read through the getters.
 * Every inflate and bind overload ends in DataBindingUtil, using the default component when none
 * is passed, and casts the result to this type.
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
import android.widget.TextView;

import com.valmeren.teacher.course.CourseHomeworkAdapter;
import com.valmeren.teacher.homework.HomeworkBean;
import com.landerix.teacher.R;

public abstract class ItemCourseHomeworkBinding extends ViewDataBinding {
  /**
   * These four views are the ones callers reach by name; the subclass passes them in from its own
   * bindings array.
   */
  @NonNull
  public final de.hdodenhof.circleimageview.CircleImageView courseHomeworkItemAvatar;
  @NonNull
  public final TextView courseHomeworkItemName;
  @NonNull
  public final ImageView imgPlay;
  @NonNull
  public final ImageView imgPlayVideo;
  @Bindable
  protected HomeworkBean mData;
  @Bindable
  protected CourseHomeworkAdapter mAdapter;

  protected ItemCourseHomeworkBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, de.hdodenhof.circleimageview.CircleImageView courseHomeworkItemAvatar,
      TextView courseHomeworkItemName, ImageView imgPlay, ImageView imgPlayVideo) {
    // _localFieldCount tells the base class how many observable slots the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.courseHomeworkItemAvatar = courseHomeworkItemAvatar;
    this.courseHomeworkItemName = courseHomeworkItemName;
    this.imgPlay = imgPlay;
    this.imgPlayVideo = imgPlayVideo;
  }

  public abstract void setData(@Nullable HomeworkBean Data);

  @Nullable
  public HomeworkBean getData() {
    return mData;
  }

  public abstract void setAdapter(@Nullable CourseHomeworkAdapter Adapter);

  @Nullable
  public CourseHomeworkAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static ItemCourseHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCourseHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflation by layout id lets DataBindingUtil pick the binding class for that layout; the cast
    // expects it to be this type.
    return (ItemCourseHomeworkBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_course_homework, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemCourseHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCourseHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes a null parent and false, so the inflated view comes back unattached.
    return (ItemCourseHomeworkBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_course_homework, null, false, bindingComponent);
  }

  public static ItemCourseHomeworkBinding bind(@NonNull View view) {
    // bind wraps a view already inflated from item_course_homework instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemCourseHomeworkBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ItemCourseHomeworkBinding)bind(bindingComponent, view, R.layout.item_course_homework);
  }
}
