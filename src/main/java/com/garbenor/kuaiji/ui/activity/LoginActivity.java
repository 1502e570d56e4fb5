/*
 * Chooses one fragment for fl_container. If a user is cached but UserInfoCheckUtil finds the base
 * info incomplete, it shows the complete-info fragment; with no user, or complete info, it shows
 * the login-main fragment. Both get this activity as their LoginActivityCallback.
 */
package com.garbenor.kuaiji.ui.activity;

import androidx.fragment.app.Fragment;

import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.callback.LoginActivityCallback;
import com.garbenor.kuaiji.common.base.BaseActivity;
import com.garbenor.kuaiji.common.bean.UserInfo;
import com.garbenor.kuaiji.common.constant.RuntimeData;
import com.garbenor.kuaiji.ui.fragment.login.FragmentLoginCompleteInfo;
import com.garbenor.kuaiji.ui.fragment.login.FragmentLoginMain;
import com.garbenor.kuaiji.util.UserInfoCheckUtil;

/**
 * 登录页：未登录时显示登录方式（FragmentLoginMain）；已登录但缺昵称或性别时显示补全基本资料（FragmentLoginCompleteInfo）。
 */
public class LoginActivity extends BaseActivity implements LoginActivityCallback {

    @Override
    public int onBindLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected boolean useMVP() {
        return false;
    }

    @Override
    public void initView() {
        UserInfo userInfo = RuntimeData.getInstance().getUserInfo();
        Fragment fragment = userInfo != null && !UserInfoCheckUtil.IsCompleteBaseInfo(userInfo)
                ? FragmentLoginCompleteInfo.newInstance(this) : FragmentLoginMain.newInstance(this);
        // replace with commitNow swaps the fragment in before initView returns, so a fragment
        // restored after recreation is replaced rather than doubled.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, fragment).commitNow();
    }
}
