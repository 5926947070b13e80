/*
 * Hosts the main screen, a bottom tab bar whose three tabs each swap a new fragment into
 * main_container. The "openType" extra picks the first tab. On creation it uploads the JPush
 * registration ID when one exists, then fetches user info and caches its yesOpenHomework value in
 * shared preferences. The back key only exits after two presses within two seconds. Umeng session
 * tracking follows onResume and onPause.
 */
package com.valmeren.teacher.main;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.valmeren.student.lib.utils.ActivityUtils;
import com.valmeren.student.lib.utils.EasySharePreference;
import com.valmeren.student.lib.utils.UmengEvent;
import com.valmeren.teacher.base.BaseActivity;
import com.valmeren.teacher.lesson.fregment.HomeFragment;
import com.valmeren.teacher.lesson.fregment.StudentFragment;
import com.valmeren.teacher.network.MessageApi;
import com.valmeren.teacher.network.ResponseHandler;
import com.valmeren.teacher.network.ShowLoadingRH;
import com.valmeren.teacher.network.UserApi;
import com.valmeren.teacher.user.MineFragment;
import com.valmeren.teacher.user.UserInfoBean;
import com.valmeren.teacher.view.MainBottomTabs;
import com.landerix.teacher.R;
import com.landerix.teacher.databinding.ActivityMainBinding;
import com.umeng.analytics.MobclickAgent;

public class MainActivity extends BaseActivity implements MainBottomTabs.OnSelectedListener {
    private ActivityMainBinding mBinding;
    /**
     * This is the time in milliseconds of the last back press that showed the exit hint. Starting
     * at 0 makes the first press always show the hint.
     */
    private long firstTime = 0;

    public static void launch(Context context) {
        ActivityUtils.startActivity(context, MainActivity.class);
    }

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        //设置点击监听
        mBinding.mainTabs.setSelectedListener(this);

        // 0, also the default when the extra is missing, selects home; 1 selects homework; 2
        // selects mine. Other values select no tab here.
        int openType = getIntent().getIntExtra("openType", 0);
        switch (openType) {
            case 0:
                mBinding.mainTabs.select(R.id.maintabs_home);
                break;
            case 1:
                mBinding.mainTabs.select(R.id.maintabs_homework);
                break;
            case 2:
                mBinding.mainTabs.select(R.id.maintabs_mine);
                break;
            default:
                break;
        }
        //保存极光推送ID
        String registrationId = JPushInterface.getRegistrationID(getApplicationContext());
        // The upload is skipped when JPush has no ID yet. Both callbacks ignore the outcome, so a
        // failure is silent.
        if (!TextUtils.isEmpty(registrationId)) {
            MessageApi.updateJPushId(registrationId, new ResponseHandler<String>() {
                @Override
                public void onSuccess(String data) {
                }

                @Override
                public void onFailure(int code1, int code2, String error) {

                }
            });
        }
        refreshUserInfo();
    }

    @Override
    public void onSelected(MainBottomTabs tabs, int viewId, boolean reselect) {
        // Tapping the tab that is already selected keeps its current fragment instead of building
        // a new one.
        if (reselect) {
            return;
        }
        if (viewId == R.id.maintabs_home) {
            UmengEvent.scheduleType(1);
            switchFragment(HomeFragment.createInstance());
        } else if (viewId == R.id.maintabs_homework) {
            switchFragment(StudentFragment.createInstance());
        } else if (viewId == R.id.maintabs_mine) {
            UmengEvent.mineType(1);
            switchFragment(MineFragment.createInstance());
        }
    }

    private void switchFragment(Fragment fragment) {
        // replace drops the previous fragment. With no back stack entry, the back key never steps
        // between tabs.
        getFragmentManager().beginTransaction().replace(R.id.main_container, fragment).commit();
    }

    /*
     * 退出应用提示
     * (non-Javadoc)
     *
     * @see android.app.Activity#onKeyDown(int, android.view.KeyEvent)
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Example: with firstTime 0, a press at 10000 differs by 10000, which is over 2000, so it
        // shows the hint, stores 10000 and consumes the key. A press at 11500 differs by 1500 and
        // ends the process. Key-up events and other keys go to super.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            long secondTime = System.currentTimeMillis();
            if (secondTime - firstTime > 2000) {
                Toast.makeText(MainActivity.this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                firstTime = secondTime;
                return true;
            } else {
                System.exit(0);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    private void refreshUserInfo() {
        UserApi.getUserInfo(new ShowLoadingRH<UserInfoBean>(MainActivity.this) {
            @Override
            public void onSuccess(UserInfoBean result) {
                // The cached value stays readable from preferences after this screen is gone. On
                // failure only the error text is shown, and the old cached value stays.
                EasySharePreference.getEditorInstance(MainActivity.this).putInt("yesOpenHomework", result.teacherInfo.yesOpenHomework).apply();
            }

            @Override
            public void onFailure(int code1, int code2, String error) {
                showToast(error);
            }
        });
    }
}
