/*
 * Loads startup data for the splash screen: the system configuration and the current user's info.
 * Each goes through ActivitySplashModel with a callback that updates the view while it is attached
 * and retries with the same callback instance.
 */
package com.garbenor.kuaiji.presenter;

import com.garbenor.kuaiji.common.bean.SystemConfigClient;
import com.garbenor.kuaiji.common.bean.UserInfo;
import com.garbenor.kuaiji.common.mvp.BasePresenter;
import com.garbenor.kuaiji.contract.ActivitySplashContract;
import com.garbenor.kuaiji.im.model.ResponseCallBack;
import com.garbenor.kuaiji.model.ActivitySplashModel;


public class ActivitySplashPresenter extends BasePresenter<ActivitySplashModel, ActivitySplashContract.View>{


    public void loadSystemConfig(){
        mModel.getSystemConfig(new ResponseCallBack<SystemConfigClient>() {
            @Override
            public void onSuccess(SystemConfigClient data) {
                if (mRootView!=null)
                mRootView.onSystemConfigSuccess(data);
            }

            @Override
            public boolean onFailed(int code, String msg) {
                // Only the message reaches the view; the code is used solely for the base class's
                // return value.
                if (mRootView!=null)
                mRootView.onSystemConfigFailed(msg);
                return super.onFailed(code, msg);
            }

            @Override
            public void retry() {
             if (mModel!=null){
                 mModel.getSystemConfig(this);
             }
            }
        });
    }


    public void loadUserInfo(){
       mModel.getUserInfo(new ResponseCallBack<UserInfo>() {
           @Override
           public void onSuccess(UserInfo data) {
                if (mRootView!=null){
                    mRootView.onUserInfoSuccess(data);
                }
           }

           @Override
           public boolean onFailed(int code, String msg) {
               // A failed user info request is reported through onSystemConfigFailed, the same
               // view method as a failed configuration load, again with the message only.
               if (mRootView!=null){
                   mRootView.onSystemConfigFailed(msg);
               }
               return super.onFailed(code, msg);
           }

           @Override
           public void retry() {
               if (mModel!=null){
                   mModel.getUserInfo(this);
               }
           }
       });
    }
}
