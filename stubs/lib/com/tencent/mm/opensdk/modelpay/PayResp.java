// Stand-in for the WeChat open SDK's PayResp (com.tencent.mm.opensdk.modelpay): the answer to a
// PayReq.
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * The answer to one PayReq.
 */
public class PayResp extends BaseResp {
    public String prepayId;
}
