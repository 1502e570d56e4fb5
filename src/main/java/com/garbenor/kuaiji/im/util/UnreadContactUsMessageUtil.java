/*
 * Counts unread contact-us messages by paging through the whole IM conversation list.
 * freshUnreadCount waits on the main thread's handler, then count requests 100 conversations at a
 * time. It adds the unread counts of matching user ids to a running total and calls itself with
 * the next sequence until the SDK reports the list finished. The total is sent once on RxBus, and
 * an error ends the walk with nothing sent.
 */
package com.garbenor.kuaiji.im.util;

import android.os.Handler;
import android.os.Looper;

import com.garbenor.kuaiji.common.constant.Constants;
import com.garbenor.kuaiji.common.rxbus2.RxBus;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

/**
 * Counts the unread messages of the contact-us conversations (the IM ids containing "zaixiankefu"
 * or "xiaozhushou", which the chat list opens as the contact-us page).
 */
public class UnreadContactUsMessageUtil {

    /**
     * After delayMillis, counts the unread contact-us messages and posts the count (Integer) on
     * RxBus code CONTACT_US_UNREAD_MESSAGE_COUNT. Nothing is posted while IM is logged out.
     */
    public static void freshUnreadCount(Long delayMillis) {
        // delayMillis is unboxed for postDelayed, so a null value throws here.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // The walk starts at sequence 0 with a total of 0.
                count(0, 0);
            }
        }, delayMillis);
    }

    private static void count(long nextSeq, final int countSoFar) {
        // The running total travels as countSoFar because each page arrives in a separate
        // asynchronous callback.
        V2TIMManager.getConversationManager().getConversationList(nextSeq, 100, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult result) {
                int count = countSoFar;
                for (V2TIMConversation conversation : result.getConversationList()) {
                    if (conversation.getUserID().contains("zaixiankefu") || conversation.getUserID().contains("xiaozhushou")) {
                        count += conversation.getUnreadCount();
                    }
                }
                // The count is posted only after the last page, so listeners never see a partial
                // total.
                if (result.isFinished()) {
                    RxBus.get().send(Constants.CONTACT_US_UNREAD_MESSAGE_COUNT, count);
                } else {
                    // For example, with two pages where the first page's matches hold 3 and 2
                    // unread and the second's hold 4, the first callback passes 5 on and the
                    // second finishes with 9 and posts it.
                    count(result.getNextSeq(), count);
                }
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }
}
