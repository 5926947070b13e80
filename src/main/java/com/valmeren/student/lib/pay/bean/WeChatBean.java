package com.valmeren.student.lib.pay.bean;

import java.io.Serializable;

/**
 * The WeChat Pay request the server signed for an order (the fields of a WeChat PayReq).
 */
public class WeChatBean implements Serializable {

    public String appid;
    public String partnerid;
    public String prepayid;
    public String noncestr;
    public String timestamp;
    @com.google.gson.annotations.SerializedName("package")
    public String packageValue;
    public String sign;
}
