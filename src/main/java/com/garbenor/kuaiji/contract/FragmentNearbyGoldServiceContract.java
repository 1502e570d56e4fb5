package com.garbenor.kuaiji.contract;

import com.garbenor.kuaiji.common.bean.PublishContent;
import com.garbenor.kuaiji.common.mvp.IModel;
import com.garbenor.kuaiji.common.mvp.IView;
import com.garbenor.kuaiji.im.model.ResponseCallBack;

import java.util.List;

public interface FragmentNearbyGoldServiceContract {
    interface View extends IView {
        void loadGoldServiceListSuccess(List<PublishContent> data);
        void loadGoldServiceListFailed(int errCode, String errMsg);
    }

    interface Model extends IModel {
        /**
         * getGender is an int here, while FragmentNearbyUserContract takes a GenderEnum. sortField
         * is an int in both.
         */
        void loadNearbyGoldService(Double longitude, Double latitude, int sortField, int getGender,
                                   String userSkilled, ResponseCallBack<List<PublishContent>> callBack);
    }
}
