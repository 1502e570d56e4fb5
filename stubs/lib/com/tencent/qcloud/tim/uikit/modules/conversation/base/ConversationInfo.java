// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit): one row of the conversation list.
package com.tencent.qcloud.tim.uikit.modules.conversation.base;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * TUIKit's row also carries a group flag and a pinned flag, among other fields; this one has
 * neither.
 */
public class ConversationInfo {
    /**
     * The other user's id.
     */
    private String id;
    private String title;
    private List<Object> iconUrlList = new ArrayList<>();
    private MessageInfo lastMessage;
    private int unRead;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Avatar URLs: the other user's, when the IM knows one.
     */
    public List<Object> getIconUrlList() {
        return iconUrlList;
    }

    /**
     * The newest message, or null when the conversation has none.
     */
    public MessageInfo getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(MessageInfo lastMessage) {
        this.lastMessage = lastMessage;
    }

    public int getUnRead() {
        return unRead;
    }

    public void setUnRead(int unRead) {
        this.unRead = unRead;
    }
}
