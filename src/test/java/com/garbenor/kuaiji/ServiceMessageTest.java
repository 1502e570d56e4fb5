/*
 * Exercises the customer-service chat and a private chat. A seeded user is logged in, each chat is
 * opened by the entry point the app uses, and the shown rows are compared with the messages the
 * backend stores. A row is read by scrolling the RecyclerView to its position and taking the bound
 * holder. A bubble's text is read from either the mine or the peer view, and is null when that
 * side is hidden, which tells who sent it. Stored messages are filtered by session id, and read
 * state is checked only for the receiving user.
 */
package com.garbenor.kuaiji;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garbenor.kuaiji.common.bean.PrivateMessage;
import com.garbenor.kuaiji.common.util.MeetUtils;
import com.garbenor.kuaiji.common.util.SpUtil;
import com.garbenor.kuaiji.config.SpConfig;
import com.garbenor.kuaiji.ui.activity.CustomerCenterActivity;
import com.garbenor.kuaiji.ui.activity.CustomerServiceChatActivity;
import com.garbenor.kuaiji.ui.activity.MessengeerBottleChatActivity;
import com.garbenor.kuaiji.ui.activity.MessengerBottleImagePreviewActivity;
import com.garbenor.kuaiji.ui.activity.mine.MineContactUsActivity;
import com.garbenor.kuaiji.util.ToChatActivityUtil;
import com.google.gson.JsonObject;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Customer service and private messages (JOBS F1-F3), used by the logged-in boy 阿杰 (10003); the
 * seed holds his service session with 在线客服 (1000) and his private session with 小雨 (10001).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ServiceMessageTest {
    private AppRunner app;

    @After
    public void tearDown() {
        app.shutdown();
    }

    private void login() throws Exception {
        app = new AppRunner(true);
        SpConfig.getInstance().setGuideConfig(true);
        SpUtil.save("user_info", app.backend.getUser(10003).toString());
        app.launch();
        app.run(Duration.ofSeconds(2));
        app.tap("同意");
        app.run(Duration.ofSeconds(6));
    }

    /** From Mine's "客服" (as FragmentMine starts it) through contact us into the service chat. */
    private void openServiceChat() throws Exception {
        login();
        // Starts the customer center as the Mine tab does, then walks through contact us to the
        // online chat. The checks on each screen's heading and on the working-hours text fail
        // early if a step lands elsewhere.
        MeetUtils.startActivity(CustomerCenterActivity.class);
        app.run(Duration.ofSeconds(1));
        assertTrue(shows("客服中心"));
        app.tap("联系客服");
        assertEquals(MineContactUsActivity.class, app.top().getClass());
        assertTrue(shows("客服工作时间：每天 9:00-21:00，留言后客服会尽快回复您。"));
        app.tap("在线客服");
        app.run(Duration.ofSeconds(2));
        assertEquals(CustomerServiceChatActivity.class, app.top().getClass());
    }

    private boolean shows(String text) {
        return AppRunner.find(app.top().getWindow().getDecorView(), text) != null;
    }

    private RecyclerView list() {
        return app.top().findViewById(R.id.rl_recycler);
    }

    /** The row at this position of the list, scrolled into view. */
    private View row(int position) throws Exception {
        // Scrolling and then letting half a second run gets the row laid out and bound. For a
        // position that is not laid out, findViewHolderForAdapterPosition returns null and the
        // itemView read throws.
        list().scrollToPosition(position);
        app.run(Duration.ofMillis(500));
        return list().findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        QMUIQQFaceView view = row.findViewById(id);
        // Returns null when this bubble is hidden, so asking a row from the other side for this id
        // gives null.
        return view.isShown() ? view.getText().toString() : null;
    }

    private List<JsonObject> session(String sessionId) {
        return app.backend.getMessages().stream().filter(m -> m.get("sessionId").getAsString().equals(sessionId)).collect(Collectors.toList());
    }

    private boolean allReadBy(String sessionId, long userId) {
        // True when every message in the session addressed to this user has isRead 1. Messages the
        // user sent are ignored, and a session with none addressed to the user counts as true.
        return session(sessionId).stream().filter(m -> m.get("receiverUserId").getAsLong() == userId).allMatch(m -> m.get("isRead").getAsInt() == 1);
    }

    @Test
    public void serviceChatSendsTextAndPicture() throws Exception {
        openServiceChat();
        assertTrue(shows("在线客服"));
        // Ten messages are loaded on opening, and the last row, at position 9, is a peer line.
        assertEquals(10, list().getAdapter().getItemCount());
        assertEquals("修改后会立即生效", text(row(9), R.id.text_content_peer));
        // Opening the chat must have marked every message the user received as read.
        assertTrue(allReadBy("service-1000-10003", 10003));

        app.type("输入消息，按发送键发出", "我的红包没有退回");
        app.send();
        // The typed text, sent with the send key, becomes an eleventh row on the user's own side.
        assertEquals(11, list().getAdapter().getItemCount());
        assertEquals("我的红包没有退回", text(row(10), R.id.text_content_myself));

        app.tap("图片");
        app.tap("photo1.png");
        app.tap("完成");
        app.run(Duration.ofSeconds(2));
        // The picked picture becomes a twelfth row, shown as the user's own image.
        assertEquals(12, list().getAdapter().getItemCount());
        assertTrue(row(11).findViewById(R.id.image_myself).isShown());

        List<JsonObject> sent = session("service-1000-10003");
        // The session's last two stored messages are the text and then the picture, in the order
        // they were sent.
        JsonObject text = sent.get(sent.size() - 2);
        JsonObject picture = sent.get(sent.size() - 1);
        assertEquals(10003, text.get("senderUserId").getAsLong());
        assertEquals("我的红包没有退回", text.get("content").getAsString());
        assertEquals(1000, picture.get("receiverUserId").getAsLong());
        assertTrue(picture.get("picture").getAsString().startsWith("http://localhost:18080/files/"));
    }

    @Test
    public void pullingLoadsOlderServiceMessages() throws Exception {
        openServiceChat();
        assertEquals("在编辑资料页面点击昵称即可修改", text(row(8), R.id.text_content_peer));
        // Before pulling, row 0 is not the user's own message.
        assertNull(text(row(0), R.id.text_content_myself));

        pullDown(app.top().findViewById(R.id.srl_refresh));
        app.run(Duration.ofSeconds(3));
        // The pull loads one older message on top. That raises the count to 11, makes row 0 the
        // user's older question, and pushes the former row 8 down to row 9.
        assertEquals(11, list().getAdapter().getItemCount());
        assertEquals("你好，我想问一下怎么开通会员？", text(row(0), R.id.text_content_myself));
        assertEquals("在编辑资料页面点击昵称即可修改", text(row(9), R.id.text_content_peer));
    }

    @Test
    public void privateChatShowsBothSidesInOrderSendsAndPreviewsPictures() throws Exception {
        login();
        ToChatActivityUtil.goPrivateChatWithInfo(app.top(), "10001");
        app.run(Duration.ofSeconds(2));
        assertEquals(MessengeerBottleChatActivity.class, app.top().getClass());
        assertTrue(shows("小雨"));
        // Three stored messages are shown in order: the user's question, the peer's reply, and a
        // peer picture.
        assertEquals(3, list().getAdapter().getItemCount());
        assertEquals("你好，周末有空一起看电影吗？", text(row(0), R.id.text_content_myself));
        assertEquals("好呀，看哪部？", text(row(1), R.id.text_content_peer));
        assertTrue(row(2).findViewById(R.id.image_peer).isShown());
        assertTrue(allReadBy("private-10001-10003", 10003));

        // an empty text is not sent
        app.type("说点什么…", "   ");
        // A text of only spaces must not be posted, so the success line for a text send must be
        // missing from the log.
        app.tap("发送");
        assertFalse(app.backend.getRequestLog().contains("POST user/sendPrivateMessageText -> 0"));

        // The field still holds the spaces, so it is found by that text and its content replaced.
        app.type("   ", "那就看新上映的吧");
        app.tap("发送");
        assertEquals(4, list().getAdapter().getItemCount());
        assertEquals("那就看新上映的吧", text(row(3), R.id.text_content_myself));
        List<JsonObject> sent = session("private-10001-10003");
        assertEquals("那就看新上映的吧", sent.get(sent.size() - 1).get("content").getAsString());
        assertEquals(10001, sent.get(sent.size() - 1).get("receiverUserId").getAsLong());

        row(2).findViewById(R.id.layout_image).performClick();
        app.run(Duration.ofSeconds(1));
        assertEquals(MessengerBottleImagePreviewActivity.class, app.top().getClass());
        // The preview receives the tapped message as a PrivateMessage parcel, which carries the
        // picture URL.
        PrivateMessage shown = app.top().getIntent().getParcelableExtra("messageInfo");
        assertNotNull(shown);
        assertEquals("http://localhost:18080/files/u10001_2.png", shown.getPicture());
        app.tap("返回");
        assertEquals(MessengeerBottleChatActivity.class, app.top().getClass());
    }

    /** A finger drawn down the view from its top, the list being at its first row. */
    private void pullDown(View view) throws Exception {
        // Down at y 100, then moves in 50-pixel steps from 150 to 900, each stamped y/5 ms after
        // the start (30 ms up to 180 ms), then up at 900 after 200 ms. All events share one down
        // time, so the view sees a single gesture of 800 pixels downward.
        long time = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 200, 100, 0));
        for (int y = 150; y <= 900; y += 50) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + y / 5, MotionEvent.ACTION_MOVE, 200, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 200, MotionEvent.ACTION_UP, 200, 900, 0));
    }
}
