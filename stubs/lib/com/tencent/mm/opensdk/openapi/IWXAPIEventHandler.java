// Stand-in for the WeChat open SDK's IWXAPIEventHandler (com.tencent.mm.opensdk.openapi): receives
// WeChat's answers.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * Receives WeChat's answer to a request.
 */
public interface IWXAPIEventHandler {
    void onResp(BaseResp resp);
}
