/*
 * Tests the profile editor, the nickname screen, phone rebinding and the voice-signature recorder
 * for the seed boy 10003, starting each screen directly with MeetUtils. Every test first starts
 * the app with consent and guide already done. It then drives taps and typing through AppRunner
 * and checks toasts, the backend's user record and what the screen shows. The voice tests replace
 * the media player's info provider, so a played clip reports a fixed length and every source
 * played can be recorded.
 */
package com.garbenor.kuaiji.mine;

import android.view.ViewGroup;

import android.app.Dialog;
import android.widget.ImageView;

import com.garbenor.kuaiji.AppRunner;
import com.garbenor.kuaiji.MainActivity;
import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.util.MeetUtils;
import com.garbenor.kuaiji.common.util.SpUtil;
import com.garbenor.kuaiji.config.SpConfig;
import com.garbenor.kuaiji.stub.server.BackendStub;
import com.garbenor.kuaiji.ui.activity.LoginBindPhoneActivity;
import com.garbenor.kuaiji.ui.activity.SoundRecordingActivity;
import com.garbenor.kuaiji.ui.activity.mine.MineEditPersonalActivity;
import com.garbenor.kuaiji.ui.activity.mine.MineNickActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Editing the profile and recording the voice signature (JOBS G2, G3), opened as the Mine tab's
 * entries open them, by the logged-in boy 阿杰 (10003).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MineEditTest {
    private AppRunner app;

    @After
    public void tearDown() {
        app.shutdown();
    }

    /**
     * Consent and guide flags are set before launch, so no dialog blocks the path and eight
     * seconds suffice to reach MainActivity with 10003 logged in.
     */
    private void start() throws Exception {
        app = new AppRunner(true);
        SpConfig.getInstance().setAgreeDialog(true);
        SpConfig.getInstance().setGuideConfig(true);
        SpUtil.save("user_info", app.backend.getUser(10003).toString());
        app.launch();
        app.run(Duration.ofSeconds(8));
        assertEquals(MainActivity.class, app.top().getClass());
    }

    /**
     * True when any view in the top activity's window shows this text.
     */
    private boolean shows(String text) {
        return AppRunner.find(app.top().getWindow().getDecorView(), text) != null;
    }

    @Test
    public void nicknameAndHeightAreSaved() throws Exception {
        start();
        MeetUtils.startActivity(MineEditPersonalActivity.class);
        app.run(Duration.ofSeconds(2));
        assertTrue(shows("178cm"));

        app.tap("阿杰");
        assertEquals(MineNickActivity.class, app.top().getClass());
        // type finds the field by the text it shows; once cleared, only the hint is left, so the
        // next call finds the same field by its hint.
        app.type("阿杰", "");
        app.tap("保存");
        // An empty nickname is refused with a toast, and nothing is saved.
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        app.type("请输入昵称", "杰哥");
        app.tap("保存");
        // The save reaches the backend's record and returns to the editor, whose rows later show
        // the new name.
        assertEquals("杰哥", app.backend.getUser(10003).get("nickname").getAsString());
        assertEquals(MineEditPersonalActivity.class, app.top().getClass());

        app.tap("178cm");
        app.tap("180cm");
        // The height row opens a picker; its confirm button lives in the dialog, so it is clicked
        // there by id.
        app.dialog().findViewById(R.id.iv_select_confirm).performClick();
        app.run(Duration.ofSeconds(1));
        assertEquals(180, app.backend.getUser(10003).get("height").getAsInt());
        assertTrue(shows("180cm"));
        assertTrue(shows("杰哥"));
    }

    @Test
    public void phoneNumberIsRebound() throws Exception {
        start();
        MeetUtils.startActivity(MineEditPersonalActivity.class);
        app.run(Duration.ofSeconds(2));
        app.tap("更换");
        assertEquals(LoginBindPhoneActivity.class, app.top().getClass());
        app.type("请输入手机号", "13800000004");
        app.tap("获取验证码");
        // 13800000004 is bound to another account, so asking for a code is refused; the field,
        // still holding that number, is then found by it and replaced.
        assertEquals("该手机号已经绑定其它账户，请换个手机号试试！", ShadowToast.getTextOfLatestToast());
        app.type("13800000004", "13900000009");
        app.tap("获取验证码");
        // The verification code for the new number is taken from the stub backend.
        app.type("请输入验证码", app.backend.getSmsCode("13900000009"));
        app.tap("确认绑定");
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals("13900000009", app.backend.getUser(10003).get("mobile").getAsString());
    }

    @Test
    public void voiceClipIsRecordedPlayedAndUploaded() throws Exception {
        start();
        // Each data source the app plays is added here and reports 2000 ms, so the test can check
        // which file was played without real audio.
        List<DataSource> played = new ArrayList<>();
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(2000, 0);
        });
        MeetUtils.startActivity(SoundRecordingActivity.class);
        app.run(Duration.ofSeconds(2));

        app.tapId("record_button", 1);
        assertTrue(shows("正在录音"));
        // the button's timer thread ticks the dialog's volume icon from silence
        Dialog recording = app.dialog();
        ImageView volume = recording.findViewById(R.id.record_dialog_img_size);
        // Waits until the recording dialog's volume icon is set to its first level.
        app.runUntil(() -> shadowOf(volume.getDrawable()).getCreatedFromResId() == R.mipmap.chat_volume_01, Duration.ofSeconds(30));
        assertEquals(R.mipmap.chat_volume_01, shadowOf(volume.getDrawable()).getCreatedFromResId());
        Thread.sleep(2200); // the button times the clip on a thread of its own
        // The short run hands the work posted by the button's thread to the main thread before the
        // second tap stops recording.
        app.run(Duration.ofMillis(100));
        app.tapId("record_button", 1);
        assertFalse(recording.isShowing());
        assertTrue(shows("点击上方试听"));
        // The 2.2 s recorded shows as "2s" on the replay row, and the same 2 is what the backend
        // later stores as soundTime.
        assertTrue(shows("2s"));

        // Exactly one file in the cache's voice folder means the clip was written once; tapping
        // the replay row must play that file's path and nothing else.
        File[] clips = new File(RuntimeEnvironment.getApplication().getCacheDir(), "voice").listFiles();
        assertEquals(1, clips.length);
        app.tap("2s");
        assertEquals(List.of(DataSource.toDataSource(clips[0].getAbsolutePath())), played);

        app.top().findViewById(R.id.iv_upload).performClick();
        app.run(Duration.ofSeconds(2));
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());
        JsonObject user = app.backend.getUser(10003);
        assertTrue(user.get("soundUrl").getAsString().startsWith(BackendStub.BASE_URL));
        assertEquals(2, user.get("soundTime").getAsInt());
    }

    @Test
    public void photoUnpickedInThePreviewCanBeSaved() throws Exception {
        start();
        MeetUtils.startActivity(MineEditPersonalActivity.class);
        app.run(Duration.ofSeconds(2));
        // The save button starts disabled while nothing has changed.
        assertTrue(!app.top().findViewById(R.id.tv_save).isEnabled());
        ViewGroup wall = app.top().findViewById(R.id.personal_pic);
        ((ViewGroup) wall.getChildAt(0)).getChildAt(0).performClick();
        app.run(Duration.ofSeconds(1));
        // Unpicking the photo in the preview and finishing counts as a change, so save is enabled
        // on return.
        app.tap("✓ 已选择");
        app.tap("完成");
        assertEquals(MineEditPersonalActivity.class, app.top().getClass());
        assertTrue(app.top().findViewById(R.id.tv_save).isEnabled());
    }

    @Test
    public void voiceUploadIsRetriedAsAudioAfterTheTokenExpired() throws Exception {
        start();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        MeetUtils.startActivity(SoundRecordingActivity.class);
        app.run(Duration.ofSeconds(2));
        app.tapId("record_button", 1);
        Thread.sleep(2200); // the button times the clip on a thread of its own
        app.run(Duration.ofMillis(100));
        app.tapId("record_button", 1);
        assertTrue(shows("点击上方试听"));

        // With every token expired, the first convert call fails; before marks the log size so
        // only the calls made by this upload are read.
        app.backend.expireTokens();
        int before = app.backend.getRequestLog().size();
        app.top().findViewById(R.id.iv_upload).performClick();
        app.runUntil(() -> "保存成功！".equals(ShadowToast.getTextOfLatestToast()), Duration.ofSeconds(20));
        List<String> log = app.backend.getRequestLog();
        // The call answering 1004 is followed by a second audioConvertUrl that succeeds; filtering
        // on "ConvertUrl" also shows that no other convert endpoint was used for the retry.
        assertEquals(List.of("POST audioConvertUrl -> 1004", "POST audioConvertUrl -> 0"),
                log.subList(before, log.size()).stream().filter(line -> line.contains("ConvertUrl")).collect(Collectors.toList()));
        assertTrue(app.backend.getUser(10003).get("soundUrl").getAsString().startsWith(BackendStub.BASE_URL));
    }
}
