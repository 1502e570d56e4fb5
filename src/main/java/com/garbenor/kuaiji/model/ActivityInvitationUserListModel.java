/*
 * The invited-user list model. The level and page index go straight into the server call, and the
 * callback receives only the response's data list.
 */
package com.garbenor.kuaiji.model;

import com.garbenor.kuaiji.common.bean.UserInvitationInfo;
import com.garbenor.kuaiji.contract.ActivityInvitationUserListContract;
import com.garbenor.kuaiji.im.model.ResponseCallBack;
import com.garbenor.kuaiji.net.http.RetrofitManager;

import java.util.List;

/**
 * Backend call of the invited-user list.
 */
public class ActivityInvitationUserListModel implements ActivityInvitationUserListContract.Model {
    @Override
    public void loadInvitationUserList(int level, int pageIndex, ResponseCallBack<List<UserInvitationInfo>> callBack) {
        RetrofitManager.request(RetrofitManager.getInstance().getServer().invitationUserList(level, pageIndex), callBack, rp -> rp.getData());
    }
}
