/*
 * Manages the blocked list: one method fetches a page of blocked users, and the other removes one
 * target from the list. Each has its own success and failure view methods, so the results of the
 * two requests reach the view separately. Both retry by reissuing the model call with the same
 * captured argument and callback.
 */
package com.garbenor.kuaiji.presenter.mine;

import com.garbenor.kuaiji.common.bean.UserBlacklist;
import com.garbenor.kuaiji.common.mvp.BasePresenter;
import com.garbenor.kuaiji.contract.ActivityMineBlockedListContract;
import com.garbenor.kuaiji.im.model.ResponseCallBack;
import com.garbenor.kuaiji.model.ActivityMineBlockedListModel;

import java.util.List;

public class ActivityMineBlockedListPresenter extends BasePresenter<ActivityMineBlockedListModel, ActivityMineBlockedListContract.View> {

    /**
     * targetId is a boxed Long and is passed on unchanged; on success the response string goes
     * straight to the view.
     */
    public void removeBlackList(final Long targetId) {
        mModel.removeBlackList(targetId, new ResponseCallBack<String>() {
            @Override
            public void onSuccess(String msg) {
                if (mRootView != null) {
                    mRootView.removeBlackListSuccess(msg);
                }
            }

            @Override
            public boolean onFailed(int code, String msg) {
                if (mRootView != null) {
                    // Removal failures use their own view method, separate from list-loading
                    // failures.
                    mRootView.removeBlackListFailure(code, msg);
                }
                return super.onFailed(code, msg);
            }

            @Override
            public void retry() {
                if (mModel != null) {
                    mModel.removeBlackList(targetId, this);
                }
            }
        });
    }

    /**
     * Retrying keeps the same pageIndex, so a failed page is fetched again rather than the next
     * one.
     */
    public void myBlackList(final int pageIndex) {
        mModel.myBlackList(pageIndex, new ResponseCallBack<List<UserBlacklist>>() {
            @Override
            public void onSuccess(List<UserBlacklist> userBlacklistList) {
                if (mRootView != null) {
                    mRootView.myBlackListSuccess(userBlacklistList);
                }
            }

            @Override
            public boolean onFailed(int code, String msg) {
                if (mRootView != null) {
                    mRootView.myBlackListFailure(code, msg);
                }
                return super.onFailed(code, msg);
            }

            @Override
            public void retry() {
                if (mModel != null) {
                    mModel.myBlackList(pageIndex, this);
                }
            }
        });
    }
}
