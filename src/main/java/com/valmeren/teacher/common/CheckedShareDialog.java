/*
 * Shows a share picker as a dialog and reports which share target the user tapped. The type passed
 * in picks the layout (0 or anything else). show() later places the dialog by type: 1 slides it up
 * from the bottom, and every other value centers it. Each share button asks UMShareAPI whether the
 * matching app is installed. If it is, the button sends a code from 1 to 4 to the listener given
 * to setCallback and dismisses the dialog; if not, it shows a toast. setCallback must be called
 * before any share button is tapped.
 */
package com.valmeren.teacher.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.valmeren.student.lib.utils.ToastUtil;
import com.landerix.teacher.R;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class CheckedShareDialog extends Dialog {
    /**
     * Read in two places with two different tests: the constructor tests 0 against everything
     * else, and show() tests 1 against everything else. So a value of 2 gets the second layout but
     * is centered.
     */
    private int type;
    /**
     * Every share click handler casts this to Activity, so the dialog must be built with an
     * Activity context.
     */
    private Context context;
    private onShareOnClickListener callback;

    public void setCallback(onShareOnClickListener callback) {
        this.callback = callback;
    }

    /**
     * Uses the BottomDialog theme with a full-width window whose height wraps its content.
     */
    public CheckedShareDialog(Context context, int type) {
        this(context, R.style.BottomDialog,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT, type);
    }

    public CheckedShareDialog(Context context, int themeResId, int width, int height,
                              int type) {
        super(context, themeResId);
        this.type = type;
        this.context = context;

        // 获取Dialog布局
        if (type == 0) {
            // Both layouts must contain all five ids that setListener looks up, because each
            // findViewById result is used without a null check.
            setContentView(R.layout.unchecked_share_dialog);
        } else {
            setContentView(R.layout.checked_share_dialog);
        }

        // 设置Dialog点击外部空白处Dialog消失
        this.setCanceledOnTouchOutside(true);
        // 获取Dialog布局参数
        WindowManager.LayoutParams mLayoutParams = this.getWindow().getAttributes();
        // The given size is written to the window attributes. The constructor with no size passes
        // MATCH_PARENT and WRAP_CONTENT here.
        mLayoutParams.width = width;
        mLayoutParams.height = height;


        this.getWindow().setAttributes(mLayoutParams);
        // Must run after setContentView, because findViewById only finds views once the layout is
        // attached.
        setListener();


    }

    private void setListener() {//分享到微信
        findViewById(R.id.mShare_weixin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code 1 is sent only when the WEIXIN app is reported installed; otherwise the
                // dialog stays open and a toast asks the user to install it.
                if (UMShareAPI.get(context).isInstall((Activity) context, SHARE_MEDIA.WEIXIN)) {
                    callback.onShareOnClick(1);
                    dismiss();
                } else {
                    ToastUtil.customMsgToastShort(context, "请安装微信");
                }
            }
        });
        //分享到朋友圈
        findViewById(R.id.mShare_pengyouquan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code 2 uses the same WEIXIN install check as code 1, so both buttons fail or
                // succeed together.
                if (UMShareAPI.get(context).isInstall((Activity) context, SHARE_MEDIA.WEIXIN)) {
                    callback.onShareOnClick(2);
                    dismiss();
                } else {
                    ToastUtil.customMsgToastShort(context, "请安装微信");
                }
            }
        });
        //分享到qq
        findViewById(R.id.mShare_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UMShareAPI.get(context).isInstall((Activity) context, SHARE_MEDIA.QQ)) {
                    callback.onShareOnClick(3);
                    dismiss();
                } else {
                    ToastUtil.customMsgToastShort(context, "请安装QQ");
                }
            }
        });
        //分享到微博
        findViewById(R.id.mShare_qqkongjian).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Despite the view id, this button checks for the SINA app and sends code 4.
                if (UMShareAPI.get(context).isInstall((Activity) context, SHARE_MEDIA.SINA)) {
                    callback.onShareOnClick(4);
                    dismiss();
                } else {
                    ToastUtil.customMsgToastShort(context, "请安装微博");
                }
            }
        });
        //取消按钮
        findViewById(R.id.mShare_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    public void show() {
        super.show();
        // Called after super.show(), so the animation and gravity are applied to a window that is
        // already showing.
        if (type == 1) {
            // 设置窗口弹出动画
            getWindow().setWindowAnimations(R.style.dialogWindowAnim);
            // 设置显示位置
            getWindow().setGravity(Gravity.BOTTOM);
        } else {
            getWindow().setGravity(Gravity.CENTER);
        }
    }

    //分享选择回调接口
    public interface onShareOnClickListener {
        /**
         * Receives 1 to 4, matching the four share buttons in setListener; the cancel button sends
         * nothing.
         */
        void onShareOnClick(int type);
    }
}
