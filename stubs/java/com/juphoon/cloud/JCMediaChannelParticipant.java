/*
 * Plain stand-in for JCMediaChannelParticipant of the Juphoon cloud SDK (com.juphoon.cloud), a
 * video-call service that no registry serves. This project's code receives it in the participant
 * callbacks of JCManager and reads it from JCMediaChannel.getParticipants (VideoFragment shows its
 * video); on loopback no other participant ever joins, so none is made.
 */
package com.juphoon.cloud;

public abstract class JCMediaChannelParticipant {

    public abstract String getUserId();

    /** Starts rendering the participant's video; the canvas holds the view it is drawn in. */
    public abstract JCMediaDeviceVideoCanvas startVideo(int renderType, int pictureSize);

    public abstract void stopVideo();

    public abstract static class ChangeParam {
    }
}
