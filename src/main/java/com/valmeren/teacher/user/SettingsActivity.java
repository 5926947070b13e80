/*
 * Settings screen whose layout binding calls the public onClick methods through the presenter
 * variable. Each entry logs a numbered analytics event, then opens another screen or a web page,
 * or shows a confirm dialog. The checkbox turns push delivery on or off for the whole app. Logout
 * asks for confirmation, calls the server, then clears the local session and restarts at the login
 * screen.
 */
package com.valmeren.teacher.user;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.CompoundButton;

import cn.jpush.android.api.JPushInterface;

import com.valmeren.student.lib.utils.UmengEvent;
import com.valmeren.teacher.App;
import com.valmeren.teacher.base.BaseActivity;
import com.valmeren.teacher.lesson.activity.HomeBannerWebActivity;
import com.valmeren.teacher.network.ShowLoadingRH;
import com.valmeren.teacher.network.UserApi;
import com.landerix.teacher.R;
import com.landerix.teacher.databinding.ActivitySettingsBinding;
import com.umeng.analytics.MobclickAgent;

public class SettingsActivity extends BaseActivity {

    /**
     * Created once in onCreate and reused by both clear cache and logout, with each show call
     * supplying its own callback.
     */
    private ConfirmDialog confirmDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySettingsBinding settingsBinding = DataBindingUtil.setContentView(this, R.layout.activity_settings);

        settingsBinding.setPresenter(this);
        confirmDialog = new ConfirmDialog(this);

        // Toggling takes effect at once and app-wide, since both calls act on the application
        // instance rather than this activity.
        settingsBinding.cbxSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    JPushInterface.resumePush(App.getInstance());
                } else {
                    JPushInterface.stopPush(App.getInstance());
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("设置页"); //统计页面
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("设置页");
        MobclickAgent.onPause(this);
    }

    /**
     * Setting event codes run from 1 to 5 for the entries below in order, with 6 kept for a
     * confirmed logout.
     */
    public void onClickChangePwd() {
        UmengEvent.settingType(1);
        Intent intent = new Intent(this, ChangePwdActivity.class);
        startActivity(intent);
    }

    public void onClickClearAudio() {
        UmengEvent.settingType(2);
        Intent intent = new Intent(this, ClearMusicActivity.class);
        startActivity(intent);
    }

    public void onClickClearCache() {
        UmengEvent.settingType(3);
        confirmDialog.show(R.string.confirm_clear, new ConfirmDialog.IConfirmCallback() {
            @Override
            public void onConfirm() {
                //TODO 清除缓存
                confirmDialog.dismiss();
            }
        });
    }

    public void onClickFeedback() {
        UmengEvent.settingType(4);
        Intent intent = new Intent(this, FeedbackActivity.class);
        startActivity(intent);
    }

    public void onClickAboutus() {
        UmengEvent.settingType(5);
        Intent intent = new Intent(this, AboutActivity.class);
        startActivity(intent);
    }

    /**
     * The analytics event is sent only inside onConfirm, so closing the dialog without confirming
     * logs nothing and does not log out.
     */
    public void onClickLogout() {
        confirmDialog.show(R.string.confirm_logout, new ConfirmDialog.IConfirmCallback() {
            @Override
            public void onConfirm() {
                UmengEvent.settingType(6);
                confirmDialog.dismiss();
                logout();
            }
        });
    }

    public void onClickServiceAgreement() {
        openWebActivity(1);
    }

    public void onClickPrivacy() {
        openWebActivity(2);
    }


    /**
     * Type 2 opens the privacy page, and any other value, including the 1 used for the agreement,
     * opens the service agreement page, both passed to the shared web activity through the url
     * extra. The system property "teacher.server" replaces the host.
     */
    private void openWebActivity(int type) {
        String host = System.getProperty("teacher.server", "https://www.tutor.example/seasonapp1.0.0/");
        String url = type == 2 ? host + "privacy.html" : host + "service.html";
        Intent intent = new Intent(this, HomeBannerWebActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    /**
     * All local cleanup sits in onFinish while onSuccess and onFailure are empty, so what the
     * server replies does not change the local sign-out.
     */
    private void logout() {
        manageRequestHandle(UserApi.logout(new ShowLoadingRH<Void>(this) {
            @Override
            public void onFinish() {
                super.onFinish();
                UserInfoManager.getInstance().handleLogout();
                Intent intent = new Intent(SettingsActivity.this, LoginActivity.class);
                // NEW_TASK with CLEAR_TASK drops every activity in the current task, so Back from
                // the login screen cannot return to screens of the signed-out session.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }

            @Override
            public void onSuccess(Void response) {

            }

            @Override
            public void onFailure(int what, int code, String message) {

            }
        }));
    }
}
