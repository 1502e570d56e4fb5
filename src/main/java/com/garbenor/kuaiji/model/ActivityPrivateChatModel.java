/*
 * Drives one private chat. Session info and both send calls address the other user by a Long
 * targetId, while the message history is paged by a String sessionId, so the page needs a session
 * id before it can list messages. Every call goes through RetrofitManager.request and answers on
 * the main thread.
 */
package com.garbenor.kuaiji.model;

import com.garbenor.kuaiji.common.bean.PrivateMessage;
import com.garbenor.kuaiji.contract.ActivityPrivateChatContract;
import com.garbenor.kuaiji.im.model.ResponseCallBack;
import com.garbenor.kuaiji.net.http.RetrofitManager;
import com.garbenor.kuaiji.net.http.responsebean.RpPrivateChatSessionInfo;

import java.util.List;

/**
 * 私信聊天的接口：会话信息、分页消息、发送文字和图片。
 */
public class ActivityPrivateChatModel implements ActivityPrivateChatContract.Model {
    @Override
    public void loadChatSessionInfo(Long targetId, ResponseCallBack<RpPrivateChatSessionInfo> callBack) {
        // rp -> rp hands over the whole RpPrivateChatSessionInfo reply, not just its data field.
        RetrofitManager.request(RetrofitManager.getInstance().getServer().privateChatSessionInfo(targetId), callBack, rp -> rp);
    }

    @Override
    public void loadPrivateMessageList(String sessionId, int page, ResponseCallBack<List<PrivateMessage>> callBack) {
        RetrofitManager.request(RetrofitManager.getInstance().getServer().myPrivateMessageList(sessionId, page), callBack, rp -> rp.getData());
    }

    @Override
    public void sendPrivateMessageText(Long targetId, String content, ResponseCallBack<PrivateMessage> callBack) {
        RetrofitManager.request(RetrofitManager.getInstance().getServer().sendPrivateMessageText(targetId, content), callBack, rp -> rp.getData());
    }

    @Override
    public void sendPrivateMessagePic(Long targetId, String pictureUrl, ResponseCallBack<PrivateMessage> callBack) {
        // A picture is sent only as a URL string; this call uploads nothing itself, so the image
        // has to be hosted before it is made.
        RetrofitManager.request(RetrofitManager.getInstance().getServer().sendPrivateMessagePic(targetId, pictureUrl), callBack, rp -> rp.getData());
    }
}
