/*
 * Declares the MVP pair for the user's own publish tab. The Model pages through sign-ups in four
 * states (wait-confirm, requesting, complete and cancel), all with the same signature and result
 * type. All four loads feed loadDataSuccess and share loadDataFailure.
 */
package com.garbenor.kuaiji.contract;

import com.garbenor.kuaiji.common.bean.PublishContent;
import com.garbenor.kuaiji.common.bean.SignUp;
import com.garbenor.kuaiji.common.mvp.IModel;
import com.garbenor.kuaiji.common.mvp.IView;
import com.garbenor.kuaiji.im.model.ResponseCallBack;

import java.util.List;

public interface FragmentPublishContract {
    interface View extends IView {
        void loadDataFailure(int errCode, String errMsg);
        void loadDataSuccess(List<SignUp> data);
        void loadPublishContentSuccess(List<PublishContent> data);
    }

    interface Model extends IModel {
        void loadMyWaitConfirmSignUpList(int page, ResponseCallBack<List<SignUp>> callBack);
        void loadMyRequestingSignUpList(int page, ResponseCallBack<List<SignUp>> callBack);
        void loadMyCompleteSignUpList(int page, ResponseCallBack<List<SignUp>> callBack);
        void loadMyCancelSignUpList(int page, ResponseCallBack<List<SignUp>> callBack);
        /**
         * Unlike the four sign-up loads, this takes no page argument, and its list goes to
         * loadPublishContentSuccess.
         */
        void loadMyPublishContent(ResponseCallBack<List<PublishContent>> callBack);
    }
}
