// Stand-in for the WeChat open SDK's IWXAPI (com.tencent.mm.opensdk.openapi): the app's handle on
// WeChat.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;

/**
 * The app's handle on WeChat for one app id.
 */
public interface IWXAPI {
    boolean registerApp(String appId);

    /**
     * Hands the request to WeChat; WeChat's answer comes back later to handler on the main thread.
     *
     * @return false when the request could not be handed over.
     */
    boolean sendReq(BaseReq req, IWXAPIEventHandler handler);
}
