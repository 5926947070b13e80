/*
 * Shows the service agreement text fetched from the server in the layout's web widget. launch
 * starts the screen from any Context. onCreate sets the bound layout first and then requests the
 * agreement; on success the bean's serviceAgreement is loaded into the widget, and on failure the
 * server message is shown. The widget's onResume and onPause are forwarded from the activity's own
 * lifecycle.
 */
package com.valmeren.teacher.user;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.valmeren.teacher.base.BaseActivity;
import com.valmeren.teacher.network.ShowLoadingRH;
import com.valmeren.teacher.network.UserApi;
import com.landerix.teacher.R;
import com.landerix.teacher.databinding.ActivityRegisterAgreementBinding;

/**
 * 描述：注册协议Activity
 */
public class RegisterAgreementActivity extends BaseActivity {
    public static void launch(Context context) {
        Intent intent = new Intent(context, RegisterAgreementActivity.class);
        context.startActivity(intent);
    }

    private ActivityRegisterAgreementBinding mAgreementBinding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before the request starts, because the success callback writes
        // into its webWidget.
        mAgreementBinding = DataBindingUtil.setContentView(this, R.layout.activity_register_agreement);
        manageRequestHandle(UserApi.serviceAgreement(new ShowLoadingRH<ServiceAgreementBean>(this) {
            @Override
            public void onSuccess(ServiceAgreementBean bean) {
                mAgreementBinding.webWidget.loadData(bean.serviceAgreement);
            }

            @Override
            public void onFailure(int code, int errorCode, String message) {
                showToast(message);
            }
        }));
    }

    @Override
    protected void onResume() {
        super.onResume();
        mAgreementBinding.webWidget.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mAgreementBinding.webWidget.onPause();
    }
}
