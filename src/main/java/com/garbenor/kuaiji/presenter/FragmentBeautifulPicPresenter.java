/*
 * Loads one page of picture items for the picture fragment and passes either the list or the
 * failure code and message to the view, skipping the view while mRootView is null.
 */
package com.garbenor.kuaiji.presenter;

import com.garbenor.kuaiji.common.bean.BeautifulPic;
import com.garbenor.kuaiji.common.mvp.BasePresenter;
import com.garbenor.kuaiji.contract.FragmentBeautifulPicContract;
import com.garbenor.kuaiji.im.model.ResponseCallBack;
import com.garbenor.kuaiji.model.FragmentBeautifulPicModel;

import java.util.List;

/**
 * <p> Description : 美图Presenter </p>
 */


public class FragmentBeautifulPicPresenter extends BasePresenter<FragmentBeautifulPicModel, FragmentBeautifulPicContract.View> {
    public void loadPicList(final int pageIndex) {
        mModel.loadBeautifulPic(pageIndex, new ResponseCallBack<List<BeautifulPic>>() {
            @Override
            public void onSuccess(List<BeautifulPic> data) {
                if (mRootView != null)
                    mRootView.loadPicSuccess(data);
            }

            @Override
            public boolean onFailed(int code, String msg) {
                if (mRootView != null)
                    mRootView.loadPicFailed(code, msg);
                return super.onFailed(code, msg);
            }

            @Override
            public void retry() {
                // Retry reuses the captured pageIndex, so a retried request fetches the same page,
                // not the next one.
                if (mModel != null) {
                    mModel.loadBeautifulPic(pageIndex, this);
                }
            }
        });
    }
}
