// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit): the logged-in user's conversation list,
// shared by every ConversationLayout. It loads all pages from the IM stand-in and loads again
// whenever a conversation changes (new message, read mark).
package com.tencent.qcloud.tim.uikit.modules.conversation;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.util.ArrayList;
import java.util.List;

public class ConversationManagerKit {
    private static final ConversationManagerKit INSTANCE = new ConversationManagerKit();

    private final List<ConversationInfo> mConversations = new ArrayList<>();
    private final List<Runnable> mObservers = new ArrayList<>();

    private final V2TIMConversationListener mListener = new V2TIMConversationListener() {
        @Override
        public void onConversationChanged(List<V2TIMConversation> conversationList) {
            // Any change reloads every page from scratch, where TUIKit updates only the changed
            // conversations in its list.
            loadConversation(null);
        }
    };

    public static ConversationManagerKit getInstance() {
        return INSTANCE;
    }

    /**
     * The conversation rows, newest first. The list changes in place.
     */
    List<ConversationInfo> getConversations() {
        return mConversations;
    }

    void addObserver(Runnable observer) {
        if (!mObservers.contains(observer)) {
            mObservers.add(observer);
        }
    }

    void removeObserver(Runnable observer) {
        mObservers.remove(observer);
    }

    /**
     * Loads the whole list again. When nobody is logged in the list becomes empty. callBack may be
     * null; on success it gets the list.
     */
    public void loadConversation(final IUIKitCallBack callBack) {
        V2TIMManager.getConversationManager().addConversationListener(mListener);
        final List<ConversationInfo> loaded = new ArrayList<>();
        V2TIMManager.getConversationManager().getConversationList(0, 100, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult result) {
                for (V2TIMConversation conversation : result.getConversationList()) {
                    ConversationInfo info = new ConversationInfo();
                    // Every conversation is read as one-to-one from getUserID; TUIKit takes the
                    // group id for a group conversation and marks the row as a group, which
                    // ConversationInfo here cannot hold.
                    info.setId(conversation.getUserID());
                    info.setTitle(conversation.getShowName());
                    if (conversation.getFaceUrl() != null) {
                        info.getIconUrlList().add(conversation.getFaceUrl());
                    }
                    info.setUnRead(conversation.getUnreadCount());
                    if (conversation.getLastMessage() != null) {
                        info.setLastMessage(MessageInfoUtil.convertTIMMessage2MessageInfo(conversation.getLastMessage()));
                    }
                    loaded.add(info);
                }
                if (!result.isFinished()) {
                    V2TIMManager.getConversationManager().getConversationList(result.getNextSeq(), 100, this);
                    return;
                }
                mConversations.clear();
                mConversations.addAll(loaded);
                changed();
                if (callBack != null) {
                    callBack.onSuccess(mConversations);
                }
            }

            @Override
            public void onError(int code, String desc) {
                mConversations.clear();
                changed();
                if (callBack != null) {
                    callBack.onError("ConversationManagerKit", code, desc);
                }
            }
        });
    }

    /**
     * Deletes the conversation at index together with its messages.
     */
    public void deleteConversation(int index, ConversationInfo conversation) {
        if (index >= 0 && index < mConversations.size() && mConversations.get(index) == conversation) {
            mConversations.remove(index);
            changed();
        }
        V2TIMManager.getConversationManager().deleteConversation("c2c_" + conversation.getId(), new V2TIMCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    private void changed() {
        for (Runnable observer : new ArrayList<>(mObservers)) {
            observer.run();
        }
    }
}
