/*
 * Loads one page of invited users for a given level and hands the list to the view. Failures use a
 * list-specific view method instead of a generic one, and retry resends the same level and page
 * through the same callback.
 */
package com.garbenor.kuaiji.presenter;

import com.garbenor.kuaiji.common.bean.UserInvitationInfo;
import com.garbenor.kuaiji.common.mvp.BasePresenter;
import com.garbenor.kuaiji.contract.ActivityInvitationUserListContract;
import com.garbenor.kuaiji.im.model.ResponseCallBack;
import com.garbenor.kuaiji.model.ActivityInvitationUserListModel;

import java.util.List;

/**
 * <p> Description : 邀请用户列表Presenter </p>
 */
public class ActivityInvitationUserListPresenter extends BasePresenter<ActivityInvitationUserListModel, ActivityInvitationUserListContract.View> {

    public void loadInvitationUserList(final int level, final int pageIndex) {
        mModel.loadInvitationUserList(level, pageIndex, new ResponseCallBack<List<UserInvitationInfo>>() {
            @Override
            public void onSuccess(List<UserInvitationInfo> data) {
                if (mRootView != null)
                    mRootView.loadInvitationUserListSuccess(data);
            }

            @Override
            public boolean onFailed(int code, String msg) {
                // A failure reaches the view through loadInvitationUserListFailed with the code
                // and message; the base handling then runs and its result is returned.
                if (mRootView != null)
                    mRootView.loadInvitationUserListFailed(code, msg);
                return super.onFailed(code, msg);
            }

            @Override
            public void retry() {
                if (mModel != null)
                    mModel.loadInvitationUserList(level, pageIndex, this);
            }
        });
    }
}
