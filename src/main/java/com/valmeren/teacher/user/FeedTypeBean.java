/*
 * Feedback category: its id is sent with feedback, and its type text is shown as the label.
 */
package com.valmeren.teacher.user;

import com.valmeren.teacher.base.BaseBean;

public class FeedTypeBean extends BaseBean {
    public int id;
    public String type;

}
