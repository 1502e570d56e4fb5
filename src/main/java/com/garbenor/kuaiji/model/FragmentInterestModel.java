/*
 * Makes a single request with the onlyVisit flag unchanged. On code 0 it hands the whole
 * RpAttentionMeTop3 reply, not just its data field, to the callback.
 */
package com.garbenor.kuaiji.model;

import com.garbenor.kuaiji.contract.FragmentInterestContract;
import com.garbenor.kuaiji.im.model.ResponseCallBack;
import com.garbenor.kuaiji.net.http.RetrofitManager;
import com.garbenor.kuaiji.net.http.responsebean.RpAttentionMeTop3;

/**
 * Backend call of the home tab's "liked me" strip.
 */
public class FragmentInterestModel implements FragmentInterestContract.Model {
    @Override
    public void loadAttentionMeTop3(int onlyVisit, ResponseCallBack<RpAttentionMeTop3> callBack) {
        RetrofitManager.request(RetrofitManager.getInstance().getServer().attentionMeTop3(onlyVisit), callBack, rp -> rp);
    }
}
