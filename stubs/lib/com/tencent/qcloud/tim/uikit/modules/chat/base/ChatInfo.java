// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit): which conversation a chat screen shows.
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import java.io.Serializable;

public class ChatInfo implements Serializable {
    /**
     * 1 is a one-to-one (C2C) chat, the only kind this stand-in has.
     */
    private int type;
    private String id;
    private String chatName;

    public void setType(int type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }
}
