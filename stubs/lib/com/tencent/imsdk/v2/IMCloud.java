// Part of the Tencent IM SDK stand-in (com.tencent.imsdk.v2): the in-process "cloud". It keeps, for
// every user id that ever sent or got a message in this process, that user's one-to-one
// conversations (messages in send order and an unread count), and the nickname and avatar the
// app's server gave each account. Nothing leaves the process.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

final class IMCloud {
    static final int ERR_INVALID_PARAMETERS = 6017;
    static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    static final int ERR_INVALID_MESSAGE = 6013;

    static final class Conversation {
        final List<V2TIMMessage> messages = new ArrayList<>();
        int unread;
    }

    private static final Map<String, Map<String, Conversation>> USERS = new HashMap<>();
    /** Account id to its nickname and avatar URL. */
    static final Map<String, String[]> PROFILES = new HashMap<>();
    private static long lastSeq;
    private static long lastMsgId;

    static final List<V2TIMAdvancedMsgListener> MSG_LISTENERS = new CopyOnWriteArrayList<>();
    static final List<V2TIMConversationListener> CONVERSATION_LISTENERS = new CopyOnWriteArrayList<>();

    private IMCloud() {
    }

    /**
     * Runs r on the main thread later, as the real SDK delivers its callbacks.
     */
    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    static synchronized Conversation conversation(String owner, String peer, boolean create) {
        Map<String, Conversation> conversations = USERS.get(owner);
        if (conversations == null) {
            if (!create) {
                return null;
            }
            conversations = new LinkedHashMap<>();
            USERS.put(owner, conversations);
        }
        Conversation conversation = conversations.get(peer);
        if (conversation == null && create) {
            conversation = new Conversation();
            conversations.put(peer, conversation);
        }
        return conversation;
    }

    static synchronized Map<String, Conversation> conversations(String owner) {
        Map<String, Conversation> conversations = USERS.get(owner);
        return conversations == null ? new LinkedHashMap<>() : conversations;
    }

    /**
     * Stores a new message from one user to another: the sender keeps it as its own, the receiver
     * gets a copy that counts as unread. Returns the receiver's copy. Then tells the listeners when
     * the logged-in user is one of the two.
     */
    static V2TIMMessage transfer(String from, String to, V2TIMMessage message) {
        V2TIMMessage received;
        synchronized (IMCloud.class) {
            message.msgID = String.valueOf(++lastMsgId);
            message.seq = ++lastSeq;
            message.timestamp = System.currentTimeMillis() / 1000;
            message.sender = from;
            message.userID = to;
            message.self = true;
            message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
            conversation(from, to, true).messages.add(message);
            received = message.copyForReceiver();
            if (from.equals(to)) {
                received = message;
            } else {
                Conversation conversation = conversation(to, from, true);
                conversation.messages.add(received);
                conversation.unread++;
            }
        }
        String loginUser = V2TIMManager.getInstance().getLoginUser();
        if (to.equals(loginUser)) {
            final V2TIMMessage arrived = received;
            post(new Runnable() {
                @Override
                public void run() {
                    for (V2TIMAdvancedMsgListener listener : MSG_LISTENERS) {
                        listener.onRecvNewMessage(arrived);
                    }
                }
            });
        }
        if (to.equals(loginUser) || from.equals(loginUser)) {
            notifyConversationChanged(loginUser, to.equals(loginUser) ? from : to);
        }
        return received;
    }

    static void notifyConversationChanged(String owner, String peer) {
        final List<V2TIMConversation> changed = new ArrayList<>();
        synchronized (IMCloud.class) {
            Conversation conversation = conversation(owner, peer, false);
            if (conversation != null) {
                changed.add(snapshot(peer, conversation));
            }
        }
        post(new Runnable() {
            @Override
            public void run() {
                for (V2TIMConversationListener listener : CONVERSATION_LISTENERS) {
                    listener.onConversationChanged(changed);
                }
            }
        });
    }

    static synchronized V2TIMConversation snapshot(String peer, Conversation conversation) {
        V2TIMMessage last = conversation.messages.isEmpty() ? null : conversation.messages.get(conversation.messages.size() - 1);
        String[] profile = PROFILES.get(peer);
        return new V2TIMConversation(peer, profile == null ? null : profile[0], profile == null ? null : profile[1], conversation.unread, last);
    }

    static synchronized void clear() {
        USERS.clear();
        PROFILES.clear();
        MSG_LISTENERS.clear();
        CONVERSATION_LISTENERS.clear();
    }
}
