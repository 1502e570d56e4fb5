/*
 * Settings menu that opens the blacklist or account-management screens, or starts a logout.
 * Tapping logout does not close the screen by itself. The activity instead waits for a
 * UserLoginStatusChangeEvent delivered on the main thread and finishes when that event reports no
 * user.
 */
package com.garbenor.kuaiji.ui.activity.mine;

import android.widget.TextView;

import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.base.BaseActivity;
import com.garbenor.kuaiji.common.event.UserLoginStatusChangeEvent;
import com.garbenor.kuaiji.common.rxbus2.Subscribe;
import com.garbenor.kuaiji.common.rxbus2.ThreadMode;
import com.garbenor.kuaiji.common.util.MeetUtils;
import com.garbenor.kuaiji.util.UserInfoHandleUtil;

/**
 * 设置：黑名单、账号管理、退出登录。
 */
public class MineSettingActivity extends BaseActivity {

    @Override
    public int onBindLayout() {
        return R.layout.activity_mine_setting;
    }

    @Override
    protected boolean useMVP() {
        return false;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_top_title)).setText("设置");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // Both entries start their screens through MeetUtils.startActivity with only the class, so
        // no extras are passed.
        findViewById(R.id.tv_black_list).setOnClickListener(v -> MeetUtils.startActivity(MineBlockedListActivity.class));
        findViewById(R.id.tv_account_manager).setOnClickListener(v -> MeetUtils.startActivity(MineAccountManagerActivity.class));
        findViewById(R.id.tv_logout).setOnClickListener(v -> UserInfoHandleUtil.logout());
    }

    /**
     * Closes once the logout has stored the token without a user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserLoginStatusChange(UserLoginStatusChangeEvent event) {
        // Events that still carry a user leave this screen open; only a user-less event closes it.
        if (event.getUserInfo() == null) {
            finish();
        }
    }
}
