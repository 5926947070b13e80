/*
 * An Activity that shares a song to a social platform. It reads the song fields and shareType from
 * the intent extras and the teacher id from UserInfoManager. Each share button checks UMShareAPI
 * for the target app and then builds a UMWeb link; the URL and description depend on shareType.
 * When the share succeeds, the listener either posts a ShareEvent (shareType 1) or tells the server
 * and saves an "isShare" flag (any other type). On result, error or cancel it finishes with a
 * slide-out animation. onActivityResult passes results on to UMShareAPI so the SDK receives the
 * platform app's answer.
 */
package com.valmeren.teacher.common;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valmeren.student.lib.base.PLWApplication;
import com.valmeren.student.lib.beans.ResponseBase;
import com.valmeren.student.lib.event.ShareEvent;
import com.valmeren.student.lib.retrofit.BaseSubscriber;
import com.valmeren.student.lib.retrofit.RetrofitClient;
import com.valmeren.student.lib.utils.EasySharePreference;
import com.valmeren.student.lib.utils.ToastUtil;
import com.valmeren.teacher.network.ServiceInfo;
import com.valmeren.teacher.user.UserInfoManager;
import com.valmeren.teacher.utils.PermissionHandler;
import com.landerix.teacher.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class ShareActivity extends Activity implements View.OnClickListener, PermissionHandler.PermissionRequestCallback {
    private int songId;//音乐ID
    private String songName;//音乐名字
    private int userId;//用户ID
    private String singerName;//歌手
    /**
     * 1 selects the master share URL, a plain singer description and an EventBus notice. Any other
     * value, including the 0 that a missing extra gives, selects the music URL, a
     * performer-prefixed description and the server report.
     */
    private int shareType;   //分享类型

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        // Missing int extras read as 0 and missing string extras as null, and these feed straight
        // into the share URL and text.
        Bundle intent = getIntent().getExtras();
        songId = intent.getInt("songId");
        songName = intent.getString("songName");
        singerName = intent.getString("singerName");
        // UserInfoManager must already hold teacher info when this Activity opens.
        userId = UserInfoManager.getInstance().getTeachInfo().id;
        shareType = intent.getInt("shareType");
        intiView();
    }

    private void intiView() {
        String[] permission = {Manifest.permission.ACCESS_NETWORK_STATE
                , Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.READ_PHONE_STATE};
        // The result is not waited for: the buttons below are wired whatever the user decides, and
        // both permission callbacks are empty.
        PermissionHandler.requestPermissionsIfNeed(this, this, permission);
        LinearLayout mFenXiang_weixin = (LinearLayout) findViewById(R.id.mShare_weixin);
        LinearLayout mFenXiang_pengyouquan = (LinearLayout) findViewById(R.id.mShare_pengyouquan);
        LinearLayout mFenXiang_qq = (LinearLayout) findViewById(R.id.mShare_qq);
        LinearLayout mFenXiang_weibo = (LinearLayout) findViewById(R.id.mShare_qqkongjian);
        TextView mFenXiang_qx = (TextView) findViewById(R.id.mShare_cancel);
        mFenXiang_weixin.setOnClickListener(this);
        mFenXiang_pengyouquan.setOnClickListener(this);
        mFenXiang_qq.setOnClickListener(this);
        mFenXiang_weibo.setOnClickListener(this);
        mFenXiang_qx.setOnClickListener(this);


    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mShare_weixin://分享到微信好友
                if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)) {
                    share(SHARE_MEDIA.WEIXIN);
                } else {
                    ToastUtil.customMsgToastShort(this, "请安装微信");
                }
                break;
            // This view id shares to SINA, not to a QQ target.
            case R.id.mShare_qqkongjian://分享到微博
                if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.SINA)) {
                    share(SHARE_MEDIA.SINA);
                } else {
                    ToastUtil.customMsgToastShort(this, "请安装微博");
                }
                break;
            case R.id.mShare_qq:
                if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.QQ)) {
                    share(SHARE_MEDIA.QQ);
                } else {
                    ToastUtil.customMsgToastShort(this, "请安装QQ");
                }
                break;
            case R.id.mShare_pengyouquan://分享到朋友圈
                // Checks that the WEIXIN app is installed but shares to WEIXIN_CIRCLE, since both
                // go through the same app.
                if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)) {
                    share(SHARE_MEDIA.WEIXIN_CIRCLE);
                } else {
                    ToastUtil.customMsgToastShort(this, "请安装微信");
                }
                break;
            case R.id.mShare_cancel://取消分享
                finishActivity();
                break;
        }
    }

    /**
     * finish ShareActivity
     */
    private void finishActivity() {
        finish();
        // Called after finish so that this screen slides out at the bottom while the screen
        // underneath stays still.
        overridePendingTransition(R.anim.activity_stay, R.anim.umeng_socialize_slide_out_from_bottom);
    }

    private void share(SHARE_MEDIA shareWho) {
        String shareUrl = "";
        String shareName = "";
        // The two URL builders take their ids in different order: getMasterShare takes the user id
        // string first and the song id second, while getShareMusicUrl takes the song id string
        // first and the user id string second.
        if (shareType == 1) {
            shareUrl = ServiceInfo.getMasterShare(String.valueOf(userId), songId);
            shareName = singerName;
        } else {
            shareUrl = ServiceInfo.getShareMusicUrl(String.valueOf(songId), userId + "");
            shareName = "表演者：" + singerName;
        }
        UMWeb web = new UMWeb(shareUrl);
        web.setTitle(songName);
        // Covers the shareType 1 path, where a missing singerName leaves shareName null. The other
        // path always starts with the prefix, so it is never empty.
        web.setDescription(TextUtils.isEmpty(shareName) ? "" : shareName);
        UMImage image = new UMImage(this, R.drawable.log);
        // The thumbnail is made from a drawable and compressed as PNG before it is attached to the
        // link.
        image.compressFormat = Bitmap.CompressFormat.PNG;
        web.setThumb(image);
        // umShareListener is an instance field set when the object is built, so it is already
        // non-null when share() runs.
        new ShareAction(this)
                .setPlatform(shareWho)
                .withMedia(web)
                .setCallback(umShareListener)
                .share();
    }

    @Override
    public void onBackPressed() {
        // finishActivity runs after the default back handling so that the custom slide-out
        // transition is used.
        super.onBackPressed();
        finishActivity();
    }

    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // Only a share that went through posts the event, tells the server and sets the
            // flag. Every outcome (result, error or cancel) ends by closing this Activity through
            // finishActivity.
            if (shareType == 1) {
                EventBus.getDefault().post(new ShareEvent(1, true));
            } else {
                shareSucceed();
                //保存是否分享过歌曲状态
                SharedPreferences.Editor editorInstance = EasySharePreference.getEditorInstance(PLWApplication.getInstance());
                // apply() writes the flag in the background; it stays set for later launches once
                // the write completes.
                editorInstance.putBoolean("isShare", true);
                editorInstance.apply();
            }
            ToastUtil.customMsgToastShort(ShareActivity.this, "分享成功");
            finishActivity();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtil.customMsgToastShort(ShareActivity.this, "分享失败");
            finishActivity();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            finishActivity();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Platform apps return their result through this Activity, so without this forward the
        // UMShareListener callbacks would not receive it.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 通知后台分享成功
     */
    private void shareSucceed() {
        // Sends the user id, song id and a fixed 1. The success, error and complete handlers are
        // empty, so the response has no effect on this screen.
        RetrofitClient.getInstance().getServiceApi().shareSongSave(userId, songId, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBase>() {
                    @Override
                    protected void onSuccess(ResponseBase response) {
                    }

                    @Override
                    protected void onError(String errorCode, String errorMsg) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void showPermissionRationale(PermissionHandler.PermissionRequestInterface permissionRequest) {
        // Skips any explanation and requests the permissions right away.
        permissionRequest.requestPermission(); //直接申请权限
    }

    @Override
    public void onPermissionDenied(String[] permissions) {
    }

    @Override
    public void onPermissionGranted() {
    }
}
