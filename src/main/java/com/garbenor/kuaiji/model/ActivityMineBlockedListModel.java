/*
 * The blacklist model. Both calls go through RetrofitManager.request with a mapper that picks what
 * the callback receives: the message text for the removal and the data list for a page of the
 * blacklist.
 */
package com.garbenor.kuaiji.model;

import com.garbenor.kuaiji.common.bean.UserBlacklist;
import com.garbenor.kuaiji.contract.ActivityMineBlockedListContract;
import com.garbenor.kuaiji.im.model.ResponseCallBack;
import com.garbenor.kuaiji.net.http.RetrofitManager;
import com.garbenor.kuaiji.net.http.responsebean.BaseResponse;

import java.util.List;

/**
 * 黑名单的接口：user/myBlackList、user/removeBlackList。
 */
public class ActivityMineBlockedListModel implements ActivityMineBlockedListContract.Model {
    @Override
    public void removeBlackList(Long targetId, ResponseCallBack<String> callBack) {
        // Only the response's message text is passed on, and the removal's data is never read.
        RetrofitManager.request(RetrofitManager.getInstance().getServer().removeBlackList(targetId), callBack, BaseResponse::getMsg);
    }

    @Override
    public void myBlackList(int pageIndex, ResponseCallBack<List<UserBlacklist>> callBack) {
        RetrofitManager.request(RetrofitManager.getInstance().getServer().myBlackList(pageIndex), callBack, rp -> rp.getData());
    }
}
