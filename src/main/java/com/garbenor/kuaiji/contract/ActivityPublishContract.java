/*
 * Declares the MVP pair for the publish screen. The Model publishes either a skilled post or an
 * interest post, and both report the created PublishContent. It also converts local image files to
 * URL strings as a separate step. The View's success and failure hooks mirror those two flows, and
 * each failure carries an int code and a message.
 */
package com.garbenor.kuaiji.contract;

import com.garbenor.kuaiji.common.bean.PublishContent;
import com.garbenor.kuaiji.common.mvp.IModel;
import com.garbenor.kuaiji.common.mvp.IView;
import com.garbenor.kuaiji.im.model.ResponseCallBack;

import java.io.File;

public interface ActivityPublishContract {
    interface View extends IView {
        void publishSuccess(PublishContent publishContent);
        void publishFailure(int errCode, String errMsg);
        void batchImageConvertSuccess(String[] urls);
        void batchImageConvertFailure(int errorCode, String errMsg);
    }

    interface Model extends IModel {
        /**
         * Every field of a skilled post is passed as a String.
         */
        void publishSkilled(String content, String gift, String date, String wxAccount, String qqAccount, String pics,
                            ResponseCallBack<PublishContent> callBack);
        /**
         * Unlike publishSkilled, this takes int codes and a boxed Double creditScoreLimit besides
         * Strings.
         */
        void publishInterest(int contentId, int categoryId, String wxAccount, String qqAccount, int welcomeGiftCount,
                             int welcomeGiftAmountEach, Double creditScoreLimit, int certificateLimit,
                             ResponseCallBack<PublishContent> callBack);

        /**
         * Turns an array of local files into a String[] for batchImageConvertSuccess, while
         * publishSkilled takes its pictures only as one pics String.
         */
        void batchImageConvertUrl(File[] images, ResponseCallBack<String[]> callBack);
    }
}
