/*
 * Drives the app from a cold launch through AppRunner, which owns the simulated clock, the top
 * activity and a stub backend whose request log, token table and refusals the tests read and set.
 * Each test builds its own runner and seeds preferences or a saved user before launch. It then
 * advances time in fixed steps and checks the screen on top, the saved flags, the runtime data and
 * the backend log. The timed tests read the clock twice around a retry limit, so their durations
 * stand for retry counts.
 */
package com.garbenor.kuaiji;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.TextView;

import com.garbenor.kuaiji.common.constant.RuntimeData;
import com.garbenor.kuaiji.common.enums.GenderEnum;
import com.garbenor.kuaiji.common.util.SpUtil;
import com.garbenor.kuaiji.config.SpConfig;
import com.garbenor.kuaiji.ui.activity.SplashActivity;
import com.garbenor.kuaiji.ui.activity.WebViewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start path (JOBS A1-A3): consent, agreement pages, token, system config, saved user, the
 * first-time guide, and the retries when the backend is down.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartFlowTest {
    private AppRunner app;

    @After
    public void tearDown() {
        app.shutdown();
    }

    @Test
    public void agreeingLoadsConfigAndSavedUserThenOpensMain() throws Exception {
        app = new AppRunner(true);
        SpConfig.getInstance().setGuideConfig(true);
        // The user is saved as JSON from the backend's seed record, so the start path treats 10003
        // as logged in and fetches a token for him.
        SpUtil.save("user_info", app.backend.getUser(10003).toString());
        app.launch();
        app.run(Duration.ofSeconds(2));
        assertNotNull("consent dialog", app.dialog());

        app.tap("同意");
        // After consent the app loads the token, the config and the saved user on its own; ten
        // simulated seconds leave room for all three.
        app.run(Duration.ofSeconds(10));

        assertEquals(MainActivity.class, app.top().getClass());
        assertTrue(SpConfig.getInstance().getHasAgreeDialog());
        assertNotNull(RuntimeData.getInstance().getSystemConfigClient());
        // The first token the backend issued belongs to 10003, so the refresh used the saved
        // user's id; "-> 0" in the log is the code that path answered.
        assertEquals(Long.valueOf(10003), app.backend.getTokens().values().iterator().next());
        assertTrue(app.backend.getRequestLog().contains("POST user/userInfo -> 0"));
        assertEquals("阿杰", RuntimeData.getInstance().getUserInfo().getNickname());
    }

    @Test
    public void decliningMovesTheAppToTheBackAndLoadsNothing() throws Exception {
        app = new AppRunner(true);
        Activity splash = app.launch();
        app.tap("不同意");
        // Declining must not call the backend at all, so the log is still empty after six seconds.
        app.run(Duration.ofSeconds(6));

        assertTrue(shadowOf(splash).isTaskMovedToBack());
        assertTrue(app.backend.getRequestLog().isEmpty());
    }

    @Test
    public void agreementLinksOpenTheirPages() throws Exception {
        app = new AppRunner(true);
        app.launch();
        // The consent dialog's links work while it shows; each opens WebViewActivity with a title
        // and a page under the stub's base URL.
        app.tap("《悦技用户协议》");
        assertEquals("用户协议", ((TextView) app.top().findViewById(R.id.tv_title)).getText().toString());
        assertEquals(com.garbenor.kuaiji.stub.server.BackendStub.BASE_URL + "agreement/user.html",
                shadowOf((WebView) app.top().findViewById(R.id.web_view)).getLastLoadedUrl());

        // Finishing the web page and running a second brings the splash and its dialog back on top
        // for the second link.
        app.top().finish();
        app.run(Duration.ofSeconds(1));
        app.tap("《隐私政策》");
        assertEquals(WebViewActivity.class, app.top().getClass());
        assertEquals("隐私政策", ((TextView) app.top().findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void guideChoosesGenderAndOpensMain() throws Exception {
        app = new AppRunner(true);
        SpConfig.getInstance().setAgreeDialog(true);
        app.launch();
        app.run(Duration.ofSeconds(5));
        // With no saved user and the guide not done, the splash does not move on by itself; the
        // guide's buttons decide.
        assertEquals("no user, guide not done: splash stays", SplashActivity.class, app.top().getClass());

        app.tap("开启缘分之旅");
        app.tap("我是女生");
        app.tap("确定");

        assertEquals(MainActivity.class, app.top().getClass());
        assertTrue(SpConfig.getInstance().getGuideConfig());
        assertEquals(GenderEnum.GIRL, SpConfig.getInstance().getNotLoginGender());
    }

    @Test
    public void tokenRefreshGivesUpAfterTenTriesWithoutBackend() throws Exception {
        // Built with false, unlike every other test, so no token call is answered and each refresh
        // fails.
        app = new AppRunner(false);
        SpConfig.getInstance().setAgreeDialog(true);
        app.launch();
        // The give-up must come between 44 and 54 simulated seconds: no toast at the first
        // reading, the token_failed text at the second.
        app.run(Duration.ofSeconds(44));
        assertEquals(null, ShadowToast.getTextOfLatestToast());

        app.run(Duration.ofSeconds(10));
        assertEquals(app.top().getString(R.string.token_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void systemConfigIsRetriedEveryTenSecondsThenReported() throws Exception {
        app = new AppRunner(true);
        // Every systemConfig call is refused. If the first try comes at t seconds, retries at t+10
        // up to t+90 make ten calls within 95 seconds when t ≤ 5, and an eleventh would need
        // t+100. Exactly ten calls plus the failure toast show that the retries stop there.
        app.backend.refuse("systemConfig");
        SpConfig.getInstance().setAgreeDialog(true);
        app.launch();
        app.run(Duration.ofSeconds(95));
        assertEquals(10, app.backend.getRequestLog().stream().filter(line -> line.startsWith("POST systemConfig")).count());
        assertEquals(app.top().getString(R.string.systemconfig_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void slowTokenRefreshIsAskedOnceAndOpensMainOnce() throws Exception {
        app = new AppRunner(true);
        SpConfig.getInstance().setAgreeDialog(true);
        SpConfig.getInstance().setGuideConfig(true);
        SpUtil.save("user_info", app.backend.getUser(10003).toString());
        app.launch();
        synchronized (app.backend) { // the backend answers nothing for two more ticks of the 5 s refresh timer
            app.run(Duration.ofSeconds(11));
        }
        // The wait ends as soon as MainActivity is on top, however the stalled answer and the
        // later timer ticks were ordered.
        app.runUntil(() -> app.top() instanceof MainActivity, Duration.ofSeconds(30));
        // Six more seconds give a duplicate request or a second MainActivity time to appear before
        // the counts are checked.
        app.run(Duration.ofSeconds(6));

        assertEquals(1, app.backend.getRequestLog().stream().filter(line -> line.startsWith("POST getToken")).count());
        assertEquals(1, app.backend.getRequestLog().stream().filter(line -> line.startsWith("POST systemConfig")).count());
        // controllers holds every activity controller the runner made; exactly one holding a
        // MainActivity means main was opened once.
        assertEquals(1, app.controllers.stream().filter(c -> c.get() instanceof MainActivity).count());
    }
}
