/*
 * Loads the bound accounts and gives the view one list in which the main account comes first,
 * followed by the child accounts. Failures go only to the base callback handling, so the view gets
 * no failure call.
 */
package com.garbenor.kuaiji.presenter.mine;

import com.garbenor.kuaiji.common.bean.UserInfo;
import com.garbenor.kuaiji.common.mvp.BasePresenter;
import com.garbenor.kuaiji.contract.ActivityMineAccountManagerContract;
import com.garbenor.kuaiji.im.model.ResponseCallBack;
import com.garbenor.kuaiji.model.ActivityMineAccountManagerModel;
import com.garbenor.kuaiji.net.http.responsebean.RpAccountManager;

import java.util.List;

public class ActivityMineAccountManagerPresenter extends BasePresenter<ActivityMineAccountManagerModel, ActivityMineAccountManagerContract.View> {

    public void loadBindAccount() {
        mModel.loadBindAccount(new ResponseCallBack<RpAccountManager>() {
            @Override
            public void onSuccess(RpAccountManager rpAccountManager) {
                // The child-account list is modified in place: inserting at index 0 shifts every
                // child down one, so with two children the view receives three entries, with the
                // main account at position 0.
                List<UserInfo> userInfoList = rpAccountManager.getData().getChildAccount();
                userInfoList.add(0, rpAccountManager.getData().getMainAccount());

                if (mRootView != null) {
                    mRootView.loadBindAccountSuccess(userInfoList);
                }
            }

            @Override
            public boolean onFailed(int code, String msg) {
                // Only the base handling runs here; nothing is reported to the view on failure.
                return super.onFailed(code, msg);
            }

            @Override
            public void retry() {
                if (mModel != null) {
                    mModel.loadBindAccount(this);
                }

            }
        });
    }
}
