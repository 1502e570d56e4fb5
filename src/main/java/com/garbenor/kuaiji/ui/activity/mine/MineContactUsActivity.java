/*
 * Shows the contact-us screen. initView binds the three text views and asks the presenter for the
 * customer-service configuration. The presenter answers through loadConfigSuccess. That method
 * always sets the tip text, then either shows the chat entry or the reason service can't be
 * provided.
 */
package com.garbenor.kuaiji.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.base.BaseActivity;
import com.garbenor.kuaiji.common.constant.RuntimeData;
import com.garbenor.kuaiji.contract.ActivityMineContactUsContract;
import com.garbenor.kuaiji.presenter.mine.ActivityMineContactUsPresenter;
import com.garbenor.kuaiji.util.ToChatActivityUtil;

import java.util.List;

/**
 * 联系我们：显示客服配置的提示；有客服时进入与当前客服的聊天，否则显示不能提供的原因。
 */
public class MineContactUsActivity extends BaseActivity<ActivityMineContactUsPresenter> implements ActivityMineContactUsContract.View {
    private TextView tvTips;
    private TextView tvReason;
    private TextView tvToChat;

    @Override
    public int onBindLayout() {
        return R.layout.activity_mine_contact_us;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_top_title)).setText("联系我们");
        tvTips = findViewById(R.id.tv_tips);
        tvReason = findViewById(R.id.tv_reason);
        tvToChat = findViewById(R.id.tv_to_chat);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // Called only after the three fields are assigned, because loadConfigSuccess writes
        // straight into tvTips, tvReason and tvToChat.
        mPresenter.loadConfig();
    }

    @Override
    public void loadConfigSuccess(int canCustomerServiceProvide, List<String> customerServiceList, String currentCustomerService,
                                  String notProvideServiceReason, String tips) {
        tvTips.setText(tips);
        // Only the value 1 shows the chat entry; any other value shows notProvideServiceReason
        // instead. currentCustomerService is parsed with Long.valueOf only when the entry is
        // tapped. A null or non-numeric id therefore throws NumberFormatException at tap time, not
        // while the config is displayed.
        if (canCustomerServiceProvide == 1) {
            tvToChat.setVisibility(View.VISIBLE);
            tvToChat.setOnClickListener(v -> ToChatActivityUtil.goCustomerSerivceChat(this,
                    RuntimeData.getInstance().getUserInfo().getId(), Long.valueOf(currentCustomerService)));
        } else {
            tvReason.setVisibility(View.VISIBLE);
            tvReason.setText(notProvideServiceReason);
        }
    }

    @Override
    public void loadConfigFailed(int errCode, String errMsg) {
    }
}
