/*
 * Opens another user's profile as user 10003 and checks what it shows and sends: basic info, the
 * published list, the photo viewer, visit and follow records, the voice clip, the video player,
 * chat, invitations, blocking, and a content detail whose publisher has no labels. openProfile
 * builds a fresh runner, stores user 10003 before launch, taps the location consent, then sends
 * LOOK_USER_DETAIL with the target id over RxBus to open the profile. Assertions read the screen
 * through AppRunner.find and the backend's recorded attentions, sign-ups, black list and request
 * log.
 */
package com.garbenor.kuaiji;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.garbenor.kuaiji.common.bean.LittleVideo;
import com.garbenor.kuaiji.common.bean.UserInfo;
import com.garbenor.kuaiji.common.constant.Constants;
import com.garbenor.kuaiji.common.rxbus2.RxBus;
import com.garbenor.kuaiji.common.util.MeetUtils;
import com.garbenor.kuaiji.common.util.SpUtil;
import com.garbenor.kuaiji.config.SpConfig;
import com.garbenor.kuaiji.im.model.ResponseCallBack;
import com.garbenor.kuaiji.ui.activity.BigImageActivity;
import com.garbenor.kuaiji.ui.activity.ChatActivity;
import com.garbenor.kuaiji.ui.activity.PersonalDetailActivity;
import com.garbenor.kuaiji.ui.activity.PersonalDetailMoreActivity;
import com.garbenor.kuaiji.ui.activity.UserLittlePlayerActivity;
import com.garbenor.kuaiji.ui.activity.interest.InterestDetailActivity;
import com.garbenor.kuaiji.util.HttpModelUtil;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A user's profile (JOBS I1), opened by the logged-in boy 阿杰 (10003).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ProfileTest {
    /**
     * Replaced in every test by openProfile and shut down in tearDown.
     */
    private AppRunner app;

    @After
    public void tearDown() {
        app.shutdown();
    }

    /**
     * The first six-second run lets the location and home load finish, and the second lets the
     * profile load. The final check fails at once if the event did not bring the profile to the
     * top.
     */
    private void openProfile(long userId) throws Exception {
        app = new AppRunner(true);
        SpConfig.getInstance().setGuideConfig(true);
        SpUtil.save("user_info", app.backend.getUser(10003).toString());
        app.launch();
        app.run(Duration.ofSeconds(2));
        // agreeing starts the location, which the profile's distance needs
        app.tap("同意");
        app.run(Duration.ofSeconds(6));
        RxBus.get().send(Constants.LOOK_USER_DETAIL, userId);
        app.run(Duration.ofSeconds(6));
        assertEquals(PersonalDetailActivity.class, app.top().getClass());
    }

    /**
     * True when AppRunner.find matches text anywhere in the top activity's window.
     */
    private boolean shows(String text) {
        return AppRunner.find(app.top().getWindow().getDecorView(), text) != null;
    }

    /**
     * Clicks by id, for icons that have no label to tap by, then runs one second so the click's
     * result can settle.
     */
    private void click(int id) throws Exception {
        app.top().findViewById(id).performClick();
        app.run(Duration.ofSeconds(1));
    }

    /** Taps the page the profile's picture pager shows. */
    private void tapPagerPage() throws Exception {
        // The ViewPager is the first child of the viewpager container. The child at the current
        // item's index is clicked, which is item 0 unless the pager was swiped.
        ViewPager pager = (ViewPager) ((ViewGroup) app.top().findViewById(R.id.viewpager)).getChildAt(0);
        View page = pager.getChildAt(pager.getCurrentItem());
        page.performClick();
        app.run(Duration.ofSeconds(1));
    }

    /**
     * Turns the backend's attention records from userId to targetId into "onlyVisit N" strings in
     * stored order. One assertion then checks both how many records there are and what kind each
     * is. As the follow test shows, a visit stores onlyVisit 1 and a follow stores onlyVisit 0.
     */
    private List<String> attentionsOf(long userId, long targetId) {
        return app.backend.getAttentions().stream()
                .filter(a -> a.get("userId").getAsLong() == userId && a.get("targetId").getAsLong() == targetId)
                .map(a -> "onlyVisit " + a.get("onlyVisit").getAsInt()).collect(Collectors.toList());
    }

    @Test
    public void profileShowsInfoPublishedListAndBigPhoto() throws Exception {
        openProfile(10001);
        assertTrue(shows("小雨"));
        // The spacing inside these strings must match the text the profile draws.
        assertTrue(shows("学   历   本科"));
        assertTrue(shows("悦技号  10001"));

        // 发布 switches to the published tab. 个人资料 switches back to the info tab, where the picture
        // pager lives.
        app.tap("发布");
        assertTrue(shows("逛街"));
        assertTrue(shows("奶茶一杯"));

        app.tap("个人资料");
        tapPagerPage();
        assertEquals(BigImageActivity.class, app.top().getClass());
        // The big-image page gets all three of the user's photo URLs in ImageUrl, not just the
        // tapped one.
        assertEquals(List.of("http://localhost:18080/files/u10001_1.png", "http://localhost:18080/files/u10001_2.png", "http://localhost:18080/files/u10001_3.png"),
                app.top().getIntent().getStringArrayListExtra("ImageUrl"));
    }

    @Test
    public void visitIsRecordedAndFollowTogglesWithTheBackend() throws Exception {
        openProfile(10002);
        // Merely opening the profile has already stored one visit record.
        assertEquals(List.of("onlyVisit 1"), attentionsOf(10003, 10002));
        View follow = app.top().findViewById(R.id.iv_add_attention);
        assertFalse(follow.isSelected());

        // Following adds an onlyVisit 0 record beside the visit. Unfollowing removes only that
        // record, leaving ["onlyVisit 1"] again.
        app.tap("+关注");
        assertEquals("添加关注成功", ShadowToast.getTextOfLatestToast());
        assertTrue(follow.isSelected());
        assertEquals(List.of("onlyVisit 1", "onlyVisit 0"), attentionsOf(10003, 10002));

        Thread.sleep(1000); // the page drops a second tap within a second
        app.tap("+关注");
        assertEquals("取消关注成功", ShadowToast.getTextOfLatestToast());
        assertFalse(follow.isSelected());
        assertEquals(List.of("onlyVisit 1"), attentionsOf(10003, 10002));
    }

    @Test
    public void voiceIsDownloadedAndPlayedOnLoadAndOnTap() throws Exception {
        openProfile(10002);
        // The clip was downloaded once on load, and tapping its duration downloads it again, hence
        // two successful GETs in the log. A cached file longer than 44 bytes, the size of a
        // standard WAV header, holds audio data beyond the header.
        app.tap("3′′");
        assertEquals(2, app.backend.getRequestLog().stream().filter("GET files/u10002_voice.wav -> 200"::equals).count());
        assertTrue(new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "u10002_voice.wav").length() > 44);
    }

    @Test
    public void videoOpensThePlayer() throws Exception {
        openProfile(10002);
        app.tap("▶");
        assertEquals(UserLittlePlayerActivity.class, app.top().getClass());
        // The player receives the video list as a parcelable extra; its first entry must be this
        // user's first video.
        List<LittleVideo> videos = app.top().getIntent().getParcelableArrayListExtra("videoList");
        assertEquals("v10002_1", videos.get(0).getVideoId());
    }

    @Test
    public void sayHiOpensTheChat() throws Exception {
        openProfile(10001);
        app.tap("打招呼");
        assertEquals(ChatActivity.class, app.top().getClass());
    }

    @Test
    public void invitationIsSent() throws Exception {
        openProfile(10001);
        // The tag picked before sending becomes publishContent. The sign-up links 10003 to 10001,
        // and the confirmation appears in a dialog.
        app.tap("邀请TA");
        app.tap("下午茶");
        app.tap("发送邀请");
        JsonObject signUp = app.backend.getSignUps().get(0);
        assertEquals(10003, signUp.get("userId").getAsLong());
        assertEquals(10001, signUp.get("targetId").getAsLong());
        assertEquals("下午茶", signUp.get("publishContent").getAsString());
        assertNotNull(AppRunner.find(app.dialog().getWindow().getDecorView(), "您已发出了邀请"));
    }

    @Test
    public void blockFromTheMorePage() throws Exception {
        openProfile(10001);
        // The more page is reached through the icon by id. Blocking stores one black-list entry
        // from the viewer to the profile owner.
        click(R.id.iv_more);
        assertEquals(PersonalDetailMoreActivity.class, app.top().getClass());
        app.tap("拉黑");
        assertEquals("已拉黑", ShadowToast.getTextOfLatestToast());
        JsonObject entry = app.backend.getBlackList().get(0);
        assertEquals(10003, entry.get("userId").getAsLong());
        assertEquals(10001, entry.get("targetId").getAsLong());
    }

    @Test
    public void contentOfAPublisherWithoutLabelsOpens() throws Exception {
        openProfile(10001);
        // The callback only adds to saved. runUntil polls it for up to ten seconds, so the empty
        // label list is on the backend before the detail page opens.
        List<String> saved = new ArrayList<>();
        // 阿杰's stored labels become an empty list; content 1 is his
        HttpModelUtil.getInstance().editUserInfo("characterLabel", "[]", new ResponseCallBack<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data) {
                saved.add(data.getCharacterLabel());
            }

            @Override
            public void retry() {
            }
        });
        app.runUntil(() -> !saved.isEmpty(), Duration.ofSeconds(10));
        // Opens content 1 by id directly, without going through any list.
        MeetUtils.startActivity(InterestDetailActivity.class, "publishContentId", 1L);
        // the contact marks are drawn after the labels
        app.runUntil(() -> app.top() instanceof InterestDetailActivity && !"微信".equals(text(R.id.tv_has_wx)), Duration.ofSeconds(10));
        // Reaching this point means the detail page opened and finished drawing although its
        // publisher's label list is empty.
        assertEquals(InterestDetailActivity.class, app.top().getClass());
        assertFalse("微信".equals(text(R.id.tv_has_wx)));
        // With no profession stored, the page leaves the field empty.
        assertEquals("", text(R.id.tv_profession));
    }

    /**
     * Assumes the top activity has a TextView with this id.
     */
    private String text(int id) {
        return ((TextView) app.top().findViewById(id)).getText().toString();
    }
}
