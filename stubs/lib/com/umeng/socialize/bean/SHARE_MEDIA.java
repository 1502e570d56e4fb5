// Stand-in for the Umeng share SDK's SHARE_MEDIA (com.umeng.socialize.bean): the platforms the
// app's share board offers. Only the members the app uses.
package com.umeng.socialize.bean;

/**
 * Share targets.
 */
public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE
}
