/*
 * Stand-in for the WeChat OpenSDK payment request (com.tencent.mm.opensdk.modelpay.PayReq): the
 * signed order handed to the WeChat app. See WXAPIFactory for what the stand-in answers.
 */
package com.tencent.mm.opensdk.modelpay;

public class PayReq {

    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String sign;
}
