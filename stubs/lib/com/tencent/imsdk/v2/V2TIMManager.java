// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): login state and the entry to the message
// and conversation managers. Works in memory in this process (see IMCloud); the user signature is
// not checked because there is no IM cloud to check it.
//
// Test and backend entry points (not in the real SDK): deliverC2CMessage makes another user send a
// message, setUserProfile sets an account's nickname and avatar, getStoredC2CMessages reads what a
// user holds, clearAll forgets everything.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMManager {
    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMMessageManager MESSAGE_MANAGER = new V2TIMMessageManager();
    private static final V2TIMConversationManager CONVERSATION_MANAGER = new V2TIMConversationManager();

    private volatile String loginUser;

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return MESSAGE_MANAGER;
    }

    public static V2TIMConversationManager getConversationManager() {
        return CONVERSATION_MANAGER;
    }

    /**
     * Logs userID in (replacing any user logged in before). An empty id fails.
     */
    public void login(final String userID, String userSig, final V2TIMCallback callback) {
        // No initSDK step exists or is needed before login here; the SDK fails a login made before
        // initSDK has run.
        if (userID == null || userID.isEmpty() || "null".equals(userID)) {
            IMCloud.post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(IMCloud.ERR_INVALID_PARAMETERS, "userID is empty");
                }
            });
            return;
        }
        loginUser = userID;
        IMCloud.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess();
            }
        });
    }

    public void logout(final V2TIMCallback callback) {
        loginUser = null;
        IMCloud.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess();
            }
        });
    }

    /**
     * The logged-in user's id, or null.
     */
    public String getLoginUser() {
        return loginUser;
    }

    /**
     * Test and backend entry point: fromUserID sends message (made with createTextMessage or
     * createCustomMessage) to toUserID, as the IM cloud's server-side send does. When either user
     * is logged in here, the message listeners (with that user's copy) and the conversation
     * listeners are told on the main thread.
     */
    public static void deliverC2CMessage(String fromUserID, String toUserID, final V2TIMMessage message) {
        IMCloud.transfer(fromUserID, toUserID, message);
        if (fromUserID.equals(INSTANCE.loginUser) && !fromUserID.equals(toUserID)) {
            IMCloud.post(new Runnable() {
                @Override
                public void run() {
                    for (V2TIMAdvancedMsgListener listener : IMCloud.MSG_LISTENERS) {
                        listener.onRecvNewMessage(message);
                    }
                }
            });
        }
    }

    /**
     * Backend entry point: the nickname and avatar URL (either may be null) that conversations with
     * userID show, as the app's server sets them on the IM cloud's account.
     */
    public static void setUserProfile(String userID, String nickName, String faceUrl) {
        synchronized (IMCloud.class) {
            IMCloud.PROFILES.put(userID, new String[]{nickName, faceUrl});
        }
    }

    /**
     * Test entry point: the messages ownerID holds in its conversation with peerID, oldest first.
     */
    public static List<V2TIMMessage> getStoredC2CMessages(String ownerID, String peerID) {
        synchronized (IMCloud.class) {
            IMCloud.Conversation conversation = IMCloud.conversation(ownerID, peerID, false);
            return conversation == null ? new ArrayList<V2TIMMessage>() : new ArrayList<>(conversation.messages);
        }
    }

    /**
     * Test entry point: forgets all users, messages and listeners and logs out.
     */
    public static void clearAll() {
        INSTANCE.loginUser = null;
        IMCloud.clear();
    }
}
