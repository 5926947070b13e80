/*
 * Declares the teacher sign-in screen binding. It exposes an included empty-state binding, a
 * ListView, an ImageView and a TitleBar, holds the presenter the layout calls, and offers static
 * inflate and bind entry points for R.layout.activity_teacher_signin. Subclasses supply
 * setPresenter, and getPresenter returns mPresenter, which stays null until one is set.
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
import android.widget.ListView;

import com.valmeren.teacher.course.TeacherSigninActivity;
import com.valmeren.teacher.view.TitleBar;
import com.landerix.teacher.R;

public abstract class ActivityTeacherSigninBinding extends ViewDataBinding {
  @NonNull
  public final ViewEmptyBinding courseStudentEmpty;

  @NonNull
  public final ListView courseStudentList;

  @NonNull
  public final ImageView courseStudentWorkImg;

  @NonNull
  public final TitleBar teacherSigninTitlebar;

  @Bindable
  protected TeacherSigninActivity mPresenter;

  protected ActivityTeacherSigninBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ViewEmptyBinding courseStudentEmpty, ListView courseStudentList, ImageView courseStudentWorkImg, TitleBar teacherSigninTitlebar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.courseStudentEmpty = courseStudentEmpty;
    // Registers the included binding as contained in this one, so rebind requests from it are
    // handled by this binding's pass. It has to come after the field is assigned on the line
    // above.
    setContainedBinding(this.courseStudentEmpty);
    this.courseStudentList = courseStudentList;
    this.courseStudentWorkImg = courseStudentWorkImg;
    this.teacherSigninTitlebar = teacherSigninTitlebar;
  }

  public abstract void setPresenter(@Nullable TeacherSigninActivity presenter);

  @Nullable
  public TeacherSigninActivity getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivityTeacherSigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component when the caller passes none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTeacherSigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityTeacherSigninBinding>inflate(inflater, R.layout.activity_teacher_signin, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityTeacherSigninBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTeacherSigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and unattached, so the caller adds the returned root view.
    return DataBindingUtil.<ActivityTeacherSigninBinding>inflate(inflater, R.layout.activity_teacher_signin, null, false, bindingComponent);
  }

  public static ActivityTeacherSigninBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityTeacherSigninBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds a view already inflated from activity_teacher_signin, with the binding looked up by
    // that layout id.
    return (ActivityTeacherSigninBinding)bind(bindingComponent, view, R.layout.activity_teacher_signin);
  }
}
