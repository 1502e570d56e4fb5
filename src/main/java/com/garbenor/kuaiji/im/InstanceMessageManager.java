/*
 * A singleton for the conversation setup done after an IM login. init keeps no state of its own
 * and leaves all the work to the UI kit's conversation manager.
 */
package com.garbenor.kuaiji.im;

import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;

/**
 * Conversation management after an IM login.
 */
public class InstanceMessageManager {
    private static final InstanceMessageManager INSTANCE = new InstanceMessageManager();

    public static InstanceMessageManager getInstance() {
        return INSTANCE;
    }

    /**
     * Loads the logged-in user's conversations, so the conversation list shows them and follows
     * their changes.
     */
    public void init() {
        // The null callback means the outcome of the load is not reported back.
        ConversationManagerKit.getInstance().loadConversation(null);
    }
}
