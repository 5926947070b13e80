package com.valmeren.teacher.video.JCEvent;

/**
 * A Juphoon client, device or channel callback that JCManager posts on the EventBus; the type says
 * which one. Callbacks that carry data post a subclass.
 */
public class JCEvent {

    public enum EventType {
        LOGIN,
        LOGOUT,
        CLIENT_STATE_CHANGE,
        CALL_UPDATE,
        CALL_UI,
        MEDIA_CHANNEL_STATE_CHANGE,
        CONFERENCE_JOIN,
        CONFERENCE_LEAVE,
        CONFERENCE_QUERY,
        CONFERENCE_PROP_CHANGE,
        CONFERENCE_PARTP_JOIN,
        CONFERENCE_PARTP_LEAVE,
        CONFERENCE_PARTP_UPDATE,
        CONFERENCE_MESSAGE
    }

    private final EventType mEventType;

    public JCEvent(EventType eventType) {
        mEventType = eventType;
    }

    public EventType getEventType() {
        return mEventType;
    }
}
