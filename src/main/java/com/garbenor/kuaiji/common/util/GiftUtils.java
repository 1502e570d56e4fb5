/*
 * Holds the gift table as three parallel arrays indexed by list position. getList builds new Gift
 * objects from the names and prices. getGiftResIdByPosition maps a position to its drawable and
 * falls back to a placeholder outside the table.
 */
package com.garbenor.kuaiji.common.util;

import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.bean.Gift;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat gifts: name, price (yuan) and picture, by list position; the gift number sent is the
 * list position + 1.
 */
public class GiftUtils {
    /**
     * NAMES, PRICES and GIFT_RES must keep the same length and order. getList walks NAMES.length,
     * so a shorter PRICES array would throw.
     */
    private static final String[] NAMES = {"鲜花", "棒棒糖", "咖啡", "奶茶", "蛋糕", "香水", "口红", "钻戒"};
    private static final String[] PRICES = {"1", "2", "5", "8", "10", "20", "52", "99"};
    private static final int[] GIFT_RES = {
            R.drawable.widgets_gift_0, R.drawable.widgets_gift_1, R.drawable.widgets_gift_2,
            R.drawable.widgets_gift_3, R.drawable.widgets_gift_4, R.drawable.widgets_gift_5,
            R.drawable.widgets_gift_6, R.drawable.widgets_gift_7};

    /**
     * The picture of the gift at this list position; the placeholder for any other position.
     */
    public static int getGiftResIdByPosition(int position) {
        // Position 7 gives the last picture, while -1 or 8 give the placeholder.
        if (position < 0 || position >= GIFT_RES.length) {
            return R.drawable.widgets_placeholder;
        }
        return GIFT_RES[position];
    }

    /**
     * Returns a new list on each call, so callers may change it. Only the name and the price are
     * set.
     */
    public static List<Gift> getList() {
        List<Gift> list = new ArrayList<>();
        for (int i = 0; i < NAMES.length; i++) {
            Gift gift = new Gift();
            gift.setName(NAMES[i]);
            gift.setPrice(PRICES[i]);
            list.add(gift);
        }
        return list;
    }
}
