/*
 * Process-wide holder of the signed-in user, mirrored as JSON in SPCache under user_info so a
 * session survives restarts. The first getInstance call restores the cache. Login and update calls
 * replace the bean and rewrite the cache, and logout clears it along with the session id, push
 * delivery and the stored token. A user counts as signed in only while both the bean and its
 * teacher info are present.
 */
package com.valmeren.teacher.user;

import android.content.SharedPreferences;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.valmeren.student.lib.base.PLWApplication;
import com.valmeren.student.lib.retrofit.RetrofitClient;
import com.valmeren.student.lib.utils.EasySharePreference;
import com.valmeren.teacher.App;
import com.valmeren.teacher.utils.JLog;
import com.valmeren.teacher.utils.SPCache;

public class UserInfoManager {
    private static final String TAG = "UserInfoManager";
    private UserInfoBean mUserInfoBean;
    private static UserInfoManager mInstance;

    /**
     * Synchronized so concurrent first calls still build only one instance and read the cache
     * once.
     */
    public static synchronized UserInfoManager getInstance() {
        if (mInstance == null) {
            mInstance = new UserInfoManager();
        }
        return mInstance;
    }

    private UserInfoManager() {
        String jsonStrCache = SPCache.getInstance().getString("user_info", "");
        if (!TextUtils.isEmpty(jsonStrCache)) {
            try {
                Gson gson = new Gson();
                mUserInfoBean = gson.fromJson(jsonStrCache, UserInfoBean.class);
            } catch (Exception e) {
                JLog.e(TAG, "用户信息json到Bean失败", e, true);
                SPCache.getInstance().remove("user_info");
            }
        }
    }

    public UserInfoBean.TeacherInfo getTeachInfo() {
        if (mUserInfoBean == null) {
            return null;
        }
        return mUserInfoBean.teacherInfo;
    }

    public boolean isLogin() {
        return mUserInfoBean != null && mUserInfoBean.teacherInfo != null;
    }

    public boolean isLoginUser(int userId) {
        return mUserInfoBean != null && mUserInfoBean.teacherInfo != null && mUserInfoBean.teacherInfo.id == userId;
    }

    /**
     * Unlike handleLogin, this rewrites only the cached bean and leaves the stored phone and push
     * state alone. A null argument is ignored rather than clearing the user.
     */
    public void updateUserInfo(UserInfoBean userInfo) {
        if (userInfo == null) {
            return;
        }
        mUserInfoBean = userInfo;
        Gson gson = new Gson();
        String jsonStrCache = gson.toJson(mUserInfoBean);
        SPCache.getInstance().putString("user_info", jsonStrCache);
    }

    public void handleLogin(UserInfoBean userInfo) {
        if (userInfo == null)
            return;
        mUserInfoBean = userInfo;
        Gson gson = new Gson();
        String jsonStrCache = gson.toJson(mUserInfoBean);
        SPCache.getInstance().putString("user_info", jsonStrCache);
        SPCache.getInstance().putString("user_phone", mUserInfoBean.teacherInfo.phone);
        JPushInterface.resumePush(App.getInstance());
    }

    public void handleLogout() {
        mUserInfoBean = null;
        SPCache.getInstance().remove("user_info");
        RetrofitClient.getInstance().setSessionId(null);

        JPushInterface.stopPush(App.getInstance());

        // Token and id are kept in the EasySharePreference store, so they are nulled here in
        // addition to removing the user_info cache.
        SharedPreferences.Editor editor = EasySharePreference.getEditorInstance(PLWApplication.getInstance());
        editor.putString("TEACHER_TOKEN", null);
        editor.putString("TEACHER_ID", null);
        editor.apply();
    }
}
