/*
 * Tests the screens reached from the Mine tab's entries: blacklist, account management, logout,
 * video and ID certification, complaint and the about page. start taps through the consent dialog
 * with the guide done and a seed user saved. open starts a screen with MeetUtils and asserts that
 * it is on top. The logout test also registers the test object on RxBus to collect login-status
 * events.
 */
package com.garbenor.kuaiji.mine;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.garbenor.kuaiji.AppRunner;
import com.garbenor.kuaiji.MainActivity;
import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.constant.RuntimeData;
import com.garbenor.kuaiji.common.event.UserLoginStatusChangeEvent;
import com.garbenor.kuaiji.common.rxbus2.RxBus;
import com.garbenor.kuaiji.common.rxbus2.Subscribe;
import com.garbenor.kuaiji.common.rxbus2.ThreadMode;
import com.garbenor.kuaiji.common.util.MeetUtils;
import com.garbenor.kuaiji.common.util.SpUtil;
import com.garbenor.kuaiji.config.SpConfig;
import com.garbenor.kuaiji.ui.activity.FeedbackActivity;
import com.garbenor.kuaiji.ui.activity.PersonalDetailActivity;
import com.garbenor.kuaiji.ui.activity.PersonalDetailMoreActivity;
import com.garbenor.kuaiji.ui.activity.PicViewActivity;
import com.garbenor.kuaiji.ui.activity.mine.MineAccountManagerActivity;
import com.garbenor.kuaiji.ui.activity.mine.MineBlockedListActivity;
import com.garbenor.kuaiji.ui.activity.mine.MineGirlAuthActivity;
import com.garbenor.kuaiji.ui.activity.mine.MineSettingActivity;
import com.garbenor.kuaiji.ui.activity.mine.MineVideoAuthActivity;
import com.garbenor.kuaiji.util.ToPicViewActivityUtil;
import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The Mine tab's screens (JOBS G1-G5), opened as the tab's entries open them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MineScreensTest {
    private AppRunner app;

    @After
    public void tearDown() {
        app.shutdown();
    }

    /**
     * Consent is not preset here, so the dialog is tapped through before MainActivity must be on
     * top.
     */
    private void start(long user) throws Exception {
        app = new AppRunner(true);
        SpConfig.getInstance().setGuideConfig(true);
        SpUtil.save("user_info", app.backend.getUser(user).toString());
        app.launch();
        app.run(Duration.ofSeconds(2));
        app.tap("同意");
        app.run(Duration.ofSeconds(6));
        assertEquals(MainActivity.class, app.top().getClass());
    }

    /**
     * Fails at once if the started screen is not the top activity after two seconds.
     */
    private void open(Class<? extends Activity> screen) throws Exception {
        MeetUtils.startActivity(screen);
        app.run(Duration.ofSeconds(2));
        assertEquals(screen, app.top().getClass());
    }

    private boolean shows(String text) {
        return AppRunner.find(app.top().getWindow().getDecorView(), text) != null;
    }

    @Test
    public void blackListShowsAUserBlockedFromTheProfileAndRemovesThem() throws Exception {
        start(10003);
        // Opens the profile of 10001 with its id as the userId extra; blocking him from his more
        // screen is what the blacklist must then show.
        MeetUtils.startActivity(PersonalDetailActivity.class, "userId", 10001L);
        app.run(Duration.ofSeconds(4));
        app.top().findViewById(R.id.iv_more).performClick();
        app.run(Duration.ofSeconds(1));
        assertEquals(PersonalDetailMoreActivity.class, app.top().getClass());
        app.tap("拉黑");

        open(MineSettingActivity.class);
        app.tap("黑名单");
        assertEquals(MineBlockedListActivity.class, app.top().getClass());
        assertTrue(shows("小雨"));
        // Removal must both empty the backend's blacklist and drop the row from the list on
        // screen.
        app.tap("移出");
        assertEquals("已移出黑名单", ShadowToast.getTextOfLatestToast());
        assertTrue(app.backend.getBlackList().isEmpty());
        assertFalse(shows("小雨"));
    }

    @Test
    public void boundAccountsShowTheMainAccount() throws Exception {
        start(10004);
        open(MineSettingActivity.class);
        app.tap("账号管理");
        assertEquals(MineAccountManagerActivity.class, app.top().getClass());
        // 10004 is his own main account, shown with his nickname and id.
        assertTrue(shows("主账号 大伟"));
        assertTrue(shows("ID: 10004"));
    }

    /**
     * Filled only while the test object is registered on RxBus, that is, in the logout test.
     */
    private final List<UserLoginStatusChangeEvent> loginEvents = new ArrayList<>();

    /**
     * CURRENT_THREAD delivers each post on the posting thread, so events are stored here before
     * the test checks them.
     */
    @Subscribe(threadMode = ThreadMode.CURRENT_THREAD)
    public void onLoginStatus(UserLoginStatusChangeEvent event) {
        loginEvents.add(event);
    }

    @Test
    public void logoutLogsOutOfImAndTakesATokenWithoutUser() throws Exception {
        start(10003);
        // Login also signed the user into the IM SDK; logout must undo both.
        assertNotNull(V2TIMManager.getInstance().getLoginUser());
        RxBus.get().register(this);
        open(MineSettingActivity.class);
        app.tap("退出登录");
        app.run(Duration.ofSeconds(2));
        assertNull(RuntimeData.getInstance().getUserInfo());
        assertNull(V2TIMManager.getInstance().getLoginUser());
        List<Long> tokenUsers = new ArrayList<>(app.backend.getTokens().values());
        // The last token in the backend's table has no user: after logout the app takes a token
        // for nobody.
        assertNull(tokenUsers.get(tokenUsers.size() - 1));
        // Exactly one status event is posted, and it carries no user info.
        assertEquals(1, loginEvents.size());
        assertNull(loginEvents.get(0).getUserInfo());
        RxBus.get().unregister(this);
    }

    @Test
    public void videoThenGirlCertification() throws Exception {
        start(10001);
        open(MineVideoAuthActivity.class);
        app.tap("快速认证");
        assertEquals("认证成功", ShadowToast.getTextOfLatestToast());
        // Quick video certification sets hasCertificate to 1; the ID step after it raises it to 2.
        assertEquals(1, app.backend.getUser(10001).get("hasCertificate").getAsInt());

        open(MineGirlAuthActivity.class);
        app.type("请输入真实姓名", "张小雨");
        app.type("请输入身份证号", "12345");
        app.tap("提交认证");
        // The five-digit ID number is refused with a mismatch toast; the field is then found by
        // that text and given an 18-digit number.
        assertEquals("身份信息不匹配", ShadowToast.getTextOfLatestToast());
        app.type("12345", "110101199001011234");
        app.tap("提交认证");
        assertEquals("认证成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, app.backend.getUser(10001).get("hasCertificate").getAsInt());
    }

    @Test
    public void complaintIsKeptAndAboutUsShowsItsPicture() throws Exception {
        start(10003);
        open(FeedbackActivity.class);
        app.tap("提交");
        // An empty complaint is refused with a toast and is not sent.
        assertEquals("请输入投诉内容", ShadowToast.getTextOfLatestToast());
        app.type("请描述您要投诉的问题", "有人发广告");
        app.tap("提交");
        JsonObject report = app.backend.getReports().get(0);
        assertEquals("有人发广告", report.get("content").getAsString());
        // A complaint sent from the feedback screen names no user, so its targetId is 0.
        assertEquals(0, report.get("targetId").getAsLong());

        // Opens the about page as the Mine tab does, with a title and a bundled picture.
        ToPicViewActivityUtil.goWithInfo("关于我们", R.mipmap.pic_about);
        app.run(Duration.ofSeconds(2));
        assertEquals(PicViewActivity.class, app.top().getClass());
        assertEquals("关于我们", ((TextView) app.top().findViewById(R.id.tv_top_title)).getText().toString());
        assertNotNull(((ImageView) app.top().findViewById(R.id.iv_pic)).getDrawable());
    }
}
