/*
 * Hands a server-signed payment request to the WeChat app and turns the answer into one of
 * PayCallBack's codes. getInstance keeps one object per app id. startPay registers that id with
 * the SDK, copies the bean's fields into a PayReq and sends it, and the handler maps the response
 * code. If the request cannot be sent, the callback gets FAILED at once.
 */
package com.valmeren.student.lib.pay.wechat;

import android.app.Activity;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.valmeren.student.lib.pay.base.PayCallBack;
import com.valmeren.student.lib.pay.bean.WeChatBean;

/**
 * Pays an order through WeChat Pay: the request the server signed goes to the WeChat app, whose
 * errCode comes back to the callback (0 paid, -2 cancelled, anything else failed).
 */
public class WeChatWay {

    /**
     * Shared by all callers. When another app id is asked for, it is replaced rather than kept
     * alongside.
     */
    private static WeChatWay instance;

    private final String appId;

    private WeChatWay(String appId) {
        this.appId = appId;
    }

    public static synchronized WeChatWay getInstance(String appId) {
        // Asking for app id A, then B, then A again builds three objects, because only the last
        // one is held.
        if (instance == null || !instance.appId.equals(appId)) {
            instance = new WeChatWay(appId);
        }
        return instance;
    }

    public void startPay(Activity activity, WeChatBean bean, final PayCallBack callBack) {
        // A new API object and registration on each call, tied to the application context rather
        // than the activity.
        IWXAPI api = WXAPIFactory.createWXAPI(activity.getApplicationContext(), appId);
        api.registerApp(appId);
        PayReq req = new PayReq();
        // The bean's own appid wins; the configured id is used only when the server sent none.
        req.appId = bean.appid != null ? bean.appid : appId;
        req.partnerId = bean.partnerid;
        req.prepayId = bean.prepayid;
        req.nonceStr = bean.noncestr;
        req.timeStamp = bean.timestamp;
        req.packageValue = bean.packageValue;
        req.sign = bean.sign;
        boolean sent = api.sendReq(req, new IWXAPIEventHandler() {
            @Override
            public void onResp(BaseResp resp) {
                // ERR_OK gives PAID and ERR_USER_CANCEL gives CANCELLED; every other code gives
                // FAILED.
                if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                    callBack.onResponse(PayCallBack.PAID);
                } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                    callBack.onResponse(PayCallBack.CANCELLED);
                } else {
                    callBack.onResponse(PayCallBack.FAILED);
                }
            }
        });
        // A request the SDK would not send is reported here as FAILED, without waiting for any
        // response.
        if (!sent) {
            callBack.onResponse(PayCallBack.FAILED);
        }
    }
}
