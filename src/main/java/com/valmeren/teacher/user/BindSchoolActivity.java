/*
 * Binds the teacher to a new campus in two server steps: the entered code is checked first, and
 * the returned campus is then bound by its own campusCode. On success the activity returns
 * RESULT_OK to the fragment that launched it and closes; each failure only shows the server
 * message.
 */
package com.valmeren.teacher.user;

import android.app.Fragment;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;

import com.valmeren.teacher.base.BaseActivity;
import com.valmeren.teacher.network.ShowLoadingRH;
import com.valmeren.teacher.network.UserApi;
import com.landerix.teacher.R;
import com.landerix.teacher.databinding.ActivityBindSchoolBinding;

public class BindSchoolActivity extends BaseActivity {

    private ActivityBindSchoolBinding mBinding;

    /**
     * Starts from a fragment so the result comes back to that fragment's onActivityResult with the
     * given requestCode.
     */
    public static void launch(Fragment fragment, int requestCode){
        fragment.startActivityForResult(new Intent(fragment.getActivity(), BindSchoolActivity.class), requestCode);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_bind_school);
        mBinding.setPresenter(this);
    }

    public void onClickOk(){
        String code = mBinding.edtInput.getText().toString();
        if(TextUtils.isEmpty(code)){
            showToast("请输入校区号");
        }else {
            UserApi.checkSchoolCode(code, new ShowLoadingRH<CampusBean>(this) {
                @Override
                public void onSuccess(CampusBean data) {
                    // Stored in a field because bind reads the code from the checked campus rather
                    // than from the text box.
                    campusBean = data;
                    bind();
                }

                @Override
                public void onFailure(int statusCode, int code, String msg) {
                    showToast(msg);
                }
            });
        }
    }

    private CampusBean campusBean;
    /**
     * Must run after a successful check, since campusBean is null before that.
     */
    private void bind(){
        UserApi.bindSchoolCode(campusBean.campusCode, new ShowLoadingRH<String>(this){
            @Override
            public void onSuccess(String res) {
                showToast("绑定新校区成功");
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailure(int statusCode, int code, String msg) {
                showToast(msg);
            }
        });
    }
}
