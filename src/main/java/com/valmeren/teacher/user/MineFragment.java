/*
 * Shows the teacher's personal-center page through a FragmentMineBinding whose presenter is this
 * fragment, so the layout's click handlers call the public methods below. Teacher info is first
 * taken from the UserInfoManager cache and then fetched from the server on every resume; each
 * successful fetch stores the homework flag, updates UserInfoManager and rebinds the view.
 * Changing campus goes through SwitchSchoolDialog: picking a school calls the campus API and
 * treats the reply as a new login, while picking none opens BindSchoolActivity and refreshes when
 * it returns RESULT_OK. The remaining handlers record an analytics event where present and open
 * the related screen.
 */
package com.valmeren.teacher.user;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valmeren.student.lib.base.PLWApplication;
import com.valmeren.student.lib.utils.EasySharePreference;
import com.valmeren.student.lib.utils.ToastUtil;
import com.valmeren.student.lib.utils.UmengEvent;
import com.valmeren.teacher.base.BaseFragment;
import com.valmeren.teacher.lesson.activity.LessonIncomeActivity;
import com.valmeren.teacher.network.ShowLoadingRH;
import com.valmeren.teacher.network.UserApi;
import com.valmeren.teacher.user.favorite.FavouriteActivity;
import com.valmeren.teacher.user.salary.SalaryEntryActivity;
import com.landerix.teacher.databinding.FragmentMineBinding;
import com.umeng.analytics.MobclickAgent;

/**
 * 描述：个人中心
 */

public class MineFragment extends BaseFragment implements SwitchSchoolDialog.OnSwitchSchoolListener {
    /**
     * Passed to BindSchoolActivity.launch and matched in onActivityResult to tell a finished bind
     * apart from other results.
     */
    private static final int REQUEST_CODE_BIND_SCHOOL = 1;

    public static MineFragment createInstance() {
        return new MineFragment();
    }

    private FragmentMineBinding mMineBinding;
    private UserInfoBean.TeacherInfo mTeacherInfo;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept in a field, so the layout is inflated only once and later view
        // creations return the same root; attachToRoot is false because the fragment framework
        // attaches the view itself.
        if (mMineBinding == null) {
            mMineBinding = FragmentMineBinding.inflate(inflater, container, false);
            mMineBinding.setPresenter(this);
            // The cached info is shown at once so the page is not blank; onResume then replaces it
            // with fresh server data.
            mTeacherInfo = UserInfoManager.getInstance().getTeachInfo();
            mMineBinding.setData(mTeacherInfo);
        }
        return mMineBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The refresh runs every time the page becomes visible, including on return from the
        // screens opened here, so the view always ends on the latest server state.
        refreshUserInfo();
        // Page start and end are paired in onResume and onPause so the analytics time covers only
        // the visible period.
        MobclickAgent.onPageStart("我的页");
    }


    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("我的页");
    }

    public void onSwitchSchoolClicked() {
        // The teacher's brotherList supplies the choices, and the dialog reports the pick back
        // through onSwitchSchool.
        SwitchSchoolDialog.show(getActivity(), mTeacherInfo.brotherList).setSwitchSchoolListener(this);
    }

    @Override
    public void onSwitchSchool(UserInfoBean.BrotherSchoolBean school) {
        // A null school is the dialog's request, as handled here, to bind a new campus instead of
        // switching to a listed one.
        if (school == null) {
            BindSchoolActivity.launch(this, REQUEST_CODE_BIND_SCHOOL);
        } else {
            manageRequestHandle(UserApi.campus(school.id, new ShowLoadingRH<UserInfoBean>(getActivity()) {
                @Override
                public void onSuccess(UserInfoBean infoBean) {
                    EasySharePreference.getEditorInstance(getActivity())
                            .putInt("yesOpenHomework", infoBean.teacherInfo.yesOpenHomework)
                            .apply();
                    // Unlike refreshUserInfo, the reply goes through handleLogin and TEACHER_ID is
                    // rewritten in the application-wide preferences, because a campus switch
                    // yields a teacher record whose id may differ.
                    UserInfoManager.getInstance().handleLogin(infoBean);
                    SharedPreferences.Editor editor = EasySharePreference.getEditorInstance(PLWApplication.getInstance());
                    editor.putString("TEACHER_ID", String.valueOf(infoBean.teacherInfo.id));
                    editor.apply();
                    // The field is updated along with the binding so the next dialog opens with
                    // the new teacher's brotherList.
                    mTeacherInfo = infoBean.teacherInfo;
                    mMineBinding.setData(mTeacherInfo);
                }

                @Override
                public void onFailure(int code, int errorCode, String message) {
                    showToast(message);
                }
            }));
        }
    }

    public void onClickSalary() {
        UmengEvent.mineType(2);//工资单
        startActivity(new Intent(getActivity(), SalaryEntryActivity.class));
    }

    public void onClickAward() {

    }

    public void onClickCollect() {
        UmengEvent.mineType(3);//收藏
        startActivity(new Intent(getActivity(), FavouriteActivity.class));
    }

    public void onClickRecommend() {

    }
    public void onClickHeadImage() {
        UmengEvent.mineType(4);//头像详情
        startActivity(new Intent(getActivity(), UserInfoActivity.class));
    }

    public void onClickEarnings() {
        startActivity(new Intent(getActivity(), EarningsActivity.class));
    }
    public void onQrClicked() {
        startActivity(new Intent(getActivity(), QrRegisterActivity.class));
    }

    /**
     * The invite code comes from the layout binding and is placed on the system clipboard as plain
     * text with the label "text".
     */
    public void onCopyCodeClicked(String inviteCode) {
        //获取到Android剪切板管理
        ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText("text", inviteCode));
        ToastUtil.customMsgToastShort(getActivity(), "已复制");
    }

    public void onClickSetting() {
        UmengEvent.mineType(5);//设置
        startActivity(new Intent(getActivity(), SettingsActivity.class));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful bind triggers a refresh; a cancelled bind and every other request code
        // go to the base class.
        if (requestCode == REQUEST_CODE_BIND_SCHOOL && resultCode == Activity.RESULT_OK) {
            //绑定校区成功，刷新个人信息
            refreshUserInfo();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * This follows the same success path as the campus switch, except that it calls updateUserInfo
     * and leaves TEACHER_ID untouched.
     */
    private void refreshUserInfo() {
        UserApi.getUserInfo(new ShowLoadingRH<UserInfoBean>(getActivity()) {
            @Override
            public void onSuccess(UserInfoBean infoBean) {
                EasySharePreference.getEditorInstance(getActivity())
                        .putInt("yesOpenHomework", infoBean.teacherInfo.yesOpenHomework)
                        .apply();
                UserInfoManager.getInstance().updateUserInfo(infoBean);
                mTeacherInfo = infoBean.teacherInfo;
                mMineBinding.setData(mTeacherInfo);
            }

            @Override
            public void onFailure(int code, int errorCode, String message) {
                showToast(message);
            }
        });
    }

    public void onLessonIncomeClicked() {
        startActivity(new Intent(getActivity(), LessonIncomeActivity.class));
    }
}
