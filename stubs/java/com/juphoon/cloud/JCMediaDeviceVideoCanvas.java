/*
 * Plain stand-in for JCMediaDeviceVideoCanvas of the Juphoon cloud SDK (com.juphoon.cloud), a
 * video-call service that no registry serves. This project's code names the type (JCManager's
 * field and render callbacks) and puts its view on screen (VideoFragment); no media is rendered
 * here, so none is ever made.
 */
package com.juphoon.cloud;

import android.view.View;

public abstract class JCMediaDeviceVideoCanvas {

    /** The view the video is drawn in. */
    public abstract View getVideoView();
}
