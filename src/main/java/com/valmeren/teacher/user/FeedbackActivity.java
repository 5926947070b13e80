/*
 * Screen for sending feedback text, optional pictures, an optional mail and a category. Submitting
 * uploads the pictures one at a time and collects each server result in mUploadRetList. Only after
 * the last upload does it send the feedback with those results. The category comes back from
 * ChooseFeedTypeActivity through onActivityResult, and all other results go to the picture grid.
 */
package com.valmeren.teacher.user;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.valmeren.teacher.base.BaseActivity;
import com.valmeren.teacher.network.ShowLoadingRH;
import com.valmeren.teacher.network.UserApi;
import com.landerix.teacher.R;
import com.landerix.teacher.databinding.ActivityFeedbackBinding;

import java.util.ArrayList;
import java.util.List;

public class FeedbackActivity extends BaseActivity {
    ActivityFeedbackBinding mBinding;
    private List<String> mUploadPathList;
    private List<UploadPicBean> mUploadRetList = new ArrayList<>();
    private String mFeedContent;
    /**
     * Null until a category is chosen; in that case the request sends 4 as the type id.
     */
    private FeedTypeBean mType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_feedback);
        mBinding.setPresenter(this);

        mBinding.edtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts down from 200 as text is typed; for example, 35 characters show 165 left.
                int leftNum = 200 - s.toString().length();
                mBinding.txtLeft.setText("剩余" + leftNum + "字");
            }
        });
    }

    /**
     * 提交反馈，有图片时先上传图片
     */
    public void onCommit() {
        // Cleared first so results from an earlier, failed attempt are not sent again.
        mUploadRetList.clear();
        mFeedContent = mBinding.edtContent.getText().toString();
        if (TextUtils.isEmpty(mFeedContent)) {
            showToast("请输入反馈内容");
            return;
        }
        mUploadPathList = mBinding.picGridview.getPictures();
        if (mUploadPathList.size() > 0) {
            doUpload();
        } else {
            doFeedback();
        }
    }

    private void doUpload() {
        // Always uploads the head of the list. Each success removes it and recurses, so uploads
        // run strictly in sequence and the results keep the pictures' order.
        UserApi.uploadFeedImage(mUploadPathList.get(0), new ShowLoadingRH<UploadPicBean>(FeedbackActivity.this) {
            @Override
            public void onSuccess(UploadPicBean uploadPicBean) {
                mUploadRetList.add(uploadPicBean);
                mUploadPathList.remove(0);
                if (mUploadPathList.size() > 0) {
                    doUpload();
                } else {
                    doFeedback();//上传成功提交
                }
            }

            // On failure the chain stops and nothing is submitted; the next commit clears the
            // results and reads the grid again.
            @Override
            public void onFailure(int code, int subCode, String errorMessage) {
            }
        });
    }

    private void doFeedback() {
        String mail = mBinding.edtMail.getText().toString();
        UserApi.feedback(mFeedContent, mType == null ? 4 : mType.id, mUploadRetList, mail, new ShowLoadingRH<String>(FeedbackActivity.this) {
            @Override
            public void onSuccess(String o) {
                showToast("提交成功");
                finish();
            }

            @Override
            public void onFailure(int code, int subCode, String errorMessage) {
                showToast(errorMessage);
            }
        });
    }

    public void chooseType() {
        startActivityForResult(new Intent(this, ChooseFeedTypeActivity.class), 11);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 11 is the request code used by chooseType.
        if (requestCode == 11) {
            if (resultCode == RESULT_OK) {
                // Read only on RESULT_OK, so cancelling the chooser keeps the previous category.
                mType = (FeedTypeBean) data.getSerializableExtra("type");
                mBinding.txtType.setText(mType.type);
            }
        } else {
            // Any other request code is handed to the picture grid.
            mBinding.picGridview.onActivityResult(requestCode, resultCode, data);
        }
    }
}
