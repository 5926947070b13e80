/*
 * Stand-in for the WeChat OpenSDK response type (com.tencent.mm.opensdk.modelbase.BaseResp): the
 * answer the WeChat app gives to a request. See WXAPIFactory for what the stand-in answers.
 */
package com.tencent.mm.opensdk.modelbase;

public class BaseResp {

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_COMM = -1;
        int ERR_USER_CANCEL = -2;
    }

    public int errCode;
    public String errStr;
}
