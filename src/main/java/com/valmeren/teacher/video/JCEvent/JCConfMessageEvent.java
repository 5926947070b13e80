package com.valmeren.teacher.video.JCEvent;

/**
 * A text message sent to the conference by another participant.
 */
public class JCConfMessageEvent extends JCEvent {

    public final String fromUserId;
    public final String fromUserName;
    public final String content;

    public JCConfMessageEvent(String fromUserId, String fromUserName, String content) {
        super(EventType.CONFERENCE_MESSAGE);
        this.fromUserId = fromUserId;
        this.fromUserName = fromUserName;
        this.content = content;
    }
}
