/*
 * The chat screen's model. loadChatSessionInfo sends the sender and receiver ids through
 * RetrofitManager, and the callback receives only the response's data.
 */
package com.garbenor.kuaiji.model;

import com.garbenor.kuaiji.common.bean.CustomerServiceChatSessionInfo;
import com.garbenor.kuaiji.contract.ActivityChatContract;
import com.garbenor.kuaiji.im.model.ResponseCallBack;
import com.garbenor.kuaiji.net.http.RetrofitManager;

/**
 * Chat screen requests.
 */
public class ActivityChatModel implements ActivityChatContract.Model {

    @Override
    public void loadChatSessionInfo(Long senderId, Long receiverId, ResponseCallBack<CustomerServiceChatSessionInfo> callBack) {
        RetrofitManager.request(RetrofitManager.getInstance().getServer().customerServiceChatSessionInfo(senderId, receiverId), callBack, rp -> rp.getData());
    }
}
