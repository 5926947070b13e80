/*
 * Dialog that shows one student's grade details through a data binding and closes from its confirm
 * button. The student can be set before or after the dialog's first creation.
 */
package com.valmeren.teacher.course;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;

import com.landerix.teacher.R;
import com.landerix.teacher.databinding.DialogGradeDetailBinding;

public class GradeDetailDialog extends Dialog {

    private CourseStudentBean mStudentBean;
    private DialogGradeDetailBinding mDetailBinding;

    public GradeDetailDialog(@NonNull Context context) {
        // Uses the app's NoFrameDialog style.
        super(context, R.style.NoFrameDialog);
    }

    public void setStudentBean(CourseStudentBean studentBean) {
        mStudentBean = studentBean;
        // Before onCreate the binding is null, so the bean is only stored; onCreate binds it
        // later.
        if (mDetailBinding != null) {
            mDetailBinding.setData(mStudentBean);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDetailBinding = DialogGradeDetailBinding.inflate(LayoutInflater.from(getContext()));
        mDetailBinding.setPresenter(this);
        setContentView(mDetailBinding.getRoot());
        // Binds whatever bean was set before the first show.
        mDetailBinding.setData(mStudentBean);
    }

    /**
     * Called from the layout through the presenter binding.
     */
    public void onEnsureClicked() {
        dismiss();
    }
}
