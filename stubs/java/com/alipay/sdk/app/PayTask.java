/*
 * Stand-in for the Alipay client SDK's PayTask (com.alipay.sdk.app), which hands a signed order to
 * the Alipay app and returns its answer. No Alipay app or account exists here, so every order is
 * answered unpaid (resultStatus "4000", order payment failed). It has no switch to paid: only test
 * code may change the private answer, through reflection ("9000" = paid, "6001" = cancelled).
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static volatile String resultStatus = "4000";

    public PayTask(Activity activity) {
    }

    /**
     * Pays the order; blocks like the real call, so it runs off the main thread.
     *
     * @return resultStatus, result and memo
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> answer = new HashMap<>();
        String status = resultStatus;
        answer.put("resultStatus", status);
        answer.put("result", "");
        answer.put("memo", "9000".equals(status) ? "" : "支付未完成");
        return answer;
    }
}
