/*
 * Declares the first profile-completion page's contract. batchImageConvertUrl turns local image
 * files into an array of URL strings. The profile calls take photos as the single iconPhotos
 * string. There are two detail calls with different field sets, and both answer with a UserInfo.
 * Only batchImageConvertUrl has its own pair of view callbacks.
 */
package com.garbenor.kuaiji.contract;

import com.garbenor.kuaiji.common.bean.UserInfo;
import com.garbenor.kuaiji.common.mvp.IModel;
import com.garbenor.kuaiji.common.mvp.IView;
import com.garbenor.kuaiji.im.model.ResponseCallBack;

import java.io.File;

/**
 * 完善资料第一页：昵称、性别、照片、职业、学历，以及照片上传。
 */
public interface ActivityMineCompleteInfoContract {
    interface View extends IView {
        void completeInfoSuccess(UserInfo userInfo);

        void completeInfoFailure(int code, String msg);

        void batchImageConvertSuccess(String[] urlArr);

        void batchImageConvertFailure(int code, String msg);
    }

    interface Model extends IModel {
        void completeUserInfoDetailBoyOne(String birthDay, String profession, String annual, String carType, ResponseCallBack<UserInfo> callBack);

        void completeUserInfoDetailOne(String nick, Integer gender, String iconPhotos, String industry, String education, ResponseCallBack<UserInfo> callBack);

        void batchImageConvertUrl(File[] files, ResponseCallBack<String[]> callBack);
    }
}
