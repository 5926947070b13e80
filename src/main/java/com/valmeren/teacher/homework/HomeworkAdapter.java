/*
 * An abstract list adapter for homework rows that plays each row's recording through one shared
 * MediaPlayer, opens a row's video in a dialog, and shares a row as a web link through the Umeng
 * share SDK. onPlay decides which row owns the player (curBean), resets it, loads the file and
 * prepares it asynchronously behind a cancellable loading dialog; onPrepared starts playback and
 * onCompletion clears the row's isPlay flag, which the row layout observes. The adapter registers
 * itself on the host Lifecycle, so a host pause stops and forgets the current row and a host
 * destroy releases the player. Sharing runs onShareClicked, then the dialog's type code, then
 * setShareType, then share.
 */
package com.valmeren.teacher.homework;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;

import com.valmeren.student.lib.utils.ActivityUtils;
import com.valmeren.student.lib.utils.ToastUtil;
import com.valmeren.student.lib.utils.UmengEvent;
import com.valmeren.student.lib.video.WorkPlayDialog;
import com.valmeren.teacher.base.AbsRVAdapter;
import com.valmeren.teacher.base.BindingViewHolder;
import com.valmeren.teacher.common.CheckedShareDialog;
import com.valmeren.teacher.common.LoadingDialog;
import com.valmeren.teacher.network.ServiceInfo;
import com.valmeren.teacher.user.UserInfoBean;
import com.valmeren.teacher.user.UserInfoManager;
import com.landerix.teacher.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public abstract class HomeworkAdapter extends AbsRVAdapter<HomeworkBean, BindingViewHolder>
        implements LifecycleObserver, MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener {

    /**
     * One player serves every row, and curBean records which row currently owns it.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();

    private LoadingDialog dialog;

    private Context context;

    private HomeworkBean curBean;

    private Lifecycle lifecycle;

    public HomeworkAdapter(Context context, Lifecycle lifecycle) {
        super(context);

        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnPreparedListener(this);

        dialog = new LoadingDialog(context, true);
        // If the loading dialog is cancelled while a clip is still preparing, the player is reset
        // and the row's flag is cleared, so the row shows as idle again. This relies on onPlay
        // setting curBean before it shows the dialog.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                mediaPlayer.reset();
                curBean.isPlay.set(false);
            }
        });

        this.context = context;
        this.lifecycle = lifecycle;
        // Registering here routes the host's ON_PAUSE, ON_RESUME and ON_DESTROY events to the
        // annotated methods below. onDestroy removes the registration again.
        this.lifecycle.addObserver(this);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // curBean is null once onPause has cleared it, so the check prevents a null dereference.
        if (curBean != null)
            curBean.isPlay.set(false);
    }

    public void onSongClicked(HomeworkBean bean) {
        ActivityUtils.openPracticeMain(mContext, bean.songId, bean.id, false);
    }

    /**
     * 分享
     */
    public void onShareClicked(final HomeworkBean homeworkBean) {
        UmengEvent.workListType(5);
        final CheckedShareDialog dialog = new CheckedShareDialog(mContext, 1);
        dialog.show();
        dialog.setCallback(new CheckedShareDialog.onShareOnClickListener() {
            @Override
            public void onShareOnClick(int type) {//1-微信，2-朋友圈，3-qq，4-微博
                Log.i("TAG", "onShareOnClick: " + type + "  " + homeworkBean.filePath);
                setShareType(type, homeworkBean);
            }
        });
    }

    /**
     * Maps the dialog's codes 1 to 4 to a SHARE_MEDIA target. Any other code leaves shareMedia
     * null, and nothing is shared.
     */
    private void setShareType(int type, HomeworkBean homeworkBean) {
        SHARE_MEDIA shareMedia = null;
        switch (type) {
            case 1:
                shareMedia = SHARE_MEDIA.WEIXIN;
                break;
            case 2:
                shareMedia = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
            case 3:
                shareMedia = SHARE_MEDIA.QQ;
                break;
            case 4:
                shareMedia = SHARE_MEDIA.SINA;
                break;
        }
        if (shareMedia != null) {
            share(shareMedia, homeworkBean);
        }

    }

    /**
     * 播放视频
     */
    public void playVideo(View view) {
        // Any audio playing in the list is stopped first, so it does not play under the video
        // dialog. The bean is read from the view's tag, so the row binding must set the tag.
        onPause();
        UmengEvent.workListType(4);
        HomeworkBean homeworkBean = (HomeworkBean) view.getTag();
        new WorkPlayDialog(context, ServiceInfo.getFileUrl(homeworkBean.videoFilePath), 2).show();
    }

    public void onPlay(View view) {
        UmengEvent.workListType(4);
        HomeworkBean bean = (HomeworkBean) view.getTag();
        // Tapping the row that already owns the player only toggles pause and resume, without
        // reloading. For example, with row A playing and a tap on row B: A is stopped and its flag
        // cleared, curBean becomes B, the player is reset and loaded with B's file, and B's flag
        // is set before its audio has actually started.
        if (bean == curBean) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                curBean.isPlay.set(false);
            } else {
                mediaPlayer.start();
                curBean.isPlay.set(true);
            }
        } else {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                curBean.isPlay.set(false);
            }

            curBean = bean;

            try {
                // MediaPlayer accepts setDataSource only in its idle state, and the player may be
                // stopped, paused or completed at this point, so reset comes first.
                mediaPlayer.reset();
                mediaPlayer.setDataSource(ServiceInfo.getFileUrl(bean.filePath));
                // prepareAsync returns at once, and onPrepared starts playback later. If any step
                // here throws, the exception is printed, the dialog is not shown, and curBean
                // already points at the new row.
                mediaPlayer.prepareAsync();
                dialog.show();
                curBean.isPlay.set(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
        dialog.dismiss();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        // Only a clip that is actually playing is torn down. A paused clip keeps curBean and its
        // loaded source, so tapping the same row later resumes it.
        if (mediaPlayer.isPlaying()) {
            curBean.isPlay.set(false);
            mediaPlayer.stop();
            mediaPlayer.reset();

            // With curBean cleared, the next tap on any row, including this one, reloads its file
            // into the reset player.
            curBean = null;
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void onResume() {
        if (curBean != null)
            if (mediaPlayer.isPlaying()) {

            }
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy() {
        lifecycle.removeObserver(this);
        mediaPlayer.stop();
        // After release the native player is gone, so mediaPlayer must not be used again on this
        // adapter.
        mediaPlayer.release();
    }

    @Override
    public void onViewRecycled(BindingViewHolder holder) {
        super.onViewRecycled(holder);
    }

    /**
     * umeng
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            ToastUtil.customMsgToastShort(mContext, "分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastUtil.customMsgToastShort(mContext, "分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };


    /**
     * 分享
     */
    private void share(SHARE_MEDIA shareMedia, HomeworkBean homeworkBean) {
        UserInfoBean.TeacherInfo teacherInfo = UserInfoManager.getInstance().getTeachInfo();
        // The link is built from the homework id, the logged-in teacher's id and the homework
        // type, all passed as strings. It assumes getTeachInfo returns a teacher.
        UMWeb web = new UMWeb(ServiceInfo.getShareUrl(homeworkBean.id + "", teacherInfo.id + "", homeworkBean.homeWorkType + ""));
        web.setThumb(new UMImage(mContext, R.drawable.log));
        web.setTitle(homeworkBean.songName + "|四季交响(教师端)");
        web.setDescription(homeworkBean.studentName + "小朋友的录音作业");
        // mContext is cast to Activity, so sharing works only when the adapter was created with an
        // Activity.
        new ShareAction((Activity) mContext).setPlatform(shareMedia)
                .withMedia(web)
                .setCallback(umShareListener)
                .share();
    }

    public void onHistoryClick(HomeworkBean bean) {
        HistoryWorkActivity.startActivity(mContext, String.valueOf(bean.studentId), bean.studentName);
    }
}
