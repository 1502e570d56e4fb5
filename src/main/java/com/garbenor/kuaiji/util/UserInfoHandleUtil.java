/*
 * Applies a new or cleared login state across the app. It stores the user in the RuntimeData
 * singleton, logs the IM client out and back in when the account changes, refreshes the token on
 * the network executor, and sends events on RxBus. Every path goes through the three-argument
 * OnUserInfoFresh: the shorter overloads default the flags to false, and logout passes null. IM
 * login is started from inside the IM logout callbacks, so it begins only after logout reports
 * success or an error.
 */
package com.garbenor.kuaiji.util;

import com.garbenor.kuaiji.common.bean.UserInfo;
import com.garbenor.kuaiji.common.constant.RuntimeData;
import com.garbenor.kuaiji.common.enums.GenderEnum;
import com.garbenor.kuaiji.common.event.AccountLogoutEvent;
import com.garbenor.kuaiji.common.event.UserInfoChangeEvent;
import com.garbenor.kuaiji.common.event.UserLoginStatusChangeEvent;
import com.garbenor.kuaiji.common.rxbus2.RxBus;
import com.garbenor.kuaiji.common.util.AppExecutorsUtil;
import com.garbenor.kuaiji.common.util.LogUtil;
import com.garbenor.kuaiji.im.IMManager;
import com.garbenor.kuaiji.im.InstanceMessageManager;
import com.garbenor.kuaiji.net.util.TokenUtil;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

import java.util.ArrayList;

public class UserInfoHandleUtil {

    public static void OnUserInfoFresh(UserInfo userInfo) {
        OnUserInfoFresh(userInfo, false, false);
    }

    public static void OnUserInfoFresh(UserInfo userInfo, boolean skipTokenFresh) {
        OnUserInfoFresh(userInfo, skipTokenFresh, false);
    }

    /**
     * OnUserInfoFresh(null)  为退出登录。
     */
    public static void OnUserInfoFresh(final UserInfo userInfo, boolean skipTokenFresh, boolean needForceLogoutIm) {
        // If the new user's TIM identity is in the configured customer-service accounts, that list
        // is replaced with an empty one.
        if (RuntimeData.getInstance().getSystemConfigClient() != null
                && userInfo != null
                && RuntimeData.getInstance().getSystemConfigClient().getCustomerServiceAccounts().contains(userInfo.getTimIdentity())) {
            RuntimeData.getInstance().getSystemConfigClient().setCustomerServiceAccounts(new ArrayList<>());
        }

        //以下为退出登录的处理
        if (userInfo == null) {
            // The IM logout callbacks are empty, so its outcome is not acted on.
            IMManager.logout(new IUIKitCallBack() {
                @Override
                public void onSuccess(Object data) {

                }

                @Override
                public void onError(String module, int errCode, String errMsg) {

                }
            });
            // The null token refresh and the login-status event run on the network executor, not
            // on the calling thread.
            AppExecutorsUtil.getInstance().networkIO().execute(new Runnable() {
                @Override
                public void run() {
                    TokenUtil.freshToken(userInfo);
                    RxBus.get().send(UserLoginStatusChangeEvent.builder().userInfo(userInfo).build());
                }
            });
        }

        UserInfo lastUserInfo = RuntimeData.getInstance().getUserInfo();
        //若userInfo与RuntimeData中存的用户性别不同，则更新用户信息并重新发个登陆事件
        if (userInfo != null && RuntimeData.getInstance().getUserInfo() != null
                && GenderEnum.getByValue(RuntimeData.getInstance().getUserInfo().getGender()) != GenderEnum.getByValue(userInfo.getGender())) {
            // Replaces the stored user; the id check below compares with the user stored before.
            RuntimeData.getInstance().setUserInfo(userInfo);
            // The login-status event is sent only when the new gender is known; an UNKNWON gender
            // still replaces the stored user.
            if (GenderEnum.getByValue(userInfo.getGender()) != GenderEnum.UNKNWON) {
                RxBus.get().send(UserLoginStatusChangeEvent.builder().userInfo(userInfo).build());
            }
        }

        //如果是新账号或切换了账号，则退出IM后重新登录IM
        //如果needForceLogoutIm为true，强制退出IM再重新登录
        if (needForceLogoutIm || userInfo != null && (lastUserInfo == null || !userInfo.getId().equals(lastUserInfo.getId()))) {
            // Because && binds tighter than ||, needForceLogoutIm alone is enough; otherwise the
            // user must be non-null and new, meaning either no user was stored before or the ids
            // differ.
            IMManager.logout(new IUIKitCallBack() {
                @Override
                public void onSuccess(Object data) {
                    LogUtil.d("IM登出成功", "");
                    //退出之后用当前userInfo重新登录IM
                    loginIM(userInfo);
                }

                @Override
                public void onError(String module, int errCode, String errMsg) {
                    // IM login is attempted even when logout fails.
                    loginIM(userInfo);
                    LogUtil.d("IM登出失败", "onError:" + module + "#errCode=" + errCode + "#errMsg=" + errMsg);
                }
            });
            // skipTokenFresh suppresses both the token refresh and the login-status event for an
            // account switch.
            if (!skipTokenFresh) {
                AppExecutorsUtil.getInstance().networkIO().execute(new Runnable() {
                    @Override
                    public void run() {
                        TokenUtil.freshToken(userInfo);
                        RxBus.get().send(UserLoginStatusChangeEvent.builder().userInfo(userInfo).build());
                    }
                });
            }
        }
        // No branch returns early, so every call ends by storing the given user (null on logout)
        // and sending UserInfoChangeEvent, even when nothing changed.
        RuntimeData.getInstance().setUserInfo(userInfo);
        RxBus.get().send(UserInfoChangeEvent.builder().userInfo(userInfo).build());
    }

    private static void loginIM(final UserInfo userInfo) {
        // The empty-string prefix turns the TIM identity into a String, and the signature is taken
        // from the same user.
        IMManager.login("" + userInfo.getTimIdentity(), userInfo.getTimUserSign(), new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                // On success the conversation manager is initialized right after logging.
                LogUtil.d("IM登录", "成功===>" + userInfo.getTimIdentity());
                //登录IM之后初始化会话管理
                InstanceMessageManager.getInstance().init();

            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                LogUtil.d("IM登录", "失败===>errCode:" + errCode + "@errMsg:" + errMsg + "@userId:" + userInfo.getTimIdentity());
            }
        });
    }

    /**
     * 用户退出登陆
     */
    public static void logout() {
        // The null path sends its login-status event from the executor, so it may arrive after the
        // AccountLogoutEvent sent next.
        OnUserInfoFresh(null);
        RxBus.get().send(AccountLogoutEvent.builder().build());
    }
}
