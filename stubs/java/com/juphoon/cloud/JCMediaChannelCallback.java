/*
 * Plain stand-in for JCMediaChannelCallback of the Juphoon cloud SDK (com.juphoon.cloud), a
 * video-call service that no registry serves. Written from JCManager, which implements it.
 */
package com.juphoon.cloud;

public interface JCMediaChannelCallback {

    void onMediaChannelStateChange(int state, int oldState);

    void onMediaChannelPropertyChange(JCMediaChannel.PropChangeParam param);

    void onJoin(boolean result, int reason, String channelId);

    void onLeave(int reason, String channelId);

    void onStop(boolean result, int reason);

    void onQuery(int operationId, boolean result, int reason, JCMediaChannelQueryInfo queryInfo);

    void onParticipantJoin(JCMediaChannelParticipant participant);

    void onParticipantLeft(JCMediaChannelParticipant participant);

    void onParticipantUpdate(JCMediaChannelParticipant participant, JCMediaChannelParticipant.ChangeParam param);

    void onParticipantVolumeChange(JCMediaChannelParticipant participant);

    void onMessageReceive(String fromUserId, String fromDisplayName, String message);

    void onInviteSipUserResult(int operationId, boolean result, int reason);
}
