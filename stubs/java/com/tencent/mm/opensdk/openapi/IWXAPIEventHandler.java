/*
 * Stand-in for the WeChat OpenSDK callback (com.tencent.mm.opensdk.openapi.IWXAPIEventHandler)
 * that receives the WeChat app's answer. See WXAPIFactory for what the stand-in answers.
 */
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {

    void onResp(BaseResp resp);
}
