// Stand-in for the WeChat open SDK's BaseResp (com.tencent.mm.opensdk.modelbase): WeChat's answer to
// a request.
package com.tencent.mm.opensdk.modelbase;

/**
 * WeChat's answer: errCode is one of ErrCode, errStr says why it failed.
 */
public abstract class BaseResp {
    public int errCode;
    public String errStr;

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_USER_CANCEL = -2;
    }
}
