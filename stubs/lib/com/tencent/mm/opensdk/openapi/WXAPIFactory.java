// Stand-in for the WeChat open SDK's WXAPIFactory (com.tencent.mm.opensdk.openapi). There is no
// WeChat app here: every payment request is answered "cancelled by the user" (ERR_USER_CANCEL),
// unless a test has set answerPaidForTest, in which case it is answered "paid" (ERR_OK).
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

/**
 * Makes the IWXAPI of an app id.
 */
public class WXAPIFactory {
    /** Only a test sets this; then every payment answers paid. */
    public static boolean answerPaidForTest = false;

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req, IWXAPIEventHandler handler) {
                if (!(req instanceof PayReq)) {
                    return false;
                }
                PayResp resp = new PayResp();
                resp.prepayId = ((PayReq) req).prepayId;
                if (answerPaidForTest) {
                    resp.errCode = BaseResp.ErrCode.ERR_OK;
                } else {
                    resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
                    resp.errStr = "用户取消";
                }
                new Handler(Looper.getMainLooper()).post(() -> handler.onResp(resp));
                return true;
            }
        };
    }
}
