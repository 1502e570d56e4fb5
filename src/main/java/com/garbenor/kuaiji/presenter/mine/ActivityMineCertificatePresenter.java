/*
 * Starts the two certification requests on the model and routes both answers through one callback
 * factory, so the view hears applyForCertSuccess or applyForCertFailure the same way for either
 * request. Each answer checks mRootView for null before it touches the view. The model itself is
 * not checked.
 */
package com.garbenor.kuaiji.presenter.mine;

import com.garbenor.kuaiji.common.mvp.BasePresenter;
import com.garbenor.kuaiji.contract.ActivityMineCertificateContract;
import com.garbenor.kuaiji.im.model.ResponseCallBack;
import com.garbenor.kuaiji.model.ActivityMineCertificateModel;

/**
 * 认证：实名认证与快速认证，结果交给同一对回调。
 */
public class ActivityMineCertificatePresenter extends BasePresenter<ActivityMineCertificateModel, ActivityMineCertificateContract.View> {

    public void applyForCertNormal(String name, String idNo) {
        mModel.applyForCertNormal(name, idNo, callBack(() -> applyForCertNormal(name, idNo)));
    }

    public void applyForCertFast() {
        mModel.applyForCertFast(callBack(this::applyForCertFast));
    }

    /**
     * Retry runs the given Runnable, which calls the public method again with the same arguments.
     * Each retry therefore builds a new callback instead of reusing this one.
     */
    private ResponseCallBack<String> callBack(Runnable again) {
        return new ResponseCallBack<String>() {
            @Override
            public void onSuccess(String msg) {
                if (mRootView != null) {
                    mRootView.applyForCertSuccess(msg);
                }
            }

            @Override
            public boolean onFailed(int code, String msg) {
                if (mRootView != null) {
                    mRootView.applyForCertFailure(code, msg);
                }
                return super.onFailed(code, msg);
            }

            @Override
            public void retry() {
                again.run();
            }
        };
    }
}
