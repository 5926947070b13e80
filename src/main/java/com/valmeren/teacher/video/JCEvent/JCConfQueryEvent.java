package com.valmeren.teacher.video.JCEvent;

import com.juphoon.cloud.JCMediaChannelQueryInfo;

/**
 * Answer to a conference query; operationId is the id the query call returned.
 */
public class JCConfQueryEvent extends JCEvent {

    public final int operationId;
    public final boolean result;
    public final int cause;
    public final JCMediaChannelQueryInfo queryInfo;

    public JCConfQueryEvent(int operationId, boolean result, int cause, JCMediaChannelQueryInfo queryInfo) {
        super(EventType.CONFERENCE_QUERY);
        this.operationId = operationId;
        this.result = result;
        this.cause = cause;
        this.queryInfo = queryInfo;
    }
}
