/*
 * Declares the blacklist page's contract. The model loads the blacklist one page at a time and
 * removes a user by targetId. Each of the two calls has its own success and failure view callback,
 * and the removal answers with a message string.
 */
package com.garbenor.kuaiji.contract;

import com.garbenor.kuaiji.common.bean.UserBlacklist;
import com.garbenor.kuaiji.common.mvp.IModel;
import com.garbenor.kuaiji.common.mvp.IView;
import com.garbenor.kuaiji.im.model.ResponseCallBack;

import java.util.List;

/**
 * 黑名单：分页查看，移出。
 */
public interface ActivityMineBlockedListContract {
    interface View extends IView {
        void removeBlackListSuccess(String msg);

        void removeBlackListFailure(int code, String msg);

        void myBlackListSuccess(List<UserBlacklist> list);

        void myBlackListFailure(int code, String msg);
    }

    interface Model extends IModel {
        void removeBlackList(Long targetId, ResponseCallBack<String> callBack);

        void myBlackList(int pageIndex, ResponseCallBack<List<UserBlacklist>> callBack);
    }
}
