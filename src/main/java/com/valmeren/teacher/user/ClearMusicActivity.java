/*
 * Shows the size of downloaded audio and lets the user delete it. onCreate starts a spinning icon
 * and measures the size on a background thread; after four seconds it stops the spin and shows the
 * stored size, unless a clear already happened. The cleared flag keeps that delayed update from
 * overwriting the zero shown after clearing.
 */
package com.valmeren.teacher.user;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import com.valmeren.student.lib.utils.LibFileUtils;
import com.valmeren.teacher.base.BaseActivity;
import com.landerix.teacher.R;
import com.landerix.teacher.databinding.ActivityClearMusicBinding;

public class ClearMusicActivity extends BaseActivity {

    ActivityClearMusicBinding mBinding;
    /**
     * Shown if the measurement has not finished within the delay.
     */
    String size = "0B";
    boolean cleared;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_clear_music);
        mBinding.setPresenter(this);

        // One full turn about the view's centre every 2000 ms, at a linear rate, repeated until
        // cancelled.
        clearAnim = new RotateAnimation(0, 359, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        clearAnim.setDuration(2000);
        clearAnim.setInterpolator(new LinearInterpolator());
        clearAnim.setRepeatCount(Animation.INFINITE);
        mBinding.clearImg.startAnimation(clearAnim);
        // show the size computed by the background thread after the spin animation
        postDelayed(new Runnable() {
            @Override
            public void run() {
                clearAnim.cancel();
                // Without this check, a clear done during the four seconds would be overwritten by
                // the old size.
                if (!cleared) {
                    mBinding.cacheSize.setText("下载音频："+size);
                }
            }

        }, 4*1000);
        new Thread(new Runnable() {
            @Override
            public void run() {
                size = LibFileUtils.getSongSize(ClearMusicActivity.this);
            }
        }).start();
    }

    RotateAnimation clearAnim;
    ConfirmDialog mDialog;
    public void onClickClear(){
        if(mDialog == null){
            mDialog = new ConfirmDialog(this);
        }
        mDialog.show(R.string.confirm_clear_music, new ConfirmDialog.IConfirmCallback() {
            @Override
            public void onConfirm() {
                // Deletion runs on the main thread before the label is reset.
                LibFileUtils.clearSong(ClearMusicActivity.this);
                cleared = true;
                mBinding.cacheSize.setText("下载音频：0B");
                mDialog.dismiss();
            }
        });
    }

}
