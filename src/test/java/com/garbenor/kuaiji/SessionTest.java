/*
 * Checks the session token through HttpModelUtil.getUserInfo, using a callback that records each
 * outcome as a string in results. When the saved user's token has been expired by the backend, the
 * call fails with 1004, the callback's retry runs, a new token is fetched and the repeated call
 * succeeds. With no saved user the failure is 1005, and the default failure handling shows the
 * server's message as a toast. Both flags are set before launch, so no dialog needs a tap.
 */
package com.garbenor.kuaiji;

import com.garbenor.kuaiji.common.bean.UserInfo;
import com.garbenor.kuaiji.common.util.SpUtil;
import com.garbenor.kuaiji.config.SpConfig;
import com.garbenor.kuaiji.im.model.ResponseCallBack;
import com.garbenor.kuaiji.util.HttpModelUtil;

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
import static org.junit.Assert.assertTrue;

/**
 * The session (JOBS A5): the token on every call, and ResponseCallBack's default failure
 * handling.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SessionTest {
    private AppRunner app;
    private final List<String> results = new ArrayList<>();

    @After
    public void tearDown() {
        app.shutdown();
    }

    private void startApp(boolean withSavedUser) throws Exception {
        app = new AppRunner(true);
        SpConfig.getInstance().setAgreeDialog(true);
        SpConfig.getInstance().setGuideConfig(true);
        if (withSavedUser) {
            SpUtil.save("user_info", app.backend.getUser(10001).toString());
        }
        app.launch();
        app.run(Duration.ofSeconds(6));
    }

    /**
     * Each outcome is recorded and then passed to the base onFailed, so the default failure
     * handling still runs. retry sends the same request again with this same callback, so a second
     * failure would be recorded too.
     */
    private ResponseCallBack<UserInfo> recorder() {
        return new ResponseCallBack<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data) {
                results.add("user " + data.getNickname());
            }

            @Override
            public boolean onFailed(int code, String msg) {
                results.add("failed " + code);
                return super.onFailed(code, msg);
            }

            @Override
            public void retry() {
                results.add("retry");
                HttpModelUtil.getInstance().getUserInfo(this);
            }
        };
    }

    @Test
    public void expiredTokenIsRefreshedAndTheCallRetried() throws Exception {
        startApp(true);
        app.backend.expireTokens();
        int before = app.backend.getRequestLog().size();

        HttpModelUtil.getInstance().getUserInfo(recorder());
        app.run(Duration.ofSeconds(3));

        // The order proves the failure came first, the retry ran from it, and only the repeated
        // call succeeded.
        assertEquals(List.of("failed 1004", "retry", "user 小雨"), results);
        // The three entries logged after the call started are the refused call, the token fetch
        // and the repeated call.
        assertEquals(List.of("POST user/userInfo -> 1004", "POST getToken -> 0", "POST user/userInfo -> 0"),
                app.backend.getRequestLog().subList(before, before + 3));
        // reduce((a, b) -> b) keeps the last token value the map yields, which must belong to user
        // 10001.
        assertEquals(Long.valueOf(10001), app.backend.getTokens().values().stream().reduce((a, b) -> b).get());
    }

    @Test
    public void otherFailuresAreToastedWithTheServerMessage() throws Exception {
        startApp(false);
        HttpModelUtil.getInstance().getUserInfo(recorder());
        app.run(Duration.ofSeconds(2));

        assertEquals(List.of("failed 1005"), results);
        assertEquals("token未匹配到有效用户!", ShadowToast.getTextOfLatestToast());
        // With no saved user, the backend holds a token that maps to no user.
        assertTrue(app.backend.getTokens().containsValue(null));
    }
}
