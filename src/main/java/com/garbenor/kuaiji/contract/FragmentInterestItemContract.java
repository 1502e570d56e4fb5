package com.garbenor.kuaiji.contract;

import com.garbenor.kuaiji.common.bean.PublishContent;
import com.garbenor.kuaiji.common.bean.SignUp;
import com.garbenor.kuaiji.common.mvp.IModel;
import com.garbenor.kuaiji.common.mvp.IView;
import com.garbenor.kuaiji.im.model.ResponseCallBack;

import java.util.List;

public interface FragmentInterestItemContract {
    interface View extends IView {
        void loadDataSuccess(List<PublishContent> data);
        void loadDataFailure(int errCode, String errMsg);
        /**
         * signUp has no failure method of its own. loadDataFailure is the only failure method on
         * this View.
         */
        void signUpSuccess(SignUp signUp);
    }

    interface Model extends IModel {
        /**
         * The two nearby queries differ in their last filter and location key: publishType and
         * cityId here, a skill String and areaCode below.
         */
        void loadNearbyInterest(Double longitude, Double latitude, Long cityId, int isPublic,
                                Double distance, int type, int questionCategory, int publishType,
                                ResponseCallBack<List<PublishContent>> callBack);

        void loadNearbySkilled(Double longitude, Double latitude, Long areaCode, int isPublic,
                               Double distance, int type, int questionCategory, String skill,
                               ResponseCallBack<List<PublishContent>> callBack);

        void signUp(Long publishId, String content, ResponseCallBack<SignUp> callBack);
    }
}
