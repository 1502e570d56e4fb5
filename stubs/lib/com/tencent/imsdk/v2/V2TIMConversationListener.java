// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): listener for changes to the logged-in
// user's conversations (new message, read mark, deletion). Called on the main thread.
package com.tencent.imsdk.v2;

import java.util.List;

public abstract class V2TIMConversationListener {
    /**
     * A conversation that was just created is reported through this method too; the SDK announces
     * new ones through onNewConversation, which is absent here together with its sync-progress
     * callbacks.
     */
    public void onConversationChanged(List<V2TIMConversation> conversationList) {
    }
}
