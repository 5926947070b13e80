/*
 * Plain stand-in for JCMediaDeviceCallback of the Juphoon cloud SDK (com.juphoon.cloud), a
 * video-call service that no registry serves. Written from JCManager, which implements it.
 */
package com.juphoon.cloud;

public interface JCMediaDeviceCallback {

    void onCameraUpdate();

    void onAudioOutputTypeChange(int type);

    void onRenderReceived(JCMediaDeviceVideoCanvas canvas);

    void onRenderStart(JCMediaDeviceVideoCanvas canvas);
}
