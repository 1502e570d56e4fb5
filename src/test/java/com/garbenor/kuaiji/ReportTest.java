/*
 * Covers reporting another user. Each test logs in a seeded user through the saved user_info, then
 * opens user 10001's profile by sending LOOK_USER_DETAIL on RxBus instead of tapping through the
 * app, and reaches the report form from there. Reports are read back from the backend's list, so a
 * refused report shows as that list staying empty. Two tests open the form when the target's
 * details are not yet known: once from a profile whose request was refused, and once from a
 * content page whose answer is held back. The form's intent must still carry userId 10001.
 */
package com.garbenor.kuaiji;

import android.view.ViewGroup;
import android.widget.TextView;

import com.garbenor.kuaiji.common.constant.Constants;
import com.garbenor.kuaiji.common.rxbus2.RxBus;
import com.garbenor.kuaiji.common.util.MeetUtils;
import com.garbenor.kuaiji.common.util.SpUtil;
import com.garbenor.kuaiji.config.SpConfig;
import com.garbenor.kuaiji.ui.activity.PersonalDetailActivity;
import com.garbenor.kuaiji.ui.activity.ReportActivity;
import com.garbenor.kuaiji.ui.activity.interest.InterestDetailActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Reporting a user (JOBS I2), by the logged-in boy 阿杰 (10003) about 小雨 (10001).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ReportTest {
    private AppRunner app;

    @After
    public void tearDown() {
        app.shutdown();
    }

    private void start() throws Exception {
        app = new AppRunner(true);
        SpConfig.getInstance().setGuideConfig(true);
        SpUtil.save("user_info", app.backend.getUser(10003).toString());
        app.launch();
        // Two seconds pass before the consent dialog is tapped, and six after it, for the home
        // screen's requests.
        app.run(Duration.ofSeconds(2));
        app.tap("同意");
        app.run(Duration.ofSeconds(6));
    }

    private void openProfile() throws Exception {
        start();
        // The profile is opened by the bus event. The six seconds let the profile request answer
        // before the class is checked.
        RxBus.get().send(Constants.LOOK_USER_DETAIL, 10001L);
        app.run(Duration.ofSeconds(6));
        assertEquals(PersonalDetailActivity.class, app.top().getClass());
    }

    @Test
    public void reportWithReasonTextAndPictureIsKept() throws Exception {
        openProfile();
        app.tap("举报");
        assertEquals(ReportActivity.class, app.top().getClass());
        app.tap("骚扰辱骂");
        app.type("请描述举报内容", "总发骚扰消息");
        // The add button opens the photo picker. A file is picked and confirmed, and its thumbnail
        // becomes the only child of the picture row.
        app.top().findViewById(R.id.iv_add_pic).performClick();
        app.run(Duration.ofSeconds(1));
        assertEquals(BGAPhotoPickerActivity.class, app.top().getClass());
        app.tap("photo1.png");
        app.tap("完成");
        assertEquals(1, ((ViewGroup) app.top().findViewById(R.id.tfl_pic)).getChildCount());

        app.tap("提交");
        assertEquals("举报成功，我们会尽快处理", ShadowToast.getTextOfLatestToast());
        assertEquals(PersonalDetailActivity.class, app.top().getClass());
        // The stored report holds the reporter, the target, the chosen reason as type 2, the typed
        // text, and the uploaded picture URLs, which point at the backend's file path.
        JsonObject report = app.backend.getReports().get(0);
        assertEquals(10003, report.get("userId").getAsLong());
        assertEquals(10001, report.get("targetId").getAsLong());
        assertEquals(2, report.get("type").getAsInt());
        assertEquals("总发骚扰消息", report.get("content").getAsString());
        // pictures is stored as a string that holds a JSON array, so it is parsed a second time.
        JsonArray urls = JsonParser.parseString(report.get("pictures").getAsString()).getAsJsonArray();
        assertEquals(1, urls.size());
        assertTrue(urls.get(0).getAsString().startsWith("http://localhost:18080/files/"));
    }

    @Test
    public void reportWithoutReasonIsRefused() throws Exception {
        openProfile();
        // This path reaches the report entry through the more menu instead of the profile's own
        // button.
        app.top().findViewById(R.id.iv_more).performClick();
        app.run(Duration.ofSeconds(1));
        app.tap("举报");
        app.tap("提交");
        // With no reason chosen, submitting only shows this toast. The form stays on top and no
        // report reaches the backend.
        assertEquals("请选择举报原因", ShadowToast.getTextOfLatestToast());
        assertEquals(ReportActivity.class, app.top().getClass());
        assertTrue(app.backend.getReports().isEmpty());
    }

    @Test
    public void reportFromAProfileThatDidNotLoad() throws Exception {
        start();
        // The profile-info request is refused before the profile opens. The report form must still
        // get 10001, the id the profile was opened with.
        app.backend.refuse("getOpenUserInfo");
        RxBus.get().send(Constants.LOOK_USER_DETAIL, 10001L);
        app.run(Duration.ofSeconds(6));
        assertEquals(PersonalDetailActivity.class, app.top().getClass());
        app.tap("举报");
        assertEquals(ReportActivity.class, app.top().getClass());
        assertEquals(10001L, app.top().getIntent().getLongExtra("userId", 0));
    }

    @Test
    public void reportOnAContentWaitsForItsUser() throws Exception {
        start();
        synchronized (app.backend) { // the content is not answered yet
            MeetUtils.startActivity(InterestDetailActivity.class, "publishContentId", 3L);
            app.run(Duration.ofSeconds(1));
            assertEquals(InterestDetailActivity.class, app.top().getClass());
            // While the content's answer is held back, the first iv_report tap must not open the
            // form, because the content's user is not known yet.
            app.tapId("iv_report", 1);
            assertEquals(InterestDetailActivity.class, app.top().getClass());
        }
        // The content's labels showing marks its answer as handled. The wait is up to 20 seconds
        // of app time, and after it the report opens for the content's user 10001.
        app.runUntil(() -> "唱歌、陪聊".contentEquals(((TextView) app.top().findViewById(R.id.tv_label)).getText()), Duration.ofSeconds(20));
        app.run(Duration.ofSeconds(1));
        app.tap("举报");
        assertEquals(ReportActivity.class, app.top().getClass());
        assertEquals(10001L, app.top().getIntent().getLongExtra("userId", 0));
    }
}
