/*
 * Reusable dialog that shows one string resource with cancel and OK buttons, or with OK only. Its
 * views exist only after onCreate, which runs on the first show(). Text passed before that is
 * parked in mContentResId and applied in onCreate; later text goes straight to the view. The
 * layout calls onClickCancel and onClickOk through the bound presenter. OK only runs the stored
 * callback and leaves dismissal to it.
 */
package com.valmeren.teacher.user;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.landerix.teacher.R;
import com.landerix.teacher.databinding.LayoutConfirmDialogBinding;

/**
 * 通用确认对话框
 */
public class ConfirmDialog extends Dialog {
    private IConfirmCallback mCallback;
    TextView mContentView;
    /**
     * Holds the text resource until onCreate can apply it to the content view.
     */
    int mContentResId;
    View mCancel;
    View mOk;
    View mSpace;
    private ViewGroup.LayoutParams mOkParams;

    public ConfirmDialog(@NonNull Context context) {
        super(context, R.style.NoFrameDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutConfirmDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_confirm_dialog, null, false);
        setContentView(binding.getRoot());
        // Makes this dialog the presenter, so the layout's buttons call onClickCancel and
        // onClickOk.
        binding.setPresenter(this);
        mContentView = binding.content;

        mContentView.setText(mContentResId);
        mCancel = binding.mConfirmCancel;
        mOk = binding.mConfirmOk;
        mOkParams = mOk.getLayoutParams();
        mSpace = binding.mConfirmSpace;
    }

    /**
     * 显示确认对话框
     */
    public void show(int stringRes, IConfirmCallback callback) {
        if (mContentView != null) {
            mContentView.setText(stringRes);
        } else {
            mContentResId = stringRes;
        }
        mCallback = callback;
        show();
        mCancel.setVisibility(View.VISIBLE);
        mSpace.setVisibility(View.VISIBLE);
        mOk.setLayoutParams(mOkParams);
    }

    /**
     * 显示提示的对话款（只有OK一个按钮）
     */
    public void showAlert(int stringRes, IConfirmCallback callback) {
        if (mContentView != null) {
            mContentView.setText(stringRes);
        } else {
            mContentResId = stringRes;
        }
        mCallback = callback;
        show();
        // Must follow show(), because mCancel, mSpace and mOk stay null until the first show() has
        // run onCreate.
        setStyleOkOnly();

    }

    /**
     * 提示对话框样式（只有OK）
     */
    private void setStyleOkOnly() {
        mCancel.setVisibility(View.GONE);
        mSpace.setVisibility(View.GONE);
        // Replaces the OK button's layout params with plain wrap-content and zero margins,
        // dropping any weight or margins it had beside the cancel button.
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        param.setMargins(0, 0, 0, 0);
        mOk.setLayoutParams(param);
    }

    public void onClickCancel() {
        dismiss();
    }

    public void onClickOk() {
        if (mCallback != null) {
            mCallback.onConfirm();
        }
    }

    public interface IConfirmCallback {
        void onConfirm();
    }
}
