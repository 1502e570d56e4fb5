/*
 * Collects complaint text and submits it through the report presenter as an OTHER report against
 * target 0, with an empty third argument. On success it shows the returned message and closes. The
 * remaining contract callbacks are empty, so a failure shows nothing from this screen.
 */
package com.garbenor.kuaiji.ui.activity;

import android.widget.EditText;
import android.widget.TextView;

import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.base.BaseActivity;
import com.garbenor.kuaiji.common.enums.ReportTypeEnum;
import com.garbenor.kuaiji.common.util.StringUtil;
import com.garbenor.kuaiji.common.util.ToastUtil;
import com.garbenor.kuaiji.contract.ActivityReportContract;
import com.garbenor.kuaiji.presenter.ActivityReportPresenter;

/**
 * 投诉：写下内容提交，作为不针对某个用户（targetId 0）的“其他”类举报。
 */
public class FeedbackActivity extends BaseActivity<ActivityReportPresenter> implements ActivityReportContract.View {
    private EditText etContent;

    @Override
    public int onBindLayout() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_top_title)).setText("投诉");
        etContent = findViewById(R.id.et_content);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_submit).setOnClickListener(v -> {
            String content = etContent.getText().toString().trim();
            // Blank input, after trimming, shows only a toast and sends nothing.
            if (StringUtil.empty(content)) {
                ToastUtil.toastShortMessage("请输入投诉内容");
                return;
            }
            mPresenter.addReport(0L, content, "", ReportTypeEnum.OTHER);
        });
    }

    @Override
    public void addReportSuccess(String msg) {
        ToastUtil.toastShortMessage(msg);
        // The screen closes only on success, so after a failure the typed text stays for another
        // try.
        finish();
    }

    @Override
    public void addReportFailure(int errCode, String errMsg) {
    }

    @Override
    public void batchImageConvertSuccess(String[] urls) {
    }

    @Override
    public void batchImageConvertFailure(int errCode, String errMsg) {
    }
}
