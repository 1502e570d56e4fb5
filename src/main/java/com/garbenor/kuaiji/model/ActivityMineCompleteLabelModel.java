/*
 * Sends the second profile-completion page (birthday, height, WeChat account, character) in one
 * request. On code 0 the callback gets the reply's UserInfo payload; a nonzero code goes to
 * onFailed with the server's message.
 */
package com.garbenor.kuaiji.model;

import com.garbenor.kuaiji.common.bean.UserInfo;
import com.garbenor.kuaiji.contract.ActivityMineCompleteLabelContract;
import com.garbenor.kuaiji.im.model.ResponseCallBack;
import com.garbenor.kuaiji.net.http.RetrofitManager;

/**
 * 完善资料第二页的接口：user/completeUserInfoDetailTwo。
 */
public class ActivityMineCompleteLabelModel implements ActivityMineCompleteLabelContract.Model {
    @Override
    public void completeUserInfoDetailTwo(String birthday, Integer height, String wxAccount, String character, ResponseCallBack<UserInfo> callBack) {
        RetrofitManager.request(RetrofitManager.getInstance().getServer().completeUserInfoDetailTwo(birthday, height, wxAccount, character), callBack, rp -> rp.getData());
    }
}
