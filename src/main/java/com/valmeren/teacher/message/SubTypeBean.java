package com.valmeren.teacher.message;

import java.io.Serializable;

/**
 * One message sub-type with its unread count (message/MessageType_findMsgsTypes). type is the
 * MessageType code it belongs to; title and icon are filled in by SubTypeManager when the server
 * sends no title. Serializable so the detail screen gets it in its Intent.
 */
public class SubTypeBean implements Serializable {
    /**
     * msgTypeId : 10
     * type : 3
     * unreadNum : 2
     */

    public int msgTypeId;
    public int type;
    public String title;
    public int icon;
    private int unreadNum;

    public int getUnreadNum() {
        return unreadNum;
    }
}
