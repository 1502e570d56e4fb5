package com.garbenor.kuaiji.util;

import android.content.Context;

/**
 * Activity content chooser: the tag chooser of {@link PersonOrderDialog} (its two tag lists, one
 * tag picked), opening on the remembered choice. Callers ask for one tag, the most that chooser
 * allows.
 */
public class PublishAdeptDialog {

    public static void createChooseDialog(Context context, int maxSelectCount, ChooseResultListener listener) {
        PersonOrderDialog.createChooseDialog(context, listener::onFinish);
    }

    public interface ChooseResultListener {
        void onFinish(String content);
    }
}
