/*
 * Exposes the views of the dialog_homework_comment layout and one bindable HomeworkCommentDialog
 * variable through Android data binding. Public fields give callers direct access to an EditText
 * for the comment content, six RadioButtons with a RadioGroup named commentGradeRg, and a TextView
 * commentName, so input can be read straight from these views. The concrete subclass implements
 * setDialog. Instances come from the static inflate overloads or from bind on a view already
 * inflated from the layout.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.valmeren.teacher.homework.HomeworkCommentDialog;
import com.landerix.teacher.R;

public abstract class DialogHomeworkCommentBinding extends ViewDataBinding {
    @NonNull
    public final EditText commentContent;
    @NonNull
    public final RadioButton commentGrade1;
    @NonNull
    public final RadioButton commentGrade2;
    @NonNull
    public final RadioButton commentGrade3;
    @NonNull
    public final RadioButton commentGrade4;
    @NonNull
    public final RadioButton commentGrade5;
    @NonNull
    public final RadioButton commentGrade6;
    /**
     * A RadioGroup keeps at most one of its RadioButton children checked, and
     * getCheckedRadioButtonId returns -1 when none is.
     */
    @NonNull
    public final RadioGroup commentGradeRg;
    @NonNull
    public final TextView commentName;
    /**
     * Set through the abstract setDialog; this class only stores the value and returns it from
     * getDialog.
     */
    @Bindable
    protected HomeworkCommentDialog mDialog;

    /**
     * The views arrive in the order the subclass casts them out of its mapped bindings; this
     * constructor only stores them in the final fields.
     */
    protected DialogHomeworkCommentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , EditText commentContent
        , RadioButton commentGrade1
        , RadioButton commentGrade2
        , RadioButton commentGrade3
        , RadioButton commentGrade4
        , RadioButton commentGrade5
        , RadioButton commentGrade6
        , RadioGroup commentGradeRg
        , TextView commentName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commentContent = commentContent;
        this.commentGrade1 = commentGrade1;
        this.commentGrade2 = commentGrade2;
        this.commentGrade3 = commentGrade3;
        this.commentGrade4 = commentGrade4;
        this.commentGrade5 = commentGrade5;
        this.commentGrade6 = commentGrade6;
        this.commentGradeRg = commentGradeRg;
        this.commentName = commentName;
    }

    public abstract void setDialog(@Nullable HomeworkCommentDialog dialog);

    @Nullable
    public HomeworkCommentDialog getDialog() {
        return mDialog;
    }

    @NonNull
    public static DialogHomeworkCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the library's default DataBindingComponent when none is given.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogHomeworkCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast fails with a ClassCastException if the layout does not map to a subtype of this
        // class; root and attachToRoot follow LayoutInflater.inflate.
        return (DialogHomeworkCommentBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.dialog_homework_comment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogHomeworkCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogHomeworkCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the caller must attach the returned root, for example to a
        // dialog window.
        return (DialogHomeworkCommentBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.dialog_homework_comment, null, false, bindingComponent);
    }
    public static DialogHomeworkCommentBinding bind(@NonNull View view) {
        // Uses the default DataBindingComponent for an already inflated view.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DialogHomeworkCommentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view already inflated from dialog_homework_comment instead of inflating a new
        // one.
        return (DialogHomeworkCommentBinding)bind(bindingComponent, view, R.layout.dialog_homework_comment);
    }
}
