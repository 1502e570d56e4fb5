/*
 * A static helper that reads the app's custom message envelope out of a UI kit message.
 */
package com.garbenor.kuaiji.im.util;

import com.garbenor.kuaiji.common.bean.CustomMessageBean;
import com.garbenor.kuaiji.common.util.JsonUtil;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.nio.charset.StandardCharsets;

/**
 * Reads the app's custom message content out of chat messages.
 */
public class MessageConvertUtil {

    /**
     * The CustomMessageBean a custom message carries as JSON; null for any other message or
     * content that is not such JSON.
     */
    public static CustomMessageBean convertCustomMessageBean(MessageInfo messageInfo) {
        // A missing link anywhere along the chain (no message, no SDK message, or no custom
        // element) is treated as a non-custom message.
        if (messageInfo == null || messageInfo.getTimMessage() == null || messageInfo.getTimMessage().getCustomElem() == null) {
            return null;
        }
        try {
            // The custom element's bytes are decoded as UTF-8 before the JSON parse.
            return JsonUtil.fromJson(new String(messageInfo.getTimMessage().getCustomElem().getData(), StandardCharsets.UTF_8), CustomMessageBean.class);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
