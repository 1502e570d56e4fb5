/*
 * Drives the app through AppRunner as user 10003 and checks the nearby page: the online count
 * line, which users are listed, paging requests to the backend, the random invitation and the
 * interest-match dialog. Every test first calls startAsBoy, which builds a fresh runner, stores
 * the user before launch and taps the consent that lets the page load its users. tearDown shuts
 * that runner down after each test.
 */
package com.garbenor.kuaiji;

import android.widget.TextView;

import com.garbenor.kuaiji.common.bean.SystemConfigClient;
import com.garbenor.kuaiji.common.event.SystemConfigChangeEvent;
import com.garbenor.kuaiji.common.rxbus2.RxBus;
import com.garbenor.kuaiji.common.util.SpUtil;
import com.garbenor.kuaiji.config.SpConfig;
import com.garbenor.kuaiji.ui.activity.PersonalDetailActivity;
import com.google.gson.JsonObject;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/**
 * The home tab's "附近服务" page (JOBS C2, C3), as the logged-in boy 阿杰 (10003) sees it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NearbyUserTest {
    /**
     * Replaced by startAsBoy in every test and shut down in tearDown.
     */
    private AppRunner app;

    @After
    public void tearDown() {
        app.shutdown();
    }

    /**
     * The guide flag and user_info are written before launch so the app reads them when it starts.
     * Two seconds lets the launch settle before the tap, and ten seconds covers the location fix
     * plus the first nearby load.
     */
    private void startAsBoy() throws Exception {
        app = new AppRunner(true);
        SpConfig.getInstance().setGuideConfig(true);
        SpUtil.save("user_info", app.backend.getUser(10003).toString());
        app.launch();
        app.run(Duration.ofSeconds(2));
        // consent starts the location fix the page loads its users around
        app.tap("同意");
        app.run(Duration.ofSeconds(10));
    }

    /**
     * Returns the whole text of the view AppRunner.find matches, or null when none matches.
     * Because a prefix like 附近在线 matches the full line, the tests compare the complete sentence.
     * The cast assumes the match is a TextView.
     */
    private String shown(String text) {
        TextView view = (TextView) AppRunner.find(app.top().getWindow().getDecorView(), text);
        return view == null ? null : view.getText().toString();
    }

    @Test
    public void nearbyGirlsAreInTheCloudAndOpenTheirProfile() throws Exception {
        startAsBoy();
        assertEquals("附近在线50人等你活动", shown("附近在线"));
        assertNotNull(shown("小雨"));
        assertNull(shown("大伟"));

        // Only the nearby count is set on this config. The event reaches the page through RxBus,
        // and 200 ms of run time lets the header redraw, changing the count from 50 to 80.
        SystemConfigClient config = new SystemConfigClient();
        config.setCurrentNearbyOnlineCount(80);
        RxBus.get().send(SystemConfigChangeEvent.builder().systemConfigClient(config).build());
        app.run(Duration.ofMillis(200));
        assertEquals("附近在线80人等你活动", shown("附近在线"));

        // Tapping a listed user opens the profile with that user's id in the userId extra; the 0
        // passed to getLongExtra is only the fallback when the extra is absent.
        app.tap("晴晴");
        assertEquals(PersonalDetailActivity.class, app.top().getClass());
        assertEquals(10002L, app.top().getIntent().getLongExtra("userId", 0));
    }

    @Test
    public void loadMoreAndRefreshAskTheBackendAgain() throws Exception {
        startAsBoy();
        SmartRefreshLayout refresh = app.top().findViewById(R.id.srl_refresh);
        // The load-more gets nothing back, so the page shows the no-more-data toast. The refresh
        // then asks again. The log ends with three identical nearbyUser entries: the first load,
        // the load-more and the refresh.
        refresh.autoLoadMore();
        app.run(Duration.ofSeconds(3));
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
        refresh.autoRefresh();
        app.run(Duration.ofSeconds(3));
        assertEquals(3, Collections.frequency(app.backend.getRequestLog(), "POST nearbyUser -> 0"));
        assertNotNull(shown("小雨"));
    }

    @Test
    public void randomInvitationIsSignedUp() throws Exception {
        startAsBoy();
        // One tap on the quick-find button and one on send must produce exactly one sign-up from
        // user 10003, carrying 看电影 as content, plus a toast naming it.
        app.tap("一键找人");
        app.tap("发送邀请");

        List<JsonObject> signUps = app.backend.getSignUps();
        assertEquals(1, signUps.size());
        assertEquals(10003L, signUps.get(0).get("userId").getAsLong());
        assertEquals("看电影", signUps.get(0).get("publishContent").getAsString());
        assertEquals("已向附近的人发出邀请：看电影", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void interestMatchShowsTheNearestGirl() throws Exception {
        startAsBoy();
        app.tap("兴趣匹配");

        // The match result is looked up in the shown dialog's window, not in the activity.
        assertNotNull(AppRunner.find(app.dialog().getWindow().getDecorView(), "小雨适合你的兴趣活动"));
    }
}
