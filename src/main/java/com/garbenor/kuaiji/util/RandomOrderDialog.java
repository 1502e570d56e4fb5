/*
 * Passes the content chooser of PersonOrderDialog through, starting at the caller's position, and
 * hands the picked text to the caller's listener.
 */
package com.garbenor.kuaiji.util;

import android.content.Context;

/**
 * Random invitation: the invitation-content chooser of {@link PersonOrderDialog} (its two tag
 * lists), opening on the given combined position.
 */
public class RandomOrderDialog {

    public static void createChooseDialog(Context context, int position, ChooseResultListener listener) {
        PersonOrderDialog.createChooseDialog(context, position, listener::onFinish);
    }

    public interface ChooseResultListener {
        void onFinish(String content);
    }
}
