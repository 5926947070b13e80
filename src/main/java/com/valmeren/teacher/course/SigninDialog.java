/*
 * Asks the teacher to confirm sign-in in a frameless dialog. On confirm it closes itself and calls
 * signin on the owning TeacherSigninActivity, while cancel only closes it.
 */
package com.valmeren.teacher.course;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;

import com.landerix.teacher.R;
import com.landerix.teacher.databinding.DialogSigninBinding;

public class SigninDialog extends Dialog {

    private TeacherSigninActivity mActivity;

    /**
     * Builds and shows the dialog in one step. The returned instance lets the caller dismiss it
     * later.
     */
    public static SigninDialog show(TeacherSigninActivity activity) {
        SigninDialog dialog = new SigninDialog(activity);
        dialog.show();
        return dialog;
    }

    public SigninDialog(@NonNull TeacherSigninActivity activity) {
        super(activity, R.style.NoFrameDialog);
        mActivity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogSigninBinding binding = DialogSigninBinding.inflate(LayoutInflater.from(getContext()));
        binding.setDialog(this);
        setContentView(binding.getRoot());
    }

    public void onCancelClicked(){
        dismiss();
    }

    public void onEnsureClicked(){
        // Dismissing first removes the dialog before signin runs on the activity.
        dismiss();
        mActivity.signin();
    }
}
