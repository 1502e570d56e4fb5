/*
 * Alipay.pay and WXPay.pay report each payment through this interface, naming the platform as
 * "alipay" or "wechat".
 */
package com.garbenor.kuaiji.sdk.pay.inte;

/**
 * Result of one payment through a pay platform.
 */
public interface RechargeResultListener {
    /**
     * @param platformType the platform that took the payment
     * @param orderId      the platform's order
     */
    void onSuccess(String platformType, String orderId);

    void onFailure(String msg);
}
