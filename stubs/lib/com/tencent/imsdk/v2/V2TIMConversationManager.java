// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): the logged-in user's one-to-one
// conversations, newest first, kept in memory (IMCloud). Callbacks run on the main thread.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class V2TIMConversationManager {

    V2TIMConversationManager() {
    }

    public void addConversationListener(V2TIMConversationListener listener) {
        if (!IMCloud.CONVERSATION_LISTENERS.contains(listener)) {
            IMCloud.CONVERSATION_LISTENERS.add(listener);
        }
    }

    public void removeConversationListener(V2TIMConversationListener listener) {
        IMCloud.CONVERSATION_LISTENERS.remove(listener);
    }

    /**
     * One page: count conversations from position nextSeq of the list ordered by latest message.
     * The result's getNextSeq() is the position to ask for next.
     */
    public void getConversationList(long nextSeq, int count, final V2TIMValueCallback<V2TIMConversationResult> callback) {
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
        // This stub holds only one-to-one conversations, so the list never contains the group
        // conversations that the SDK also returns.
        List<V2TIMConversation> all = new ArrayList<>();
        synchronized (IMCloud.class) {
            for (Map.Entry<String, IMCloud.Conversation> entry : IMCloud.conversations(loginUser).entrySet()) {
                all.add(IMCloud.snapshot(entry.getKey(), entry.getValue()));
            }
        }
        Collections.sort(all, new Comparator<V2TIMConversation>() {
            @Override
            public int compare(V2TIMConversation a, V2TIMConversation b) {
                long sa = a.getLastMessage() == null ? 0 : a.getLastMessage().seq;
                long sb = b.getLastMessage() == null ? 0 : b.getLastMessage().seq;
                return Long.compare(sb, sa);
            }
        });
        int from = (int) Math.min(nextSeq, all.size());
        int to = Math.min(from + count, all.size());
        final V2TIMConversationResult result = new V2TIMConversationResult(new ArrayList<>(all.subList(from, to)), to, to >= all.size());
        IMCloud.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(result);
            }
        });
    }

    /**
     * Removes the conversation ("c2c_" + user id) and its messages from the logged-in user.
     */
    public void deleteConversation(String conversationID, final V2TIMCallback callback) {
        String loginUser = V2TIMManager.getInstance().getLoginUser();
        String peer = conversationID.startsWith("c2c_") ? conversationID.substring(4) : conversationID;
        boolean removed = false;
        if (loginUser != null) {
            synchronized (IMCloud.class) {
                removed = IMCloud.conversations(loginUser).remove(peer) != null;
            }
        }
        final boolean done = removed;
        IMCloud.post(new Runnable() {
            @Override
            public void run() {
                if (done) {
                    callback.onSuccess();
                } else {
                    callback.onError(IMCloud.ERR_INVALID_PARAMETERS, "conversation not found");
                }
            }
        });
    }
}
