/*
 * Loads the user's own published content and four paged sign-up lists: waiting for confirmation,
 * requesting, complete and cancelled. Each list call sends only the page number and returns the
 * reply's List payload. The content call takes no page argument.
 */
package com.garbenor.kuaiji.model;

import com.garbenor.kuaiji.common.bean.PublishContent;
import com.garbenor.kuaiji.common.bean.SignUp;
import com.garbenor.kuaiji.contract.FragmentPublishContract;
import com.garbenor.kuaiji.im.model.ResponseCallBack;
import com.garbenor.kuaiji.net.http.RetrofitManager;
import com.garbenor.kuaiji.net.http.RetrofitService;

import java.util.List;

/**
 * Backend calls of the publish lists: the user's own content and the four sign-up lists.
 */
public class FragmentPublishModel implements FragmentPublishContract.Model {
    @Override
    public void loadMyWaitConfirmSignUpList(int page, ResponseCallBack<List<SignUp>> callBack) {
        RetrofitManager.request(server().myWaitConfirmSignUpList(page), callBack, rp -> rp.getData());
    }

    @Override
    public void loadMyRequestingSignUpList(int page, ResponseCallBack<List<SignUp>> callBack) {
        RetrofitManager.request(server().myRequestingSignUpList(page), callBack, rp -> rp.getData());
    }

    @Override
    public void loadMyCompleteSignUpList(int page, ResponseCallBack<List<SignUp>> callBack) {
        RetrofitManager.request(server().myCompleteSignUpList(page), callBack, rp -> rp.getData());
    }

    @Override
    public void loadMyCancelSignUpList(int page, ResponseCallBack<List<SignUp>> callBack) {
        RetrofitManager.request(server().myCancelSignUpList(page), callBack, rp -> rp.getData());
    }

    @Override
    public void loadMyPublishContent(ResponseCallBack<List<PublishContent>> callBack) {
        RetrofitManager.request(server().myPublishContent(), callBack, rp -> rp.getData());
    }

    /**
     * Static and stateless; every call fetches the service from the RetrofitManager singleton,
     * building it on first use.
     */
    private static RetrofitService server() {
        return RetrofitManager.getInstance().getServer();
    }
}
