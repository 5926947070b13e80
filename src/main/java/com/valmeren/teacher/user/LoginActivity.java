/*
 * Login screen that validates phone and password, calls the login API, and stores the returned
 * token and teacher id. A teacher whose phone is valid is registered with UserInfoManager and sent
 * to the main screen. Otherwise the bean is handed to LoginChangePhoneActivity, which completes
 * the login after the phone is verified. Returning to this screen always logs out first.
 */
package com.valmeren.teacher.user;

import android.content.Context;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.valmeren.student.lib.base.PLWApplication;
import com.valmeren.student.lib.retrofit.RetrofitClient;
import com.valmeren.student.lib.utils.ActivityUtils;
import com.valmeren.student.lib.utils.EasySharePreference;
import com.valmeren.student.lib.utils.RegularUtils;
import com.valmeren.teacher.base.BaseActivity;
import com.valmeren.teacher.main.MainActivity;
import com.valmeren.teacher.network.ShowLoadingRH;
import com.valmeren.teacher.network.UserApi;
import com.valmeren.teacher.utils.PermissionHandler;
import com.valmeren.teacher.utils.SPCache;
import com.landerix.teacher.R;
import com.landerix.teacher.databinding.ActivityLoginBinding;

/**
 * 登录界面
 */

public class LoginActivity extends BaseActivity implements PermissionHandler.PermissionRequestCallback {
    private ActivityLoginBinding mLoginBinding;

    public static void launch(Context context) {
        ActivityUtils.startActivity(context, LoginActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLoginBinding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        mLoginBinding.setPresenter(this);
        // Pre-fills the last phone stored under user_phone, or leaves the field empty.
        String userName = SPCache.getInstance().getString("user_phone", "");
        mLoginBinding.loginUser.setText(userName);
        PermissionHandler.requestPermissionsIfNeed(this, this, "android.permission.ACCESS_NETWORK_STATE", "android.permission.ACCESS_WIFI_STATE", "android.permission.READ_PHONE_STATE");

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back here, for example from LoginChangePhoneActivity,
        // clears the logged-in state.
        UserInfoManager.getInstance().handleLogout();
    }

    /**
     * 忘记密码
     */
    public void onForgetPwdClicked() {
        RetrievePwdActivity.launch(this);
    }

    /**
     * 登录
     */
    public void onLoginClicked() {
        // Checks run in order: empty phone, then phone format, then empty password; the first
        // failure shows a toast and stops.
        final String phone = mLoginBinding.loginUser.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            return;
        }
        if (!RegularUtils.isMobile(phone)) {
            showToast("请输入正确的手机号");
            return;
        }

        String pwd = mLoginBinding.loginPwd.getText().toString().trim();
        if (TextUtils.isEmpty(pwd)) {
            showToast("请输入密码");
            return;
        }
        manageRequestHandle(UserApi.login(phone, pwd, null,
                new ShowLoadingRH<UserInfoBean>(this) {
                    @Override
                    public void onSuccess(UserInfoBean bean) {
                        // Token and id are saved before the phone check, so they are stored even
                        // when the user still has to change phone.
                        SharedPreferences.Editor spEdit = EasySharePreference.getEditorInstance(PLWApplication.getInstance());
                        spEdit.putString("TEACHER_TOKEN", bean.teacherInfo.token);
                        spEdit.putString("TEACHER_ID", String.valueOf(bean.teacherInfo.id));
                        spEdit.apply();

                        // Only a non-null token becomes the Retrofit session id.
                        if (bean.teacherInfo.token != null) {
                            RetrofitClient.getInstance().setSessionId(bean.teacherInfo.token);
                        }
                        if (bean.teacherInfo.phoneIsValid) {
                            UserInfoManager.getInstance().handleLogin(bean);
                            MainActivity.launch(LoginActivity.this);
                            LoginActivity.this.finish();
                        } else {
                            // This screen stays open underneath, and handleLogin is left to the
                            // next screen.
                            LoginChangePhoneActivity.launch(LoginActivity.this, bean, mLoginBinding.loginUser.getText().toString().trim());
                        }
                    }

                    @Override
                    public void onFailure(int code, int subCode, String errorMessage) {
                        showToast(errorMessage);
                    }
                }));
    }

    public void onAgreementClicked() {
        RegisterAgreementActivity.launch(this);
    }

    /**
     * Skips any explanation and requests the permissions straight away.
     */
    @Override
    public void showPermissionRationale(PermissionHandler.PermissionRequestInterface request) {
        request.requestPermission();
    }

    @Override
    public void onPermissionGranted() {

    }

    @Override
    public void onPermissionDenied(String[] deniedPermissions) {

    }
}
