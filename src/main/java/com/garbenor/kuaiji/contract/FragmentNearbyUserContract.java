/*
 * Declares the MVP pair for the nearby-user list: the Model loads one page of UserInfoOpen entries
 * around a latitude and longitude, narrowed by GenderEnum and a String of servicer user ids.
 * Besides the list success and failure hooks, the View exposes oneKeyHelloSuccess for
 * OneKeyHelloData.
 */
package com.garbenor.kuaiji.contract;

import com.garbenor.kuaiji.common.bean.OneKeyHelloData;
import com.garbenor.kuaiji.common.bean.UserInfoOpen;
import com.garbenor.kuaiji.common.enums.GenderEnum;
import com.garbenor.kuaiji.common.mvp.IModel;
import com.garbenor.kuaiji.common.mvp.IView;
import com.garbenor.kuaiji.im.model.ResponseCallBack;

import java.util.List;

public interface FragmentNearbyUserContract {
    interface View extends IView {
        void loadUserListSuccess(List<UserInfoOpen> data);
        void loadUserListFailed(int errCode, String errMsg);
        void oneKeyHelloSuccess(OneKeyHelloData data);
    }

    interface Model extends IModel {
        void loadNearbyUser(Double latitude, Double longitude, int pageIndex, GenderEnum gender,
                            String hasServicerUserIds, ResponseCallBack<List<UserInfoOpen>> callBack);
    }
}
