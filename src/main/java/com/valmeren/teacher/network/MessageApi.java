/*
 * Builds message-related POST requests through HttpClient.post: the list of message types, a paged
 * message list filtered by receiver type and message type, and the push id update for the current
 * teacher.
 */
package com.valmeren.teacher.network;

import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;

public class MessageApi {
    public static RequestHandle getMsgType(ResponseHandler responseHandler) {
        // Passes null params; HttpClient swaps in an empty set before it adds the token fields.
        return HttpClient.post("message/MessageType_findMsgsTypes", null, responseHandler);
    }

    public static RequestHandle messageList(int topicTypeId, int msgTypeId, int startRows,
                                           int pageSize, ResponseHandler responseHandler) {
        RequestParams rp = new RequestParams();
        rp.put("receiver.receiverTypeId", topicTypeId);
        rp.put("vo.msgTypeId", msgTypeId);
        rp.put("page.currentRows", startRows);
        rp.put("page.pageSize", pageSize);
        return HttpClient.post("message/Message_findByMsgTypeId", rp, responseHandler);
    }

    public static RequestHandle updateJPushId(String jpushId, ResponseHandler responseHandler) {
        RequestParams rp = new RequestParams();
        rp.put("vo.jpushId", jpushId);
        return HttpClient.post("user/User_updateTeacherJpushId", rp, responseHandler);
    }

}
