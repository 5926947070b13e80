/*
 * Exposes the views of the activity_comment_student layout as typed fields and keeps the
 * CommentStudentActivity presenter that the layout binds to. Every static inflate and bind factory
 * passes that layout id to DataBindingUtil or ViewDataBinding.bind and casts the result to this
 * type, so the object returned is a subclass of this one. setPresenter is abstract; the subclass
 * stores the value in mPresenter and schedules a rebind.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.valmeren.teacher.course.CommentStudentActivity;
import com.landerix.teacher.R;

public abstract class ActivityCommentStudentBinding extends ViewDataBinding {
  @NonNull
  public final EditText commentStudentContent;

  @NonNull
  public final RadioGroup commentStudentGrade;

  @NonNull
  public final RadioButton commentStudentGradeExcellent;

  @NonNull
  public final RadioButton commentStudentGradeGood;

  @NonNull
  public final RadioButton commentStudentGradeMiddle;

  @NonNull
  public final RecyclerView commentStudentList;

  /**
   * Protected so the subclass's setPresenter can write it. getPresenter only reads it back and
   * returns null until a presenter has been set.
   */
  @Bindable
  protected CommentStudentActivity mPresenter;

  /**
   * The subclass passes in views it has already looked up from the inflated tree; this constructor
   * only stores them and hands _localFieldCount to ViewDataBinding unchanged.
   */
  protected ActivityCommentStudentBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EditText commentStudentContent, RadioGroup commentStudentGrade, RadioButton commentStudentGradeExcellent, RadioButton commentStudentGradeGood, RadioButton commentStudentGradeMiddle, RecyclerView commentStudentList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentStudentContent = commentStudentContent;
    this.commentStudentGrade = commentStudentGrade;
    this.commentStudentGradeExcellent = commentStudentGradeExcellent;
    this.commentStudentGradeGood = commentStudentGradeGood;
    this.commentStudentGradeMiddle = commentStudentGradeMiddle;
    this.commentStudentList = commentStudentList;
  }

  public abstract void setPresenter(@Nullable CommentStudentActivity presenter);

  @Nullable
  public CommentStudentActivity getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivityCommentStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so a component set globally through DataBindingUtil also
    // applies to bindings made through this overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCommentStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityCommentStudentBinding>inflate(inflater, R.layout.activity_comment_student, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityCommentStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCommentStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent, the inflated root is not attached anywhere and gets no layout params
    // from a parent; the caller must add the view to a hierarchy itself.
    return DataBindingUtil.<ActivityCommentStudentBinding>inflate(inflater, R.layout.activity_comment_student, null, false, bindingComponent);
  }

  public static ActivityCommentStudentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCommentStudentBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id decides which binding class is built for the view, and the cast assumes that
    // class is a subclass of this one.
    return (ActivityCommentStudentBinding)bind(bindingComponent, view, R.layout.activity_comment_student);
  }
}
