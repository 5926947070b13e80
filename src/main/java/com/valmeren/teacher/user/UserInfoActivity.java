/*
 * Profile screen bound to the cached teacher info, where tapping the avatar starts a change of
 * profile picture. The choice dialog leads to the camera, after a camera permission check, or to
 * the picture picker. Both results are cropped to 400 by 400 and the crop is uploaded. The photo
 * and crop paths are kept in fields between the activity-result round trips. A successful upload
 * writes the new URL into the shared teacher info, which refreshes the bound views.
 */
package com.valmeren.teacher.user;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Toast;

import com.valmeren.student.lib.utils.UmengEvent;
import com.valmeren.teacher.base.BaseActivity;
import com.valmeren.teacher.network.ShowLoadingRH;
import com.valmeren.teacher.network.UserApi;
import com.valmeren.teacher.utils.MediaStoreUtils;
import com.valmeren.teacher.utils.PermissionHandler;
import com.landerix.teacher.R;
import com.landerix.teacher.databinding.ActivityUserInfoBinding;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

public class UserInfoActivity extends BaseActivity implements ChoosePicDialog.ICallback, PermissionHandler.PermissionRequestCallback {

    /**
     * Request codes that onActivityResult uses to tell the pick, camera and crop steps apart.
     */
    private static final int REQUEST_PICK_PICTURE = 18181;
    private static final int REQUEST_TAKE_PHOTO = 18182;
    private static final int REQUEST_CROP = 18183;
    ActivityUserInfoBinding mBinding;
    private ChoosePicDialog mDialog;
    private String takePhotoPath;
    private String cropPhotoPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            takePhotoPath = savedInstanceState.getString("takePhotoPath");
            cropPhotoPath = savedInstanceState.getString("cropPhotoPath");
        }
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_user_info);
        UserInfoBean.TeacherInfo userInfo = UserInfoManager.getInstance().getTeachInfo();
        mBinding.setUser(userInfo);
        mBinding.setPresenter(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("takePhotoPath", takePhotoPath);
        outState.putString("cropPhotoPath", cropPhotoPath);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("个人设置页"); //统计页面
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("个人设置页");
        MobclickAgent.onPause(this);
    }

    public void onClickHead() {
        UmengEvent.userSettingType(1);

        // The dialog is built once and reused, with this activity as its callback for all three
        // choices.
        if (mDialog == null) {
            mDialog = new ChoosePicDialog(this);
            mDialog.setCallback(this);
        }
        mDialog.show();
    }

    public void onClickPhone() {
        UmengEvent.userSettingType(3);

        Intent intent = new Intent(this, ChangePhoneActivity.class);
        startActivity(intent);
    }

    @Override
    public void onFromCamera() {
        // When no request is needed the photo is taken at once. Otherwise the system prompt runs
        // and onPermissionGranted starts the camera later. The dialog closes in both cases.
        if (!PermissionHandler.requestPermissionsIfNeed(this, this, Manifest.permission.CAMERA)) {
            fromCamera();
        }
        mDialog.dismiss();
    }

    private void fromCamera() {
        File extDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (extDir == null) {
            Toast.makeText(this, "外部存储目录不可用，不能进行拍照", Toast.LENGTH_LONG).show();
            return;
        }

        // A timestamp in the name keeps each capture from overwriting an earlier one in the app's
        // pictures folder.
        String name = "temp" + System.currentTimeMillis() + ".jpg";
        // Kept in a field so the camera-result branch can find the file once the capture returns.
        takePhotoPath = extDir.getPath() + File.separator + name;

        MediaStoreUtils.takePhoto(this, REQUEST_TAKE_PHOTO, takePhotoPath);
    }

    @Override
    public void onFromPic() {
        MediaStoreUtils.pickImage(this, REQUEST_PICK_PICTURE);
        mDialog.dismiss();
    }

    @Override
    public void onCancel() {
        mDialog.dismiss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed step ends the flow with no message, so nothing is cropped or
        // uploaded.
        if (resultCode != Activity.RESULT_OK)
            return;
        if (requestCode == REQUEST_PICK_PICTURE) {
            cropImage(data.getData());
        } else if (requestCode == REQUEST_TAKE_PHOTO) {
            File file = new File(takePhotoPath);
            // The camera wrote to takePhotoPath, so the crop input is that file's URI rather than
            // anything in the result intent.
            cropImage(MediaStoreUtils.getIntentUri(this, file));
        } else if (requestCode == REQUEST_CROP) {
            // The crop step saved its output to the cropPhotoPath chosen in cropImage, and that
            // file is what gets uploaded.
            UserApi.uploadHead(cropPhotoPath, new ShowLoadingRH<UploadPicBean>(this) {
                @Override
                public void onSuccess(UploadPicBean response) {
                    Toast.makeText(UserInfoActivity.this, "头像上传成功", Toast.LENGTH_SHORT).show();
                    UserInfoBean.TeacherInfo user = UserInfoManager.getInstance().getTeachInfo();
                    // The setter raises a binding change, so the avatar shown here, which is bound
                    // to this same object, updates without a reload.
                    user.setUserImgUrl(response.url);
                }

                @Override
                public void onFailure(int what, int code, String message) {
                    UserInfoActivity.this.showToast(message);
                }
            });
        }
    }

    private void cropImage(Uri uri) {
        File cropDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (cropDir == null) {
            Toast.makeText(this, "外部存储目录不可用，不能进行照片裁剪", Toast.LENGTH_LONG).show();
            return;
        }
        String name = "crop" + System.currentTimeMillis() + ".jpg";
        cropPhotoPath = cropDir.getPath() + File.separator + name;

        MediaStoreUtils.cropImage(this, uri, 400, 400, REQUEST_CROP, cropPhotoPath);
    }

    @Override
    public void showPermissionRationale(PermissionHandler.PermissionRequestInterface handler) {
        // No rationale is shown, and the permission is requested again right away.
        handler.requestPermission();
    }

    @Override
    public void onPermissionGranted() {
        fromCamera();
    }

    @Override
    public void onPermissionDenied(String[] deniedPermissions) {

    }
}
