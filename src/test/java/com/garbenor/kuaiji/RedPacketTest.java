/*
 * Drives the red-packet page end to end. Each test saves a seeded user's JSON under "user_info"
 * before launch so the app starts logged in, accepts the consent dialog, and then checks both what
 * the screen shows and what the backend recorded. The rain view's packets move while the test
 * runs, so the test does two things itself: it fires the surface callbacks, and it reads the
 * private packet list by reflection to find a packet it can touch. tearDown fires the matching
 * destroy callbacks before shutting the runner down.
 */
package com.garbenor.kuaiji;

import android.app.Activity;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.widget.EditText;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.garbenor.kuaiji.common.util.MeetUtils;
import com.garbenor.kuaiji.common.util.SpUtil;
import com.garbenor.kuaiji.common.widget.redpacketani.RedPacketsSurfaceVew;
import com.garbenor.kuaiji.config.SpConfig;
import com.garbenor.kuaiji.ui.activity.SendRedbagActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The home tab's red-packet page (JOBS C4): a girl grabs the nearest packet, a boy sends packets.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RedPacketTest {
    private AppRunner app;
    /**
     * Set on the first touch of a test and kept until the test ends. While it is null, tearDown
     * skips the surface callbacks, because surfaceCreated was never fired.
     */
    private RedPacketsSurfaceVew rain;

    @After
    public void tearDown() {
        if (rain != null) {
            // Iterates over a copy, so the loop is unaffected if a callback changes the holder's
            // callback list while it runs.
            for (SurfaceHolder.Callback callback : new ArrayList<>(surface().getCallbacks())) {
                callback.surfaceDestroyed(surface());
            }
        }
        app.shutdown();
    }

    /**
     * The id picks a seeded user. Its JSON is saved before launch, and the guide flag is set, so
     * startup lands on the home screen. One second lets the consent dialog appear before it is
     * tapped; the six seconds after it let the home screen's requests answer.
     */
    private void startAs(long userId) throws Exception {
        app = new AppRunner(true);
        SpConfig.getInstance().setGuideConfig(true);
        SpUtil.save("user_info", app.backend.getUser(userId).toString());
        app.launch();
        app.run(Duration.ofSeconds(1));
        app.tap("同意");
        app.run(Duration.ofSeconds(6));
    }

    private ShadowSurfaceView.FakeSurfaceHolder surface() {
        // Robolectric's fake holder for the rain view. The callbacks the view registered on it are
        // the ones fired by hand in touchRain and tearDown.
        return ((ShadowSurfaceView) Shadow.extract(rain)).getFakeSurfaceHolder();
    }

    /**
     * Taps the middle of a falling packet. Robolectric makes no surfaces, so the test does what the
     * platform does when the page shows: it tells the rain its surface exists.
     */
    private void tapRain() throws Exception {
        touchRain();
        app.run(Duration.ofSeconds(2));
    }

    /**
     * Touches a falling packet and returns at once, before the app handles the reply.
     */
    @SuppressWarnings("unchecked")
    private void touchRain() throws Exception {
        // Only the first touch looks the view up and announces its surface. Repeating this would
        // run surfaceCreated a second time on the same view.
        if (rain == null) {
            rain = app.top().findViewById(R.id.redPacketRainView);
            for (SurfaceHolder.Callback callback : new ArrayList<>(surface().getCallbacks())) {
                callback.surfaceCreated(surface());
            }
        }
        // mPackets is private, so it is read by reflection. If that field is renamed, this throws
        // NoSuchFieldException.
        Field field = RedPacketsSurfaceVew.class.getDeclaredField("mPackets");
        field.setAccessible(true);
        List<RectF> packets = (List<RectF>) field.get(rain);
        // Polls up to 200 times, 20 ms apart, which is about four seconds of real time. It looks
        // for a packet whose centre lies between the view's top and bottom, because packets still
        // above the top or already past the bottom cannot be hit.
        for (int tries = 0; tries < 200; tries++) {
            // The list changes while the test polls, so it is read under its lock. The method
            // returns from inside the lock right after dispatching the touch.
            synchronized (packets) {
                for (RectF packet : packets) {
                    if (packet.centerY() > 0 && packet.centerY() < rain.getHeight()) {
                        long now = SystemClock.uptimeMillis();
                        // Only an ACTION_DOWN at the packet's centre is dispatched, with no
                        // ACTION_UP, and the assertions that follow expect the grab to start from
                        // it.
                        rain.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, packet.centerX(), packet.centerY(), 0));
                        return;
                    }
                }
            }
            Thread.sleep(20);
        }
        // Reached only when no packet came into view during the whole polling time.
        throw new IllegalStateException("no red packet falls");
    }

    private String text(int id) {
        return ((TextView) app.top().findViewById(id)).getText().toString();
    }

    @Test
    public void girlGrabsTheNearestPacketUntilNoneIsLeft() throws Exception {
        startAs(10001);
        TextView tip = (TextView) ((TextSwitcher) app.top().findViewById(R.id.redpacket_tips)).getCurrentView();
        // Either of the two tip lines may be current, depending on when the switcher last changed,
        // so both are accepted.
        assertTrue(List.of("阿杰刚刚发出了3个红包，快去抢吧", "晴晴抢到了5元红包").contains(tip.getText().toString()));
        assertNotNull(AppRunner.find(app.top().getWindow().getDecorView(), "直接点红包抢"));

        tapRain();
        // The grab dialog shows the amount, the sender's interest activity and the sender.
        // Claiming it shows a toast, removes the packet from the nearby list and credits its 5.0
        // to the user's balance.
        assertNotNull(AppRunner.find(app.dialog().getWindow().getDecorView(), "红包金额5.0元可提现"));
        assertNotNull(AppRunner.find(app.dialog().getWindow().getDecorView(), "兴趣活动：看电影"));
        assertNotNull(AppRunner.find(app.dialog().getWindow().getDecorView(), "阿杰"));
        app.tap("领取");
        assertEquals("红包已入袋！", ShadowToast.getTextOfLatestToast());
        assertTrue(app.backend.getNearbyRedbags().isEmpty());
        assertEquals(5.0, app.backend.getUser(10001).get("balance").getAsDouble(), 0.001);

        tapRain();
        // With the nearby list now empty, the same touch shows the sold-out dialog instead of a
        // packet.
        assertNotNull(AppRunner.find(app.dialog().getWindow().getDecorView(), "你手慢了，今天的活动红包已抢完，请找老板们聊天求活动红包！"));
    }

    @Test
    public void aPacketFoundAfterTheScreenIsClosedIsDropped() throws Exception {
        startAs(10001);
        // what the main thread cannot handle (a device ends the app on it) is kept here
        List<Throwable> crashes = new ArrayList<>();
        // The previous handler is kept so it can be put back before the assertions. A failing
        // assertion then cannot leave the collecting handler on the thread.
        Thread.UncaughtExceptionHandler before = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        touchRain();
        // the screen closes before the reply comes back
        ActivityController<? extends Activity> main = app.controllers.remove(app.controllers.size() - 1);
        main.pause().stop().destroy();
        // Waits up to ten seconds for the log to show the nearby-packet call answered with code 0.
        // The two further seconds give the late reply time to reach the destroyed screen.
        app.runUntil(() -> app.backend.getRequestLog().contains("POST user/getRedbagNearby -> 0"), Duration.ofSeconds(10));
        app.run(Duration.ofSeconds(2));
        Thread.currentThread().setUncaughtExceptionHandler(before);
        // Confirms the request really was answered, so an empty crash list means the reply was
        // handled, not that it never came.
        assertTrue(app.backend.getRequestLog().contains("POST user/getRedbagNearby -> 0"));
        assertEquals(List.of(), crashes);
    }

    @Test
    public void boySendsPacketsPaidFromHisBalance() throws Exception {
        startAs(10004);
        app.tap("红包找人");
        tapRain();
        app.tap("知道了");
        app.tap("发红包得电话");
        assertEquals(SendRedbagActivity.class, app.top().getClass());

        ((EditText) app.top().findViewById(R.id.et_price)).setText("20");
        app.tap("塞钱进红包");
        // A price of 20 is more than this user can pay, so sending is refused with a toast and the
        // form stays open.
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());

        ((EditText) app.top().findViewById(R.id.et_price)).setText("2");
        ((EditText) app.top().findViewById(R.id.et_count)).setText("3");
        // The total is price times count: 2 × 3 = 6.0, shown with one decimal.
        assertEquals("6.0", text(R.id.tv_total));
        app.top().findViewById(R.id.et_content).performClick();
        app.run(Duration.ofSeconds(1));
        app.tap("爬山");
        app.tap("发送邀请");
        // The interest picked in the content chooser becomes the packet's content text.
        assertEquals("爬山", text(R.id.et_content));
        app.tap("塞钱进红包");
        app.tap("确定");
        assertEquals(MainActivity.class, app.top().getClass());

        // Ending at 44.0 after paying the 6.0 total means the user started with 50.0.
        assertEquals(44.0, app.backend.getUser(10004).get("balance").getAsDouble(), 0.001);
        List<JsonObject> packets = app.backend.getNearbyRedbags();
        // The new packet is the fourth and last in the nearby list. Its amount is the per-packet
        // price of 2.0, not the 6.0 total.
        assertEquals(4, packets.size());
        JsonObject sent = packets.get(3);
        assertEquals(10004, sent.get("senderId").getAsLong());
        assertEquals("爬山", sent.get("content").getAsString());
        assertEquals(2.0, sent.get("amount").getAsDouble(), 0.001);
        assertEquals(31.2304, sent.get("latitude").getAsDouble(), 0.0001);
    }

    /** The red-packet form, as 发红包得电话 opens it, for the boy 大伟 (10004). */
    private EditText openSendForm(int field) throws Exception {
        startAs(10004);
        MeetUtils.startActivity(SendRedbagActivity.class);
        app.run(Duration.ofSeconds(2));
        assertEquals(SendRedbagActivity.class, app.top().getClass());
        return app.top().findViewById(field);
    }

    @Test
    public void priceIsCheckedWhenTheFieldIsLeft() throws Exception {
        EditText price = openSendForm(R.id.et_price);
        EditText count = app.top().findViewById(R.id.et_count);
        price.requestFocus();
        assertEquals("", price.getText().toString());
        count.requestFocus();
        // Leaving a blank price fills it with 3.
        assertEquals("3", price.getText().toString());

        price.requestFocus();
        price.setText("0.5");
        count.requestFocus();
        // A price of 0.5 is raised to 1 when the field loses focus, so the total becomes 1 × 3 =
        // 3.0 with the count at its value of 3.
        assertEquals("1", price.getText().toString());
        assertEquals("3.0", text(R.id.tv_total));

        app.tap("塞钱进红包");
        app.tap("确定");
        List<JsonObject> packets = app.backend.getNearbyRedbags();
        // The posted packet carries the corrected 1.0, not the typed 0.5.
        assertEquals(1.0, packets.get(packets.size() - 1).get("amount").getAsDouble(), 0.001);
    }

    @Test
    public void plusAndMinusOnABlankCount() throws Exception {
        // On a blank count, minus leaves it blank and plus gives 1. Plus then minus returns to 1.
        EditText count = openSendForm(R.id.et_count);
        count.setText("");
        app.tap("－");
        assertEquals("", count.getText().toString());
        app.tap("＋");
        assertEquals("1", count.getText().toString());
        app.tap("＋");
        app.tap("－");
        assertEquals("1", count.getText().toString());
    }
}
