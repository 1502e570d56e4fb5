/*
 * Lets a newly logged-in user enter a nickname and choose a gender, then passes both to the
 * presenter. On success it refreshes the stored user info and opens MainActivity. The two radio
 * buttons update the shared gender field through listeners set in initView. The next button reads
 * the trimmed nickname only at click time, so the presenter gets whatever the field holds at that
 * moment. API failures only show the error message as a toast.
 */
package com.garbenor.kuaiji.ui.fragment.login;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.garbenor.kuaiji.MainActivity;
import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.callback.LoginActivityCallback;
import com.garbenor.kuaiji.common.base.BaseFragment;
import com.garbenor.kuaiji.common.bean.UserInfo;
import com.garbenor.kuaiji.common.enums.GenderEnum;
import com.garbenor.kuaiji.common.util.MeetUtils;
import com.garbenor.kuaiji.common.util.ToastUtil;
import com.garbenor.kuaiji.contract.FragmentLoginCompleteInfoContract;
import com.garbenor.kuaiji.presenter.FragmentLoginCompleteInfoPresenter;
import com.garbenor.kuaiji.util.UserInfoHandleUtil;

public class FragmentLoginCompleteInfo extends BaseFragment<FragmentLoginCompleteInfoPresenter> implements FragmentLoginCompleteInfoContract.View {
    @BindView(R.id.et_nickname)
    EditText etNickname;
    @BindView(R.id.rb_sex_boy)
    RadioButton rbSexBoy;
    @BindView(R.id.rb_sex_girl)
    RadioButton rbSexGirl;
    @BindView(R.id.iv_next)
    ImageView ivNext;

    /**
     * Factory in place of a constructor with arguments: the callback goes straight into the field,
     * and the arguments Bundle stays empty.
     */
    public static FragmentLoginCompleteInfo newInstance(LoginActivityCallback activityCallback) {
        FragmentLoginCompleteInfo fragmentLoginCompleteInfo = new FragmentLoginCompleteInfo();
        fragmentLoginCompleteInfo.activityCallback = activityCallback;
        fragmentLoginCompleteInfo.setArguments(new Bundle());
        return fragmentLoginCompleteInfo;
    }

    @Override
    public void initData() {
    }

    private LoginActivityCallback activityCallback;
    /**
     * Starts as BOY, so a user who never touches either radio button submits BOY.
     */
    GenderEnum gender = GenderEnum.BOY;

    @Override
    public void initView() {
        // Each listener writes gender only when its own button becomes checked; the unchecked
        // callback leaves the value as it is.
        rbSexBoy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    gender = GenderEnum.BOY;
                }
            }
        });
        rbSexGirl.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    gender = GenderEnum.GIRL;
                }
            }
        });
    }

    @Override
    public int onBindLayout() {
        return R.layout.fragment_login_complete_info;
    }


    @OnClick(R.id.iv_next)
    public void onViewClicked() {
        // Trimmed so surrounding spaces are not sent; no emptiness check is made here, so an empty
        // string can still reach the presenter.
        String nickname = etNickname.getText().toString().trim();
        mPresenter.completeUserInfo(nickname,gender);
    }

    @Override
    public void onCompleteInfoSuccess(UserInfo userInfo) {
        // The locally held user info is refreshed from the reply before MainActivity is started;
        // this fragment's activity is not finished here.
        UserInfoHandleUtil.OnUserInfoFresh(userInfo);
        MeetUtils.startActivity(MainActivity.class);
    }

    @Override
    public void onApiFailed(int errorCode, String errorMsg) {
        ToastUtil.toastShortMessage(errorMsg);
    }
}
