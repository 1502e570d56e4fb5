/*
 * Plain value object whose accessors, equality and toString come from Lombok's @Data.
 */
package com.garbenor.kuaiji.common.bean;

import lombok.Data;

/**
 * A third-party account (Alipay or WeChat) as held in UserInfo.alipayBind and
 * UserInfo.wechatBind: whether it is bound (1 yes, 0 no) and the nickname and avatar of the bound
 * account.
 */
@Data
public class AccountBindInfo {
    /**
     * An int flag, so it reads 0, not bound, when never set.
     */
    private int isBind;
    private String nickName;
    private String avatar;
}
