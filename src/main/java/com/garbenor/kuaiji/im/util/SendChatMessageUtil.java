/*
 * Offers two ways to send. sendCustomEmojiMessage wraps an emoji in the app's custom envelope and
 * sends it through an open ChatLayout. sendTxtMessage builds a plain text message with the IM SDK
 * and sends it to a user id directly, with no layout involved and no result returned to the
 * caller.
 */
package com.garbenor.kuaiji.im.util;

import com.garbenor.kuaiji.common.bean.CustomMessageBean;
import com.garbenor.kuaiji.common.bean.CustomMessageEmoji;
import com.garbenor.kuaiji.common.enums.CustomMessageType;
import com.garbenor.kuaiji.common.util.JsonUtil;
import com.garbenor.kuaiji.common.util.LogUtil;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

/**
 * Sends chat messages: into an open chat, or straight to a user without one.
 */
public class SendChatMessageUtil {
    private static final String TAG = SendChatMessageUtil.class.getSimpleName();

    /**
     * Sends the emoji as an EMOJI custom message in the open chat.
     */
    public static void sendCustomEmojiMessage(ChatLayout chatLayout, ChatInfo chatInfo, CustomMessageEmoji emoji) {
        // The JSON is nested two levels deep. The emoji is serialized into messageContent, and
        // then the whole CustomMessageBean becomes the message's custom data. MessageConvertUtil
        // and ChatLayoutHelper undo this in the opposite order when they draw the message.
        MessageInfo info = MessageInfoUtil.buildCustomMessage(JsonUtil.toJson(CustomMessageBean.builder()
                .messageType(CustomMessageType.EMOJI.getCode())
                .messageContent(JsonUtil.toJson(emoji))
                .build()));
        chatLayout.sendMessage(info, false);
        chatLayout.setChatInfo(chatInfo);
    }

    /**
     * Sends text to userId as a one-to-one message; the result is only logged.
     */
    public static void sendTxtMessage(String userId, String text) {
        V2TIMMessage message = V2TIMManager.getMessageManager().createTextMessage(text);
        V2TIMManager.getMessageManager().sendMessage(message, userId, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                LogUtil.d(TAG, "消息发送成功：" + userId);
            }

            @Override
            public void onError(int code, String desc) {
                // The log line joins the user id, error code and description with '#'. No error
                // reaches the caller.
                LogUtil.d(TAG, "消息发送失败：" + userId + "#" + code + "#" + desc);
            }
        });
    }
}
