/*
 * Sends one request for the user's top attention entries, filtered by onlyVisit, and splits the
 * response into two arguments for the view: the list and the unread count. Failures go to
 * loadDataFailure, and retry repeats the request with the same callback.
 */
package com.garbenor.kuaiji.presenter;

import com.garbenor.kuaiji.common.mvp.BasePresenter;
import com.garbenor.kuaiji.contract.FragmentInterestContract;
import com.garbenor.kuaiji.im.model.ResponseCallBack;
import com.garbenor.kuaiji.model.FragmentInterestModel;
import com.garbenor.kuaiji.net.http.responsebean.RpAttentionMeTop3;

/**
 * Loads the latest visitors of the user and how many of them are unread.
 */
public class FragmentInterestPresenter extends BasePresenter<FragmentInterestModel, FragmentInterestContract.View> {

    public void loadAttentionMeTop3(int onlyVisit) {
        mModel.loadAttentionMeTop3(onlyVisit, new ResponseCallBack<RpAttentionMeTop3>() {
            @Override
            public void onSuccess(RpAttentionMeTop3 rp) {
                if (mRootView != null) {
                    // The response is unpacked here: getData() is called twice, so rp and its data
                    // must be non-null or the call throws before the view is reached.
                    mRootView.loadAttentionMeTop3(rp.getData().getAttentionList(), rp.getData().getUnReadCount());
                }
            }

            @Override
            public boolean onFailed(int code, String msg) {
                if (mRootView != null) {
                    mRootView.loadDataFailure(code, msg);
                }
                return super.onFailed(code, msg);
            }

            @Override
            public void retry() {
                if (mModel != null) {
                    mModel.loadAttentionMeTop3(onlyVisit, this);
                }
            }
        });
    }
}
