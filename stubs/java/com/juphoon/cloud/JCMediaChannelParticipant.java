/*
 * Plain stand-in for JCMediaChannelParticipant of the Juphoon cloud SDK (com.juphoon.cloud), a
 * video-call service that no registry serves. This project's code only receives it in the
 * participant callbacks of JCManager; on loopback no other participant ever joins, so none is made.
 */
package com.juphoon.cloud;

public abstract class JCMediaChannelParticipant {

    public abstract static class ChangeParam {
    }
}
