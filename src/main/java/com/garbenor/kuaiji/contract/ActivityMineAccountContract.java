/*
 * Declares the bill list's contract. The model loads one page of bills filtered by payFor, and the
 * view gets either the page or the error code and message. Despite their names, the view methods
 * receive lists of Bill.
 */
package com.garbenor.kuaiji.contract;

import com.garbenor.kuaiji.common.bean.Bill;
import com.garbenor.kuaiji.common.mvp.IModel;
import com.garbenor.kuaiji.common.mvp.IView;
import com.garbenor.kuaiji.im.model.ResponseCallBack;

import java.util.List;

/**
 * 账单：按支付用途分页的账单列表。
 */
public interface ActivityMineAccountContract {
    interface View extends IView {
        void loadUserListSuccess(List<Bill> billList);

        void loadUserListFailed(int errCode, String errMsg);
    }

    interface Model extends IModel {
        void loadAccount(int payFor, int pageIndex, ResponseCallBack<List<Bill>> callBack);
    }
}
