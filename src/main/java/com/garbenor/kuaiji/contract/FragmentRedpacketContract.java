/*
 * Declares the MVP pair for the nearby red-packet fragment: the Model requests a red packet near a
 * position, taking longitude before latitude, and gets an RpNearbyRedbagInfo. The View's success
 * hook takes a Redbag plus a UserInfoOpen.
 */
package com.garbenor.kuaiji.contract;

import com.garbenor.kuaiji.common.bean.Redbag;
import com.garbenor.kuaiji.common.bean.UserInfoOpen;
import com.garbenor.kuaiji.common.mvp.IModel;
import com.garbenor.kuaiji.common.mvp.IView;
import com.garbenor.kuaiji.im.model.ResponseCallBack;
import com.garbenor.kuaiji.net.http.responsebean.RpNearbyRedbagInfo;

public interface FragmentRedpacketContract {
    interface View extends IView {
        void getRedbagSuccess(Redbag redbag, UserInfoOpen userInfo);
        void apiFailed(int errCode, String errMsg);
    }

    interface Model extends IModel {
        void getRedbagNearby(Double longitude, Double latitude, ResponseCallBack<RpNearbyRedbagInfo> callBack);
    }
}
