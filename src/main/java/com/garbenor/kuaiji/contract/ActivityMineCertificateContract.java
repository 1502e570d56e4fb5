/*
 * Declares the identity certification contract. A normal call that takes a name and an ID number
 * and a fast call with no arguments share one pair of view callbacks, which carry either a message
 * or an error code and message.
 */
package com.garbenor.kuaiji.contract;

import com.garbenor.kuaiji.common.mvp.IModel;
import com.garbenor.kuaiji.common.mvp.IView;
import com.garbenor.kuaiji.im.model.ResponseCallBack;

/**
 * 认证：实名认证（姓名、身份证号）与快速认证。
 */
public interface ActivityMineCertificateContract {
    interface View extends IView {
        void applyForCertSuccess(String msg);

        void applyForCertFailure(int code, String msg);
    }

    interface Model extends IModel {
        void applyForCertNormal(String name, String idNo, ResponseCallBack<String> callBack);

        void applyForCertFast(ResponseCallBack<String> callBack);
    }
}
