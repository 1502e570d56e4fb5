/*
 * Passes the content chooser of PersonOrderDialog through, with -1 in place of a starting
 * position, and hands the picked text on unchanged.
 */
package com.garbenor.kuaiji.util;

import android.content.Context;

/**
 * Activity content chooser: the tag chooser of {@link PersonOrderDialog} (its two tag lists, up to
 * maxSelectCount tags picked), opening on the remembered choice.
 */
public class PublishAdeptDialog {

    public static void createChooseDialog(Context context, int maxSelectCount, ChooseResultListener listener) {
        PersonOrderDialog.createChooseDialog(context, -1, maxSelectCount, listener::onFinish);
    }

    public interface ChooseResultListener {
        void onFinish(String content);
    }
}
