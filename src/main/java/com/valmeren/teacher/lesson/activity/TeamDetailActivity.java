/*
 * Shows one bound student's details and lets the teacher unbind that student. getIntent packs the
 * student under "student_data" and onCreate reads it back. onCreate then binds the student and the
 * activity to the data-binding layout and fills in the organization line and the avatar.
 * onDelClick sends the unbind request: on success the page finishes with result code 1002, and on
 * failure it stays open and shows a message.
 */
package com.valmeren.teacher.lesson.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Toast;

import com.valmeren.teacher.base.BaseActivity;
import com.valmeren.teacher.lesson.fregment.bean.BindStudentBean;
import com.valmeren.teacher.lesson.utils.ImageLoaderUtils;
import com.valmeren.teacher.network.ServiceApi;
import com.valmeren.teacher.network.ServiceInfo;
import com.valmeren.teacher.network.ShowLoadingRH;
import com.landerix.teacher.R;
import com.landerix.teacher.databinding.ActivityTeamDetailBinding;

/**
 * 我的学生的详情Activity
 */

public class TeamDetailActivity extends BaseActivity {
    private BindStudentBean mStudentData;
    private ActivityTeamDetailBinding mBinding;
    /**
     * Callers use this so that the extra key always matches the one onCreate reads.
     */
    public  static Intent getIntent(Context context, BindStudentBean studentBean){
        Intent intent = new Intent(context, TeamDetailActivity.class);
        intent.putExtra("student_data", studentBean);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mStudentData = (BindStudentBean) getIntent().getSerializableExtra("student_data");
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_team_detail);
        // The student goes to binding variable 6 and this activity to variable 5, so the layout
        // can reach both.
        mBinding.setVariable(6, mStudentData);
        mBinding.setVariable(5, this);
        // Shows the institution followed by the campus in full-width brackets; for example,
        // institutionName "A" and campusName "B" give "A（B）".
        mBinding.organizationTv.setText(mStudentData.institutionName + "（" + mStudentData.campusName + "）");
        ImageLoaderUtils.displayStudentImage(ServiceInfo.getFileUrl(mStudentData.portraitImgUrl), mBinding.mineAvatar);
    }

    //删除学生点击
    public void onDelClick(){
        delStudentRequest();
    }

    //请求删除
    private void delStudentRequest() {
        // Returns without sending a request when no student was passed in.
        if(mStudentData == null){
            return;
        }

        ServiceApi.getUnbindStudent(mStudentData.id, new ShowLoadingRH<Void>(this) {
            @Override
            public void onSuccess(Void aVoid) {
                Toast.makeText(TeamDetailActivity.this, "解绑成功", Toast.LENGTH_LONG).show();
                // The caller receives result code 1002 only after a successful unbind; a failure
                // leaves the result unset and the page open.
                setResult(1002);
                finish();
            }

            @Override
            public void onFailure(int i, int i1, String s) {
                Toast.makeText(TeamDetailActivity.this, "解绑失败", Toast.LENGTH_LONG).show();
            }
        });
    }
}
