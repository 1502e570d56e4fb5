/*
 * Drives the app under Robolectric the way a device would, for the start command and the tests.
 * The constructor clears static state left over from earlier runs and can start the backend stub;
 * launch() then prepares the device and starts the launcher activity. After that, every action
 * advances the main looper in 100 ms steps through run(). After each step, followActivities()
 * syncs the controllers stack with what the app started or finished, and the screen is redrawn.
 * View lookups search the showing dialog before the top activity, and taps are real touch events
 * dispatched at the view's centre.
 */
package com.garbenor.kuaiji;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.garbenor.kuaiji.common.constant.RuntimeData;
import com.garbenor.kuaiji.common.manager.AppManager;
import com.garbenor.kuaiji.common.rxbus2.RxBus;
import com.garbenor.kuaiji.common.rxbus2.RxBusStick;
import com.garbenor.kuaiji.net.util.TokenUtil;
import com.garbenor.kuaiji.stub.server.BackendStub;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app as its host does under Robolectric: launches the LAUNCHER activity, lets the main
 * looper, its clock and the network threads run, brings up each activity the app starts (stopping
 * the one below) and destroys the ones it finishes (resuming the one below); it finds views by
 * their text or id and touches them as a finger does. Used by the start command and the tests.
 */
public class AppRunner {
    /**
     * The activity back stack, oldest first: the last entry is the top activity that top()
     * returns.
     */
    public final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();
    /**
     * Maps each activity to the one below it when it was started, so its result can be delivered
     * when it finishes.
     */
    private final Map<Activity, Activity> callers = new HashMap<>();
    /**
     * Activities this runner paused and stopped when something covered them; only these get
     * restarted when they come back on top.
     */
    private final Set<Activity> stopped = new HashSet<>();
    /**
     * A bitmap reused between steps so drawing every 100 ms does not allocate a new one each time.
     */
    private Bitmap frame;
    public BackendStub backend;

    /**
     * Starts the backend stand-in (when wanted) on fresh state and gives the app fresh process
     * state, as a new process would have.
     */
    public AppRunner(boolean withBackend) {
        // frames follow the clock (one each 16 ms), as on a device: the splash list scrolls forever
        ShadowChoreographer.setPaused(true);
        // With the choreographer paused, a frame fires only when the looper's clock passes the
        // next 16 ms mark. Endless animations therefore advance with idleFor instead of running
        // without end.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        resetProcessState();
        if (withBackend) {
            backend = startBackend();
        }
    }

    /**
     * Starts the stand-in, waiting (up to five minutes) while another run on this machine holds
     * its port.
     */
    private static BackendStub startBackend() {
        // Allows 600 retries with 500 ms sleeps between them, about 300 s. The exception is thrown
        // when the 601st attempt fails.
        for (int tries = 0; ; tries++) {
            try {
                return BackendStub.start();
            } catch (java.io.UncheckedIOException portTaken) {
                if (tries == 600) {
                    throw portTaken;
                }
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    public void shutdown() {
        if (backend != null) {
            backend.shutdown();
        }
    }

    /**
     * Launches the activity the manifest names as LAUNCHER, on a device that has granted the
     * declared permissions, knows its position (central Shanghai, where the seed users are) and
     * holds two photos in the app's pictures folder.
     */
    public Activity launch() throws Exception {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.2304);
        here.setLongitude(121.4737);
        here.setTime(System.currentTimeMillis());
        // Gives the GPS provider a fix, so location requests made by the app get a position.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        Context context = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        int[] colors = {Color.parseColor("#E57373"), Color.parseColor("#64B5F6")};
        for (int i = 0; i < colors.length; i++) {
            Bitmap photo = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
            photo.eraseColor(colors[i]);
            // Writes photo1.png and photo2.png, each a 300×300 single-colour image, into the app's
            // external pictures directory.
            try (FileOutputStream out = new FileOutputStream(new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "photo" + (i + 1) + ".png"))) {
                photo.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return start(launcher);
    }

    @SuppressWarnings("unchecked")
    private Activity start(Intent intent) throws Exception {
        Class<? extends Activity> clazz = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() takes the activity through create, start and resume to visible, as a fresh
        // launch does.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(clazz, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    /**
     * Lets the app run for the given simulated time, in steps of 100 ms, giving the network threads
     * real time between the steps; after each step the screen is drawn, as the display does, so
     * that what moves while drawn (a pager turning its page) moves on.
     */
    public void run(Duration duration) throws Exception {
        // Rounds up to whole 100 ms steps. For example, 250 ms runs steps at 0, 100 and 200, which
        // is 300 ms of simulated time.
        for (long done = 0; done < duration.toMillis(); done += 100) {
            // Real sleep, so background network threads can post their replies before the looper
            // is idled.
            Thread.sleep(15);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Syncs the activity stack before drawing, so the frame shows the activity now on top.
            followActivities();
            if (top() != null) {
                frame = drawn(top().getWindow().getDecorView(), frame);
            }
            if (dialog() != null) {
                frame = drawn(dialog().getWindow().getDecorView(), frame);
            }
        }
    }

    /**
     * Lets the app run until the condition holds, for at most the given real time.
     */
    public void runUntil(BooleanSupplier condition, Duration bound) throws Exception {
        long end = System.nanoTime() + bound.toNanos();
        // The bound is real time, and the condition is checked before each step. When time runs
        // out the method just returns, so callers must check the condition themselves.
        while (!condition.getAsBoolean() && System.nanoTime() < end) {
            run(Duration.ofMillis(100));
        }
    }

    private void followActivities() throws Exception {
        // the newest start comes first from Robolectric; a device brings them up oldest first
        List<Intent> started = new ArrayList<>();
        Intent next;
        // Drains every start the app requested since the last step.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            started.add(0, next);
        }
        for (Intent intent : started) {
            // Starts that name no component are drained and dropped.
            if (intent.getComponent() != null) {
                ActivityController<? extends Activity> below = controllers.isEmpty() ? null : controllers.get(controllers.size() - 1);
                // Set.add is false when the activity below was already stopped, so it is paused
                // and stopped only once. It is paused before the new activity starts and stopped
                // after, in the order a device uses.
                boolean running = below != null && stopped.add(below.get());
                if (running) {
                    below.pause();
                }
                Activity activity = start(intent);
                if (below != null) {
                    callers.put(activity, below.get());
                }
                if (running) {
                    below.stop();
                }
            }
        }
        // Iterates over a copy because finished controllers are removed inside the loop.
        for (ActivityController<? extends Activity> controller : new ArrayList<>(controllers)) {
            Activity activity = controller.get();
            if (activity.isFinishing()) {
                // An activity this runner already stopped only needs destroying; a running one is
                // first paused and stopped.
                if (!stopped.remove(activity)) {
                    controller.pause().stop();
                }
                controller.destroy();
                controllers.remove(controller);
                deliverResult(activity, callers.remove(activity));
                // the screen now on top comes back to the front
                if (!controllers.isEmpty() && stopped.remove(top())) {
                    controllers.get(controllers.size() - 1).restart().resume();
                }
            }
        }
    }

    /**
     * Hands a finished activity's result to the one that started it for a result.
     */
    private static void deliverResult(Activity finished, Activity caller) {
        if (caller == null || caller.isDestroyed()) {
            return;
        }
        try {
            // Uses the finished activity's own intent to match the caller's pending request, along
            // with the result code and data it set.
            shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        } catch (RuntimeException notStartedForResult) {
            // started with startActivity: no result goes back
        }
    }

    public Activity top() {
        return controllers.isEmpty() ? null : controllers.get(controllers.size() - 1).get();
    }

    /**
     * The showing dialog drawn over the top activity, if any.
     */
    public Dialog dialog() {
        // Looks only at the most recently created dialog, and only while it is showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /**
     * Taps the view showing exactly this text or hint, in the showing dialog first, then in the
     * top activity; then lets the app run for a second.
     */
    public void tap(String text) throws Exception {
        View view = null;
        if (dialog() != null) {
            view = find(dialog().getWindow().getDecorView(), text);
        }
        if (view == null && top() != null) {
            view = find(top().getWindow().getDecorView(), text);
        }
        if (view == null) {
            throw new IllegalStateException("nothing shows \"" + text + "\"");
        }
        touch(view);
    }

    /**
     * Taps the n-th (from 1) shown view with the id of this name, in the showing dialog first,
     * then in the top activity; then lets the app run for a second.
     */
    public void tapId(String name, int n) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Resolves the id name at run time from the app's resources, so the tests can name ids
        // without R.
        int id = context.getResources().getIdentifier(name, "id", context.getPackageName());
        List<View> shown = new ArrayList<>();
        if (dialog() != null) {
            withId(dialog().getWindow().getDecorView(), id, shown);
        }
        // The top activity is searched only when the dialog has no shown view with that id.
        if (shown.isEmpty() && top() != null) {
            withId(top().getWindow().getDecorView(), id, shown);
        }
        if (shown.size() < n) {
            throw new IllegalStateException("no shown view @" + name + "#" + n);
        }
        touch(shown.get(n - 1));
    }

    private static void withId(View root, int id, List<View> shown) {
        if (root.getId() == id && root.isShown()) {
            shown.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                withId(((ViewGroup) root).getChildAt(i), id, shown);
            }
        }
    }

    /**
     * A finger's tap on the middle of the view, scrolled into sight first: down and up there,
     * given to the window that shows it, so the view or the list under the finger handles it;
     * then lets the app run for a second.
     */
    private void touch(View view) throws Exception {
        // Scrolls any scrolling parent to bring the view into sight. The 100 ms run then lets the
        // scroll and layout settle before the position is read.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        run(Duration.ofMillis(100));
        int[] at = new int[2];
        // Reads window coordinates, because the events go to the root view of that window.
        view.getLocationInWindow(at);
        long down = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Both events share one down time, making them one gesture. They are sent at the
            // view's centre, for example (at[0]+50, at[1]+20) for a 100×40 view.
            MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action,
                    at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, 0);
            // Dispatching from the root lets parents such as lists intercept the touch, as they
            // would for a real finger.
            view.getRootView().dispatchTouchEvent(event);
            event.recycle();
        }
        run(Duration.ofSeconds(1));
    }

    /**
     * Presses the keyboard's action key (send, search, ...) of the field that has focus; then
     * lets the app run for a second.
     */
    public void send() throws Exception {
        // Prefers the focused view in the showing dialog, and falls back to the top activity when
        // the dialog has none.
        View focused = dialog() != null ? dialog().getWindow().getDecorView().findFocus() : null;
        if (focused == null && top() != null) {
            focused = top().getWindow().getDecorView().findFocus();
        }
        if (!(focused instanceof TextView)) {
            throw new IllegalStateException("no field has focus");
        }
        ((TextView) focused).onEditorAction(((TextView) focused).getImeOptions() & EditorInfo.IME_MASK_ACTION);
        run(Duration.ofSeconds(1));
    }

    /**
     * Types the text into the shown field whose hint or text is this, in the showing dialog first,
     * then in the top activity; then lets the app run for a second.
     */
    public void type(String hint, String text) throws Exception {
        EditText field = null;
        if (dialog() != null) {
            field = field(dialog().getWindow().getDecorView(), hint);
        }
        if (field == null && top() != null) {
            field = field(top().getWindow().getDecorView(), hint);
        }
        if (field == null) {
            throw new IllegalStateException("no field shows \"" + hint + "\"");
        }
        // Focuses the field first, so a following send() finds this field.
        field.requestFocus();
        field.setText(text);
        run(Duration.ofSeconds(1));
    }

    private static EditText field(View root, String hint) {
        if (root instanceof EditText && root.isShown()) {
            EditText field = (EditText) root;
            // Matches either the hint or the current text. A field with no hint compares against
            // the string "null".
            if (hint.equals(String.valueOf(field.getHint())) || hint.equals(field.getText().toString())) {
                return field;
            }
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                EditText found = field(((ViewGroup) root).getChildAt(i), hint);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Presses back: the showing dialog takes it first, else the top activity.
     */
    public void back() throws Exception {
        if (dialog() != null) {
            dialog().onBackPressed();
        } else if (top() != null) {
            top().onBackPressed();
        }
        run(Duration.ofSeconds(1));
    }

    /**
     * The shown TextView whose text (or hint, where it has none) is exactly this, else the first
     * whose text or hint contains it; of each, one in sight before one scrolled away.
     */
    public static View find(View root, String text) {
        // Runs four passes from strictest to loosest: pass 0 is exact and in sight, pass 1 is
        // exact and anywhere, pass 2 is contains and in sight, and pass 3 is contains and
        // anywhere.
        for (int pass = 0; pass < 4; pass++) {
            View found = find(root, text, pass < 2, pass % 2 == 0);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View find(View root, String text, boolean exact, boolean inSight) {
        // getGlobalVisibleRect is false for a view clipped out of sight, for example a list row
        // scrolled away.
        if (root instanceof TextView && root.isShown() && (!inSight || root.getGlobalVisibleRect(new Rect()))) {
            TextView view = (TextView) root;
            // The hint stands in for the text only when the text is empty and a hint exists.
            String shown = (view.getText().length() == 0 && view.getHint() != null ? view.getHint() : view.getText()).toString();
            if (exact ? shown.equals(text) : shown.contains(text)) {
                return root;
            }
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text, exact, inSight);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Saves what the top activity shows (and the dialog over it) as PNG files under dir.
     */
    public List<File> screenshot(File dir, String name) throws Exception {
        List<File> files = new ArrayList<>();
        dir.mkdirs();
        if (top() != null) {
            files.add(draw(top().getWindow().getDecorView(), new File(dir, name + ".png")));
        }
        if (dialog() != null) {
            // The dialog has its own window, so it is saved as a separate name-dialog.png.
            files.add(draw(dialog().getWindow().getDecorView(), new File(dir, name + "-dialog.png")));
        }
        return files;
    }

    private static File draw(View view, File file) throws Exception {
        Bitmap bitmap = drawn(view, null);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Draws the view into reuse where it has the view's size, else into a new bitmap, which it
     * returns.
     */
    private static Bitmap drawn(View view, Bitmap reuse) {
        // Clamps to 1 pixel because a bitmap cannot have zero size. For example, a view not yet
        // laid out at 0×0 is drawn into a 1×1 bitmap.
        int width = Math.max(1, view.getWidth());
        int height = Math.max(1, view.getHeight());
        Bitmap bitmap = reuse != null && reuse.getWidth() == width && reuse.getHeight() == height
                ? reuse : Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Robolectric keeps static fields from one test to the next; a new process of the app would
     * start with none of this state.
     */
    @SuppressWarnings("unchecked")
    private static void resetProcessState() {
        try {
            RuntimeData.getInstance().setSystemConfigClient(null);
            RuntimeData.getInstance().setLocationInfo(null);
            // userInfo is reached by reflection and cleared, so login gates see a logged-out user.
            // These lookups depend on the private field names; renaming a field makes the reset
            // throw IllegalStateException.
            field(RuntimeData.class, "userInfo").set(RuntimeData.getInstance(), null);
            field(TokenUtil.class, "token").set(null, null);
            ((List<?>) field(AppManager.class, "activities").get(AppManager.getInstance())).clear();
            // Iterates a copy of the subscriber keys, because unregister removes entries from that
            // same map.
            for (Object subscriber : new ArrayList<>(((Map<Object, ?>) field(RxBus.class, "subscriptions").get(RxBus.get())).keySet())) {
                RxBus.get().unregister(subscriber);
            }
            ((Map<?, ?>) field(RxBusStick.class, "stickyEvents").get(RxBusStick.getInstance())).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field field(Class<?> clazz, String name) throws NoSuchFieldException {
        Field field = clazz.getDeclaredField(name);
        // Opens the private field for reading and writing.
        field.setAccessible(true);
        return field;
    }
}
