/*
 * Builds a bottom-anchored payment dialog for one price and sends the chosen payment to the server
 * through HttpModelUtil. A balance payment completes on the server alone, while Alipay and WeChat
 * first get an order from the server and then pass it to their payment SDK. Every route ends in
 * one wrapping listener that closes the dialog on success, so the caller's listener hears one
 * success per paid order. A failure leaves the dialog open, so the user can pay again or pick
 * another way. The selected way lives in a field of the one shared instance and is read only when
 * pay is tapped.
 */
package com.garbenor.kuaiji.util;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.bean.PayResponse;
import com.garbenor.kuaiji.common.constant.RuntimeData;
import com.garbenor.kuaiji.common.enums.PayForEnum;
import com.garbenor.kuaiji.im.model.ResponseCallBack;
import com.garbenor.kuaiji.sdk.pay.ali.Alipay;
import com.garbenor.kuaiji.sdk.pay.inte.RechargeResultListener;
import com.garbenor.kuaiji.sdk.pay.weixin.WXPay;

/**
 * 会员/余额充值的支付方式选择框：余额、支付宝或微信，结果交给 RechargeResultListener。
 */
public class RechargeVipDialog {
    /**
     * One instance serves every dialog, so all dialogs share one payWay; creating a new dialog
     * resets the selection.
     */
    private static final RechargeVipDialog INSTANCE = new RechargeVipDialog();
    private static final int WAY_BALANCE = 0;
    private static final int WAY_ALIPAY = 1;
    private static final int WAY_WECHAT = 2;

    /**
     * Holds one of the WAY_ constants. It is set when the dialog is built, changed by the row
     * clicks and read when pay is tapped.
     */
    private int payWay;

    public static RechargeVipDialog getInstance() {
        return INSTANCE;
    }

    /**
     * @param id     所选价格的id，作为支付的附加信息
     * @param amount 金额
     */
    public Dialog createRechargeDialog(Activity activity, String id, double amount, PayForEnum payForEnum, RechargeResultListener listener) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_recharge_vip);
        Window window = dialog.getWindow();
        if (window != null) {
            // Gives the window full width and the content's height at the bottom of the screen, so
            // the dialog reads as a bottom sheet.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
        TextView tvPayMoney = dialog.findViewById(R.id.tv_pay_money);
        TextView tvBalancePay = dialog.findViewById(R.id.tv_balance_pay);
        View rlBalance = dialog.findViewById(R.id.rl_balance);
        ImageView ivBalanceSelect = dialog.findViewById(R.id.iv_balance_select);
        ImageView ivAlipaySelect = dialog.findViewById(R.id.iv_alipay_select);
        ImageView ivWechatSelect = dialog.findViewById(R.id.iv_wechat_select);

        // Shows the double as Java prints it, so an amount of 30 shows as "¥ 30.0".
        tvPayMoney.setText("¥ " + amount);
        // Expects a logged-in user, because getUserInfo() is dereferenced without a check. The
        // balance may be null, and it then prints as "null" in the label.
        Float balance = RuntimeData.getInstance().getUserInfo().getBalance();
        tvBalancePay.setText("余额支付(" + balance + ")");
        // 充值余额不能用余额付；余额不足时余额支付不可选
        boolean balanceUsable = payForEnum != PayForEnum.CHARGE_BALANCE && balance != null && amount <= balance;
        // A balance top-up hides the balance row entirely. Any other purpose keeps the row visible
        // but greyed out and disabled when the balance cannot cover the amount, so chooseWay is
        // never reached for it.
        if (payForEnum == PayForEnum.CHARGE_BALANCE) {
            rlBalance.setVisibility(View.GONE);
        } else if (!balanceUsable) {
            tvBalancePay.setTextColor(Color.parseColor("#CCCCCC"));
            rlBalance.setEnabled(false);
        }
        // Picks balance when it is usable, else Alipay. For example, amount 30 with balance 25.5
        // gives balanceUsable false, so payWay is WAY_ALIPAY with the Alipay check shown.
        payWay = balanceUsable ? WAY_BALANCE : WAY_ALIPAY;
        ivBalanceSelect.setSelected(payWay == WAY_BALANCE);
        ivAlipaySelect.setSelected(payWay == WAY_ALIPAY);
        ivWechatSelect.setSelected(false);

        // One listener serves all three rows, told apart by view id; any id that is neither
        // balance nor Alipay counts as WeChat. It keeps exactly one check mark selected.
        View.OnClickListener chooseWay = v -> {
            if (v.getId() == R.id.rl_balance) {
                payWay = WAY_BALANCE;
            } else if (v.getId() == R.id.rl_alipay) {
                payWay = WAY_ALIPAY;
            } else {
                payWay = WAY_WECHAT;
            }
            ivBalanceSelect.setSelected(payWay == WAY_BALANCE);
            ivAlipaySelect.setSelected(payWay == WAY_ALIPAY);
            ivWechatSelect.setSelected(payWay == WAY_WECHAT);
        };
        rlBalance.setOnClickListener(chooseWay);
        dialog.findViewById(R.id.rl_alipay).setOnClickListener(chooseWay);
        dialog.findViewById(R.id.rl_wechat).setOnClickListener(chooseWay);
        dialog.findViewById(R.id.tv_back).setOnClickListener(v -> dialog.dismiss());

        // Sits between the payment routes and the caller. Success dismisses the dialog before
        // forwarding, while failure only forwards and leaves the dialog open.
        RechargeResultListener platformListener = new RechargeResultListener() {
            @Override
            public void onSuccess(String platformType, String orderId) {
                dialog.dismiss();
                listener.onSuccess(platformType, orderId);
            }

            @Override
            public void onFailure(String msg) {
                listener.onFailure(msg);
            }
        };
        // Reads payWay when pay is tapped, so the last row chosen decides the route. Each tap
        // sends a new request.
        dialog.findViewById(R.id.tv_pay).setOnClickListener(v -> {
            switch (payWay) {
                case WAY_BALANCE:
                    // The price id travels as the payment's extra data. On success it is also
                    // reported as the orderId, with "balance" as the platform type.
                    HttpModelUtil.getInstance().payBalance(amount, payForEnum, id, new ResponseCallBack<String>() {
                        @Override
                        public void onSuccess(String data) {
                            platformListener.onSuccess("balance", id);
                        }

                        @Override
                        public boolean onFailed(int code, String msg) {
                            // The caller's listener hears of the failure only when the base
                            // handling returns false. When it returns true, that value is passed
                            // on and retry() can later resend the identical request with this same
                            // callback.
                            boolean refreshing = super.onFailed(code, msg);
                            if (!refreshing) {
                                listener.onFailure(msg);
                            }
                            return refreshing;
                        }

                        @Override
                        public void retry() {
                            HttpModelUtil.getInstance().payBalance(amount, payForEnum, id, this);
                        }
                    });
                    break;
                case WAY_ALIPAY:
                    HttpModelUtil.getInstance().payAlipay(amount, 0, payForEnum, id, new ResponseCallBack<String>() {
                        @Override
                        public void onSuccess(String orderStr) {
                            // The server's reply is the order string for the Alipay SDK. The SDK's
                            // outcome reaches the caller through platformListener, so the dialog
                            // closes only once the SDK reports success.
                            Alipay.getInstance().pay(activity, orderStr, platformListener);
                        }

                        @Override
                        public boolean onFailed(int code, String msg) {
                            boolean refreshing = super.onFailed(code, msg);
                            if (!refreshing) {
                                listener.onFailure(msg);
                            }
                            return refreshing;
                        }

                        @Override
                        public void retry() {
                            HttpModelUtil.getInstance().payAlipay(amount, 0, payForEnum, id, this);
                        }
                    });
                    break;
                default:
                    HttpModelUtil.getInstance().payWechat(amount, 0, payForEnum, id, new ResponseCallBack<PayResponse>() {
                        @Override
                        public void onSuccess(PayResponse data) {
                            // Passes the server's PayResponse fields straight to the WeChat SDK,
                            // in the order WXPay.pay takes them.
                            WXPay.getInstance().pay(activity, data.getAppId(), data.getPartnerId(), data.getPrepayId(), data.getPackAge(),
                                    data.getNonceStr(), data.getTimeStamp(), data.getPaySign(), platformListener);
                        }

                        @Override
                        public boolean onFailed(int code, String msg) {
                            boolean refreshing = super.onFailed(code, msg);
                            if (!refreshing) {
                                listener.onFailure(msg);
                            }
                            return refreshing;
                        }

                        @Override
                        public void retry() {
                            HttpModelUtil.getInstance().payWechat(amount, 0, payForEnum, id, this);
                        }
                    });
                    break;
            }
        });
        dialog.show();
        // Returns the dialog already showing, so the caller can dismiss it.
        return dialog;
    }
}
