/*
 * Plain stand-in for JCMediaDevice of the Juphoon cloud SDK (com.juphoon.cloud), a video-call
 * service that no registry serves. Written from JCManager: the device keeps its settings; there is
 * no camera or audio here, so it never calls back.
 */
package com.juphoon.cloud;

public class JCMediaDevice {

    /** Render mode: the whole picture is shown, letterboxed. */
    public static final int RENDER_FULL_CONTENT = 1;

    private final JCClient client;
    private final JCMediaDeviceCallback callback;
    private int videoAngle;

    private JCMediaDevice(JCClient client, JCMediaDeviceCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    public static JCMediaDevice create(JCClient client, JCMediaDeviceCallback callback) {
        return new JCMediaDevice(client, callback);
    }

    public void setlVideoAngle(int angle) {
        this.videoAngle = angle;
    }
}
