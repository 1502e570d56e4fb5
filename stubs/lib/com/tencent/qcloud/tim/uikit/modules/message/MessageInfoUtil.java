// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit): builds message rows, new ones to send
// and ones for IM messages that were sent or received.
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.nio.charset.StandardCharsets;

public class MessageInfoUtil {

    public static MessageInfo buildTextMessage(String message) {
        return buildNew(V2TIMManager.getMessageManager().createTextMessage(message));
    }

    /**
     * data is the custom message's content (the app sends JSON); it is stored as UTF-8 bytes.
     */
    public static MessageInfo buildCustomMessage(String data) {
        return buildNew(V2TIMManager.getMessageManager().createCustomMessage(data.getBytes(StandardCharsets.UTF_8)));
    }

    private static MessageInfo buildNew(V2TIMMessage timMessage) {
        MessageInfo info = convertTIMMessage2MessageInfo(timMessage);
        info.setFromUser(V2TIMManager.getInstance().getLoginUser());
        info.setSelf(true);
        info.setMsgTime(System.currentTimeMillis() / 1000);
        info.setStatus(MessageInfo.MSG_STATUS_SENDING);
        return info;
    }

    public static MessageInfo convertTIMMessage2MessageInfo(V2TIMMessage timMessage) {
        MessageInfo info = new MessageInfo();
        info.setTimMessage(timMessage);
        info.setFromUser(timMessage.getSender());
        info.setSelf(timMessage.isSelf());
        info.setMsgTime(timMessage.getTimestamp());
        if (timMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
            info.setMsgType(MessageInfo.MSG_TYPE_TEXT);
            info.setExtra(timMessage.getTextElem().getText());
        } else {
            // Every element other than text, images and sounds included, becomes a custom row with
            // the fixed label, where TUIKit gives images, sounds, videos, files and faces their
            // own types.
            info.setMsgType(MessageInfo.MSG_TYPE_CUSTOM);
            info.setExtra("[自定义消息]");
        }
        switch (timMessage.getStatus()) {
            case V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC:
                info.setStatus(MessageInfo.MSG_STATUS_SEND_SUCCESS);
                break;
            case V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL:
                info.setStatus(MessageInfo.MSG_STATUS_SEND_FAIL);
                break;
            default:
                info.setStatus(MessageInfo.MSG_STATUS_SENDING);
        }
        return info;
    }
}
