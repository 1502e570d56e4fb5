/*
 * Tests the Mine tab inside MainActivity for a logged-in seed user: the header's fields, copying
 * the id, entries that open other screens, a nickname edit seen on return, and the logged-out
 * state after logout. openMine waits up to a minute of simulated time for MainActivity, then taps
 * the tab. text and click read or press views by id in the top activity.
 */
package com.garbenor.kuaiji.mine;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import com.garbenor.kuaiji.AppRunner;
import com.garbenor.kuaiji.MainActivity;
import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.util.SpUtil;
import com.garbenor.kuaiji.config.SpConfig;
import com.garbenor.kuaiji.ui.activity.PicViewActivity;
import com.garbenor.kuaiji.ui.activity.mine.MineEditPersonalActivity;
import com.garbenor.kuaiji.ui.activity.mine.MineNickActivity;
import com.garbenor.kuaiji.ui.activity.mine.MineSettingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * The Mine tab (JOBS G1), MainActivity's last root tab "我的".
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MineTabTest {
    private AppRunner app;

    @After
    public void tearDown() {
        app.shutdown();
    }

    private void openMine(long user) throws Exception {
        app = new AppRunner(true);
        SpConfig.getInstance().setAgreeDialog(true);
        SpConfig.getInstance().setGuideConfig(true);
        SpUtil.save("user_info", app.backend.getUser(user).toString());
        app.launch();
        // Waiting on the condition rather than a fixed time means the test does not depend on how
        // long the start path takes.
        app.runUntil(() -> app.top() instanceof MainActivity, Duration.ofMinutes(1));
        assertEquals(MainActivity.class, app.top().getClass());
        app.tap("我的");
        app.run(Duration.ofSeconds(2));
    }

    private String text(int id) {
        return ((TextView) app.top().findViewById(id)).getText().toString();
    }

    private void click(int id) throws Exception {
        app.top().findViewById(id).performClick();
        app.run(Duration.ofSeconds(1));
    }

    @Test
    public void headerShowsTheUserAndEntriesOpenTheirScreens() throws Exception {
        openMine(10004);
        assertEquals("大伟", text(R.id.tv_nick_name));
        assertEquals("ID: 10004", text(R.id.yueji_id));
        assertEquals("50.0", text(R.id.credit));
        assertEquals("招人助手", text(R.id.zhushou));
        // A long press on the id copies only the digits, without the "ID: " prefix.
        app.top().findViewById(R.id.yueji_id).performLongClick();
        ClipboardManager clipboard = (ClipboardManager) app.top().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("10004", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        app.tap("关于我们");
        assertEquals(PicViewActivity.class, app.top().getClass());
        // Back returns from the about page to MainActivity, so the settings icon can be clicked.
        app.back();
        click(R.id.iv_setting);
        assertEquals(MineSettingActivity.class, app.top().getClass());
    }

    @Test
    public void editedNicknameShowsOnMine() throws Exception {
        openMine(10003);
        app.tap("编辑资料");
        assertEquals(MineEditPersonalActivity.class, app.top().getClass());
        app.tap("阿杰");
        assertEquals(MineNickActivity.class, app.top().getClass());
        app.type("阿杰", "杰哥");
        app.tap("保存");
        // Back from the editor returns to MainActivity, whose header must already show the saved
        // name without the tab being reopened.
        app.back();
        assertEquals(MainActivity.class, app.top().getClass());
        assertEquals("杰哥", text(R.id.tv_nick_name));
    }

    @Test
    public void logoutShowsTheLoggedOutStateOnMineAndHome() throws Exception {
        openMine(10003);
        click(R.id.iv_setting);
        app.tap("退出登录");
        app.runUntil(() -> app.top() instanceof MainActivity, Duration.ofMinutes(1));
        assertEquals(MainActivity.class, app.top().getClass());
        // After logout the header shows the login prompt and an empty id, and the home tab shows
        // the logged-out notice.
        assertEquals("点击登录", text(R.id.tv_nick_name));
        assertEquals("", text(R.id.yueji_id));
        app.tap("首页");
        assertNotNull(AppRunner.find(app.top().getWindow().getDecorView(), "登录后方可与同好美女联系兴趣活动哦"));
    }
}
