/*
 * Real-name certification form. It reads a name and an ID number, checks neither is blank, and
 * passes them to the presenter's applyForCertNormal. The presenter replies through
 * applyForCertSuccess, which shows the returned message and closes the screen.
 */
package com.garbenor.kuaiji.ui.activity.mine;

import android.widget.EditText;
import android.widget.TextView;

import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.base.BaseActivity;
import com.garbenor.kuaiji.common.util.StringUtil;
import com.garbenor.kuaiji.common.util.ToastUtil;
import com.garbenor.kuaiji.contract.ActivityMineCertificateContract;
import com.garbenor.kuaiji.presenter.mine.ActivityMineCertificatePresenter;

/**
 * 实名认证：姓名与身份证号提交 user/applyForCertNormal。
 */
public class MineGirlAuthActivity extends BaseActivity<ActivityMineCertificatePresenter> implements ActivityMineCertificateContract.View {
    private EditText etName;
    private EditText etIdNo;

    @Override
    public int onBindLayout() {
        return R.layout.activity_mine_girl_auth;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_top_title)).setText("实名认证");
        etName = findViewById(R.id.et_name);
        etIdNo = findViewById(R.id.et_id_no);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_submit).setOnClickListener(v -> {
            // Both values are trimmed first. Input of only spaces therefore counts as empty and is
            // stopped by the check below, before any request is sent.
            String name = etName.getText().toString().trim();
            String idNo = etIdNo.getText().toString().trim();
            if (StringUtil.empty(name) || StringUtil.empty(idNo)) {
                ToastUtil.toastShortMessage("请填写姓名和身份证号");
                return;
            }
            mPresenter.applyForCertNormal(name, idNo);
        });
    }

    @Override
    public void applyForCertSuccess(String msg) {
        // The text shown comes from the presenter, so its wording is set by the caller, not by
        // this screen.
        ToastUtil.toastShortMessage(msg);
        finish();
    }

    @Override
    public void applyForCertFailure(int code, String msg) {
    }
}
