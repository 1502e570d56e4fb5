/*
 * The deposit refund model. It makes a call with no arguments, and its callback receives only the
 * response's data, a UserInfo.
 */
package com.garbenor.kuaiji.model;

import com.garbenor.kuaiji.common.bean.UserInfo;
import com.garbenor.kuaiji.contract.ActivityMineBalanceContract;
import com.garbenor.kuaiji.im.model.ResponseCallBack;
import com.garbenor.kuaiji.net.http.RetrofitManager;

/**
 * 余额的接口：退还保证金。
 */
public class ActivityMineBalanceModel implements ActivityMineBalanceContract.Model {
    @Override
    public void refundSecurityDeposit(ResponseCallBack<UserInfo> callBack) {
        RetrofitManager.request(RetrofitManager.getInstance().getServer().refundSecurityDeposit(), callBack, rp -> rp.getData());
    }
}
