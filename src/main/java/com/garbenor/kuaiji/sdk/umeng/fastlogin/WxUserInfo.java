/*
 * The field names are the keys read from the WeChat sign-in data through JSON, so renaming a field
 * stops it being filled.
 */
package com.garbenor.kuaiji.sdk.umeng.fastlogin;

import lombok.Data;

/**
 * The WeChat profile a WeChat sign-in hands over (sent on to loginByWechat).
 */
@Data
public class WxUserInfo {
    private String openid;
    private String nickname;
    private String gender;
    private String province;
    private String country;
    private String headimgurl;
    private String unionid;
}
