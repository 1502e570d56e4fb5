/*
 * Integer withdrawal destinations: 1 for Alipay, 2 for WeChat; getCode gives the value to send.
 */
package com.garbenor.kuaiji.common.enums;

/**
 * Where a withdrawal is paid to (the type of addWithdraw).
 */
public enum WithdrawTypeEnum {
    ALIPAY(1),
    WECHAT(2);

    private final int code;

    WithdrawTypeEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
