/*
 * Drives payments and invitations end to end: buying VIP from a chat, topping up the balance,
 * viewing bills, withdrawing, and paging through invited users. startAs signs in a fixture user
 * and accepts the agreement dialog. Each test then opens the screen the way its app entry does and
 * checks both what is shown and what the in-process backend stored. In these tests WeChat and
 * Alipay payments end 充值失败 and leave unpaid orders, while balance payments succeed.
 */
package com.garbenor.kuaiji;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garbenor.kuaiji.common.constant.Constants;
import com.garbenor.kuaiji.common.rxbus2.RxBus;
import com.garbenor.kuaiji.common.util.MeetUtils;
import com.garbenor.kuaiji.common.util.SpUtil;
import com.garbenor.kuaiji.config.SpConfig;
import com.garbenor.kuaiji.ui.activity.ChatActivity;
import com.garbenor.kuaiji.ui.activity.InvitationActivity;
import com.garbenor.kuaiji.ui.activity.InvitationUserListActivity;
import com.garbenor.kuaiji.ui.activity.VIPRechargeActivity;
import com.garbenor.kuaiji.ui.activity.mine.MineAccountActivity;
import com.garbenor.kuaiji.ui.activity.mine.MineWithdrawActivity;
import com.garbenor.kuaiji.ui.activity.mine.MineWithdrawHistoryActivity;
import com.garbenor.kuaiji.util.ToChargeActivityUtil;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Money and invitations (JOBS H1-H4): VIP and balance recharge, bills, withdrawal, invitations.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MoneyTest {
    private AppRunner app;

    @After
    public void tearDown() {
        app.shutdown();
    }

    /**
     * Saves the user's record as user_info, launches, taps 同意 on the agreement dialog, then waits
     * for startup.
     */
    private void startAs(long userId) throws Exception {
        app = new AppRunner(true);
        SpConfig.getInstance().setGuideConfig(true);
        SpUtil.save("user_info", app.backend.getUser(userId).toString());
        app.launch();
        app.run(Duration.ofSeconds(2));
        app.tap("同意");
        app.run(Duration.ofSeconds(6));
    }

    private boolean shows(String text) {
        return AppRunner.find(app.top().getWindow().getDecorView(), text) != null;
    }

    private String text(int id) {
        return ((TextView) app.top().findViewById(id)).getText().toString();
    }

    private int rows(int recyclerId) {
        return ((RecyclerView) app.top().findViewById(recyclerId)).getAdapter().getItemCount();
    }

    /** Picks the payment way in the showing pay dialog and pays; returns the toast. */
    private String payBy(String way) throws Exception {
        app.tap(way);
        app.tap("确认支付");
        app.run(Duration.ofSeconds(2));
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void vipFromTheChatIsPaidByBalanceNotByWechatOrAlipay() throws Exception {
        startAs(10004);
        RxBus.get().send(Constants.LOOK_USER_DETAIL, 10001L);
        app.run(Duration.ofSeconds(6));
        app.tap("打招呼");
        assertEquals(ChatActivity.class, app.top().getClass());
        // The chat's VIP banner leads to the 信用会员 recharge page.
        app.tap("开通会员或完成认证，聊天更安心 >");
        app.tap("立即开通");
        assertEquals(VIPRechargeActivity.class, app.top().getClass());
        assertEquals("信用会员", text(R.id.tv_top_title));

        app.tap("3天 18元");
        app.tap("确认支付");
        // The 3-day plan's 18 yuan appears in the pay dialog as ¥ 18.0.
        assertEquals("¥ 18.0", ((TextView) app.dialog().findViewById(R.id.tv_pay_money)).getText().toString());
        assertEquals("充值失败", payBy("微信支付"));
        assertEquals("充值失败", payBy("支付宝支付"));
        // Each failed way leaves one unpaid order and no bill, so WeChat plus Alipay leave two.
        assertEquals(2, app.backend.getPayOrders().stream().filter(o -> o.get("status").getAsString().equals("unpaid")).count());
        assertTrue(app.backend.getBills().isEmpty());

        // Paying 18 from a balance of 50 leaves 32, and sets vipGrade 4 along with an expiry time.
        assertEquals("充值成功", payBy("余额支付(50.0)"));
        JsonObject me = app.backend.getUser(10004);
        assertEquals(32.0, me.get("balance").getAsDouble(), 0.001);
        assertEquals(4, me.get("vipGrade").getAsInt());
        assertTrue(me.has("vipExpireTime"));

        // the bills, opened as the Mine tab's 账单 entry opens them
        app.top().startActivity(new Intent(app.top(), MineAccountActivity.class).putExtra("payFor", -1));
        app.run(Duration.ofSeconds(3));
        assertEquals(MineAccountActivity.class, app.top().getClass());
        assertEquals(1, rows(R.id.rl_recycler));
        assertTrue(shows("开通会员（余额支付）"));
        assertTrue(shows("-18.0元"));
    }

    @Test
    public void balanceTopUpByWechatOrAlipayEndsUnpaid() throws Exception {
        startAs(10004);
        ToChargeActivityUtil.toBalanceRecharge(); // as the Mine tab's recharge entry does
        app.run(Duration.ofSeconds(3));
        assertEquals("充值余额", text(R.id.tv_top_title));
        assertEquals("当前余额：50.0", text(R.id.grade_or_credit));

        // A 30-yuan top-up fails both ways, so no bill is written and the balance stays at 50.
        app.tap("30元");
        app.tap("立即充值");
        assertEquals("¥ 30.0", ((TextView) app.dialog().findViewById(R.id.tv_pay_money)).getText().toString());
        assertEquals("充值失败", payBy("微信支付"));
        assertEquals("充值失败", payBy("支付宝支付"));
        assertTrue(app.backend.getBills().isEmpty());
        assertEquals(50.0, app.backend.getUser(10004).get("balance").getAsDouble(), 0.001);
    }

    @Test
    public void withdrawLowersTheSumAndShowsInTheHistory() throws Exception {
        startAs(10001);
        MeetUtils.startActivity(MineWithdrawActivity.class); // as the Mine tab's 提现 entry does
        app.run(Duration.ofSeconds(3));
        // User 10001 has 300 to withdraw, with an Alipay account bound.
        assertEquals("300.0", text(R.id.tv_withdraw_money));
        assertEquals("小雨的支付宝", text(R.id.tv_bind_alipay));

        app.tap("去绑定"); // WeChat: no WeChat app here
        assertEquals("微信授权失败", ShadowToast.getTextOfLatestToast());
        assertEquals("去绑定", text(R.id.tv_bind_wechat));

        app.tap("立即提现");
        assertEquals("尚未输入提现金额，请点击全部提现！", ShadowToast.getTextOfLatestToast());
        // One click on the agreement toggle turns the refusal into the agreement message; the
        // second click below comes before the real withdrawal.
        app.top().findViewById(R.id.iv_argument_select).performClick();
        app.run(Duration.ofSeconds(1));
        app.tap("立即提现");
        assertEquals("请先阅读并同意《悦技提现协议》！", ShadowToast.getTextOfLatestToast());
        app.top().findViewById(R.id.iv_argument_select).performClick();
        app.run(Duration.ofSeconds(1));

        // Withdrawing 100 of 300 leaves 200 withdrawable, both on screen and in the backend, with
        // 100 shown as pending.
        app.type("至少每满100魅力值可提现", "100");
        app.tap("立即提现");
        app.tap("确定");
        app.run(Duration.ofSeconds(2));
        assertEquals("提现申请已提交，请等待审核", ShadowToast.getTextOfLatestToast());
        assertEquals("200.0", text(R.id.tv_withdraw_money));
        assertEquals("100.0", text(R.id.tv_withdrawing));
        assertEquals(200.0, app.backend.getUser(10001).get("canWithdrawCashSum").getAsDouble(), 0.001);

        // iv_more opens the history, which holds only this withdrawal.
        app.top().findViewById(R.id.iv_more).performClick();
        app.run(Duration.ofSeconds(3));
        assertEquals(MineWithdrawHistoryActivity.class, app.top().getClass());
        assertEquals(1, rows(R.id.rl_recycler));
        assertTrue(shows("提现到支付宝"));
        assertTrue(shows("-100.0魅力值"));
    }

    @Test
    public void invitationShowsFiguresSharesAndPagesTheInvitedUsers() throws Exception {
        startAs(10004);
        MeetUtils.startActivity(InvitationActivity.class); // as the Mine tab's 邀请 entry does
        app.run(Duration.ofSeconds(3));
        // User 10004's fixture has 21 invited users and 36.5 in share earnings.
        assertTrue(shows("邀请人数（21）"));
        assertTrue(shows("累计分享收益：\u00A536.5"));

        app.tap("邀请好友注册");
        assertNull(app.dialog()); // cancelled: no thank-you dialog

        app.tap("查看邀请明细");
        assertEquals(InvitationUserListActivity.class, app.top().getClass());
        // The list loads 20 rows per page, and loading more adds the 21st.
        assertEquals(20, rows(R.id.rl_recycler));
        assertTrue(shows("邀请好友21"));
        ((SmartRefreshLayout) app.top().findViewById(R.id.srl_refresh)).autoLoadMore();
        app.run(Duration.ofSeconds(3));
        assertEquals(21, rows(R.id.rl_recycler));
    }
}
