/*
 * Second login step for a teacher whose phone is not valid: the user enters a phone, requests a
 * code and confirms. The UserInfoBean from the login response travels in the intent. It is
 * registered with UserInfoManager only after the change succeeds, and then the main screen opens.
 */
package com.valmeren.teacher.user;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.valmeren.student.lib.utils.RegularUtils;
import com.valmeren.teacher.base.BaseActivity;
import com.valmeren.teacher.main.MainActivity;
import com.valmeren.teacher.network.ShowLoadingRH;
import com.valmeren.teacher.network.UserApi;
import com.landerix.teacher.R;
import com.landerix.teacher.databinding.ActivityLoginChangePhoneBinding;

public class LoginChangePhoneActivity extends BaseActivity {
    /**
     * Extra key that carries the serialized UserInfoBean.
     */
    private static final String EXTRA_SUBTYPE = "subtype";
    private static final String EXTRA_PHONE = "phone";
    ActivityLoginChangePhoneBinding mBinding;
    private UserInfoBean usreInfo;

    public static void launch(Context context, UserInfoBean userInfoBean, String phone) {
        Intent intent = new Intent(context, LoginChangePhoneActivity.class);
        intent.putExtra(EXTRA_SUBTYPE, userInfoBean);
        intent.putExtra(EXTRA_PHONE, phone);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_login_change_phone);
        mBinding.setPresenter(this);
        // Must be read here, because onClickConfirm passes it to handleLogin.
        usreInfo = (UserInfoBean) getIntent().getSerializableExtra(EXTRA_SUBTYPE);
        String mUserPhone = getIntent().getStringExtra(EXTRA_PHONE);
        mBinding.edtPhone.setText(mUserPhone);
        // Moves the cursor to the end of the pre-filled number.
        mBinding.edtPhone.setSelection(mBinding.edtPhone.getText().length());
    }

    /**
     * 绑定手机号
     */
    public void onClickConfirm() {
        // Only checks that phone and code are non-empty; the phone format is checked when the code
        // is sent.
        String phone = mBinding.edtPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        String code = mBinding.edtCode.getText().toString();
        if (TextUtils.isEmpty(code)) {
            Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
            return;
        }
        // Sends the phone and code; on failure the server message is shown and the user stays on
        // this screen.
        manageRequestHandle(UserApi.changePhone(phone, code, new ShowLoadingRH(this) {

            @Override
            public void onSuccess(Object result) {
                showToast("验证成功");
                // Completes the login that LoginActivity deferred, using the bean from the intent.
                UserInfoManager.getInstance().handleLogin(usreInfo);
                MainActivity.launch(LoginChangePhoneActivity.this);
                finish();
            }

            @Override
            public void onFailure(int code, int subCode, String errorMessage) {
                showToast(errorMessage);
            }
        }));

    }

    /**
     * 发送验证码
     */
    public void onSendCodeClicked() {
        // Trimmed and format-checked before any code is requested.
        final String phone = mBinding.edtPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            return;
        }

        if (!RegularUtils.isMobile(phone)) {
            showToast("请输入正确的手机号");
            return;
        }
        manageRequestHandle(UserApi.sendChangePhoneCode(phone, new ShowLoadingRH<Void>(this) {
            @Override
            public void onSuccess(Void o) {
                showToast("验证码已发送");
                // Starts retrievePwdSend only after the server accepts, so a failed send leaves it
                // as it was.
                mBinding.retrievePwdSend.start();

            }

            @Override
            public void onFailure(int code, int subCode, String errorMessage) {
                showToast(errorMessage);
            }

        }));
    }
}
