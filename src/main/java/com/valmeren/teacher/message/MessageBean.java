package com.valmeren.teacher.message;

/**
 * One message of a sub-type (message/Message_findByMsgTypeId): when it was sent and its text.
 */
public class MessageBean {
    /**
     * msgTm : 2019-01-05 10:00:00
     * msgDetail : 您的工资已结算
     */

    public String msgTm;
    public String msgDetail;
}
