/*
 * Holds, for each route, the ordered tags of the pages a direction event passes through, and
 * answers which tag comes first and which follows a given tag.
 */
package com.garbenor.kuaiji.common.enums;

/**
 * Page routes run through sticky PageDirectEvents. Each route is the list of page tags from the
 * host activity down to the target tab: the host handles the first tag, and every page that
 * receives the event with its own tag selects the next one and posts it on. Fragment tags are
 * the fragments' simple names; the last tag of a route is the title of the tab to select.
 */
public enum PageDirectEnum {
    /**
     * 看过我: chat tab, attention lists, the "看过我" tab.
     */
    LOOK_ME_PAGE("MainActivity", "FragmentChat", "FragmentChatAttentionManager", "看过我"),
    /**
     * Invitations waiting for the user's confirmation: publish tab, invitation lists, the
     * "收到的邀请" tab.
     */
    SIGN_WAITING_CONFIRM_PAGE("MainActivity", "FragmentPublish", "FragmentPublishInterest", "收到的邀请");

    private final String[] pageTags;

    PageDirectEnum(String... pageTags) {
        this.pageTags = pageTags;
    }

    public static String getFirstLevelPageTag(PageDirectEnum pageDirectEnum) {
        // Assumes the route has at least one tag; both routes here start at MainActivity.
        return pageDirectEnum.pageTags[0];
    }

    /**
     * The tag after currentPageTag on the route, or "" when currentPageTag is the last one or not
     * on the route.
     */
    public static String getNextLevelPageTag(PageDirectEnum pageDirectEnum, String currentPageTag) {
        String[] tags = pageDirectEnum.pageTags;
        // The loop stops one short of the end so that tags[i + 1] stays in range; e.g. for
        // LOOK_ME_PAGE, FragmentChat gives FragmentChatAttentionManager, while 看过我 gives "". A
        // null currentPageTag also gives "", because equals is called on the route's tag.
        for (int i = 0; i < tags.length - 1; i++) {
            if (tags[i].equals(currentPageTag)) {
                return tags[i + 1];
            }
        }
        return "";
    }
}
