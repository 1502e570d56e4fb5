/*
 * Declares the MVP pair for the interest tab: the Model fetches an RpAttentionMeTop3 response
 * filtered by onlyVisit. The View's success hook does not take that raw response; it takes a list
 * of Attention entries plus an int total.
 */
package com.garbenor.kuaiji.contract;

import com.garbenor.kuaiji.common.bean.Attention;
import com.garbenor.kuaiji.common.mvp.IModel;
import com.garbenor.kuaiji.common.mvp.IView;
import com.garbenor.kuaiji.im.model.ResponseCallBack;
import com.garbenor.kuaiji.net.http.responsebean.RpAttentionMeTop3;

import java.util.List;

public interface FragmentInterestContract {
    interface View extends IView {
        void loadAttentionMeTop3(List<Attention> attentionList, int total);
        void loadDataFailure(int errCode, String errMsg);
    }

    interface Model extends IModel {
        void loadAttentionMeTop3(int onlyVisit, ResponseCallBack<RpAttentionMeTop3> callBack);
    }
}
