/*
 * Files a report. Pictures are uploaded through HttpModelUtil, and addReport sends the target id,
 * the text, the picture string and the numeric code of the report type. On code 0 the callback
 * gets the server's message.
 */
package com.garbenor.kuaiji.model;

import com.garbenor.kuaiji.common.enums.ReportTypeEnum;
import com.garbenor.kuaiji.contract.ActivityReportContract;
import com.garbenor.kuaiji.im.model.ResponseCallBack;
import com.garbenor.kuaiji.net.http.RetrofitManager;
import com.garbenor.kuaiji.net.http.responsebean.BaseResponse;
import com.garbenor.kuaiji.util.HttpModelUtil;

import java.io.File;


/**
 * Backend calls of a report: the picture upload and the report itself. The requirement form sends
 * its requirement the same way, as a report.
 */
public class ActivityReportModel implements ActivityReportContract.Model {
    @Override
    public void addReport(long targetId, String content, String pictureUrls, ReportTypeEnum type, ResponseCallBack<String> callBack) {
        // type.getCode() runs before the request is built, so a null type throws
        // NullPointerException in the caller and nothing is sent.
        RetrofitManager.request(RetrofitManager.getInstance().getServer().addReport(targetId, content, pictureUrls, type.getCode()),
                callBack, BaseResponse::getMsg);
    }

    @Override
    public void batchImageConvertUrl(File[] files, ResponseCallBack<String[]> callBack) {
        HttpModelUtil.getInstance().batchImageConvertUrl(files, callBack);
    }
}
