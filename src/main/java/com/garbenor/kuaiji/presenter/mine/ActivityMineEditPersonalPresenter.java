/*
 * Sends single-field profile edits and photo uploads to the model, each with its own anonymous
 * callback. That callback forwards success or failure to the matching view method when a view is
 * attached. Retries reuse the same callback object and the arguments captured at the first call,
 * so a retried upload sends the same File array again.
 */
package com.garbenor.kuaiji.presenter.mine;

import com.garbenor.kuaiji.common.bean.UserInfo;
import com.garbenor.kuaiji.common.mvp.BasePresenter;
import com.garbenor.kuaiji.contract.ActivityMineEditPersonalContract;
import com.garbenor.kuaiji.im.model.ResponseCallBack;
import com.garbenor.kuaiji.model.ActivityMineEditPersonalModel;

import java.io.File;

/**
 * 编辑资料：修改单个资料字段，上传照片墙的本地图片。
 */
public class ActivityMineEditPersonalPresenter extends BasePresenter<ActivityMineEditPersonalModel, ActivityMineEditPersonalContract.View> {

    public void editUserInfo(String key, String value) {
        mModel.editUserInfo(key, value, new ResponseCallBack<UserInfo>() {
            @Override
            public void onSuccess(UserInfo info) {
                if (mRootView != null) {
                    mRootView.editUserInfoSuccess(info);
                }
            }

            @Override
            public boolean onFailed(int code, String msg) {
                if (mRootView != null) {
                    mRootView.editUserInfoFailure(code, msg);
                }
                // The view is told first. The value returned to the caller of onFailed is whatever
                // the base callback decides.
                return super.onFailed(code, msg);
            }

            @Override
            public void retry() {
                // mModel is checked only in retry, not in the first request, since retry can run
                // after the first answer has come back. Passing this keeps one callback across all
                // attempts.
                if (mModel != null) {
                    mModel.editUserInfo(key, value, this);
                }
            }
        });
    }

    public void batchImageConvertUrl(File[] files) {
        mModel.batchImageConvertUrl(files, new ResponseCallBack<String[]>() {
            @Override
            public void onSuccess(String[] urls) {
                if (mRootView != null) {
                    mRootView.batchImageConvertSuccess(urls);
                }
            }

            @Override
            public boolean onFailed(int code, String msg) {
                if (mRootView != null) {
                    mRootView.batchImageConvertFailure(code, msg);
                }
                return super.onFailed(code, msg);
            }

            @Override
            public void retry() {
                if (mModel != null) {
                    mModel.batchImageConvertUrl(files, this);
                }
            }
        });
    }
}
