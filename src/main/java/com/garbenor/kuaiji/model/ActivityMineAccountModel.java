/*
 * The bill list model. The server call takes pageIndex before payFor, the reverse of loadAccount's
 * parameter order, and the callback receives only the response's data.
 */
package com.garbenor.kuaiji.model;

import com.garbenor.kuaiji.common.bean.Bill;
import com.garbenor.kuaiji.contract.ActivityMineAccountContract;
import com.garbenor.kuaiji.im.model.ResponseCallBack;
import com.garbenor.kuaiji.net.http.RetrofitManager;

import java.util.List;

/**
 * 账单的接口：一页账单。
 */
public class ActivityMineAccountModel implements ActivityMineAccountContract.Model {
    @Override
    public void loadAccount(int payFor, int pageIndex, ResponseCallBack<List<Bill>> callBack) {
        RetrofitManager.request(RetrofitManager.getInstance().getServer().myBills(pageIndex, payFor), callBack, rp -> rp.getData());
    }
}
