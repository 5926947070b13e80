/*
 * Shows a QR code for the teacher's recommendUrlPath, sized to 70% of the screen width, with the
 * teacher's avatar as the centre image, or a bundled drawable when no avatar URL is set. The
 * avatar loads asynchronously with Glide, so in that case the QR code is only built inside the
 * load callback. Storage permissions are requested at start, and a long press saves the current QR
 * bitmap to the gallery through LibFileUtils, with the result shown as a toast on the UI thread.
 */
package com.valmeren.teacher.user;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.valmeren.student.lib.utils.CommonUtil;
import com.valmeren.student.lib.utils.LibFileUtils;
import com.valmeren.student.lib.utils.QRCodeUtil;
import com.valmeren.student.lib.utils.ToastUtil;
import com.valmeren.teacher.base.BaseActivity;
import com.valmeren.teacher.network.ServiceInfo;
import com.valmeren.teacher.utils.PermissionHandler;
import com.landerix.teacher.R;

public class QrRegisterActivity extends BaseActivity implements PermissionHandler.PermissionRequestCallback {

    private ImageView mRegisterImg;
    /**
     * Stays null until the code is generated; a long press before that saves nothing.
     */
    private Bitmap qrCodeBitmap;
    Bitmap bitmap = null;
    private int qrSize = 800;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_register);

        mRegisterImg = findViewById(R.id.mRegister_img);
        // Replaces the 800 default; on a screen 1080 px wide this gives 756 px.
        qrSize = (int) (CommonUtil.getScreenWidth(this) * 0.7);
        final String recommendUrlPath = UserInfoManager.getInstance().getTeachInfo().recommendUrlPath;
        String userImgUrl = UserInfoManager.getInstance().getTeachInfo().userImgUrl;

        String fileUrl = ServiceInfo.getFileUrl(userImgUrl);

        // The raw userImgUrl is tested rather than fileUrl, so an empty URL goes straight to the
        // bundled image.
        if (!TextUtils.isEmpty(userImgUrl)) {
            Glide.with(this).asBitmap().load(fileUrl).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            bitmap = resource;
                            // This is the same QRCodeUtil call as the offline branch; only the
                            // centre bitmap differs.
                            qrCodeBitmap = QRCodeUtil.createQRCodeBitmap(recommendUrlPath, qrSize, bitmap, 0.2F);
                            mRegisterImg.setImageBitmap(qrCodeBitmap);
                        }

                    });
        } else {
            bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.log);
            qrCodeBitmap = QRCodeUtil.createQRCodeBitmap(recommendUrlPath, qrSize, bitmap, 0.2F);
            mRegisterImg.setImageBitmap(qrCodeBitmap);
        }

        // Requested up front so that saving with a long press can work later; the grant and deny
        // callbacks below do nothing.
        PermissionHandler.requestPermissionsIfNeed(this, this, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);

        mRegisterImg.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                saveBitmap();
                // Returning false leaves the long click unconsumed.
                return false;
            }
        });

    }
    public void onEarningsClicked(View view) {
        startActivity(new Intent(this, EarningsActivity.class));
    }

    @Override
    public void showPermissionRationale(PermissionHandler.PermissionRequestInterface permission) {
        // No rationale is shown; the permission is requested again straight away.
        permission.requestPermission();
    }

    @Override
    public void onPermissionDenied(String[] deniedPermissions) {

    }

    @Override
    public void onPermissionGranted() {
    }
    private void saveBitmap() {
        if (qrCodeBitmap != null) {
            LibFileUtils.savePhoto(QrRegisterActivity.this, qrCodeBitmap, new LibFileUtils.SaveResultCallback() {
                @Override
                public void onSavedSuccess() {
                    // Toasts go through runOnUiThread so they reach the main thread whichever
                    // thread the save callback runs on.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.customToastLong(QrRegisterActivity.this, "二维码已保存到相册");
                        }
                    });
                }

                @Override
                public void onSavedFailed() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.customToastLong(QrRegisterActivity.this, "二维码保存失败");
                        }
                    });

                }
            });
        }
    }
}
