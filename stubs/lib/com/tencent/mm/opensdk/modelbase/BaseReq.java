// Stand-in for the WeChat open SDK's BaseReq (com.tencent.mm.opensdk.modelbase): a request sent to
// the WeChat app.
package com.tencent.mm.opensdk.modelbase;

/**
 * A request to WeChat.
 */
public abstract class BaseReq {
}
