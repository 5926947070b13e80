/*
 * Lets a user reset a forgotten password with phone number, SMS code and the new password entered
 * twice. The binding's presenter is this activity, so the layout's buttons call onSendCodeClicked
 * and onCompleteClicked. Sending a code checks the phone number and, once the server accepts,
 * starts retrievePwdSend. Completing checks every field in order, stops at the first failure with
 * a toast, submits, and closes the screen on success. onDestroy stops retrievePwdSend again.
 */
package com.valmeren.teacher.user;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.valmeren.student.lib.utils.ActivityUtils;
import com.valmeren.student.lib.utils.RegularUtils;
import com.valmeren.teacher.base.BaseActivity;
import com.valmeren.teacher.network.ShowLoadingRH;
import com.valmeren.teacher.network.UserApi;
import com.landerix.teacher.R;
import com.landerix.teacher.databinding.ActivityRetrievePwdBinding;

/**
 * 描述：找回密码
 */

public class RetrievePwdActivity extends BaseActivity {
    public static void launch(Context context) {
        ActivityUtils.startActivity(context, RetrievePwdActivity.class);
    }

    private ActivityRetrievePwdBinding mRetrievePwdBinding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRetrievePwdBinding = DataBindingUtil.setContentView(this, R.layout.activity_retrieve_pwd);
        mRetrievePwdBinding.setPresenter(this);
    }

    public void onSendCodeClicked() {
        // Input is trimmed, so a number made only of spaces counts as empty.
        String phoneStr = mRetrievePwdBinding.retrievePwdPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phoneStr)) {
            showToast("请输入手机号");
            return;
        }
        if (!RegularUtils.isMobile(phoneStr)) {
            showToast("请输入正确的手机号");
            return;
        }
        manageRequestHandle(UserApi.sendRetrievePwdCode(phoneStr, new ShowLoadingRH<Void>(this) {
            @Override
            public void onSuccess(Void voidResult) {
                showToast("验证码已发送");
                // Started only after the server accepted the request, so a failed send leaves the
                // button unchanged.
                mRetrievePwdBinding.retrievePwdSend.start();
            }

            @Override
            public void onFailure(int code, int errorCode, String message) {
                showToast(message);
            }
        }));
    }

    public void onCompleteClicked() {
        // The phone is checked again because it may have been edited after the code was sent.
        String phoneStr = mRetrievePwdBinding.retrievePwdPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phoneStr)) {
            showToast("请输入手机号");
            return;
        }
        if (!RegularUtils.isMobile(phoneStr)) {
            showToast("请输入正确的手机号");
            return;
        }
        String codeStr = mRetrievePwdBinding.retrievePwdCode.getText().toString().trim();
        if (TextUtils.isEmpty(codeStr)) {
            showToast("请输入验证码");
            return;
        }
        String newPwdStr = mRetrievePwdBinding.retrievePwdNewpwd.getText().toString().trim();
        if (TextUtils.isEmpty(newPwdStr)) {
            showToast("请输入新的密码");
            return;
        }
        String redoPwdStr = mRetrievePwdBinding.retrievePwdRedopwd.getText().toString().trim();
        if (TextUtils.isEmpty(redoPwdStr)) {
            showToast("请再次输入密码");
            return;
        }
        // Both entries are compared after trimming, so entries that differ only by outer spaces
        // match, and the trimmed value is what is sent.
        if (!newPwdStr.equals(redoPwdStr)) {
            showToast("两次密码不一样，请重新输入");
            return;
        }
        // Arguments are passed in the order phone, new password, code.
        manageRequestHandle(UserApi.retrievePwdNew(phoneStr, newPwdStr, codeStr, new ShowLoadingRH<Void>(this) {
            @Override
            public void onSuccess(Void voidResult) {
                showToast("密码设置成功");
                finish();
            }

            @Override
            public void onFailure(int code, int errorCode, String message) {
                showToast(message);
            }
        }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with start in onSendCodeClicked so retrievePwdSend does not keep running after the
        // activity is gone.
        mRetrievePwdBinding.retrievePwdSend.stop();
    }
}
