package com.garbenor.kuaiji;

import android.app.Activity;
import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

/**
 * The start command (see README): runs the app from its LAUNCHER activity against the backend
 * stand-in, lets the flow settle, prints each activity and dialog it reaches and saves each screen
 * under target/screens/. The taps a person makes are given in order with -Dtaps="text,text"; each
 * taps the view showing that text.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        AppRunner app = new AppRunner(true);
        File screens = new File("target/screens");
        try {
            app.launch();
            settle(app, screens, 0, "start");
            String taps = System.getProperty("taps", "");
            int step = 1;
            for (String text : taps.split(",")) {
                if (!text.trim().isEmpty()) {
                    System.out.println("[start] tap \"" + text.trim() + "\"");
                    app.tap(text.trim());
                    settle(app, screens, step++, "after tap " + text.trim());
                }
            }
        } finally {
            app.shutdown();
        }
    }

    private static void settle(AppRunner app, File screens, int step, String when) throws Exception {
        app.run(Duration.ofSeconds(Long.getLong("settleSeconds", 15)));
        Activity top = app.top();
        Dialog dialog = app.dialog();
        System.out.println("[start] " + when + ": activity " + (top == null ? "none" : top.getClass().getSimpleName())
                + (dialog == null ? "" : ", dialog showing")
                + (ShadowToast.getTextOfLatestToast() == null ? "" : ", last toast \"" + ShadowToast.getTextOfLatestToast() + "\""));
        for (File file : app.screenshot(screens, step + "-" + (top == null ? "none" : top.getClass().getSimpleName()))) {
            System.out.println("[start] screen saved: " + file.getPath());
        }
    }
}
