// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): a snapshot of one one-to-one (C2C)
// conversation of the logged-in user.
package com.tencent.imsdk.v2;

public class V2TIMConversation {
    private final String userID;
    private final String showName;
    private final String faceUrl;
    private final int unreadCount;
    private final V2TIMMessage lastMessage;

    V2TIMConversation(String userID, String showName, String faceUrl, int unreadCount, V2TIMMessage lastMessage) {
        this.userID = userID;
        this.showName = showName;
        this.faceUrl = faceUrl;
        this.unreadCount = unreadCount;
        this.lastMessage = lastMessage;
    }

    /**
     * "c2c_" followed by the other user's id, as the cloud names one-to-one conversations.
     */
    public String getConversationID() {
        return "c2c_" + userID;
    }

    public String getUserID() {
        return userID;
    }

    /**
     * The other user's nickname, or their id where none is known.
     */
    public String getShowName() {
        return showName == null ? userID : showName;
    }

    /**
     * The other user's avatar URL, or null.
     */
    public String getFaceUrl() {
        return faceUrl;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public V2TIMMessage getLastMessage() {
        return lastMessage;
    }
}
