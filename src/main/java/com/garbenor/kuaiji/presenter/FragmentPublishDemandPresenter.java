/*
 * Supports the demand form in two steps: batchImageConvertUrl turns picked image files into URLs,
 * and addReport sends the text with a picture JSON as a report through the report model. The view
 * has a success method and a failure method for each step, and each retry resends the same
 * captured arguments through the same callback. addReport takes picJson as a String separate from
 * the returned URL array, so turning URLs into that JSON happens outside this class.
 */
package com.garbenor.kuaiji.presenter;

import com.garbenor.kuaiji.common.enums.ReportTypeEnum;
import com.garbenor.kuaiji.common.mvp.BasePresenter;
import com.garbenor.kuaiji.contract.FragmentPublishDemandContract;
import com.garbenor.kuaiji.im.model.ResponseCallBack;
import com.garbenor.kuaiji.model.ActivityReportModel;

import java.io.File;

/**
 * <p> Description : 需求提交FragmentPresenter </p>
 */


public class FragmentPublishDemandPresenter extends BasePresenter<ActivityReportModel, FragmentPublishDemandContract.View> {
    /**
     * Uses the same flow as the publish screen: one request for all files, and a retry resends the
     * whole array.
     */
    public void batchImageConvertUrl(final File[] files) {
        mModel.batchImageConvertUrl(files, new ResponseCallBack<String[]>() {
            @Override
            public void onSuccess(String[] data) {
                // The URL array is forwarded unchanged, in whatever order the model returns it.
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
                    mModel.batchImageConvertUrl(files, this);
                }
            }
        });
    }

    /**
     * Sends the requirement as a report about targetId (0: nobody). picJson and typeEnum are passed to the model unchanged.
     */
    public void addReport(final long targetId, final String content, final String picJson, final ReportTypeEnum typeEnum) {
        // targetId is a primitive long, so unlike the boxed ids elsewhere it cannot be null.
        mModel.addReport(targetId, content, picJson, typeEnum, new ResponseCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                if (mRootView != null)
                    mRootView.addReportSuccess(data);
            }

            @Override
            public boolean onFailed(int code, String msg) {
                // Report failures have their own view method, addReportFailure, separate from the
                // image-conversion failure.
                if (mRootView != null)
                    mRootView.addReportFailure(code, msg);
                return super.onFailed(code, msg);
            }

            @Override
            public void retry() {
                // Retry repeats the same report with the same arguments and the same callback.
                if (mModel != null) {
                    mModel.addReport(targetId, content, picJson, typeEnum, this);
                }
            }
        });
    }
}
