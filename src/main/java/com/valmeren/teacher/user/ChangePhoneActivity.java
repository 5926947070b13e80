/*
 * Changes the account phone number in two steps: onSendCodeClicked asks the server to send a code
 * to the entered number, then onClickConfirm sends the number and the code together. Both read the
 * same phone field, trimmed, and both register their requests with manageRequestHandle. Validation
 * runs locally before any request and stops at the first failing check with a toast.
 */
package com.valmeren.teacher.user;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.loopj.android.http.RequestHandle;
import com.valmeren.student.lib.utils.RegularUtils;
import com.valmeren.teacher.base.BaseActivity;
import com.valmeren.teacher.network.ResponseHandler;
import com.valmeren.teacher.network.ShowLoadingRH;
import com.valmeren.teacher.network.UserApi;
import com.landerix.teacher.R;
import com.landerix.teacher.databinding.ActivityChangePhoneBinding;

public class ChangePhoneActivity extends BaseActivity {

    ActivityChangePhoneBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_change_phone);
        mBinding.setPresenter(this);
    }

    public void onClickConfirm(){
        // Trimmed so surrounding spaces don't count as input; the code field below is not trimmed.
        String phone = mBinding.edtPhone.getText().toString().trim();
        if(TextUtils.isEmpty(phone)){
            Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
            return;
        }

        String code = mBinding.edtCode.getText().toString();
        if(TextUtils.isEmpty(code)){
            Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
            return;
        }

        // Unlike onSendCodeClicked, no format check runs here; the server checks the number and
        // code together.
        manageRequestHandle(UserApi.changePhone(phone, code, new ShowLoadingRH(this){
            @Override
            public void onSuccess(Object data) {
                showToast("修改成功");
                finish();
            }

            @Override
            public void onFailure(int statusCode, int code, String msg) {
                showToast(msg);
            }
        }));
    }

    public void onSendCodeClicked(){
        String phone = mBinding.edtPhone.getText().toString().trim();
        if(TextUtils.isEmpty(phone)){
            showToast("请输入手机号");
            return;
        }
        // Example: a blank field stops at the first check, a value failing RegularUtils.isMobile
        // stops here, and only a passing number reaches the send-code request.
        if(!RegularUtils.isMobile(phone)){
            showToast("请输入正确的手机号");
            return;
        }

        ResponseHandler<Void> handler = new ShowLoadingRH<Void>(this) {
            @Override
            public void onSuccess(Void data) {
                showToast("验证码已发送");
                // The countdown starts only after the server confirms sending, so a failed request
                // does not start it.
                mBinding.retrievePwdSend.start();
            }

            @Override
            public void onFailure(int statusCode, int code, String msg) {
                showToast(msg);
            }
        };
        RequestHandle requestHandle = UserApi.sendChangePhoneCode(phone, handler);
        manageRequestHandle(requestHandle);
    }

}
