/*
 * Carries a conference join's outcome under CONFERENCE_JOIN: a success flag, a numeric cause and a
 * description, each fixed once in the constructor.
 */
package com.valmeren.teacher.video.JCEvent;

/**
 * Result of joining a conference (media channel).
 */
public class JCJoinEvent extends JCEvent {

    public final boolean result;
    public final int cause;
    public final String description;

    public JCJoinEvent(boolean result, int cause, String description) {
        super(EventType.CONFERENCE_JOIN);
        this.result = result;
        this.cause = cause;
        this.description = description;
    }
}
