package com.valmeren.teacher.video.JCEvent;

/**
 * Result of a login to the Juphoon cloud; cause is the SDK's reason code when it failed.
 */
public class JCLoginEvent extends JCEvent {

    public final boolean result;
    public final int cause;

    public JCLoginEvent(boolean result, int cause) {
        super(EventType.LOGIN);
        this.result = result;
        this.cause = cause;
    }
}
