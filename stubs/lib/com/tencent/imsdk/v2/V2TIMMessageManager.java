// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): creating, sending, reading and deleting
// one-to-one messages of the logged-in user, kept in memory (IMCloud). Callbacks run on the main
// thread.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class V2TIMMessageManager {

    V2TIMMessageManager() {
    }

    public V2TIMMessage createTextMessage(String text) {
        return new V2TIMMessage(new V2TIMTextElem(text), null);
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        return new V2TIMMessage(null, new V2TIMCustomElem(data));
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (!IMCloud.MSG_LISTENERS.contains(listener)) {
            IMCloud.MSG_LISTENERS.add(listener);
        }
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        IMCloud.MSG_LISTENERS.remove(listener);
    }

    /**
     * Sends message from the logged-in user to receiver. Fails when nobody is logged in or the
     * receiver is empty; the message then keeps the failed status.
     */
    public void sendMessage(final V2TIMMessage message, String receiver, final V2TIMValueCallback<V2TIMMessage> callback) {
        String loginUser = V2TIMManager.getInstance().getLoginUser();
        if (loginUser == null || receiver == null || receiver.isEmpty()) {
            message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
            final int code = loginUser == null ? IMCloud.ERR_SDK_NOT_LOGGED_IN : IMCloud.ERR_INVALID_PARAMETERS;
            IMCloud.post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(code, code == IMCloud.ERR_SDK_NOT_LOGGED_IN ? "not logged in" : "receiver is empty");
                }
            });
            return;
        }
        // Delivery is immediate: transfer sets the id, sequence, time and success status on this
        // same object. The callback therefore hands back the caller's own message, which is now
        // the sender's stored copy.
        IMCloud.transfer(loginUser, receiver, message);
        IMCloud.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(message);
            }
        });
    }

    /**
     * Up to count messages of the conversation with userID, newest first, older than lastMsg (or
     * the newest ones when lastMsg is null).
     */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg, final V2TIMValueCallback<List<V2TIMMessage>> callback) {
        String loginUser = V2TIMManager.getInstance().getLoginUser();
        if (loginUser == null) {
            IMCloud.post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(IMCloud.ERR_SDK_NOT_LOGGED_IN, "not logged in");
                }
            });
            return;
        }
        final List<V2TIMMessage> page = new ArrayList<>();
        synchronized (IMCloud.class) {
            IMCloud.Conversation conversation = IMCloud.conversation(loginUser, userID, false);
            if (conversation != null) {
                for (int i = conversation.messages.size() - 1; i >= 0 && page.size() < count; i--) {
                    V2TIMMessage message = conversation.messages.get(i);
                    if (lastMsg == null || message.seq < lastMsg.seq) {
                        page.add(message);
                    }
                }
            }
        }
        IMCloud.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(page);
            }
        });
    }

    /**
     * Removes the message from the logged-in user's copy of its conversation.
     */
    public void deleteMessageFromLocalStorage(V2TIMMessage message, final V2TIMCallback callback) {
        String loginUser = V2TIMManager.getInstance().getLoginUser();
        boolean removed = false;
        if (loginUser != null) {
            synchronized (IMCloud.class) {
                IMCloud.Conversation conversation = IMCloud.conversation(loginUser, message.getUserID(), false);
                if (conversation != null) {
                    Iterator<V2TIMMessage> it = conversation.messages.iterator();
                    while (it.hasNext()) {
                        if (it.next().getMsgID().equals(message.getMsgID())) {
                            it.remove();
                            removed = true;
                        }
                    }
                }
            }
        }
        final boolean done = removed;
        if (done) {
            IMCloud.notifyConversationChanged(loginUser, message.getUserID());
        }
        IMCloud.post(new Runnable() {
            @Override
            public void run() {
                if (done) {
                    callback.onSuccess();
                } else {
                    callback.onError(IMCloud.ERR_INVALID_MESSAGE, "message not found");
                }
            }
        });
    }

    /**
     * Sets the unread count of the conversation with userID to 0.
     */
    public void markC2CMessageAsRead(String userID, final V2TIMCallback callback) {
        String loginUser = V2TIMManager.getInstance().getLoginUser();
        if (loginUser == null) {
            IMCloud.post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(IMCloud.ERR_SDK_NOT_LOGGED_IN, "not logged in");
                }
            });
            return;
        }
        boolean changed = false;
        synchronized (IMCloud.class) {
            IMCloud.Conversation conversation = IMCloud.conversation(loginUser, userID, false);
            if (conversation != null && conversation.unread != 0) {
                conversation.unread = 0;
                changed = true;
            }
        }
        // Only the unread count changes here; unlike the SDK, no read receipt reaches the other
        // user.
        if (changed) {
            IMCloud.notifyConversationChanged(loginUser, userID);
        }
        IMCloud.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess();
            }
        });
    }
}
