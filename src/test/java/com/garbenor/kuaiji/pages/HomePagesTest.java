/*
 * Tests the lists on MainActivity's tabs: the interest feed for a girl and for a boy, shadow
 * lovers, gold service and the play tab. openTab launches with the guide done, saves a seed user
 * unless the id is 0, taps through consent and opens the tab by its label. Two tests change a
 * user's photos behind the app's back with raw HTTP calls to the stub backend. They then check
 * that a pulled refresh rebinds that user's row with the placeholder.
 */
package com.garbenor.kuaiji.pages;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.garbenor.kuaiji.AppRunner;
import com.garbenor.kuaiji.MainActivity;
import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.constant.RuntimeData;
import com.garbenor.kuaiji.common.util.SpUtil;
import com.garbenor.kuaiji.config.SpConfig;
import com.garbenor.kuaiji.stub.server.BackendStub;
import com.garbenor.kuaiji.ui.activity.UserLittlePlayerActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home pages of MainActivity's tabs (JOBS C7): the interest feed (by gender, invite, voice),
 * shadow lovers, gold service, and the play tab's videos and picture sets.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomePagesTest {
    private AppRunner app;

    @After
    public void tearDown() {
        app.shutdown();
    }

    /**
     * Launches to MainActivity, logged in as the seed user (0 = nobody), consents (which starts
     * the location fix the lists load around) and opens the tab.
     */
    private void openTab(long userId, String tab) throws Exception {
        app = new AppRunner(true);
        SpConfig.getInstance().setGuideConfig(true);
        // 0 skips the saved user, so the tab loads logged out.
        if (userId != 0) {
            SpUtil.save("user_info", app.backend.getUser(userId).toString());
        }
        app.launch();
        app.run(Duration.ofSeconds(2));
        app.tap("同意");
        app.run(Duration.ofSeconds(6));
        app.tap(tab);
        app.run(Duration.ofSeconds(2));
    }

    private boolean shows(String text) {
        return AppRunner.find(app.top().getWindow().getDecorView(), text) != null;
    }

    @Test
    public void girlSeesNearbyInterestsAndInvites() throws Exception {
        openTab(10001, "兴趣");
        assertTrue(shows("阿杰"));
        assertTrue(shows("大伟"));
        assertTrue(shows("看电影"));

        // Inviting and confirming records one sign-up from 10001 to 10004 that carries his
        // interest text.
        app.tap("邀请");
        app.tap("确定");
        List<JsonObject> invitations = app.backend.getSignUps();
        assertEquals(1, invitations.size());
        assertEquals(10001, invitations.get(0).get("userId").getAsLong());
        assertEquals(10004, invitations.get(0).get("targetId").getAsLong());
        assertEquals("徒步、摄影", invitations.get(0).get("publishContent").getAsString());
    }

    @Test
    public void boySeesNearbySkillsAndPlaysAVoice() throws Exception {
        openTab(10003, "兴趣");
        assertTrue(shows("小雨"));
        assertTrue(shows("晴晴"));
        // For a boy the feed is loaded from nearbySkilled and lists girls.
        assertTrue(app.backend.getRequestLog().contains("POST nearbySkilled -> 0"));

        // Tapping the 5s voice badge downloads the clip; the log shows the GET of 10001's file.
        app.tap("5s");
        app.run(Duration.ofSeconds(1));
        assertTrue(app.backend.getRequestLog().contains("GET files/voice_10001.wav -> 200"));
    }

    @Test
    public void shadowLoversAreListed() throws Exception {
        openTab(0, "影子恋人");
        assertTrue(shows("晴晴"));
        assertTrue(shows("温柔倾听型"));
        assertTrue(shows("成熟稳重型"));
        // Logged out, the list holds the shadow lovers, and the seed boy 10003 does not appear.
        assertNull(AppRunner.find(app.top().getWindow().getDecorView(), "阿杰"));
    }

    @Test
    public void goldServicesAreListed() throws Exception {
        openTab(0, "金牌服务");
        assertTrue(shows("小雨"));
        assertTrue(shows("打游戏"));
        assertTrue(shows("先服务后付费"));
        // Gold-service rows must also be rebound on refresh, checked with 10001's row.
        refreshAfterPhotosDropped(10001, "小雨");
    }

    @Test
    public void interestRowOfAUserWhoDroppedHisPhotosShowsThePlaceholder() throws Exception {
        openTab(10001, "兴趣");
        refreshAfterPhotosDropped(10003, "阿杰");
    }

    /**
     * Waits for the row's photo, lets its user empty his photos (as his own app does), pulls the
     * list to refresh and checks that the rebound row shows the placeholder, not his old photo.
     */
    private void refreshAfterPhotosDropped(long user, String nickname) throws Exception {
        // Waits until the row shows a real photo, since the later check needs a photo to be
        // replaced.
        app.runUntil(() -> !placeholder(pictureOf(nickname)), Duration.ofMinutes(1));
        assertFalse(placeholder(pictureOf(nickname)));
        OkHttpClient client = new OkHttpClient();
        // A token for the user is fetched from the stub's getToken; its JSON reply holds the token
        // under "data".
        String token = JsonParser.parseString(client.newCall(new Request.Builder().url(BackendStub.BASE_URL + "getToken")
                .post(new FormBody.Builder().add("userId", String.valueOf(user)).build()).build()).execute().body().string())
                .getAsJsonObject().get("data").getAsString();
        // The form's fieldName and filedValue keys set that user's photos to an empty JSON array.
        client.newCall(new Request.Builder().url(BackendStub.BASE_URL + "user/editUserInfo").header("token", token)
                .post(new FormBody.Builder().add("fieldName", "photos").add("filedValue", "[]").build()).build()).execute().close();

        View list = pictureOf(nickname);
        // Climbs from the row to the nearest SmartRefreshLayout holding it, whose autoRefresh
        // pulls the list as a user would.
        while (!(list instanceof SmartRefreshLayout)) {
            list = (View) list.getParent();
        }
        ((SmartRefreshLayout) list).autoRefresh();
        // pictureOf is called anew on every check, since the refresh may bind the nickname to a
        // different row view.
        app.runUntil(() -> placeholder(pictureOf(nickname)), Duration.ofMinutes(1));
        assertTrue(placeholder(pictureOf(nickname)));
    }

    /**
     * Climbs from the view showing the nickname to the RecyclerView's direct child, which is the
     * row, and returns that row's iv_pic.
     */
    private ImageView pictureOf(String nickname) {
        View row = AppRunner.find(app.top().getWindow().getDecorView(), nickname);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row.findViewById(R.id.iv_pic);
    }

    /**
     * A missing drawable counts as not the placeholder, so a row still loading passes neither
     * check.
     */
    private static boolean placeholder(ImageView picture) {
        return picture.getDrawable() != null && shadowOf(picture.getDrawable()).getCreatedFromResId() == R.drawable.widgets_placeholder;
    }

    @Test
    public void playTabShowsVideosToPlayAndPictureSets() throws Exception {
        openTab(0, "玩");
        assertTrue(shows("小视频"));
        // The play tab holds more than one list; only the shown one is the video list, which has
        // two items.
        RecyclerView videos = (RecyclerView) visibleRecycler(app.top().getWindow().getDecorView());
        assertNotNull(videos);
        assertEquals(2, videos.getAdapter().getItemCount());
        videos.getChildAt(0).performClick();
        app.run(Duration.ofSeconds(1));
        assertEquals(UserLittlePlayerActivity.class, app.top().getClass());

        // Back from the player returns to the play tab, whose picture-set tab lists tagged sets.
        app.top().onBackPressed();
        app.run(Duration.ofSeconds(1));
        app.tap("写真集");
        assertTrue(shows("#街拍#"));
        assertTrue(shows("#海边#"));
    }

    @Test
    public void playTabWithBothTabsClosedShowsAgain() throws Exception {
        openTab(0, "首页");
        // Both play sub-tabs are switched off in the loaded config before the tab opens, so it
        // shows neither list; leaving and coming back must keep MainActivity on top.
        RuntimeData.getInstance().getSystemConfigClient().setIsOpenLittleVideo(0);
        RuntimeData.getInstance().getSystemConfigClient().setIsOpenBeautifulPic(0);
        app.tap("玩");
        assertFalse(shows("小视频"));
        app.tap("首页");
        app.tap("玩");
        assertEquals(MainActivity.class, app.top().getClass());
    }

    /**
     * Searches depth-first in child order and returns the first RecyclerView that is shown, or
     * null. A hidden list is passed over, and its children are not shown either.
     */
    private static View visibleRecycler(View root) {
        if (root instanceof RecyclerView && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = visibleRecycler(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
