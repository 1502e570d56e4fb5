// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit): the message list of one open chat on
// the IM stand-in. It loads the conversation's history, sends, adds messages that arrive, marks the
// conversation read while it is open, and keeps failed sends so they can be sent again.
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import com.garbenor.kuaiji.common.enums.CustomMessageType;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class ChatManagerKit {
    private static final String MODULE = "ChatManagerKit";

    private final List<MessageInfo> mMessages = new ArrayList<>();
    private final List<MessageInfo> mFailed = new ArrayList<>();
    private ChatInfo mChatInfo;
    private Runnable mOnChanged;

    private final V2TIMAdvancedMsgListener mMsgListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            if (mChatInfo != null && mChatInfo.getId().equals(msg.getUserID())) {
                mMessages.add(MessageInfoUtil.convertTIMMessage2MessageInfo(msg));
                markRead();
                changed();
            }
        }
    };

    /**
     * The message rows, oldest first. The list changes in place.
     */
    public List<MessageInfo> getMessages() {
        return mMessages;
    }

    /**
     * r runs after every change of the message rows.
     */
    public void setOnChanged(Runnable r) {
        mOnChanged = r;
    }

    public void setChatInfo(ChatInfo chatInfo) {
        if (mChatInfo == null || !mChatInfo.getId().equals(chatInfo.getId())) {
            mFailed.clear();
        }
        mChatInfo = chatInfo;
        V2TIMManager.getMessageManager().addAdvancedMsgListener(mMsgListener);
        loadMessages();
    }

    /**
     * Reloads the whole history of the open conversation, then the failed sends, and marks it read.
     */
    public void loadMessages() {
        if (mChatInfo == null) {
            return;
        }
        final String id = mChatInfo.getId();
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(id, Integer.MAX_VALUE, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> v2TIMMessages) {
                if (mChatInfo == null || !id.equals(mChatInfo.getId())) {
                    return;
                }
                mMessages.clear();
                for (int i = v2TIMMessages.size() - 1; i >= 0; i--) {
                    mMessages.add(MessageInfoUtil.convertTIMMessage2MessageInfo(v2TIMMessages.get(i)));
                }
                mMessages.addAll(mFailed);
                markRead();
                changed();
            }

            @Override
            public void onError(int code, String desc) {
                mMessages.clear();
                mMessages.addAll(mFailed);
                changed();
            }
        });
    }

    /**
     * Sends message to the open conversation. With retry the row (a failed one) is taken out and
     * added again at the end. callBack may be null.
     */
    public void sendMessage(final MessageInfo message, boolean retry, final IUIKitCallBack callBack) {
        if (mChatInfo == null) {
            if (callBack != null) {
                callBack.onError(MODULE, -1, "no chat is open");
            }
            return;
        }
        if (retry) {
            mMessages.remove(message);
            mFailed.remove(message);
        }
        message.setStatus(MessageInfo.MSG_STATUS_SENDING);
        mMessages.add(message);
        changed();
        V2TIMManager.getMessageManager().sendMessage(message.getTimMessage(), mChatInfo.getId(), new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                message.setFromUser(v2TIMMessage.getSender());
                message.setMsgTime(v2TIMMessage.getTimestamp());
                message.setStatus(MessageInfo.MSG_STATUS_SEND_SUCCESS);
                changed();
                if (callBack != null) {
                    callBack.onSuccess(message);
                }
            }

            @Override
            public void onError(int code, String desc) {
                message.setStatus(MessageInfo.MSG_STATUS_SEND_FAIL);
                if (!mFailed.contains(message)) {
                    mFailed.add(message);
                }
                changed();
                if (callBack != null) {
                    callBack.onError(MODULE, code, desc);
                }
            }
        });
    }

    /**
     * A custom message card of this type changed on the server. data is the card's new content
     * (JSON); every card of the type whose content has the same "id" gets data as its content.
     */
    public void onCustomMessageStatusUpdate(CustomMessageType type, String data) {
        JsonElement updated = parse(data);
        if (updated == null || !updated.isJsonObject() || !updated.getAsJsonObject().has("id")) {
            return;
        }
        JsonElement updatedId = updated.getAsJsonObject().get("id");
        boolean found = false;
        for (MessageInfo info : mMessages) {
            if (info.getMsgType() != MessageInfo.MSG_TYPE_CUSTOM) {
                continue;
            }
            JsonElement bean = parse(new String(info.getTimMessage().getCustomElem().getData(), StandardCharsets.UTF_8));
            if (bean == null || !bean.isJsonObject()) {
                continue;
            }
            JsonObject beanObject = bean.getAsJsonObject();
            if (!beanObject.has("messageType") || beanObject.get("messageType").getAsInt() != type.getCode()
                    || !beanObject.has("messageContent")) {
                continue;
            }
            JsonElement content = parse(beanObject.get("messageContent").getAsString());
            if (content != null && content.isJsonObject() && updatedId.equals(content.getAsJsonObject().get("id"))) {
                beanObject.addProperty("messageContent", data);
                info.getTimMessage().getCustomElem().setData(beanObject.toString().getBytes(StandardCharsets.UTF_8));
                found = true;
            }
        }
        if (found) {
            changed();
        }
    }

    /**
     * Deletes the row at index and its message.
     */
    public void deleteMessage(int index, MessageInfo message) {
        if (index < 0 || index >= mMessages.size() || mMessages.get(index) != message) {
            return;
        }
        mMessages.remove(index);
        if (!mFailed.remove(message)) {
            V2TIMManager.getMessageManager().deleteMessageFromLocalStorage(message.getTimMessage(), new V2TIMCallback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError(int code, String desc) {
                }
            });
        }
        changed();
    }

    /**
     * Stops adding arriving messages until setChatInfo or resumeChat.
     */
    public void exitChat() {
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(mMsgListener);
    }

    public void resumeChat() {
        if (mChatInfo != null) {
            V2TIMManager.getMessageManager().addAdvancedMsgListener(mMsgListener);
            loadMessages();
        }
    }

    private void markRead() {
        V2TIMManager.getMessageManager().markC2CMessageAsRead(mChatInfo.getId(), new V2TIMCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    private void changed() {
        if (mOnChanged != null) {
            mOnChanged.run();
        }
    }

    private static JsonElement parse(String json) {
        try {
            return JsonParser.parseString(json);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
