package com.valmeren.student.lib.pay.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.valmeren.student.lib.pay.base.PayCallBack;
import com.valmeren.student.lib.pay.bean.AlipayBean;

import java.util.Map;

/**
 * Pays an order through Alipay: the signed order string the server returned goes to PayTask off
 * the main thread, and its resultStatus comes back to the callback on the main thread as
 * PayCallBack.PAID ("9000"), CANCELLED ("6001") or FAILED (anything else).
 */
public class AliPayWay {

    public void startPay(final Activity activity, AlipayBean alipayBean, final PayCallBack callBack) {
        final String orderInfo = alipayBean == null || alipayBean.getResultBean() == null
                ? null : alipayBean.getResultBean().body;
        final Handler handler = new Handler(Looper.getMainLooper());
        if (TextUtils.isEmpty(orderInfo)) {
            callBack.onResponse(PayCallBack.FAILED);
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                final String status = result == null ? null : result.get("resultStatus");
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if ("9000".equals(status)) {
                            callBack.onResponse(PayCallBack.PAID);
                        } else if ("6001".equals(status)) {
                            callBack.onResponse(PayCallBack.CANCELLED);
                        } else {
                            callBack.onResponse(PayCallBack.FAILED);
                        }
                    }
                });
            }
        }).start();
    }
}
