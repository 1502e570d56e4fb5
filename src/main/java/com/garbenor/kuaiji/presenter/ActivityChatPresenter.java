/*
 * Asks the model for the session info between two users and hands the result to the view through a
 * callback that can also reissue the request.
 */
package com.garbenor.kuaiji.presenter;

import com.garbenor.kuaiji.common.bean.CustomerServiceChatSessionInfo;
import com.garbenor.kuaiji.common.mvp.BasePresenter;
import com.garbenor.kuaiji.contract.ActivityChatContract;
import com.garbenor.kuaiji.im.model.ResponseCallBack;
import com.garbenor.kuaiji.model.ActivityChatModel;

/**
 * Chat screen logic: loads the session info between the user and the chat partner.
 */
public class ActivityChatPresenter extends BasePresenter<ActivityChatModel, ActivityChatContract.View> {

    public void loadChatSessionInfo(Long myId, Long targetId) {
        mModel.loadChatSessionInfo(myId, targetId, new ResponseCallBack<CustomerServiceChatSessionInfo>() {
            @Override
            public void onSuccess(CustomerServiceChatSessionInfo data) {
                // A reply that arrives while mRootView is null is dropped instead of throwing.
                if (mRootView != null) {
                    mRootView.onChatSessionInfoSuccess(data);
                }
            }

            @Override
            public void retry() {
                // Reissues the same request with this same callback, so a retried load ends in the
                // same onSuccess; nothing here limits how often it repeats.
                if (mModel != null) mModel.loadChatSessionInfo(myId, targetId, this);
            }
        });
    }
}
