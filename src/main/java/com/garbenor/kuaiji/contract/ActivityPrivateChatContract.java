/*
 * Declares the MVP pair for a one-to-one chat screen. The Model looks up chat session info for a
 * target user, pages through that session's messages, and sends text or picture messages. Each
 * Model call returns void and hands its result to a ResponseCallBack, and the View has a success
 * and a failure hook for each flow, with argument types that match the callback payloads.
 */
package com.garbenor.kuaiji.contract;

import com.garbenor.kuaiji.common.bean.PrivateMessage;
import com.garbenor.kuaiji.common.mvp.IModel;
import com.garbenor.kuaiji.common.mvp.IView;
import com.garbenor.kuaiji.im.model.ResponseCallBack;
import com.garbenor.kuaiji.net.http.responsebean.RpPrivateChatSessionInfo;

import java.util.List;

public interface ActivityPrivateChatContract {
    interface View extends IView {
        void loadChatInfoSuccess(String sessionId, String nickName, String photos);

        void loadMessageSuccess(List<PrivateMessage> list);

        void loadMessageFailed(int errCode, String errMsg);

        void sendPrivateMessageTextSuccess(PrivateMessage privateMessage);

        void sendPrivateMessageTextFailed(int errCode, String errMsg);

        void sendPrivateMessagePicSuccess(PrivateMessage privateMessage);

        void sendPrivateMessagePicFailed(int errCode, String errMsg);
    }

    interface Model extends IModel {
        void loadChatSessionInfo(Long targetId, ResponseCallBack<RpPrivateChatSessionInfo> callBack);

        /**
         * This call is keyed by the String sessionId that loadChatInfoSuccess delivers, not by the
         * Long target id that the other Model calls take.
         */
        void loadPrivateMessageList(String sessionId, int page, ResponseCallBack<List<PrivateMessage>> callBack);

        void sendPrivateMessageText(Long targetId, String content, ResponseCallBack<PrivateMessage> callBack);

        void sendPrivateMessagePic(Long targetId, String pictureUrl, ResponseCallBack<PrivateMessage> callBack);
    }
}
