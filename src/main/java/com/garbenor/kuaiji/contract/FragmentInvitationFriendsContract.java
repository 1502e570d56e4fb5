/*
 * Declares the MVP pair for the invite-friends page: the Model loads an InvitationFriendsInfo and
 * performs a VIP exchange. The View has one success hook for each call, but a single apiFailed
 * hook serves both.
 */
package com.garbenor.kuaiji.contract;

import com.garbenor.kuaiji.common.bean.InvitationFriendsInfo;
import com.garbenor.kuaiji.common.mvp.IModel;
import com.garbenor.kuaiji.common.mvp.IView;
import com.garbenor.kuaiji.im.model.ResponseCallBack;

public interface FragmentInvitationFriendsContract {
    interface View extends IView {
        void apiFailed(int errCode, String errMsg);
        void loadInvitationFriendsInfoSuccess(InvitationFriendsInfo data);
        void exchangeVipSuccess(String msg);
    }

    interface Model extends IModel {
        void loadInvitationFriendsInfo(ResponseCallBack<InvitationFriendsInfo> callBack);
        void exchangeVip(ResponseCallBack<String> callBack);
    }
}
