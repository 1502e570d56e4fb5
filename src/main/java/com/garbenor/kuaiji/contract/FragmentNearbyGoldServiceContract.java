/*
 * Declares the MVP pair for nearby gold-service listings: the Model loads one page of
 * PublishContent near a latitude and longitude. The results are filtered by a canVoice int flag
 * and a String of servicer user ids, and the View receives the list or an error.
 */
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
        void loadNearbyGoldService(Double latitude, Double longitude, int canVoice, int pageIndex,
                                   String hasServicerUserIds, ResponseCallBack<List<PublishContent>> callBack);
    }
}
