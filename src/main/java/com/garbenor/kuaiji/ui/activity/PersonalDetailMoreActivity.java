/*
 * Offers actions on the user passed in the "userId" extra. initView stores the extras and routes
 * four views to onClick, which switches on the view id. Sharing uses the stored id and avatar URL
 * directly. Reporting and blocking first need InterceptUtil.LoginIntercept(true) to return true.
 */
package com.garbenor.kuaiji.ui.activity;

import android.view.View;

import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.base.BaseActivity;
import com.garbenor.kuaiji.common.constant.RuntimeData;
import com.garbenor.kuaiji.common.util.MeetUtils;
import com.garbenor.kuaiji.common.util.ToastUtil;
import com.garbenor.kuaiji.im.model.ResponseCallBack;
import com.garbenor.kuaiji.sdk.umeng.share.ShareUtil;
import com.garbenor.kuaiji.util.HttpModelUtil;
import com.garbenor.kuaiji.util.InterceptUtil;

/**
 * 更多: what can be done with the user of the "userId" extra besides following: share the user's
 * page (with the "avatorUrl" extra as its picture), report, block.
 */
public class PersonalDetailMoreActivity extends BaseActivity implements View.OnClickListener {
    /**
     * 0 when the extra is absent; the value is passed unchanged to sharing, reporting and
     * blocking.
     */
    private long userId;
    /**
     * Null when the extra is absent; it is handed to the share board as it is.
     */
    private String avatorUrl;

    @Override
    public int onBindLayout() {
        return R.layout.activity_personal_detail_more;
    }

    @Override
    protected boolean useMVP() {
        return false;
    }

    @Override
    public void initView() {
        userId = getIntent().getLongExtra("userId", 0);
        avatorUrl = getIntent().getStringExtra("avatorUrl");
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_share).setOnClickListener(this);
        findViewById(R.id.tv_report).setOnClickListener(this);
        findViewById(R.id.tv_black_list).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Each clickable view registered in initView has a case here; any other id falls through
        // to default and is ignored.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_share:
                // The user id goes to the share board as a decimal string, for example 42 becomes
                // "42". A value from the system config and the stored avatar URL go with it, and
                // the last argument is null.
                ShareUtil.showShareUserDetailBoard(this,
                        RuntimeData.getInstance().getSystemConfigClient().getShareEntryBoy(),
                        userId + "", avatorUrl, null);
                break;
            case R.id.tv_report:
                // Nothing happens unless LoginIntercept(true) returns true; then ReportActivity is
                // opened with the same "userId" extra.
                if (InterceptUtil.LoginIntercept(true)) {
                    MeetUtils.startActivity(ReportActivity.class, "userId", userId);
                }
                break;
            case R.id.tv_black_list:
                if (InterceptUtil.LoginIntercept(true)) {
                    // On success the server's string is shown as a short toast. onFailed is not
                    // overridden, so failures get the ResponseCallBack default.
                    HttpModelUtil.getInstance().addBlackList(userId, new ResponseCallBack<String>() {
                        @Override
                        public void onSuccess(String s) {
                            ToastUtil.toastShortMessage(s);
                        }

                        @Override
                        public void retry() {
                            // A retry sends the same request again with this same callback, so a
                            // success after retrying still shows the toast.
                            HttpModelUtil.getInstance().addBlackList(userId, this);
                        }
                    });
                }
                break;
            default:
                break;
        }
    }
}
