/*
 * Runs the app as a session driven by hand rather than as a check. It launches the app, lets it
 * run, and after the start and after every step it prints the top activity, whether a dialog shows
 * and the last toast, then saves screenshots. Steps come first from the taps property and then, if
 * set, from a steps file that is reread while it runs, so lines can be added during the session.
 * The runner is shut down in finally, so it is released even when a step throws.
 */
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
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

/**
 * The start command (see README): runs the app from its LAUNCHER activity against the backend
 * stand-in, lets the flow settle, prints each activity and dialog it reaches and saves each screen
 * under target/screens/. The person's steps are given in order with -Dtaps="step,step", or one a
 * line in the file -Dsteps=FILE, which is followed as it grows until a line "quit" (or
 * -DidleMinutes without a new line, default 10). A step "hint=text" types text into the field
 * showing that hint or text, "back" presses back, "send" presses the send key of the focused field,
 * "@name" ("@name#N") taps the (N-th) shown view with that id, any other step taps the view
 * showing it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    private final File screens = new File("target/screens");
    /**
     * Numbers screenshots from 1, after the start's 0, and advances once per step whether or not
     * the step was done.
     */
    private int step = 1;

    @Test
    public void start() throws Exception {
        AppRunner app = new AppRunner(true);
        try {
            app.launch();
            settle(app, 0, "start");
            for (String text : System.getProperty("taps", "").split(",")) {
                // Blank items are skipped. An unset property splits into one empty item, so it
                // runs nothing.
                if (!text.trim().isEmpty()) {
                    step(app, text.trim());
                }
            }
            if (System.getProperty("steps") != null) {
                follow(app, new File(System.getProperty("steps")));
            }
        } finally {
            app.shutdown();
        }
    }

    /**
     * Runs each complete new line of the file as a step, letting the app run meanwhile.
     */
    private void follow(AppRunner app, File file) throws Exception {
        // The session ends after this much real time with no new line; idleMinutes defaults to 10.
        long quiet = Duration.ofMinutes(Long.getLong("idleMinutes", 10)).toMillis();
        long last = System.currentTimeMillis();
        int done = 0;
        System.out.println("[start] following steps in " + file.getPath());
        while (System.currentTimeMillis() - last < quiet) {
            // The file is reread on each pass, and a missing file reads as empty, so the loop just
            // waits for it to appear.
            String text = file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : "";
            // Only text up to the last newline counts, so a half-written last line waits for its
            // newline. With no newline the substring is empty and splits into one blank item,
            // which is why the next check also requires a newline. split drops trailing empty
            // items, so blank lines at the end count only once a later line follows them.
            String[] lines = text.substring(0, text.lastIndexOf('\n') + 1).split("\n");
            if (text.lastIndexOf('\n') >= 0 && lines.length > done) {
                // One new line runs per pass, and done marks it as handled. Resetting last means
                // every line restarts the idle timer, blank ones included.
                String line = lines[done++].trim();
                last = System.currentTimeMillis();
                if (line.equals("quit")) {
                    return;
                }
                if (!line.isEmpty()) {
                    step(app, line);
                }
            } else {
                // With nothing new, half a second of app time and 400 ms of real time pass before
                // the file is read again.
                app.run(Duration.ofMillis(500));
                Thread.sleep(400);
            }
        }
    }

    private void step(AppRunner app, String text) throws Exception {
        System.out.println("[start] step \"" + text + "\"");
        try {
            // The exact words back and send are checked first, then a leading @, then =, and only
            // then is a step a tap. So "@iv_report#2" taps the second shown iv_report, and
            // "hint=a=b" types "a=b", because the split is at the first =.
            if (text.equals("back")) {
                app.back();
            } else if (text.equals("send")) {
                app.send();
            } else if (text.startsWith("@")) {
                String[] id = text.substring(1).split("#");
                app.tapId(id[0], id.length > 1 ? Integer.parseInt(id[1]) : 1);
            } else if (text.contains("=")) {
                app.type(text.substring(0, text.indexOf('=')), text.substring(text.indexOf('=') + 1));
            } else {
                app.tap(text);
            }
        } catch (IllegalStateException notShown) {
            System.out.println("[start] step not done: " + notShown.getMessage());
        }
        settle(app, step++, "after step " + text);
    }

    private void settle(AppRunner app, int number, String when) throws Exception {
        // settleSeconds defaults to 15 seconds of app time.
        app.run(Duration.ofSeconds(Long.getLong("settleSeconds", 15)));
        Activity top = app.top();
        Dialog dialog = app.dialog();
        System.out.println("[start] " + when + ": activity " + (top == null ? "none" : top.getClass().getSimpleName())
                + (dialog == null ? "" : ", dialog showing")
                + (ShadowToast.getTextOfLatestToast() == null ? "" : ", last toast \"" + ShadowToast.getTextOfLatestToast() + "\""));
        // Each file is named from the number and the top activity's simple name, for example
        // "3-MainActivity", or "none" when no activity is open.
        for (File file : app.screenshot(screens, number + "-" + (top == null ? "none" : top.getClass().getSimpleName()))) {
            System.out.println("[start] screen saved: " + file.getPath());
        }
    }
}
