/*
 * Asks the model to refund the security deposit and passes the returned UserInfo, or the failure
 * code and message, to the view. A retry sends the same refund request again with the same
 * callback, so it reports through the same two view methods.
 */
package com.garbenor.kuaiji.presenter.mine;

import com.garbenor.kuaiji.common.bean.UserInfo;
import com.garbenor.kuaiji.common.mvp.BasePresenter;
import com.garbenor.kuaiji.contract.ActivityMineBalanceContract;
import com.garbenor.kuaiji.im.model.ResponseCallBack;
import com.garbenor.kuaiji.model.ActivityMineBalanceModel;

public class ActivityMineBalancePresenter extends BasePresenter<ActivityMineBalanceModel, ActivityMineBalanceContract.View> {
    public void refundSecurityDeposit() {
        mModel.refundSecurityDeposit(new ResponseCallBack<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                if (mRootView != null) {
                    mRootView.refundSecurityDepositSuccess(userInfo);
                }
            }


            @Override
            public boolean onFailed(int code, String msg) {
                if (mRootView != null) {
                    mRootView.refundSecurityDepositFailure(code, msg);
                }
                return super.onFailed(code, msg);
            }

            @Override
            public void retry() {
                if (mModel != null) {
                    // No arguments are captured, so the retried refund request is identical to the
                    // first.
                    mModel.refundSecurityDeposit(this);
                }
            }
        });
    }
}
