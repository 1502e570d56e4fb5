/*
 * Checks the home tab end to end: a logged-out user's prompt leads to login, a signed-in user sees
 * the liked-me strip and reaches the break-rule notice list, and user search checks its input and
 * opens a matching profile. start sets both the agreement and the guide flags, so launch goes
 * straight to MainActivity, with or without a saved user.
 */
package com.garbenor.kuaiji;

import android.view.View;
import android.widget.TextView;

import com.garbenor.kuaiji.common.util.SpUtil;
import com.garbenor.kuaiji.config.SpConfig;
import com.garbenor.kuaiji.ui.activity.BreakRuleNoticeActivity;
import com.garbenor.kuaiji.ui.activity.LoginActivity;
import com.garbenor.kuaiji.ui.activity.PersonalDetailActivity;
import com.garbenor.kuaiji.ui.activity.SearchUserActivity;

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

/**
 * The home tab (JOBS C1, C5, C6): login prompt, visitors strip, break-rule notice and user search.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeTabTest {
    private AppRunner app;

    @After
    public void tearDown() {
        app.shutdown();
    }

    /**
     * A null savedUser leaves no user_info saved, so the app starts logged out. The 8-second run
     * lets the home tab finish loading before MainActivity is checked.
     */
    private void start(Long savedUser) throws Exception {
        app = new AppRunner(true);
        SpConfig.getInstance().setAgreeDialog(true);
        SpConfig.getInstance().setGuideConfig(true);
        if (savedUser != null) {
            SpUtil.save("user_info", app.backend.getUser(savedUser).toString());
        }
        app.launch();
        app.run(Duration.ofSeconds(8));
        assertEquals(MainActivity.class, app.top().getClass());
    }

    @Test
    public void loggedOutPromptOpensLogin() throws Exception {
        start(null);
        app.tap("登录后方可与同好美女联系兴趣活动哦");
        assertEquals(LoginActivity.class, app.top().getClass());
    }

    @Test
    public void visitorsAndBreakRuleNotice() throws Exception {
        start(10001L);
        View home = app.top().findViewById(R.id.cl_like_me).getRootView();
        // For user 10001 the strip reads +1, with the second and third head images shown and the
        // first gone.
        assertEquals("+1", ((TextView) home.findViewById(R.id.tv_like_count)).getText().toString());
        assertEquals(View.VISIBLE, home.findViewById(R.id.iv_head3).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.iv_head2).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.iv_head1).getVisibility());

        app.tap("更多");
        assertEquals(BreakRuleNoticeActivity.class, app.top().getClass());
        assertNotNull(AppRunner.find(app.top().getWindow().getDecorView(), "阿杰 发布虚假信息"));
    }

    @Test
    public void searchFindsAUserAndOpensTheProfile() throws Exception {
        start(10003L);
        app.tap("搜索");
        assertEquals(SearchUserActivity.class, app.top().getClass());
        // Searching with an empty field is refused with a toast.
        app.tap("搜索");
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());

        // The partial nickname 晴 matches user 10002, and the request log records POST
        // user/searchUser with result code 0.
        app.type("请输入昵称或ID", "晴");
        app.tap("搜索");
        app.run(Duration.ofSeconds(2));
        app.tap("晴晴");
        assertEquals(PersonalDetailActivity.class, app.top().getClass());
        assertEquals(10002L, app.top().getIntent().getLongExtra("userId", 0));
        assertTrue(app.backend.getRequestLog().contains("POST user/searchUser -> 0"));
    }
}
