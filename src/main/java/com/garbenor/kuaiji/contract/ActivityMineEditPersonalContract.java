/*
 * Declares the profile editing contract. editUserInfo changes the single field named by key to
 * value and answers with a UserInfo. batchImageConvertUrl turns local image files into URL
 * strings. Each call has its own success and failure view callback.
 */
package com.garbenor.kuaiji.contract;

import com.garbenor.kuaiji.common.bean.UserInfo;
import com.garbenor.kuaiji.common.mvp.IModel;
import com.garbenor.kuaiji.common.mvp.IView;
import com.garbenor.kuaiji.im.model.ResponseCallBack;

import java.io.File;

/**
 * 编辑资料：修改单个字段，以及照片墙图片上传。
 */
public interface ActivityMineEditPersonalContract {
    interface View extends IView {
        void editUserInfoSuccess(UserInfo info);

        void editUserInfoFailure(int code, String message);

        void batchImageConvertSuccess(String[] urls);

        void batchImageConvertFailure(int code, String message);
    }

    interface Model extends IModel {
        void editUserInfo(String key, String value, ResponseCallBack<UserInfo> callBack);

        void batchImageConvertUrl(File[] files, ResponseCallBack<String[]> callBack);
    }
}
