/*
 * Requests fast certification through the presenter when submit is tapped, with no input of its
 * own. The presenter answers through applyForCertSuccess, which shows the returned message and
 * closes the screen.
 */
package com.garbenor.kuaiji.ui.activity.mine;

import android.widget.TextView;

import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.base.BaseActivity;
import com.garbenor.kuaiji.common.util.ToastUtil;
import com.garbenor.kuaiji.contract.ActivityMineCertificateContract;
import com.garbenor.kuaiji.presenter.mine.ActivityMineCertificatePresenter;

/**
 * 认证视频：快速认证，user/applyForCertFast。
 */
public class MineVideoAuthActivity extends BaseActivity<ActivityMineCertificatePresenter> implements ActivityMineCertificateContract.View {

    @Override
    public int onBindLayout() {
        return R.layout.activity_mine_video_auth;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_top_title)).setText("认证视频");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // Every tap calls applyForCertFast again; nothing here disables the button while a request
        // is pending.
        findViewById(R.id.tv_submit).setOnClickListener(v -> mPresenter.applyForCertFast());
    }

    @Override
    public void applyForCertSuccess(String msg) {
        ToastUtil.toastShortMessage(msg);
        finish();
    }

    @Override
    public void applyForCertFailure(int code, String msg) {
    }
}
