/*
 * Shows the user's invitation totals and lets them share invite entries or open the invitee list.
 * initView requests the commission summary and fills the two text views on success. The three
 * share panels open a share board with an entry taken from the runtime system config. One shared
 * listener shows a confirmation dialog when sharing succeeds.
 */
package com.garbenor.kuaiji.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.base.BaseActivity;
import com.garbenor.kuaiji.common.bean.InvitationCommissionInfo;
import com.garbenor.kuaiji.common.constant.RuntimeData;
import com.garbenor.kuaiji.common.util.CommonDialogUtil;
import com.garbenor.kuaiji.common.util.MeetUtils;
import com.garbenor.kuaiji.im.model.ResponseCallBack;
import com.garbenor.kuaiji.sdk.umeng.share.ShareListener;
import com.garbenor.kuaiji.sdk.umeng.share.ShareUtil;
import com.garbenor.kuaiji.util.HttpModelUtil;

public class InvitationActivity extends BaseActivity {
    @BindView(R.id.tv_invite_count)
    TextView tvInviteCount;
    @BindView(R.id.tv_all_income)
    TextView tvAllIncome;

    @Override
    public void initView() {
        // The request starts as soon as the view is set up. The text views are written only in
        // onSuccess, so on failure they keep their layout text.
        HttpModelUtil.getInstance().loadInvitationCommission(new ResponseCallBack<InvitationCommissionInfo>() {
            @Override
            public void onSuccess(InvitationCommissionInfo invitationCommissionInfo) {
                tvInviteCount.setText("邀请人数（" + invitationCommissionInfo.getInvitationCount() + "）");
                tvAllIncome.setText("累计分享收益：\u00A5" + invitationCommissionInfo.getTotalIncome());
            }

            @Override
            public boolean onFailed(int code, String msg) {
                // Adds nothing to the base handling.
                return super.onFailed(code, msg);
            }

            @Override
            public void retry() {
                // Retries with the same callback, so every attempt uses the same handlers.
                HttpModelUtil.getInstance().loadInvitationCommission(this);
            }
        });
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_invitation;
    }

    @OnClick({R.id.iv_back, R.id.cl_1, R.id.cl_2, R.id.cl_3, R.id.tv_go_invite_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.cl_1:
            // cl_1 and cl_3 share one entry; cl_2 uses the other one.
            case R.id.cl_3:
                ShareUtil.showShareBoard(
                        this,
                        RuntimeData.getInstance().getSystemConfigClient().getShareEntryBoy(),
                        shareListener);
                break;
            case R.id.cl_2:
                ShareUtil.showShareBoard(
                        this,
                        RuntimeData.getInstance().getSystemConfigClient().getShareEntryGirl(),
                        shareListener);
                break;
            case R.id.tv_go_invite_detail:
                Intent intent = new Intent(this, InvitationUserListActivity.class);
                // The list screen is started with level set to 1.
                intent.putExtra("level", 1);
                MeetUtils.startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * All three share panels reuse this one listener; only onSuccess acts, and the other callbacks
     * are empty.
     */
    ShareListener shareListener = new ShareListener() {
        @Override
        public void onStart() {
            //开始分享
        }

        @Override
        public void onSuccess() {//分享成功
            // The dialog is attached to the top activity held by RuntimeData, which need not be
            // this one.
            CommonDialogUtil.createOneBtnConfirmDialog(
                    RuntimeData.getInstance().getTopActivity(), "提示",
                    "谢谢亲的分享，对方注册或充值我们会立马通知您免费使用部分功能！",
                    "知道了", new CommonDialogUtil.OnOneBtnListener() {
                        @Override
                        public void onConfirmBtnClick() {

                        }
                    });
        }

        @Override
        public void onFailed() {
            //分享失败

        }

        @Override
        public void onCancel() {
            //取消分享
        }

        @Override
        public void onError(Throwable throwable) {
            //分享出错
        }
    };

    @Override
    protected boolean useMVP() {
        return false;
    }
}
