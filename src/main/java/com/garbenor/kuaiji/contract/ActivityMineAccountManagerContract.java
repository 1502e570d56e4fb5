/*
 * Declares the account management contract. The model hands back the whole RpAccountManager
 * response, while the view takes a plain list of UserInfo accounts, so the presenter has to pick
 * the list out. The view has no failure callback.
 */
package com.garbenor.kuaiji.contract;

import com.garbenor.kuaiji.common.bean.UserInfo;
import com.garbenor.kuaiji.common.mvp.IModel;
import com.garbenor.kuaiji.common.mvp.IView;
import com.garbenor.kuaiji.im.model.ResponseCallBack;
import com.garbenor.kuaiji.net.http.responsebean.RpAccountManager;

import java.util.List;

/**
 * 账号管理：主账号与绑定的子账号。
 */
public interface ActivityMineAccountManagerContract {
    interface View extends IView {
        void loadBindAccountSuccess(List<UserInfo> accounts);
    }

    interface Model extends IModel {
        void loadBindAccount(ResponseCallBack<RpAccountManager> callBack);
    }
}
