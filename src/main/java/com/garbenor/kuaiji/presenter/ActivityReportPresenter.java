/*
 * Backs the report screen with two model calls: converting image files to a String array, and
 * submitting a report about a user. Each ResponseCallBack forwards to the view only while
 * mRootView is not null. Its retry resends the same arguments with itself as the callback.
 */
package com.garbenor.kuaiji.presenter;

import com.garbenor.kuaiji.common.enums.ReportTypeEnum;
import com.garbenor.kuaiji.common.mvp.BasePresenter;
import com.garbenor.kuaiji.contract.ActivityReportContract;
import com.garbenor.kuaiji.im.model.ResponseCallBack;
import com.garbenor.kuaiji.model.ActivityReportModel;

import java.io.File;

/**
 * <p> Description : 举报ActivityPresenter </p>
 */


public class ActivityReportPresenter extends BasePresenter<ActivityReportModel, ActivityReportContract.View> {
    public void batchImageConvertUrl(final File[] files) {
        mModel.batchImageConvertUrl(files, new ResponseCallBack<String[]>() {
            @Override
            public void onSuccess(String[] data) {
                if (mRootView != null)
                    mRootView.batchImageConvertSuccess(data);
            }

            @Override
            public boolean onFailed(int code, String msg) {
                if (mRootView != null)
                    mRootView.batchImageConvertFailure(code, msg);
                return super.onFailed(code, msg);
            }

            @Override
            public void retry() {
                if (mModel != null) {
                    // The captured files array is reused, so a retry uploads whatever the array
                    // holds at that moment.
                    mModel.batchImageConvertUrl(files, this);
                }
            }
        });
    }

    /**
     * picJson and typeEnum go to the model as given; on success the view receives the server's
     * String reply.
     */
    public void addReport(final long userId, final String content, final String picJson, final ReportTypeEnum typeEnum) {
        mModel.addReport(userId, content, picJson, typeEnum, new ResponseCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                if (mRootView != null)
                    mRootView.addReportSuccess(data);
            }

            @Override
            public boolean onFailed(int code, String msg) {
                if (mRootView != null)
                    mRootView.addReportFailure(code, msg);
                // The view is told first; the returned flag comes from ResponseCallBack's own
                // onFailed.
                return super.onFailed(code, msg);
            }

            @Override
            public void retry() {
                if (mModel != null) {
                    mModel.addReport(userId, content, picJson, typeEnum, this);
                }
            }
        });
    }
}
