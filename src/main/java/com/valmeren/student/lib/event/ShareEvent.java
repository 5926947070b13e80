package com.valmeren.student.lib.event;

/**
 * Posted on EventBus by the share screen when a share of the given type succeeds or fails.
 */
public class ShareEvent {

    private int shareType;
    private boolean success;

    public ShareEvent(int shareType, boolean success) {
        this.shareType = shareType;
        this.success = success;
    }

    public int getShareType() {
        return shareType;
    }

    public boolean isSuccess() {
        return success;
    }
}
