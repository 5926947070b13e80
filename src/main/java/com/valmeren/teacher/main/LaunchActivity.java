/*
 * Shows the launch screen and routes to the home page or the login page. If the stored
 * "use_agreement" flag is already true, the routing runs one second later through run(). Otherwise
 * an agreement dialog is shown. Accepting it saves the flag and routes at once; refusing it or
 * closing it ends the page. The back key is ignored, so the dialog or the timer is the only way
 * forward.
 */
package com.valmeren.teacher.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.valmeren.student.lib.utils.AgreementDialog;
import com.valmeren.student.lib.utils.EasySharePreference;
import com.valmeren.teacher.base.BaseActivity;
import com.valmeren.teacher.lesson.activity.HomeBannerWebActivity;
import com.valmeren.teacher.user.LoginActivity;
import com.valmeren.teacher.user.UserInfoManager;
import com.landerix.teacher.R;

/**
 * 启动页面
 */
public class LaunchActivity extends BaseActivity implements Runnable, AgreementDialog.OnAgreementClickListener {
    private boolean mUseAgreement;
    private AgreementDialog mAgreementDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);
        mUseAgreement = EasySharePreference.getPrefInstance(this).getBoolean("use_agreement", false);
        if (mUseAgreement) {
            // This Runnable is the one passed to removeTask in onDestroy.
            postDelayed(this, 1000);
        } else {
            if (mAgreementDialog == null) {
                mAgreementDialog = new AgreementDialog(this, R.style.BottomDialog);
            }
            mAgreementDialog.setOnAgreementClickListener(this);
            //对话框关闭时结束页面
            mAgreementDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    finish();
                }
            });
            mAgreementDialog.show();
        }
    }

    @Override
    public void run() {
        openActivity();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        removeTask(this);
        if (mAgreementDialog != null && mAgreementDialog.isShowing()) {
            mAgreementDialog.setOnDismissListener(null);
            mAgreementDialog.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        // 禁用返回键
    }

    @Override
    public void onAgreementClick(boolean yes) {
        if (yes) {
            // Saving the flag before leaving means later launches skip the dialog and take the
            // one-second delay path.
            EasySharePreference.getEditorInstance(this).putBoolean("use_agreement", true).apply();
            openActivity();
        } else {
            finish();//退出应用程序
        }
    }

    @Override
    public void onAgreementLookClick(int which) {
        String webHtmlUrl;
        // A value of 2 opens the privacy page; any other value opens the service terms page, both
        // in HomeBannerWebActivity. The system property "teacher.server" replaces the host.
        String host = System.getProperty("teacher.server", "https://www.company.example/seasonapp1.0.0/");
        if (which == 2) {
            webHtmlUrl = host + "privacy.html";
        } else {
            webHtmlUrl = host + "service.html";
        }
        Intent intent = new Intent(this, HomeBannerWebActivity.class);
        intent.putExtra("url", webHtmlUrl);
        startActivity(intent);
    }

    //判断是跳到首页/登录界面.
    private void openActivity() {
        // Login state alone picks the target. Finishing afterwards takes the launch screen out of
        // the back stack.
        if (UserInfoManager.getInstance().isLogin()) {
            MainActivity.launch(LaunchActivity.this);
        } else {
            LoginActivity.launch(LaunchActivity.this);
        }
        finish();
    }
}
