/*
 * Builds the whole dialog in code: a black frame holds the player, sized by type, and a white
 * close label sits in its top end corner. The show listener taps the player's start button, so
 * playback begins without a tap from the user. The dismiss listener releases the players however
 * the dialog is dismissed, by the close label or otherwise.
 */
package com.valmeren.student.lib.video;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

/**
 * Plays a homework's video (type 2) or audio (any other type) from a path or link in a dialog,
 * with jiaozivideoplayer's standard controls. Closing the dialog stops playback.
 */
public class WorkPlayDialog extends Dialog {

    /**
     * Only an exact match picks the 220dp video player and the video title; every other value gets
     * the 80dp audio bar.
     */
    public static final int TYPE_VIDEO = 2;

    public WorkPlayDialog(Context context, String path, int type) {
        super(context);
        // Must run before setContentView below; Android rejects window features that are requested
        // after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);

        JZVideoPlayerStandard player = new JZVideoPlayerStandard(context);
        int height = type == TYPE_VIDEO ? dp(context, 220) : dp(context, 80);
        root.addView(player, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.CENTER));
        player.setUp(path, JZVideoPlayer.SCREEN_WINDOW_NORMAL, type == TYPE_VIDEO ? "作业视频" : "作业录音");

        TextView close = new TextView(context);
        close.setText("关闭");
        close.setTextColor(Color.WHITE);
        close.setPadding(dp(context, 12), dp(context, 8), dp(context, 12), dp(context, 8));
        close.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                dismiss();
            }
        });
        root.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        // The root asks for 300dp, but the window is then set to full width and wrapped height.
        setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 300)));
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Static call: it releases every jiaozivideoplayer player, not only this dialog's.
                JZVideoPlayer.releaseAllVideos();
            }
        });
        final JZVideoPlayerStandard shown = player;
        setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Playback starts through the player's own start-button handling once the dialog
                // is on screen.
                shown.startButton.performClick();
            }
        });
    }

    /**
     * Truncates to whole pixels; at density 2.0, 220dp gives 440 pixels.
     */
    private static int dp(Context context, int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }
}
