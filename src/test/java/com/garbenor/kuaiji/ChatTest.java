/*
 * Drives the app end to end under Robolectric to check private chat: sending texts, unread badges
 * and read-all, gifts, WeChat-exchange cards, follows, the visitor and follower lists, the chat
 * menu's invite, SMS and block actions, and the chat tab's banner and online strip. Each test
 * signs a fixture user in through launchAs, acts by tapping visible text, and reads results from
 * the screen, the in-process backend and the message store. Some tests switch the signed-in user
 * partway through with OnUserInfoFresh, so one run can check a conversation from both sides.
 */
package com.garbenor.kuaiji;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garbenor.kuaiji.common.bean.UserInfo;
import com.garbenor.kuaiji.common.constant.Constants;
import com.garbenor.kuaiji.common.constant.RuntimeData;
import com.garbenor.kuaiji.common.enums.AttentionCategoryEnum;
import com.garbenor.kuaiji.common.enums.EmojiTypeEnum;
import com.garbenor.kuaiji.common.enums.PageDirectEnum;
import com.garbenor.kuaiji.common.event.PageDirectEvent;
import com.garbenor.kuaiji.common.rxbus2.RxBusStick;
import com.garbenor.kuaiji.common.util.MeetUtils;
import com.garbenor.kuaiji.common.rxbus2.RxBus;
import com.garbenor.kuaiji.common.util.JsonUtil;
import com.garbenor.kuaiji.common.util.SpUtil;
import com.garbenor.kuaiji.config.SpConfig;
import com.garbenor.kuaiji.ui.activity.AttentionByCategoryActivity;
import com.garbenor.kuaiji.ui.activity.ChatActivity;
import com.garbenor.kuaiji.ui.activity.NoticeActivity;
import com.garbenor.kuaiji.ui.activity.NotificationActivity;
import com.garbenor.kuaiji.ui.activity.PersonalDetailActivity;
import com.garbenor.kuaiji.util.UserInfoHandleUtil;
import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The chat tab and the chat screen (JOBS E1, E3, E5).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ChatTest {
    /**
     * Set by launchAs; tearDown always calls shutdown on it, so every test must launch before it
     * ends.
     */
    private AppRunner app;

    @After
    public void tearDown() {
        app.shutdown();
    }

    /**
     * Signs userId in by saving that user's backend record under the user_info preference before
     * launch and marking the guide as seen. It then accepts the startup agreement dialog by
     * tapping 同意. The IM store is cleared first so messages from an earlier test cannot show up in
     * this one. The 2-second and 6-second runs give the launch and the post-agreement startup time
     * to settle.
     */
    private void launchAs(long userId) throws Exception {
        V2TIMManager.clearAll();
        app = new AppRunner(true);
        SpConfig.getInstance().setGuideConfig(true);
        SpUtil.save("user_info", app.backend.getUser(userId).toString());
        app.launch();
        app.run(Duration.ofSeconds(2));
        app.tap("同意");
        app.run(Duration.ofSeconds(6));
    }

    /**
     * True when any view under the top activity's window shows this text; dialogs and popups live
     * in other windows and are not searched here.
     */
    private boolean shows(String text) {
        return AppRunner.find(app.top().getWindow().getDecorView(), text) != null;
    }

    /**
     * Finds the message field by its hint rather than by id, then taps 发送.
     */
    private void send(String text) throws Exception {
        app.type("请输入消息", text);
        app.tap("发送");
    }

    @Test
    public void textsReachTheOtherUserWhoReadsAll() throws Exception {
        launchAs(10003);
        // The saved user is also logged into the IM layer, with its id as a string.
        assertEquals("10003", V2TIMManager.getInstance().getLoginUser());
        // Sending LOOK_USER_DETAIL with a user id opens that user's profile, the route
        // MainActivityTest checks; 打招呼 there opens the chat.
        RxBus.get().send(Constants.LOOK_USER_DETAIL, 10001L);
        app.run(Duration.ofSeconds(6));
        app.tap("打招呼");
        assertEquals(ChatActivity.class, app.top().getClass());
        send("你好");
        send("在吗");
        app.tap("发送"); // an empty field sends nothing
        assertTrue(shows("你好"));
        assertTrue(shows("在吗"));
        // Messages are looked up by recipient, then sender. These are the ones 10003 sent to
        // 10001, and the empty send added none, so the second one is the last text.
        List<V2TIMMessage> received = V2TIMManager.getStoredC2CMessages("10001", "10003");
        assertEquals(2, received.size());
        assertEquals("在吗", received.get(1).getTextElem().getText());

        // Two backs leave the chat and then the profile, returning to the main tabs.
        app.back();
        app.back();
        // Mine's 沟通过 counts and lists the users written to
        app.tap("我的");
        // has_message counts the users written to, not the messages: two texts to one user give 1.
        assertEquals("1", ((TextView) app.top().findViewById(R.id.has_message)).getText().toString());
        app.tap("沟通过");
        assertTrue(shows("小雨"));
        app.back();
        app.tap("聊天");
        assertTrue(shows("小雨"));
        assertTrue(shows("在吗"));

        // 小雨 logs in on this device
        UserInfoHandleUtil.OnUserInfoFresh(JsonUtil.fromJson(app.backend.getUser(10001).toString(), UserInfo.class));
        app.run(Duration.ofSeconds(4));
        // The switch also moves the IM login to 10001, who now sees the conversation from the
        // receiving side.
        assertEquals("10001", V2TIMManager.getInstance().getLoginUser());
        // The row is found by the sender's nickname. Its grandparent is the whole conversation
        // item, whose third child holds the unread badge as its second child, so any change to
        // that item layout breaks these lookups.
        View row = AppRunner.find(app.top().findViewById(R.id.conversation_layout), "阿杰");
        assertNotNull(row);
        View badge = ((ViewGroup) ((ViewGroup) row.getParent().getParent()).getChildAt(2)).getChildAt(1);
        // Two unread texts from 10003 give a badge of 2.
        assertEquals("2", ((TextView) badge).getText().toString());
        assertEquals(View.VISIBLE, badge.getVisibility());

        ((View) row.getParent().getParent()).performLongClick();
        app.run(Duration.ofSeconds(1));
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        View readAll = AppRunner.find(popup.getRootView(), "全部已读");
        // The label text view is not the clickable part, so this walks up to the nearest ancestor
        // that has a click listener.
        while (!readAll.hasOnClickListeners()) {
            readAll = (View) readAll.getParent();
        }
        readAll.performClick();
        app.run(Duration.ofSeconds(2));
        // The list rebinds after read-all, so the row and badge are looked up again instead of
        // reusing the old views.
        row = AppRunner.find(app.top().findViewById(R.id.conversation_layout), "阿杰");
        badge = ((ViewGroup) ((ViewGroup) row.getParent().getParent()).getChildAt(2)).getChildAt(1);
        // Read-all hides the badge as INVISIBLE, which keeps its space, not GONE.
        assertEquals(View.INVISIBLE, badge.getVisibility());
        ((View) row.getParent().getParent()).performClick();
        app.run(Duration.ofSeconds(2));
        assertEquals(ChatActivity.class, app.top().getClass());
        assertTrue(shows("阿杰"));
    }

    @Test
    public void chatFromTheOnlineStripWithGiftAndWechatRequest() throws Exception {
        launchAs(10004);
        app.tap("聊天");
        // On the chat tab, recycler_view is the online strip; its first tile opens a user's
        // profile.
        RecyclerView strip = app.top().findViewById(R.id.recycler_view);
        strip.getChildAt(0).performClick();
        app.run(Duration.ofSeconds(6));
        // The peer is whichever user the strip put first, taken from the profile's userId extra.
        long peer = app.top().getIntent().getLongExtra("userId", 0);
        app.tap("打招呼");
        assertEquals(ChatActivity.class, app.top().getClass());

        app.tap("+关注");
        // The follow is recorded for 10004 toward the peer, with onlyVisit 0.
        assertTrue(app.backend.getAttentions().stream().anyMatch(a -> a.get("userId").getAsLong() == 10004
                && a.get("targetId").getAsLong() == peer && a.get("onlyVisit").getAsInt() == 0));

        app.tap("送礼物");
        app.tap("咖啡");
        app.tap("赠送");
        assertEquals("赠送成功", ShadowToast.getTextOfLatestToast());
        app.back();
        // Starting from a balance of 50, the coffee gift leaves 45, so it costs 5.
        assertEquals(45.0, app.backend.getUser(10004).get("balance").getAsDouble(), 0.001);
        assertTrue(app.top().findViewById(R.id.image_myself).isShown());

        // With no WeChat id on the profile, 换微信 only shows a prompt, and 暂不 dismisses it.
        app.tap("换微信");
        assertNotNull(AppRunner.find(app.dialog().getWindow().getDecorView(), "您尚未完善微信号信息"));
        app.tap("暂不");
        RuntimeData.getInstance().getUserInfo().setWxAccount("dawei_82"); // as the profile page saves it
        app.tap("换微信");
        // Confirming records one chat redbag in the backend and sends the peer a custom message
        // whose JSON carries messageType 1.
        app.tap("确定");
        assertEquals(1, app.backend.getChatRedbags().size());
        List<V2TIMMessage> received = V2TIMManager.getStoredC2CMessages(String.valueOf(peer), "10004");
        // The card is the last message stored for the peer, and its custom data is UTF-8 JSON.
        String card = new String(received.get(received.size() - 1).getCustomElem().getData(), StandardCharsets.UTF_8);
        assertTrue(card, card.contains("\"messageType\":1"));
        // The request costs 2 more, so 45 becomes 43.
        assertEquals(43.0, app.backend.getUser(10004).get("balance").getAsDouble(), 0.001);
    }

    @Test
    public void visitsAndFollowsListWithBadgesAndNotices() throws Exception {
        launchAs(10003);
        RxBus.get().send(Constants.LOOK_USER_DETAIL, 10001L);
        app.run(Duration.ofSeconds(6));
        // 10003 follows 10001 from the profile; the list below must then show 10001.
        app.tap("+关注");
        // Mine's 关注 entry
        MeetUtils.startActivity(new Intent(app.top(), AttentionByCategoryActivity.class)
                .putExtra("title", "关注").putExtra("category", AttentionCategoryEnum.ME_LIKE.getCategoryCode()));
        app.run(Duration.ofSeconds(3));
        assertTrue(shows("小雨"));
        app.back();
        app.back();

        // 小雨 logs in and takes the route of the home tab's liked-me strip
        UserInfoHandleUtil.OnUserInfoFresh(JsonUtil.fromJson(app.backend.getUser(10001).toString(), UserInfo.class));
        app.run(Duration.ofSeconds(4));
        // The home tab's liked-me strip navigates by posting a sticky page-direct event for
        // LOOK_ME_PAGE along with its first-level page tag.
        RxBusStick.getInstance().postSticky(PageDirectEvent.builder().pageDirectEnum(PageDirectEnum.LOOK_ME_PAGE)
                .pageTag(PageDirectEnum.getFirstLevelPageTag(PageDirectEnum.LOOK_ME_PAGE)).build());
        app.run(Duration.ofSeconds(4));
        // 10001 has two visitors, 10004 and 10003, and one follower: the follow 10003 made at the
        // start of this test.
        assertTrue(shows("看过我 2"));
        assertTrue(shows("大伟"));
        assertTrue(shows("阿杰"));
        assertTrue(shows("关注我 1"));
        app.tap("稳重·设计师"); // 大伟's row
        assertEquals(PersonalDetailActivity.class, app.top().getClass());
        assertEquals(10004, app.top().getIntent().getLongExtra("userId", 0));
        app.back();
        // Opening one visitor's profile lowers the visitor count from 2 to 1.
        assertTrue(shows("看过我 1"));
        app.tap("关注我 1");
        assertTrue(shows("阿杰"));

        // The 消息 page leads to system notices and to follow notifications, where the follow made
        // earlier appears.
        app.tap("消息");
        app.tap("系统通知");
        assertEquals(NoticeActivity.class, app.top().getClass());
        assertTrue(shows("欢迎来到悦技"));
        app.back();
        app.tap("谁关注了我");
        assertEquals(NotificationActivity.class, app.top().getClass());
        assertTrue(shows("阿杰 关注了你"));
    }

    @Test
    public void chatMenuInviteSmsAndCustomMessages() throws Exception {
        launchAs(10003);
        RxBus.get().send(Constants.LOOK_USER_DETAIL, 10001L);
        app.run(Duration.ofSeconds(6));
        app.tap("打招呼");

        // The invite picks an activity type and is stored as a sign-up whose publishContent is
        // that type.
        app.tap("邀请");
        app.tap("下午茶");
        app.tap("发送邀请");
        assertEquals("下午茶", app.backend.getSignUps().get(0).get("publishContent").getAsString());
        app.tap("短信通知");
        app.tap("确定");
        assertEquals("已短信通知对方上线", ShadowToast.getTextOfLatestToast());

        // 小雨 sends a sticker, a picture and a match card
        deliver("10001", "10003", 6, "{\"emojiType\":" + EmojiTypeEnum.STICKER.getCode() + ",\"emojiContent\":\"smile\"}");
        deliver("10001", "10003", 8, "{\"picUrl\":\"http://localhost:18080/files/u10001_1.png\"}");
        JsonObject card = app.backend.getUser(10001);
        // The card carries 10001's whole backend record, with hasCertificate overridden to 0.
        card.addProperty("hasCertificate", 0);
        deliver("10001", "10003", 9, card.toString());
        app.run(Duration.ofSeconds(2));
        // Each message type renders in its own view: the sticker in emoji_peer, the picture in
        // image_peer and the card with btn_hello.
        assertTrue(app.top().findViewById(R.id.emoji_peer).isShown());
        assertTrue(app.top().findViewById(R.id.image_peer).isShown());
        assertTrue(app.top().findViewById(R.id.btn_hello).isShown());

        ((ChatLayout) app.top().findViewById(R.id.chat_layout)).getTitleBar().getRightIcon().performClick();
        app.run(Duration.ofSeconds(1));
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        View block = AppRunner.find(popup.getRootView(), "拉黑");
        while (!block.hasOnClickListeners()) {
            block = (View) block.getParent();
        }
        block.performClick();
        app.run(Duration.ofSeconds(2));
        assertEquals(10001, app.backend.getBlackList().get(0).get("targetId").getAsLong());
    }

    @Test
    public void bannerStripModesAndOneKeyHello() throws Exception {
        // Notifications are turned off before launch, so the chat tab shows the 去开启 banner; its
        // close button then hides it.
        shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        launchAs(10004);
        app.tap("聊天");
        assertTrue(shows("去开启"));
        app.top().findViewById(R.id.iv_close_notification_tip).performClick();
        app.run(Duration.ofSeconds(1));
        assertFalse(shows("去开启"));

        RecyclerView strip = app.top().findViewById(R.id.recycler_view);
        assertTrue(strip.getAdapter().getItemCount() > 0);
        // 配对 mode with no matches shows the empty message; back in 附近在线, a refresh with tv_fresh
        // must still list users.
        app.tap("配对");
        assertTrue(shows("暂时没有配对消息，赶紧去配对活动"));
        app.tap("附近在线");
        app.top().findViewById(R.id.tv_fresh).performClick();
        app.run(Duration.ofSeconds(2));
        assertTrue(strip.getAdapter().getItemCount() > 0);

        // One-key hello opens a dialog whose send button asks for confirmation. The preset
        // greeting then becomes the first message stored from 10004 to 10001.
        app.tap("一键打招呼");
        app.dialog().findViewById(R.id.btn_send_hello).performClick();
        app.run(Duration.ofSeconds(1));
        app.tap("确定");
        List<V2TIMMessage> hello = V2TIMManager.getStoredC2CMessages("10001", "10004");
        assertEquals("你好，周末一起看展吗？", hello.get(0).getTextElem().getText());
        assertTrue(shows("你好，周末一起看展吗？"));
    }

    /**
     * Puts content as a string field next to messageType in a JSON object, then stores it as a
     * custom message from one id to the other. Content that is itself JSON therefore ends up
     * nested as escaped text.
     */
    private static void deliver(String from, String to, int type, String content) {
        JsonObject bean = new JsonObject();
        bean.addProperty("messageType", type);
        bean.addProperty("messageContent", content);
        V2TIMManager.deliverC2CMessage(from, to, V2TIMManager.getMessageManager().createCustomMessage(bean.toString().getBytes(StandardCharsets.UTF_8)));
    }
}
