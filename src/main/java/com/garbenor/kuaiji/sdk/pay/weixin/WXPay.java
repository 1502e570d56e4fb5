/*
 * Builds a PayReq from the server's prepay fields, registers appId with a WeChat API object made
 * for this activity, and sends the request. The reply's errCode decides which listener call is
 * made. Success reports prepayId as the order id.
 */
package com.garbenor.kuaiji.sdk.pay.weixin;

import android.app.Activity;

import com.garbenor.kuaiji.sdk.pay.inte.RechargeResultListener;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付：把服务端下单得到的预支付信息交给微信，结果在主线程回调。
 */
public class WXPay {
    private static final WXPay INSTANCE = new WXPay();

    public static WXPay getInstance() {
        return INSTANCE;
    }

    public void pay(Activity activity, String appId, String partnerId, String prepayId, String packAge,
                    String nonceStr, String timeStamp, String paySign, RechargeResultListener listener) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, appId);
        api.registerApp(appId);
        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.packageValue = packAge;
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        req.sign = paySign;
        // ERR_OK becomes onSuccess. ERR_USER_CANCEL becomes onFailure with the fixed text "取消支付",
        // and any other code becomes onFailure with the SDK's errStr.
        boolean sent = api.sendReq(req, resp -> {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                listener.onSuccess("wechat", prepayId);
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                listener.onFailure("取消支付");
            } else {
                listener.onFailure(resp.errStr);
            }
        });
        // A false return means the request was not sent, so the listener is failed at once with
        // "无法打开微信支付".
        if (!sent) {
            listener.onFailure("无法打开微信支付");
        }
    }
}
