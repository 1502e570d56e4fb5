// Stand-in for the WeChat open SDK's PayReq (com.tencent.mm.opensdk.modelpay): the signed prepay
// order handed to WeChat.
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.modelbase.BaseReq;

/**
 * The signed prepay order of one WeChat payment.
 */
public class PayReq extends BaseReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
