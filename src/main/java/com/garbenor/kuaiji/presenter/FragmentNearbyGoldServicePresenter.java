/*
 * Loads a page of nearby gold-service items by position and canVoice, and forwards the list of
 * PublishContent to the view. Failures go to loadGoldServiceListFailed, and retry repeats the same
 * request.
 */
package com.garbenor.kuaiji.presenter;

import com.garbenor.kuaiji.common.bean.PublishContent;
import com.garbenor.kuaiji.common.mvp.BasePresenter;
import com.garbenor.kuaiji.contract.FragmentNearbyGoldServiceContract;
import com.garbenor.kuaiji.im.model.ResponseCallBack;
import com.garbenor.kuaiji.model.FragmentNearbyGoldServiceModel;

import java.util.List;

/**
 * 金牌服务 Presenter
 */
public class FragmentNearbyGoldServicePresenter extends BasePresenter<FragmentNearbyGoldServiceModel, FragmentNearbyGoldServiceContract.View> {

    /**
     * loadGoldServiceList maps to the model's loadNearbyGoldService; hasServicerUserIds is one
     * String passed unchanged, both here and on retry.
     */
    public void loadGoldServiceList(Double latitude, Double longitude, int canVoice, int pageIndex, String hasServicerUserIds) {
        mModel.loadNearbyGoldService(latitude, longitude, canVoice, pageIndex, hasServicerUserIds, new ResponseCallBack<List<PublishContent>>() {
            @Override
            public void onSuccess(List<PublishContent> data) {
                if (mRootView != null) {
                    mRootView.loadGoldServiceListSuccess(data);
                }
            }

            @Override
            public boolean onFailed(int code, String msg) {
                if (mRootView != null) {
                    mRootView.loadGoldServiceListFailed(code, msg);
                }
                // After the view is told, the base failure handling runs and its boolean is
                // returned as is.
                return super.onFailed(code, msg);
            }

            @Override
            public void retry() {
                if (mModel != null) {
                    mModel.loadNearbyGoldService(latitude, longitude, canVoice, pageIndex, hasServicerUserIds, this);
                }
            }
        });
    }
}
