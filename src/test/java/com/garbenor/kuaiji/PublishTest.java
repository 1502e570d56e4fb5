/*
 * Covers the publish manager and the screens it reaches. These include publishing, listing,
 * viewing and deleting skill posts, form validation, interest posts paid for along with welcome
 * gifts, the invitation lists, refresh payments, signing up from a published detail, and sending a
 * requirement with a picture. start logs in a chosen user on a runner that may already exist, so a
 * test can seed sign-ups through invite before launch. openManager then opens the manager directly
 * with MeetUtils. Results are checked on screen and in the backend's recorded contents, sign-ups,
 * reports and user balances.
 */
package com.garbenor.kuaiji;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garbenor.kuaiji.common.constant.Constants;
import com.garbenor.kuaiji.common.enums.PageDirectEnum;
import com.garbenor.kuaiji.common.enums.ReportTypeEnum;
import com.garbenor.kuaiji.common.event.PageDirectEvent;
import com.garbenor.kuaiji.common.rxbus2.RxBus;
import com.garbenor.kuaiji.common.rxbus2.RxBusStick;
import com.garbenor.kuaiji.common.util.MeetUtils;
import com.garbenor.kuaiji.common.util.SpUtil;
import com.garbenor.kuaiji.config.SpConfig;
import com.garbenor.kuaiji.stub.server.BackendStub;
import com.garbenor.kuaiji.ui.activity.BreakRuleNoticeActivity;
import com.garbenor.kuaiji.ui.activity.InterestRefreshRechargeActivity;
import com.garbenor.kuaiji.ui.activity.PersonalDetailActivity;
import com.garbenor.kuaiji.ui.activity.PublishManagerActivity;
import com.garbenor.kuaiji.ui.activity.interest.InterestDetailActivity;
import com.garbenor.kuaiji.ui.activity.publish.PublishAdeptActivity;
import com.garbenor.kuaiji.ui.activity.publish.PublishInterestActivity;
import com.garbenor.kuaiji.ui.fragment.publish.FragmentPublishDemand;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The publish tab (JOBS D1-D7): the publish manager with its skill posts, interest posts, the
 * invitation lists, and the refresh payments.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PublishTest {
    /**
     * Built by start, or earlier by a test that must reach the backend before launch; shut down in
     * tearDown.
     */
    private AppRunner app;

    @After
    public void tearDown() {
        app.shutdown();
    }

    /**
     * Reuses an existing runner so data already on its backend stays. The guide and argument flags
     * and user_info are written before launch, and the final assertion makes sure the consent led
     * to MainActivity.
     */
    private void start(long user) throws Exception {
        if (app == null) {
            app = new AppRunner(true);
        }
        SpConfig.getInstance().setGuideConfig(true);
        SpConfig.getInstance().setArgumentConfig(true);
        SpUtil.save("user_info", app.backend.getUser(user).toString());
        app.launch();
        app.run(Duration.ofSeconds(2));
        app.tap("同意");
        app.run(Duration.ofSeconds(6));
        assertEquals(MainActivity.class, app.top().getClass());
    }

    /** FragmentMine's "需求管理" opens the publish manager this way. */
    private void openManager() throws Exception {
        // Three seconds lets the manager load its rows before tests count them.
        MeetUtils.startActivity(PublishManagerActivity.class);
        app.run(Duration.ofSeconds(3));
        assertEquals(PublishManagerActivity.class, app.top().getClass());
    }

    /**
     * Looks in the showing dialog first and falls back to the top activity. The same helper
     * therefore reaches confirm buttons in picker dialogs and views on the page. If neither holds
     * the id, performClick throws.
     */
    private void click(int id) throws Exception {
        View view = app.dialog() != null ? app.dialog().findViewById(id) : null;
        (view != null ? view : app.top().findViewById(id)).performClick();
        app.run(Duration.ofSeconds(1));
    }

    @Test
    public void skillWithTwoPhotosIsPublishedListedViewedAndDeleted() throws Exception {
        start(10001);
        openManager();
        app.tap("发布");
        assertEquals(PublishAdeptActivity.class, app.top().getClass());
        // Opens the tag picker. At most three tags are kept, and the summary joins them with "、"
        // in the order chosen.
        click(R.id.cl_content);
        // 看电影 is chosen first; a fourth tag is refused
        app.tap("爬山");
        app.tap("下午茶");
        app.tap("健身运动");
        app.tap("发送邀请");
        assertEquals("看电影、爬山、下午茶", ((TextView) app.top().findViewById(R.id.tv_adept_content)).getText().toString());
        // The gift and date pickers are confirmed with their preset values.
        click(R.id.cl_gift);
        click(R.id.iv_select_confirm);
        click(R.id.cl_date);
        click(R.id.iv_select_confirm);
        // Files are picked by name in the picker, and 完成 returns them to the wall.
        addPhotos(R.id.personal_pic);
        app.tap("photo1.png");
        app.tap("photo2.png");
        app.tap("完成");
        app.tap("发布");
        app.run(Duration.ofSeconds(3));

        assertEquals(PublishManagerActivity.class, app.top().getClass());
        // The newest backend content is taken to be this post. pics is stored as a JSON string
        // holding an array, so it is parsed before its two entries are counted.
        JsonObject published = app.backend.getPublishContents().get(app.backend.getPublishContents().size() - 1);
        assertEquals(10001, published.get("userId").getAsLong());
        assertEquals(2, JsonParser.parseString(published.get("pics").getAsString()).getAsJsonArray().size());
        // The row title joins the bracketed time slot, the tags, and the gift count after "X".
        app.tap("【上午】看电影、爬山、下午茶 | X2");
        assertEquals(PublishAdeptActivity.class, app.top().getClass());
        // Opening one's own row reuses the publish screen as a read-only detail: the title changes
        // and the submit button is gone.
        assertEquals("活动详情", ((TextView) app.top().findViewById(R.id.tv_top_title)).getText().toString());
        assertEquals(View.GONE, app.top().findViewById(R.id.tv_submit).getVisibility());
        app.back();

        // After confirming, the row leaves the list and no backend content keeps the deleted id.
        app.tap("删除");
        app.tap("确定");
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertNull(AppRunner.find(app.top().getWindow().getDecorView(), "看电影、爬山、下午茶"));
        for (JsonObject content : app.backend.getPublishContents()) {
            assertTrue(!content.get("id").equals(published.get("id")));
        }
    }

    @Test
    public void twoDeletesConfirmedBeforeEitherReplyRemoveBothRows() throws Exception {
        start(10001);
        openManager();
        RecyclerView list = app.top().findViewById(R.id.rl_recycler);
        // User 10001 starts with two posts.
        assertEquals(2, list.getAdapter().getItemCount());
        // Both deletes are confirmed back to back without running the app, so both requests are
        // pending before either reply arrives. The list must still end empty, and runUntil allows
        // up to a minute for that.
        for (int row = 0; row < 2; row++) {
            list.getChildAt(row).findViewById(R.id.item_delete).performClick();
            app.dialog().findViewById(R.id.tv_confirm).performClick();
        }
        app.runUntil(() -> list.getAdapter().getItemCount() == 0, Duration.ofMinutes(1));
        assertEquals(0, list.getAdapter().getItemCount());
        for (JsonObject content : app.backend.getPublishContents()) {
            assertTrue(content.get("userId").getAsLong() != 10001);
        }
    }

    @Test
    public void emptyFormAndFormWithoutPhotosAreRefused() throws Exception {
        start(10001);
        openManager();
        // The first tap opens the form and the second submits it empty.
        app.tap("发布");
        app.tap("发布");
        assertEquals("请选择信息后发布！", ShadowToast.getTextOfLatestToast());
        click(R.id.cl_content);
        // Sending without tapping a tag keeps only the preselected one.
        app.tap("发送邀请");
        click(R.id.cl_gift);
        click(R.id.iv_select_confirm);
        click(R.id.cl_date);
        click(R.id.iv_select_confirm);
        app.tap("发布");
        assertEquals("请添加图片！", ShadowToast.getTextOfLatestToast());
        // Neither refused attempt adds a post; user 10001 still has the two it started with.
        assertEquals(2, app.backend.getPublishContents().stream().filter(c -> c.get("userId").getAsLong() == 10001).count());
    }

    @Test
    public void interestPostReloadsTheListAndPaysItsWelcomeGift() throws Exception {
        // User 10004 starts with a balance of 50. The single payment of 5 and two welcome gifts at
        // 1 each leave 50 - 5 - 2 = 43, checked at the end.
        start(10004);
        openManager();
        MeetUtils.startActivity(PublishInterestActivity.class);
        app.run(Duration.ofSeconds(2));
        click(R.id.tv_adept_content);
        // The interest form keeps only the last tag tapped, so the post is published as 爬山.
        app.tap("看电影");
        app.tap("爬山");
        app.tap("发送邀请");
        click(R.id.cl_welcome_gift);
        // Picks a welcome-gift count of 2.
        app.tap("2");
        click(R.id.iv_select_confirm);
        app.type("填写预留微信号", "dawei88");
        app.tap("发布");
        app.tap("单次支付¥5");
        app.tap("确认支付");
        app.run(Duration.ofSeconds(2));

        JsonObject published = app.backend.getPublishContents().get(app.backend.getPublishContents().size() - 1);
        assertEquals("爬山", published.get("content").getAsString());
        assertEquals(7, published.get("contentId").getAsInt());
        assertEquals(2, published.get("welcomeGiftCount").getAsInt());
        // the list reloaded on the 1333 event and asks for the welcome gifts (2 x 1)
        assertNotNull(AppRunner.find(app.controllers.get(app.controllers.size() - 2).get().getWindow().getDecorView(), "爬山"));
        // the welcome-gift payment opens over the VIP offer
        app.tap("确认支付");
        // Every dialog still showing a 再想想 button is answered with it, which clears the VIP offer
        // so the manager is on top again.
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            View later = dialog.isShowing() ? AppRunner.find(dialog.getWindow().getDecorView(), "再想想") : null;
            if (later != null) {
                later.performClick();
            }
        }
        app.run(Duration.ofSeconds(2));
        assertEquals(PublishManagerActivity.class, app.top().getClass());
        // A remainder of 2 means both paid gifts are still unclaimed.
        assertEquals(2, app.backend.getPublishContents().get(app.backend.getPublishContents().size() - 1).get("welcomeGiftRemainderCount").getAsInt());
        assertEquals(43.0, app.backend.getUser(10004).get("balance").getAsDouble(), 0.001);
    }

    @Test
    public void receivedInvitationsAreMarkedAndMoveWhenAnswered() throws Exception {
        // Made here so invite can reach the backend before start launches the app; start then
        // reuses this runner.
        app = new AppRunner(true);
        // getSignUps keeps arrival order, so index 0 holds the sign-up from 10003 and index 1 the
        // one from 10004.
        invite(10003, 10001, "看电影");
        invite(10004, 10001, "爬山");
        start(10001);
        // the route of DialogUtil's "立即查看" on a new invitation
        RxBusStick.getInstance().postSticky(PageDirectEvent.builder().pageDirectEnum(PageDirectEnum.SIGN_WAITING_CONFIRM_PAGE)
                .pageTag(PageDirectEnum.getFirstLevelPageTag(PageDirectEnum.SIGN_WAITING_CONFIRM_PAGE)).build());
        app.run(Duration.ofSeconds(3));
        // The invitations pager is found two levels above the received-tab label; item 1 is the
        // received page.
        ViewPager invitations = (ViewPager) ((View) AppRunner.find(app.top().getWindow().getDecorView(), "收到的邀请").getParent().getParent())
                .findViewById(R.id.viewpager);
        assertEquals(1, invitations.getCurrentItem());
        TextView receivedTab = (TextView) AppRunner.find(app.top().getWindow().getDecorView(), "收到的邀请");
        // Index 2 of the compound drawables is the end-side one, the mark for new invitations.
        assertNotNull(receivedTab.getCompoundDrawables()[2]);
        View list = app.top().getWindow().getDecorView();
        assertNotNull(AppRunner.find(list, "阿杰"));
        // The row's unread dot sits two levels above the inviter's name view.
        assertEquals(View.VISIBLE, ((View) AppRunner.find(list, "阿杰").getParent().getParent()).findViewById(R.id.item_unread).getVisibility());
        // The first 接受 found is on 10004's row, which ends with status 1. The following 拒绝 leaves
        // 10003's row with status 2. The two users then appear under 成功的邀请 and 已取消 respectively.
        app.tap("接受");
        assertEquals("已接受邀请", ShadowToast.getTextOfLatestToast());
        app.tap("拒绝");
        assertEquals("已拒绝邀请", ShadowToast.getTextOfLatestToast());
        assertEquals(1, app.backend.getSignUps().get(1).get("status").getAsInt());
        assertEquals(2, app.backend.getSignUps().get(0).get("status").getAsInt());
        app.tap("成功的邀请");
        assertNotNull(AppRunner.find(app.top().getWindow().getDecorView(), "大伟"));
        app.tap("已取消");
        assertNotNull(AppRunner.find(app.top().getWindow().getDecorView(), "阿杰"));
        // 更多 opens the rule notice page.
        app.tap("更多");
        assertEquals(BreakRuleNoticeActivity.class, app.top().getClass());
    }

    @Test
    public void refreshIsPaidFromTheBalanceAndNotByWechatOrAlipay() throws Exception {
        start(10004);
        openManager();
        app.tap("刷新");
        assertEquals(InterestRefreshRechargeActivity.class, app.top().getClass());
        // WeChat and Alipay both end in 支付失败 and leave the balance at 50.
        app.tap("立即支付");
        app.tap("微信支付");
        app.tap("确认支付");
        app.run(Duration.ofSeconds(2));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        app.tap("支付宝支付");
        app.tap("确认支付");
        app.run(Duration.ofSeconds(2));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertEquals(50.0, app.backend.getUser(10004).get("balance").getAsDouble(), 0.001);

        // The balance option's label shows the current balance. Paying with it takes 50 down to
        // 35, a cost of 15, and leaves 29 refreshes.
        app.tap("余额支付(50.0)");
        app.tap("确认支付");
        app.run(Duration.ofSeconds(2));
        assertEquals("刷新成功，剩余刷新次数29", ShadowToast.getTextOfLatestToast());
        assertEquals(35.0, app.backend.getUser(10004).get("balance").getAsDouble(), 0.001);
        assertEquals(29, app.backend.getUser(10004).get("freshCount").getAsInt());
    }

    @Test
    public void tooLittleBalanceLeavesOnlyTheOtherWays() throws Exception {
        start(10001);
        openManager();
        app.tap("刷新");
        app.tap("立即支付");
        // With a balance of 0.0 the balance tick is hidden and Alipay is preselected. Forcing the
        // balance option still gets 余额不足, and nothing is charged.
        assertEquals(View.INVISIBLE, app.dialog().findViewById(R.id.iv_balance_select).getVisibility());
        assertTrue(app.dialog().findViewById(R.id.iv_alipay_select).isSelected());
        app.tap("余额支付(0.0)");
        app.tap("确认支付");
        app.run(Duration.ofSeconds(2));
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        assertEquals(0.0, app.backend.getUser(10001).get("balance").getAsDouble(), 0.001);
    }

    @Test
    public void publishedContentOpensItsDetailWhereTheUserSignsUp() throws Exception {
        start(10003);
        RxBus.get().send(Constants.LOOK_USER_DETAIL, 10001L);
        app.run(Duration.ofSeconds(4));
        assertEquals(PersonalDetailActivity.class, app.top().getClass());
        app.tap("发布");
        ((ViewGroup) app.top().findViewById(R.id.recyclewView)).getChildAt(0).performClick();
        app.run(Duration.ofSeconds(3));
        assertEquals(InterestDetailActivity.class, app.top().getClass());
        app.tap("立即匹配");
        assertNotNull(AppRunner.find(app.dialog().getWindow().getDecorView(), "你们的兴趣相似度为"));
        app.tap("继续匹配");
        JsonObject signUp = app.backend.getSignUps().get(0);
        assertEquals(10003, signUp.get("userId").getAsLong());
        assertEquals(10001, signUp.get("targetId").getAsLong());
        assertEquals("唱歌、陪聊", signUp.get("publishContent").getAsString());
    }

    @Test
    public void requirementWithAPictureIsSent() throws Exception {
        start(10002);
        // FragmentPublish's second page; its single title never lets the pager create it
        ((FragmentActivity) app.top()).getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, FragmentPublishDemand.newInstance(1)).commitNow();
        app.run(Duration.ofSeconds(1));
        // An empty submit is refused before any report is sent.
        app.tap("提交");
        assertEquals("请写下您的建议内容或图片吧", ShadowToast.getTextOfLatestToast());
        app.type("请输入您的需求", "希望能按兴趣筛选");
        addPhotos(R.id.report_pic);
        app.tap("photo1.png");
        app.tap("完成");
        // a second tap within a second of the first is dropped as a double tap
        Thread.sleep(1000);
        app.tap("提交");
        app.run(Duration.ofSeconds(2));
        // pictures is stored as a JSON string holding an array, so it is parsed before its one
        // entry is counted.
        JsonObject report = app.backend.getReports().get(0);
        assertEquals(ReportTypeEnum.REQUIREMENT_GATHERING.getCode(), report.get("type").getAsInt());
        assertEquals("希望能按兴趣筛选", report.get("content").getAsString());
        assertEquals(1, JsonParser.parseString(report.get("pictures").getAsString()).getAsJsonArray().size());
    }

    /** A sign-up sent by another user, through the stand-in as that user's app sends it. */
    private static void invite(long from, long to, String content) throws Exception {
        // First posts userId to getToken and reads the token from the data field of the JSON
        // reply. It then posts the sign-up with that token as a header. execute blocks, so the
        // backend has stored the sign-up when this returns, and close releases the second
        // response.
        OkHttpClient client = new OkHttpClient();
        String token = JsonParser.parseString(client.newCall(new Request.Builder().url(BackendStub.BASE_URL + "getToken")
                .post(new FormBody.Builder().add("userId", String.valueOf(from)).build()).build()).execute().body().string())
                .getAsJsonObject().get("data").getAsString();
        client.newCall(new Request.Builder().url(BackendStub.BASE_URL + "user/signUp").header("token", token)
                .post(new FormBody.Builder().add("targetUserId", String.valueOf(to)).add("content", content).build()).build()).execute().close();
    }

    /** Taps the "+" tile of the photo wall, its last one. */
    private void addPhotos(int wall) throws Exception {
        // Rows are the wall's children. The last child of the last row is clicked however many
        // photos the wall already holds, and one second lets the picker open.
        ViewGroup rows = app.top().findViewById(wall);
        ViewGroup row = (ViewGroup) rows.getChildAt(rows.getChildCount() - 1);
        row.getChildAt(row.getChildCount() - 1).performClick();
        app.run(Duration.ofSeconds(1));
    }
}
