/*
 * Fetches the user's published content and four tab-specific sign-up lists through the model, then
 * hands each result to the view. Every method gives the model an anonymous ResponseCallBack. That
 * callback forwards success and failure to mRootView, and on retry it reissues the same model call
 * with the same arguments and the same callback instance. The four sign-up loaders all report
 * success through loadDataSuccess, and every method here reports failure through loadDataFailure.
 * The view therefore cannot tell from those callbacks alone which request produced a result, and
 * has to track which tab or page it last asked for.
 */
package com.garbenor.kuaiji.presenter;

import com.garbenor.kuaiji.common.bean.PublishContent;
import com.garbenor.kuaiji.common.bean.SignUp;
import com.garbenor.kuaiji.common.mvp.BasePresenter;
import com.garbenor.kuaiji.contract.FragmentPublishContract;
import com.garbenor.kuaiji.im.model.ResponseCallBack;
import com.garbenor.kuaiji.model.FragmentPublishModel;

import java.util.List;

public class FragmentPublishPresenter extends BasePresenter<FragmentPublishModel, FragmentPublishContract.View> {

    /**
     * Takes no paging argument, unlike the sign-up loaders, so a retry simply fetches the same
     * content again.
     */
    public void loadMyPublishContent() {
        mModel.loadMyPublishContent(new ResponseCallBack<List<PublishContent>>() {
            @Override
            public void onSuccess(List<PublishContent> publishContents) {
                // mRootView is read when the callback runs, not when the request is made, so the
                // null check skips the update if no view is attached at that point.
                if (mRootView != null) {
                    mRootView.loadPublishContentSuccess(publishContents);
                }
            }

            @Override
            public boolean onFailed(int code, String msg) {
                if (mRootView != null) {
                    // Failure shares loadDataFailure with the sign-up tabs, even though success
                    // has its own loadPublishContentSuccess.
                    mRootView.loadDataFailure(code, msg);
                }
                // The view is told first, then the base callback's own failure handling decides
                // the returned flag.
                return super.onFailed(code, msg);
            }

            @Override
            public void retry() {
                if (mModel != null) {
                    // Passing this reuses the callback, so a retried request keeps reporting to
                    // the same view methods.
                    mModel.loadMyPublishContent(this);
                }
            }
        });
    }

    /**
     * 我的方案 待确认Tab页
     */
    public void loadMyWaitConfirmSignUpList(int pageIndex) {
        // pageIndex is captured by the callback, so a retry asks for the same page, for example
        // page 2 again rather than page 1.
        mModel.loadMyWaitConfirmSignUpList(pageIndex, new ResponseCallBack<List<SignUp>>() {
            @Override
            public void onSuccess(List<SignUp> signUpList) {
                if (mRootView!= null) {
                    mRootView.loadDataSuccess(signUpList);
                }
            }

            @Override
            public boolean onFailed(int code, String msg) {
                if (mRootView != null) {
                    mRootView.loadDataFailure(code, msg);
                }
                return super.onFailed(code, msg);
            }

            @Override
            public void retry() {
                if (mModel != null) {
                    mModel.loadMyWaitConfirmSignUpList(pageIndex, this);
                }
            }
        });
    }

    /**
     * 我的方案 进行中Tab页
     */
    public void loadMyRequestingSignUpList(int pageIndex) {
        // Same flow as the waiting-confirmation tab; only the model method differs, and results
        // land in the same loadDataSuccess.
        mModel.loadMyRequestingSignUpList(pageIndex, new ResponseCallBack<List<SignUp>>() {
            @Override
            public void onSuccess(List<SignUp> signUpList) {
                if (mRootView!= null) {
                    mRootView.loadDataSuccess(signUpList);
                }
            }

            @Override
            public boolean onFailed(int code, String msg) {
                if (mRootView != null) {
                    mRootView.loadDataFailure(code, msg);
                }
                return super.onFailed(code, msg);
            }

            @Override
            public void retry() {
                if (mModel != null) {
                    mModel.loadMyRequestingSignUpList(pageIndex, this);
                }
            }
        });
    }

    /**
     * 我的方案 已完成Tab页
     */
    public void loadMyCompleteSignUpList(int pageIndex) {
        // Completed-tab results also go to loadDataSuccess, so the view must know which tab is
        // showing when the list arrives.
        mModel.loadMyCompleteSignUpList(pageIndex, new ResponseCallBack<List<SignUp>>() {
            @Override
            public void onSuccess(List<SignUp> signUpList) {
                if (mRootView!= null) {
                    mRootView.loadDataSuccess(signUpList);
                }
            }

            @Override
            public boolean onFailed(int code, String msg) {
                if (mRootView != null) {
                    mRootView.loadDataFailure(code, msg);
                }
                return super.onFailed(code, msg);
            }

            @Override
            public void retry() {
                if (mModel != null) {
                    mModel.loadMyCompleteSignUpList(pageIndex, this);
                }
            }
        });
    }

    /**
     * 我的方案 已取消Tab页
     */
    public void loadMyCancelSignUpList(int pageIndex) {
        // Cancelled-tab loader; like the others, its retry resends the captured pageIndex with the
        // same callback.
        mModel.loadMyCancelSignUpList(pageIndex, new ResponseCallBack<List<SignUp>>() {
            @Override
            public void onSuccess(List<SignUp> signUpList) {
                if (mRootView!= null) {
                    mRootView.loadDataSuccess(signUpList);
                }
            }

            @Override
            public boolean onFailed(int code, String msg) {
                if (mRootView != null) {
                    mRootView.loadDataFailure(code, msg);
                }
                return super.onFailed(code, msg);
            }

            @Override
            public void retry() {
                if (mModel != null) {
                    mModel.loadMyCancelSignUpList(pageIndex, this);
                }
            }
        });
    }
}
