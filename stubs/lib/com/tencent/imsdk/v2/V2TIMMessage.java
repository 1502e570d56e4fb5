// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): one message as one user holds it. Each user
// who holds a message (sender and receiver) keeps an own copy, so isSelf, read state and deletion are
// per user.
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;

    public static final int V2TIM_MSG_STATUS_SENDING = 1;
    public static final int V2TIM_MSG_STATUS_SEND_SUCC = 2;
    public static final int V2TIM_MSG_STATUS_SEND_FAIL = 3;

    String msgID;
    String sender;
    /**
     * The other user of the conversation, seen from the user who holds this copy.
     */
    String userID;
    boolean self;
    long timestamp;
    long seq;
    int status = V2TIM_MSG_STATUS_SENDING;
    String faceUrl;
    private final int elemType;
    private final V2TIMTextElem textElem;
    private final V2TIMCustomElem customElem;

    V2TIMMessage(V2TIMTextElem textElem, V2TIMCustomElem customElem) {
        this.textElem = textElem;
        this.customElem = customElem;
        this.elemType = textElem != null ? V2TIM_ELEM_TYPE_TEXT : V2TIM_ELEM_TYPE_CUSTOM;
    }

    /**
     * The copy that the other user of a sent message receives.
     */
    V2TIMMessage copyForReceiver() {
        V2TIMMessage copy = new V2TIMMessage(textElem == null ? null : new V2TIMTextElem(textElem.getText()),
                customElem == null ? null : new V2TIMCustomElem(customElem.getData()));
        copy.msgID = msgID;
        copy.sender = sender;
        copy.userID = sender;
        copy.self = false;
        copy.timestamp = timestamp;
        copy.seq = seq;
        copy.status = V2TIM_MSG_STATUS_SEND_SUCC;
        copy.faceUrl = faceUrl;
        return copy;
    }

    public String getMsgID() {
        return msgID;
    }

    public String getSender() {
        return sender;
    }

    public String getUserID() {
        return userID;
    }

    public boolean isSelf() {
        return self;
    }

    /**
     * Seconds since the epoch.
     */
    public long getTimestamp() {
        return timestamp;
    }

    public int getStatus() {
        return status;
    }

    /**
     * The sender's avatar URL; null unless whoever delivered the message gave one.
     */
    public String getFaceUrl() {
        return faceUrl;
    }

    public int getElemType() {
        return elemType;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }
}
