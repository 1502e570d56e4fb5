/*
 * An empty fragment whose only member is a static factory returning a new instance, with no
 * arguments or layout set.
 */
package com.garbenor.kuaiji.ui.fragment.chat;

import androidx.fragment.app.Fragment;

/**
 * Page 3 of FragmentChatAttentionManager (我的影子恋人). The manager shows two pages, so this page is
 * never built; it holds nothing beyond what the manager calls.
 */
public class FragmentChatAttentionShadowLover extends Fragment {

    public static FragmentChatAttentionShadowLover newInstance() {
        return new FragmentChatAttentionShadowLover();
    }
}
