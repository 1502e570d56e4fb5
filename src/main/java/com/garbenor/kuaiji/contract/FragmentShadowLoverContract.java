/*
 * Declares the MVP pair for a shadow-lover user list: the Model loads one page of UserInfoOpen
 * entries. Its call matches FragmentNearbyUserContract's loadNearbyUser without the GenderEnum
 * filter, and the View receives the list or an error.
 */
package com.garbenor.kuaiji.contract;

import com.garbenor.kuaiji.common.bean.UserInfoOpen;
import com.garbenor.kuaiji.common.mvp.IModel;
import com.garbenor.kuaiji.common.mvp.IView;
import com.garbenor.kuaiji.im.model.ResponseCallBack;

import java.util.List;

public interface FragmentShadowLoverContract {
    interface View extends IView {
        void loadUserListSuccess(List<UserInfoOpen> data);
        void loadUserListFailed(int errCode, String errMsg);
    }

    interface Model extends IModel {
        void loadNearbyUser(Double latitude, Double longitude, int pageIndex,
                            String hasServicerUserIds, ResponseCallBack<List<UserInfoOpen>> callBack);
    }
}
