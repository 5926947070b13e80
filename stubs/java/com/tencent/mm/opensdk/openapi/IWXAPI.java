/*
 * Stand-in for the WeChat OpenSDK entry point (com.tencent.mm.opensdk.openapi.IWXAPI). See
 * WXAPIFactory for what the stand-in answers.
 */
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelpay.PayReq;

public interface IWXAPI {

    boolean registerApp(String appId);

    /**
     * Hands the request to the WeChat app; its answer arrives later at the handler.
     *
     * @return whether the request was handed over
     */
    boolean sendReq(PayReq req, IWXAPIEventHandler handler);
}
