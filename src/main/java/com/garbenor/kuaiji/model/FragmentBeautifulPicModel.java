/*
 * Loads one page of the photo album list per call. The page number is passed through unchanged and
 * the reply's List payload goes to the callback, so merging pages is left to the caller.
 */
package com.garbenor.kuaiji.model;

import com.garbenor.kuaiji.common.bean.BeautifulPic;
import com.garbenor.kuaiji.contract.FragmentBeautifulPicContract;
import com.garbenor.kuaiji.im.model.ResponseCallBack;
import com.garbenor.kuaiji.net.http.RetrofitManager;

import java.util.List;

/**
 * 写真集列表（getBeautifulPicList），按页加载。
 */
public class FragmentBeautifulPicModel implements FragmentBeautifulPicContract.Model {

    @Override
    public void loadBeautifulPic(int page, ResponseCallBack<List<BeautifulPic>> callBack) {
        RetrofitManager.request(RetrofitManager.getInstance().getServer().getBeautifulPicList(page), callBack, rp -> rp.getData());
    }
}
