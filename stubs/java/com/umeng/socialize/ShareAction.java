/*
 * Plain stand-in for ShareAction of Umeng share (com.umeng.socialize), a share service that no
 * registry serves. Written from this project's callers: share() reports onStart, then, on the main
 * thread, the result. Without the platform's client app there is no way to share, so the result is
 * onError; with it, the link is handed to that app as text and the result is onResult.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMWeb web;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        final SHARE_MEDIA target = platform;
        if (listener != null) {
            listener.onStart(target);
        }
        Throwable failure = null;
        if (target == null) {
            failure = new IllegalStateException("No platform to share to");
        } else if (!UMShareAPI.isInstalled(activity, target)) {
            failure = new IllegalStateException("The " + target + " client app is not installed");
        } else {
            Intent send = new Intent(Intent.ACTION_SEND)
                    .setType("text/plain")
                    .setPackage(target.getClientPackage())
                    .putExtra(Intent.EXTRA_TEXT, web == null ? "" : web.toShareText());
            try {
                activity.startActivity(send);
            } catch (ActivityNotFoundException e) {
                failure = e;
            }
        }
        final Throwable error = failure;
        final UMShareListener callback = listener;
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    callback.onError(target, error);
                } else {
                    callback.onResult(target);
                }
            }
        });
    }
}
