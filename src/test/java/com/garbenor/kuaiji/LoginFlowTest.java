/*
 * Runs login and onboarding against the in-process backend: phone and code checks, refused
 * third-party and one-key logins, a new user's two profile pages and the guide, restoring the
 * session after a restart, and the login gate in front of private chat. Every test starts from
 * openLogin, which launches past the agreement and the guide and reaches LoginActivity through
 * InterceptUtil.LoginIntercept. Results are read from toasts, the top activity, the backend's
 * stored user and its request log, whose lines have the form POST path -> code.
 */
package com.garbenor.kuaiji;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.garbenor.kuaiji.common.constant.RuntimeData;
import com.garbenor.kuaiji.common.util.MeetUtils;
import com.garbenor.kuaiji.config.SpConfig;
import com.garbenor.kuaiji.ui.activity.LoginActivity;
import com.garbenor.kuaiji.ui.activity.NewUserGuideActivity;
import com.garbenor.kuaiji.ui.activity.interest.InterestDetailActivity;
import com.garbenor.kuaiji.ui.activity.mine.MineCompleteInfoActivity;
import com.garbenor.kuaiji.ui.activity.mine.MineCompleteLabelActivity;
import com.garbenor.kuaiji.util.InterceptUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Login and onboarding (JOBS B1-B6), opened the way the code opens it: InterceptUtil.LoginIntercept.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LoginFlowTest {
    private AppRunner app;

    @After
    public void tearDown() {
        app.shutdown();
    }

    /**
     * For a logged-out user, LoginIntercept(true) returns false and opens LoginActivity; the
     * one-second run lets it start.
     */
    private void openLogin() throws Exception {
        app = new AppRunner(true);
        SpConfig.getInstance().setAgreeDialog(true);
        SpConfig.getInstance().setGuideConfig(true);
        app.launch();
        app.run(Duration.ofSeconds(6));
        assertFalse(InterceptUtil.LoginIntercept(true));
        app.run(Duration.ofSeconds(1));
        assertEquals(LoginActivity.class, app.top().getClass());
    }

    /**
     * Sets the text directly on the EditText by id, unlike AppRunner.type, which finds the field
     * by its hint.
     */
    private void type(int id, String text) {
        ((EditText) app.top().findViewById(id)).setText(text);
    }

    /**
     * A null code means the one the backend last sent by SMS. Any other value, empty included, is
     * entered exactly as given.
     */
    private void getCodeAndLogin(String phone, String code) throws Exception {
        type(R.id.et_phone, phone);
        app.tap("获取验证码");
        type(R.id.et_verify_code, code == null ? app.backend.getLastSmsCode() : code);
        app.tap("登录");
        app.run(Duration.ofSeconds(2));
    }

    /** Taps the view with this id in the top activity, or in the showing dialog. */
    private void tapId(int id, boolean inDialog) throws Exception {
        (inDialog ? app.dialog().findViewById(id) : app.top().findViewById(id)).performClick();
        app.run(Duration.ofSeconds(1));
    }

    @Test
    public void refusalsThenACompleteUserGoesStraightToMain() throws Exception {
        openLogin();
        type(R.id.et_phone, "13912345678");
        app.tap("获取验证码");
        // Until the agreement is ticked, asking for a code is refused before the phone number is
        // even checked.
        assertEquals("请先阅读并勾选同意《用户协议》和《隐私政策》", ShadowToast.getTextOfLatestToast());
        app.tap("我已阅读并同意");
        // A 10-digit number and an 11-digit number that starts with 2 are both refused locally;
        // the log check below confirms no getVerify request went out.
        for (String bad : new String[]{"1391234567", "23912345678"}) {
            type(R.id.et_phone, bad);
            app.tap("获取验证码");
            assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        }
        assertTrue(app.backend.getRequestLog().stream().noneMatch(line -> line.startsWith("POST getVerify")));

        // An empty code is refused with 参数为空错误！.
        getCodeAndLogin("13800000001", "");
        assertEquals("参数为空错误！", ShadowToast.getTextOfLatestToast());
        // Enters 0000 or 1111, whichever differs from the issued code, so the wrong-code case can
        // never match by chance.
        type(R.id.et_verify_code, "0000".equals(app.backend.getLastSmsCode()) ? "1111" : "0000");
        app.tap("登录");
        assertEquals("验证码验证失败", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class, app.top().getClass());

        // The right code for 13800000001 signs in the existing user 10001, whose complete profile
        // skips onboarding.
        type(R.id.et_verify_code, app.backend.getLastSmsCode());
        app.tap("登录");
        app.run(Duration.ofSeconds(2));
        assertEquals(MainActivity.class, app.top().getClass());
        assertEquals(Long.valueOf(10001), RuntimeData.getInstance().getUserInfo().getId());
    }

    @Test
    public void alipayWechatAndOneKeyAreRefused() throws Exception {
        openLogin();
        app.tap("我已阅读并同意");
        tapId(R.id.iv_alipay, false);
        assertEquals("支付宝授权失败", ShadowToast.getTextOfLatestToast());
        tapId(R.id.iv_wechat, false);
        assertEquals("微信授权失败", ShadowToast.getTextOfLatestToast());
        tapId(R.id.iv_onekey, false);
        assertEquals("当前网络环境不支持一键登录，请使用验证码登录", ShadowToast.getTextOfLatestToast());
        // Alipay login still sends getAlipayAuthInfo, which answers code 0; the refusal comes from
        // the authorization step.
        assertTrue(app.backend.getRequestLog().contains("POST getAlipayAuthInfo -> 0"));
        assertEquals(LoginActivity.class, app.top().getClass());
    }

    @Test
    public void newUserCompletesBothPagesAndTheGuideAndIsRestoredOnRestart() throws Exception {
        openLogin();
        app.tap("我已阅读并同意");
        // A new phone number creates user 10005, which has no profile yet and so lands on
        // MineCompleteInfoActivity.
        getCodeAndLogin("13912345678", null);
        Activity info = app.top();
        assertEquals(MineCompleteInfoActivity.class, info.getClass());

        // the device's two pictures, picked through the picker
        app.tap("+");
        app.tap("photo1.png");
        app.tap("photo2.png");
        app.tap("完成");

        type(R.id.et_nickname, "新人");
        // Profession and education are picked in a dialog and confirmed with iv_select_confirm,
        // which is why tapId is told to search the dialog.
        tapId(R.id.tv_profession, false);
        app.tap("程序员");
        tapId(R.id.iv_select_confirm, true);
        tapId(R.id.tv_xueli, false);
        app.tap("本科");
        tapId(R.id.iv_select_confirm, true);
        app.tap("下一步");
        app.run(Duration.ofSeconds(3));
        assertEquals(MineCompleteLabelActivity.class, app.top().getClass());

        type(R.id.et_age, "25");
        type(R.id.et_height, "175");
        app.tap("阳光");
        app.tap("完成");
        assertEquals(NewUserGuideActivity.class, app.top().getClass());
        app.tap("下一步");
        app.tap("完成");
        assertEquals(MainActivity.class, app.top().getClass());
        assertTrue(SpConfig.getInstance().hasShowNewUserGuide());

        JsonObject user = app.backend.getUser(10005);
        assertEquals("新人", user.get("nickname").getAsString());
        assertEquals("程序员", user.get("profession").getAsString());
        assertEquals("本科", user.get("xueli").getAsString());
        // photos is stored as a JSON array string, so two picked pictures give two entries;
        // characterLabel is likewise a JSON array string.
        assertEquals(2, JsonParser.parseString(user.get("photos").getAsString()).getAsJsonArray().size());
        assertEquals("[\"阳光\"]", user.get("characterLabel").getAsString());
        assertEquals(175, user.get("height").getAsInt());

        // A second runner shares the first one's backend and is launched without logging in. It
        // must restore 10005 and refresh that user through user/userInfo.
        AppRunner restart = new AppRunner(false);
        restart.backend = app.backend;
        restart.launch();
        restart.run(Duration.ofSeconds(6));
        assertEquals(MainActivity.class, restart.top().getClass());
        assertEquals(Long.valueOf(10005), RuntimeData.getInstance().getUserInfo().getId());
        assertTrue(app.backend.getRequestLog().contains("POST user/userInfo -> 0"));
    }

    @Test
    public void completeInfoAsksForEducationAndFollowsTheGenderInProfessions() throws Exception {
        openLogin();
        app.tap("我已阅读并同意");
        getCodeAndLogin("13912345678", null);
        assertEquals(MineCompleteInfoActivity.class, app.top().getClass());
        app.tap("+");
        app.tap("photo1.png");
        app.tap("完成");
        type(R.id.et_nickname, "新人");

        tapId(R.id.tv_profession, false);
        app.tap("程序员");
        tapId(R.id.iv_select_confirm, true);
        // Switching to 女 after choosing 程序员 changes the profession list; 模特 is then picked from it
        // and shown.
        app.tap("女");
        tapId(R.id.tv_profession, false);
        app.tap("模特");
        tapId(R.id.iv_select_confirm, true);
        assertEquals("模特", ((TextView) app.top().findViewById(R.id.tv_profession)).getText().toString());

        // Education is left unset, so 下一步 is refused locally and completeUserInfoDetailOne is
        // never requested.
        app.tap("下一步");
        app.run(Duration.ofSeconds(2));
        assertEquals("请完善所有信息后提交！", ShadowToast.getTextOfLatestToast());
        assertEquals(MineCompleteInfoActivity.class, app.top().getClass());
        assertTrue(app.backend.getRequestLog().stream().noneMatch(line -> line.startsWith("POST user/completeUserInfoDetailOne")));
    }

    @Test
    public void privateChatOnAContentAsksToLogIn() throws Exception {
        openLogin();
        // Back leaves login, so the user is still logged out when the content page opens.
        app.back();
        MeetUtils.startActivity(InterestDetailActivity.class, "publishContentId", 3L);
        app.run(Duration.ofSeconds(3));
        app.top().findViewById(R.id.iv_chat).performClick();
        // the chat screen would close itself for a logged-out user; it is not opened at all
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Exactly one activity is started, and it is login, not the chat.
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        app.run(Duration.ofSeconds(1)); // the click's debounce is lifted by a post on the main looper
    }
}
