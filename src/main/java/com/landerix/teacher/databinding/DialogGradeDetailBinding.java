/*
 * Exposes the views and variables of the dialog_grade_detail layout through Android data binding.
 * Three text views are public: comment, grade and name. Two bindable variables hold a
 * CourseStudentBean and a GradeDetailDialog presenter, whose setters are left to the concrete
 * subclass, which writes the student data into the texts. Instances come from the static inflate
 * overloads, which build the view tree, or from bind, which wraps a view already inflated from the
 * layout.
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

import com.valmeren.teacher.course.CourseStudentBean;
import com.valmeren.teacher.course.GradeDetailDialog;
import com.landerix.teacher.R;

public abstract class DialogGradeDetailBinding extends ViewDataBinding {
    @NonNull
    public final TextView comment;
    @NonNull
    public final TextView grade;
    @NonNull
    public final TextView name;
    /**
     * Source of the three texts. Changes inside this object reach the views only when setData is
     * called again, because the subclass observes no fields.
     */
    @Bindable
    protected CourseStudentBean mData;
    /**
     * Read when the dialog's clickable view is pressed, so it may stay null until then, and such
     * clicks are ignored.
     */
    @Bindable
    protected GradeDetailDialog mPresenter;

    /**
     * The subclass passes 0 for _localFieldCount because neither variable is observed.
     */
    protected DialogGradeDetailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView comment
        , TextView grade
        , TextView name
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.comment = comment;
        this.grade = grade;
        this.name = name;
    }

    public abstract void setData(@Nullable CourseStudentBean data);

    @Nullable
    public CourseStudentBean getData() {
        return mData;
    }

    public abstract void setPresenter(@Nullable GradeDetailDialog presenter);

    @Nullable
    public GradeDetailDialog getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static DialogGradeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the library's default DataBindingComponent when none is given.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogGradeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes the layout maps to a subtype of this class, otherwise a
        // ClassCastException is thrown.
        return (DialogGradeDetailBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.dialog_grade_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogGradeDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogGradeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, so the caller must place the root in a container or
        // dialog itself.
        return (DialogGradeDetailBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.dialog_grade_detail, null, false, bindingComponent);
    }
    public static DialogGradeDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DialogGradeDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps an existing view inflated from dialog_grade_detail instead of inflating a new one.
        return (DialogGradeDetailBinding)bind(bindingComponent, view, R.layout.dialog_grade_detail);
    }
}
