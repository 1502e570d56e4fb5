/*
 * Declares the invited-user list's contract. The model loads one page of invited users at a given
 * level, and the view gets either that page's list or the error code and message.
 */
package com.garbenor.kuaiji.contract;

import com.garbenor.kuaiji.common.bean.UserInvitationInfo;
import com.garbenor.kuaiji.common.mvp.IModel;
import com.garbenor.kuaiji.common.mvp.IView;
import com.garbenor.kuaiji.im.model.ResponseCallBack;

import java.util.List;

/**
 * The users I invited, page by page.
 */
public interface ActivityInvitationUserListContract {
    interface View extends IView {
        void loadInvitationUserListSuccess(List<UserInvitationInfo> data);
        void loadInvitationUserListFailed(int errCode, String errMsg);
    }

    interface Model extends IModel {
        void loadInvitationUserList(int level, int pageIndex, ResponseCallBack<List<UserInvitationInfo>> callBack);
    }
}
