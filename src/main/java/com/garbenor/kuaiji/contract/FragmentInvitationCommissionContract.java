/*
 * Declares the MVP pair for the invitation commission page: the Model loads a single
 * InvitationCommissionInfo with no arguments, and the View receives it or an error code and
 * message.
 */
package com.garbenor.kuaiji.contract;

import com.garbenor.kuaiji.common.bean.InvitationCommissionInfo;
import com.garbenor.kuaiji.common.mvp.IModel;
import com.garbenor.kuaiji.common.mvp.IView;
import com.garbenor.kuaiji.im.model.ResponseCallBack;

public interface FragmentInvitationCommissionContract {
    interface View extends  IView {
        void loadInvitationCommissionSuccess(InvitationCommissionInfo data);
        void loadFailed(int errCode, String errMsg);
    }

    interface Model extends IModel {
        void loadInvitationCommission(ResponseCallBack<InvitationCommissionInfo> callBack);
    }
}
