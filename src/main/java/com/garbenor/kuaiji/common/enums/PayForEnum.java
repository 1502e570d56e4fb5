/*
 * Pairs each payFor code sent with a payment with its Chinese description, and looks a code back
 * up.
 */
package com.garbenor.kuaiji.common.enums;

/**
 * What a payment is for (the payFor value of the pay calls), with its description.
 */
public enum PayForEnum {
    VIP_DIAMOND(1, "开通会员"),
    CHARGE_BALANCE(2, "余额充值"),
    CHAT_REDBAG_SEND(3, "发红包"),
    GOLD_SERVICER_COMMISSION(4, "金牌服务佣金"),
    REWARD_GOLD_SERVICER(5, "打赏金牌服务"),
    PUBLISH_CONTENT_PAY(6, "发布内容付费"),
    WELCOME_GIFT(7, "见面礼红包");

    private final int code;
    private final String desc;

    PayForEnum(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Returns null for an unknown code.
     */
    public static PayForEnum getByCode(int code) {
        // Returns null rather than a default, since no constant stands for an unknown purpose;
        // e.g. code 7 gives WELCOME_GIFT and code 0 gives null.
        for (PayForEnum payFor : PayForEnum.values()) {
            if (payFor.getCode() == code) {
                return payFor;
            }
        }
        return null;
    }
}
