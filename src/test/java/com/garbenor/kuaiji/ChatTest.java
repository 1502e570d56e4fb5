package com.garbenor.kuaiji;

import android.view.View;
import android.widget.TextView;

import com.garbenor.kuaiji.common.bean.UserInfo;
import com.garbenor.kuaiji.common.constant.Constants;
import com.garbenor.kuaiji.common.rxbus2.RxBus;
import com.garbenor.kuaiji.common.util.JsonUtil;
import com.garbenor.kuaiji.common.util.SpUtil;
import com.garbenor.kuaiji.config.SpConfig;
import com.garbenor.kuaiji.ui.activity.ChatActivity;
import com.garbenor.kuaiji.util.UserInfoHandleUtil;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The chat tab and the chat screen (JOBS E1, E3, E5).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ChatTest {
    private AppRunner app;

    @After
    public void tearDown() {
        app.shutdown();
    }

    private void launchAs(long userId) throws Exception {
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

    private void send(String text) throws Exception {
        app.type("请输入消息", text);
        app.tap("发送");
    }

    @Test
    public void textsReachTheOtherUserWhoReadsAll() throws Exception {
        launchAs(10003);
        assertEquals("10003", V2TIMManager.getInstance().getLoginUser());
        RxBus.get().send(Constants.LOOK_USER_DETAIL, 10001L);
        app.run(Duration.ofSeconds(6));
        app.tap("打招呼");
        assertEquals(ChatActivity.class, app.top().getClass());
        send("你好");
        send("在吗");
        app.tap("发送"); // an empty field sends nothing
        assertTrue(shows("你好"));
        assertTrue(shows("在吗"));
        List<V2TIMMessage> received = V2TIMManager.getStoredC2CMessages("10001", "10003");
        assertEquals(2, received.size());
        assertEquals("在吗", received.get(1).getTextElem().getText());

        app.back();
        app.back();
        app.tap("聊天");
        assertTrue(shows("10001"));
        assertTrue(shows("在吗"));

        // 小雨 logs in on this device
        UserInfoHandleUtil.OnUserInfoFresh(JsonUtil.fromJson(app.backend.getUser(10001).toString(), UserInfo.class));
        app.run(Duration.ofSeconds(4));
        assertEquals("10001", V2TIMManager.getInstance().getLoginUser());
        View row = AppRunner.find(app.top().getWindow().getDecorView(), "10003");
        assertNotNull(row);
        View badge = ((android.view.ViewGroup) ((android.view.ViewGroup) row.getParent().getParent()).getChildAt(2)).getChildAt(1);
        assertEquals("2", ((TextView) badge).getText().toString());
        assertEquals(View.VISIBLE, badge.getVisibility());

        ((View) row.getParent().getParent()).performLongClick();
        app.run(Duration.ofSeconds(1));
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        AppRunner.find(popup.getRootView(), "全部已读").performClick();
        app.run(Duration.ofSeconds(2));
        row = AppRunner.find(app.top().getWindow().getDecorView(), "10003");
        badge = ((android.view.ViewGroup) ((android.view.ViewGroup) row.getParent().getParent()).getChildAt(2)).getChildAt(1);
        assertEquals(View.INVISIBLE, badge.getVisibility());
    }
}
