package com.garbenor.kuaiji;

import android.widget.EditText;
import android.widget.TextView;

import com.garbenor.kuaiji.common.util.MeetUtils;
import com.garbenor.kuaiji.common.util.SpUtil;
import com.garbenor.kuaiji.config.SpConfig;
import com.garbenor.kuaiji.ui.activity.SendRedbagActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * The red-packet form's price and count fields, filled by the logged-in boy 大伟 (10004).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SendRedbagTest {
    private AppRunner app;

    @After
    public void tearDown() {
        app.shutdown();
    }

    private void open() throws Exception {
        app = new AppRunner(true);
        SpConfig.getInstance().setGuideConfig(true);
        SpUtil.save("user_info", app.backend.getUser(10004).toString());
        app.launch();
        app.run(Duration.ofSeconds(2));
        // agreeing starts the location, which the packet is sent with
        app.tap("同意");
        app.run(Duration.ofSeconds(6));
        MeetUtils.startActivity(SendRedbagActivity.class);
        app.run(Duration.ofSeconds(2));
        assertEquals(SendRedbagActivity.class, app.top().getClass());
    }

    private EditText field(int id) {
        return app.top().findViewById(id);
    }

    @Test
    public void priceIsCheckedWhenTheFieldIsLeft() throws Exception {
        open();
        field(R.id.et_price).requestFocus();
        assertEquals("", field(R.id.et_price).getText().toString());
        field(R.id.et_count).requestFocus();
        assertEquals("3", field(R.id.et_price).getText().toString());

        field(R.id.et_price).requestFocus();
        field(R.id.et_price).setText("0.5");
        field(R.id.et_count).requestFocus();
        assertEquals("1", field(R.id.et_price).getText().toString());
        assertEquals("3.0", ((TextView) app.top().findViewById(R.id.tv_total)).getText().toString());

        app.tap("塞钱进红包");
        app.tap("确定");
        List<com.google.gson.JsonObject> packets = app.backend.getNearbyRedbags();
        assertEquals(1.0, packets.get(packets.size() - 1).get("amount").getAsDouble(), 0.001);
    }

    @Test
    public void plusAndMinusOnABlankCount() throws Exception {
        open();
        field(R.id.et_count).setText("");
        app.tap("－");
        assertEquals("", field(R.id.et_count).getText().toString());
        app.tap("＋");
        assertEquals("1", field(R.id.et_count).getText().toString());
        app.tap("＋");
        app.tap("－");
        assertEquals("1", field(R.id.et_count).getText().toString());
    }
}
