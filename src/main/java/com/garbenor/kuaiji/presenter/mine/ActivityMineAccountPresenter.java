/*
 * Loads one page of bills filtered by payFor and forwards them to the view, reporting through
 * methods named for user lists. A retry reuses the captured payFor and pageIndex, so it refetches
 * exactly the page that failed.
 */
package com.garbenor.kuaiji.presenter.mine;

import com.garbenor.kuaiji.common.bean.Bill;
import com.garbenor.kuaiji.common.mvp.BasePresenter;
import com.garbenor.kuaiji.contract.ActivityMineAccountContract;
import com.garbenor.kuaiji.im.model.ResponseCallBack;
import com.garbenor.kuaiji.model.ActivityMineAccountModel;

import java.util.List;

public class ActivityMineAccountPresenter extends BasePresenter<ActivityMineAccountModel, ActivityMineAccountContract.View> {

    public void loadAccount(int payFor, int pageIndex) {
        mModel.loadAccount(payFor, pageIndex,new ResponseCallBack<List<Bill>>() {
            @Override
            public void onSuccess(List<Bill> billList) {
                if (mRootView != null) {
                    mRootView.loadUserListSuccess(billList);
                }
            }

            @Override
            public boolean onFailed(int code, String msg) {
                // Failure goes to the view before the base callback's handling runs and decides
                // the returned flag.
                if (mRootView != null) {
                    mRootView.loadUserListFailed(code, msg);
                }
                return super.onFailed(code, msg);
            }

            @Override
            public void retry() {
                if (mModel != null) {
                    mModel.loadAccount(payFor, pageIndex,this);
                }
            }
        });
    }
}
