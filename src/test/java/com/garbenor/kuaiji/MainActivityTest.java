/*
 * Checks that app-wide bus codes sent while MainActivity is on top open their screens. It also
 * checks the bus's own rules: a subscriber with a code gets only sends with that code, a
 * subscriber without a code gets sends matched by the data's type, and nothing arrives after
 * unregister.
 */
package com.garbenor.kuaiji;

import android.content.Intent;
import android.os.Looper;

import com.garbenor.kuaiji.common.constant.Constants;
import com.garbenor.kuaiji.common.rxbus2.RxBus;
import com.garbenor.kuaiji.common.rxbus2.Subscribe;
import com.garbenor.kuaiji.common.rxbus2.ThreadMode;
import com.garbenor.kuaiji.config.SpConfig;
import com.garbenor.kuaiji.ui.activity.PersonalDetailActivity;
import com.garbenor.kuaiji.ui.activity.VIPRechargeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home screen (JOBS A4) and the event bus rules it rests on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainActivityTest {
    private AppRunner app;

    @After
    public void tearDown() {
        app.shutdown();
    }

    @Test
    public void appWideCodesOpenTheirScreens() throws Exception {
        app = new AppRunner(true);
        SpConfig.getInstance().setAgreeDialog(true);
        SpConfig.getInstance().setGuideConfig(true);
        app.launch();
        app.run(Duration.ofSeconds(6));
        assertEquals(MainActivity.class, app.top().getClass());

        RxBus.get().send(Constants.LOOK_USER_DETAIL, 10001L);
        // Idling the main looper runs the work the send queued there, before the started intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PersonalDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The user id sent as data arrives as the userId extra.
        assertEquals(10001L, detail.getLongExtra("userId", 0));

        // A code sent with no data still opens VIPRechargeActivity.
        RxBus.get().send(Constants.TO_VIP_CHARGE_PAGE);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(VIPRechargeActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void busDeliversByCodeOrByTypeUntilUnregistered() {
        // Created only so that tearDown, which always calls shutdown, has a runner; this test
        // launches nothing.
        app = new AppRunner(false);
        Receiver receiver = new Receiver();
        RxBus.get().register(receiver);
        // CURRENT_THREAD subscribers run inside send, so the list is complete as soon as send
        // returns. Trace: 7 with a string reaches only onSeven, the plain string reaches only
        // onText, 8 with no data reaches onEight, and late is sent after unregister and dropped.
        RxBus.get().send(7, "coded");
        RxBus.get().send("typed");
        RxBus.get().send(8);
        RxBus.get().unregister(receiver);
        RxBus.get().send("late");

        assertEquals(List.of("code 7 coded", "type typed", "code 8"), receiver.got);
    }

    public static class Receiver {
        /**
         * Records each delivery as text, in arrival order, for the single assertion above.
         */
        final List<String> got = new ArrayList<>();

        @Subscribe(code = 7, threadMode = ThreadMode.CURRENT_THREAD)
        public void onSeven(String data) {
            got.add("code 7 " + data);
        }

        @Subscribe(threadMode = ThreadMode.CURRENT_THREAD)
        public void onText(String data) {
            got.add("type " + data);
        }

        /**
         * A subscriber with no parameter receives a code that was sent without data.
         */
        @Subscribe(code = 8, threadMode = ThreadMode.CURRENT_THREAD)
        public void onEight() {
            got.add("code 8");
        }
    }
}
