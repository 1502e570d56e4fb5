/*
 * Declares the MVP pair for filing a report. The Model uploads local image files to get URL
 * strings and submits a report against a target id with a ReportTypeEnum. The View receives
 * success or failure for each of those two calls.
 */
package com.garbenor.kuaiji.contract;

import com.garbenor.kuaiji.common.enums.ReportTypeEnum;
import com.garbenor.kuaiji.common.mvp.IModel;
import com.garbenor.kuaiji.common.mvp.IView;
import com.garbenor.kuaiji.im.model.ResponseCallBack;

import java.io.File;

public interface ActivityReportContract {
    interface View extends IView {
        void addReportSuccess(String msg);
        void addReportFailure(int errCode, String errMsg);
        void batchImageConvertSuccess(String[] urls);
        void batchImageConvertFailure(int errCode, String errMsg);
    }

    interface Model extends IModel {
        /**
         * pictureUrls is a single String, whereas batchImageConvertUrl yields a String[].
         */
        void addReport(long targetId, String content, String pictureUrls, ReportTypeEnum type,
                       ResponseCallBack<String> callBack);
        void batchImageConvertUrl(File[] files, ResponseCallBack<String[]> callBack);
    }
}
