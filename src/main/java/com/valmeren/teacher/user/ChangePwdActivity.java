/*
 * Changes the password after local checks in a fixed order: old password present, new password
 * present, new differs from old, and confirmation matches. The change request is sent only when
 * all of them pass; success closes the screen and failure shows the server message.
 */
package com.valmeren.teacher.user;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.valmeren.teacher.base.BaseActivity;
import com.valmeren.teacher.network.ShowLoadingRH;
import com.valmeren.teacher.network.UserApi;
import com.landerix.teacher.R;
import com.landerix.teacher.databinding.ActivityChangePwdBinding;

public class ChangePwdActivity extends BaseActivity {

    ActivityChangePwdBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_change_pwd);
        mBinding.setPresenter(this);
    }

    public void onClickConfirm(){
        String oldPwd = mBinding.oldPwd.getText().toString();
        if(TextUtils.isEmpty(oldPwd)){
            Toast.makeText(this, "请输入原密码", Toast.LENGTH_SHORT).show();
            return;
        }

        String newPwd = mBinding.newPwd.getText().toString();
        if(TextUtils.isEmpty(newPwd)){
            Toast.makeText(this, "请输入新密码", Toast.LENGTH_SHORT).show();
            return;
        }

        // Checked before the confirmation field is read, so reusing the old password is reported
        // even if the confirmation also differs.
        if(newPwd.equals(oldPwd)){
            Toast.makeText(this, "新密码不能和老密码一样", Toast.LENGTH_SHORT).show();
            return;
        }

        String newPwd1 = mBinding.confirmNewPwd.getText().toString();
        // Exact comparison with no trimming, so a trailing space makes the two entries differ.
        if(!newPwd.equals(newPwd1)){
            Toast.makeText(this, "两次输入新密码不一致", Toast.LENGTH_SHORT).show();
            return;
        }

        UserApi.changePwd(oldPwd, newPwd, new ShowLoadingRH(this){
            @Override
            public void onSuccess(Object data) {
                showToast("密码修改成功");
                finish();
            }

            @Override
            public void onFailure(int statusCode, int code, String msg) {
                showToast(msg);
            }
        });
    }
}
