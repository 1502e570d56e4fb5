/*
 * Fills two text views from the cached client config. The primary notice is shown as is; the other
 * notice, a JSON string list, is joined with a blank line between entries.
 */
package com.garbenor.kuaiji.ui.activity;

import android.text.TextUtils;
import android.widget.TextView;

import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.base.BaseActivity;
import com.garbenor.kuaiji.common.bean.SystemConfigClient;
import com.garbenor.kuaiji.common.constant.RuntimeData;
import com.garbenor.kuaiji.common.util.JsonUtil;

import java.util.List;

/**
 * 违规公告: the client config's rule notice and every line of the notice ticker.
 */
public class BreakRuleNoticeActivity extends BaseActivity {

    @Override
    public int onBindLayout() {
        return R.layout.activity_break_rule_notice;
    }

    @Override
    protected boolean useMVP() {
        return false;
    }

    @Override
    public void initView() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        SystemConfigClient config = RuntimeData.getInstance().getSystemConfigClient();
        // Back is wired before this check, so with no config the screen still closes and keeps its
        // layout text.
        if (config == null) {
            return;
        }
        ((TextView) findViewById(R.id.tv_primary_notice)).setText(config.getBreakRuleUserPrimaryNotice());
        // A null parse result shows empty text. For ["a","b"] the view shows a, a blank line, then
        // b.
        List<String> lines = JsonUtil.fromJsonToList(config.getBreakRuleUserNotice());
        ((TextView) findViewById(R.id.tv_notice)).setText(lines == null ? "" : TextUtils.join("\n\n", lines));
    }
}
