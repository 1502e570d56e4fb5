/*
 * A fixed list of in-app web pages, where each constant keeps a display title and a relative path.
 * Because the enum is Serializable, a constant can be passed as a Serializable extra to the
 * activity that shows it.
 */
package com.garbenor.kuaiji.enums;

import java.io.Serializable;

/**
 * The app's own web pages shown by WebViewActivity: the title of each and its path, relative to
 * the backend's base URL (the base_url setting).
 */
public enum WebviewInfoEnum implements Serializable {
    USER_AGREE("用户协议", "agreement/user.html"),
    USER_SECRET("隐私政策", "agreement/privacy.html"),
    ABOUT_US("关于我们", "agreement/about.html"),
    CHARGE_AGREE("充值协议", "agreement/charge.html"),
    VIP_AGREE("会员协议", "agreement/vip.html"),
    WITHDRAW_AGREE("提现协议", "agreement/withdraw.html");

    private final String title;
    private final String url;

    WebviewInfoEnum(String title, String url) {
        this.title = title;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The path has no leading slash; for example, USER_AGREE gives agreement/user.html.
     */
    public String getUrl() {
        return url;
    }
}
