/*
 * Declares the chat screen's model and view pair. Only the chat session info has a model call
 * here, answered through a ResponseCallBack. The view also receives love-value, chat-skill list,
 * chat-skill edit and message results, which have no model method in this contract.
 */
package com.garbenor.kuaiji.contract;

import com.garbenor.kuaiji.common.bean.CustomerServiceChatSessionInfo;
import com.garbenor.kuaiji.common.bean.LoveValue;
import com.garbenor.kuaiji.common.mvp.IModel;
import com.garbenor.kuaiji.common.mvp.IView;
import com.garbenor.kuaiji.im.model.ResponseCallBack;

/**
 * Chat screen: the session info that customer-service staff can look up about the chat partner.
 */
public interface ActivityChatContract {
    interface View extends IView {
        void freshLoveValue(LoveValue loveValue);

        void onChatSessionInfoSuccess(CustomerServiceChatSessionInfo sessionInfo);

        void userChatSkillListSuccess(String data);

        void showMsg(String msg);

        void editChatSkillSuccess(String data);
    }

    interface Model extends IModel {
        void loadChatSessionInfo(Long senderId, Long receiverId, ResponseCallBack<CustomerServiceChatSessionInfo> callBack);
    }
}
