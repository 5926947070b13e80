/*
 * Stand-in for the WeChat OpenSDK factory (com.tencent.mm.opensdk.openapi.WXAPIFactory). There is
 * no WeChat app here: each payment request is taken and answered unpaid (errCode -1, ERR_COMM) on
 * the main thread, as the app would answer through its callback. It has no switch to paid: only
 * test code may change the private answer, through reflection (0 = paid, -2 = cancelled by the user).
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;

public class WXAPIFactory {

    private static volatile int payAnswer = BaseResp.ErrCode.ERR_COMM;

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return true;
            }

            @Override
            public boolean sendReq(PayReq req, final IWXAPIEventHandler handler) {
                final int answer = payAnswer;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        BaseResp resp = new BaseResp();
                        resp.errCode = answer;
                        resp.errStr = answer == BaseResp.ErrCode.ERR_OK ? null : "支付未完成";
                        handler.onResp(resp);
                    }
                });
                return true;
            }
        };
    }
}
