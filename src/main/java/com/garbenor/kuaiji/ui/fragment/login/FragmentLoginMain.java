/*
 * Main login screen offering phone plus SMS or voice code, WeChat, Alipay and one-key login. Every
 * login action except the plain login button needs the agreement checkbox checked, and that choice
 * is saved in SpConfig. Clicks go through onViewClicked to the presenter, which answers through
 * onVerifyCodeSuccess, onAuthInfoSuccess, onLoginSuccess or onApiFailed. The get-code button's
 * text also acts as the rate limit: a seconds countdown replaces it after a code is sent, and only
 * the idle label lets a new request through. initData asks OneKeyLoginUtil whether one-key login
 * is supported, and the shared onTokenListener records that answer and also receives login tokens.
 */
package com.garbenor.kuaiji.ui.fragment.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garbenor.kuaiji.MainActivity;
import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.callback.LoginActivityCallback;
import com.garbenor.kuaiji.common.base.BaseFragment;
import com.garbenor.kuaiji.common.bean.UserInfo;
import com.garbenor.kuaiji.common.enums.SMSTypeEnum;
import com.garbenor.kuaiji.common.util.AppExecutorsUtil;
import com.garbenor.kuaiji.common.util.CommonDialogUtil;
import com.garbenor.kuaiji.common.util.LogUtil;
import com.garbenor.kuaiji.common.util.MeetUtils;
import com.garbenor.kuaiji.common.util.StringUtil;
import com.garbenor.kuaiji.common.util.ToastUtil;
import com.garbenor.kuaiji.config.SpConfig;
import com.garbenor.kuaiji.contract.FragmentLoginMainContract;
import com.garbenor.kuaiji.enums.WebviewInfoEnum;
import com.garbenor.kuaiji.presenter.FragmentLoginMainPresenter;
import com.garbenor.kuaiji.sdk.umeng.fastlogin.AlipayAuthResult;
import com.garbenor.kuaiji.sdk.umeng.fastlogin.FastLoginResult;
import com.garbenor.kuaiji.sdk.umeng.fastlogin.FastLoginUtil;
import com.garbenor.kuaiji.sdk.umeng.fastlogin.OneKeyLoginUtil;
import com.garbenor.kuaiji.sdk.umeng.fastlogin.WxUserInfo;
import com.garbenor.kuaiji.ui.activity.mine.MineCompleteInfoActivity;
import com.garbenor.kuaiji.ui.activity.mine.MineCompleteLabelActivity;
import com.garbenor.kuaiji.util.ToWebViewActivityUtil;
import com.garbenor.kuaiji.util.UserInfoCheckUtil;
import com.garbenor.kuaiji.util.UserInfoHandleUtil;

public class FragmentLoginMain extends BaseFragment<FragmentLoginMainPresenter> implements FragmentLoginMainContract.View {


    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_verify_code)
    EditText etVerifyCode;
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;
    @BindView(R.id.tv_agree_desc)
    TextView tvAgreeDesc;
    @BindView(R.id.tv_argument)
    TextView tvArgument;
    @BindView(R.id.iv_alipay)
    ImageView ivAlipay;
    @BindView(R.id.iv_wechat)
    ImageView ivWechat;
    @BindView(R.id.iv_onekey)
    ImageView ivOnekey;
    @BindView(R.id.tv_get_verify)
    TextView tvGetVerify;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_voice_code)
    TextView tvVoiceCode;
    /**
     * Stays false until onTokenListener.onSupport runs, so a tap on the one-key button before then
     * shows the not-supported toast.
     */
    private boolean isSupportOnekey = false;

    @OnClick({R.id.iv_alipay, R.id.tv_voice_code, R.id.iv_wechat, R.id.tv_secret, R.id.iv_onekey, R.id.tv_get_verify, R.id.tv_argument, R.id.tv_login, R.id.tv_agree_desc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_alipay:
                // Each third-party and code-sending branch returns early with a toast while the
                // agreement box is unchecked.
                if (!cbAgree.isChecked()) {
                    ToastUtil.toastShortMessage(getString(R.string.agree_not_checked));
                    return;
                }
                // 支付宝登录
                mPresenter.getAlipayAuthInfo();
                break;
            case R.id.tv_get_verify:
            case R.id.tv_voice_code:
                if (!cbAgree.isChecked()) {
                    ToastUtil.toastShortMessage(getString(R.string.agree_not_checked));
                    return;
                }
                String phone = etPhone.getText().toString().trim();

                // The phone is trimmed first and must be a mobile number (11 digits starting with
                // 1). Otherwise the wrong-number toast is shown and nothing is sent.
                if (StringUtil.empty(phone) || phone.length() != 11 || !StringUtil.isPhoneNumber(phone)) {
                    ToastUtil.toastShortMessage(getString(R.string.please_input_right_phone));
                    return;
                }
                // Compares the button text with the idle label that onFinish restores. While the
                // countdown shows seconds, for example 42 left, the text differs and the request
                // is refused with the rate toast.
                if (tvGetVerify.getText().equals("获取验证码")) {
                    // Both code buttons share this branch; the clicked view's id chooses
                    // SMS_NORMAL or SMS_VOICE.
                    if (view.getId() == R.id.tv_get_verify) {
                        mPresenter.getVerifyCode(phone, SMSTypeEnum.SMS_NORMAL);
                    } else {
                        mPresenter.getVerifyCode(phone, SMSTypeEnum.SMS_VOICE);
                    }

                } else {
                    ToastUtil.toastShortMessage("您的请求频率太快了！");
                }

                break;
            case R.id.tv_login:
                // Sends the phone and code text as typed, without trimming.
                mPresenter.login(etPhone.getText().toString(), etVerifyCode.getText().toString());
                break;
            case R.id.iv_wechat:
                if (!cbAgree.isChecked()) {
                    ToastUtil.toastShortMessage(getString(R.string.agree_not_checked));
                    return;
                }
                // The WeChat result comes back through FastLoginResult; only onSuccess reaches the
                // presenter, while cancel and error are just logged.
                FastLoginUtil.WXLogin(getActivity(), new FastLoginResult<WxUserInfo>() {
                    @Override
                    public void onSuccess(WxUserInfo wxUserInfo) {
                        LogUtil.d("微信授权结果onSuccess", wxUserInfo.toString());
                        mPresenter.loginByWechat(wxUserInfo.getOpenid(), wxUserInfo.getNickname(), wxUserInfo.getGender(), wxUserInfo.getProvince(), wxUserInfo.getCountry(), wxUserInfo.getHeadimgurl(), wxUserInfo.getUnionid());
                    }

                    @Override
                    public void onCancel() {
                        LogUtil.d("微信授权结果onCancel", "onCancel");
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.d("微信授权结果onError", e.toString());
                    }
                });
                break;
            case R.id.iv_onekey:
                if (!cbAgree.isChecked()) {
                    ToastUtil.toastShortMessage(getString(R.string.agree_not_checked));
                    return;
                }
                // Holds the last answer given by onSupport or onNotSupport.
                if (isSupportOnekey) {
                    OneKeyLoginUtil.getInstance().getLoginToken(getActivity(), onTokenListener);
                } else {
                    ToastUtil.toastShortMessage(getString(R.string.not_support_onekey_login));
                }
                break;

            case R.id.tv_agree_desc:
                // Tapping the description toggles the box, which also fires the listener that
                // saves the new state.
                cbAgree.setChecked(!cbAgree.isChecked());
                break;
            case R.id.tv_secret:
                ToWebViewActivityUtil.withInfo(WebviewInfoEnum.USER_SECRET);
                break;
            case R.id.tv_argument:
                ToWebViewActivityUtil.withInfo(WebviewInfoEnum.USER_AGREE);
                break;
        }
    }

    LoginActivityCallback activityCallback;

    public static FragmentLoginMain newInstance(LoginActivityCallback activityCallback) {
        FragmentLoginMain fragmentLoginMain = new FragmentLoginMain();
        fragmentLoginMain.activityCallback = activityCallback;
        fragmentLoginMain.setArguments(new Bundle());
        return fragmentLoginMain;
    }

    @Override
    public void initView() {
        // Restores the saved choice before the listener is attached, so this setChecked call does
        // not write the value back.
        if (SpConfig.getInstance().isLoginAgreeChecked()) {
            cbAgree.setChecked(true);
        } else {
            cbAgree.setChecked(false);
        }
        cbAgree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SpConfig.getInstance().setLoginAgreeChecked(isChecked);
            }
        });

    }

    @Override
    public int onBindLayout() {
        return R.layout.fragment_login_main;
    }

    CountDownTimer countDownTimer;

    /**
     * Cancels any earlier timer first, so two timers never write to the label at the same time.
     */
    private void startCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Counts down 60 seconds with a one-second tick, and onTick shows whole seconds left, e.g.
        // 59500 ms left shows 59. onFinish puts back the idle label that unlocks the request
        // branch.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

                tvGetVerify.setText(millisUntilFinished / 1000 + "秒");
            }

            @Override
            public void onFinish() {
                tvGetVerify.setText("获取验证码");
            }
        };
        countDownTimer.start();
    }

    @Override
    public void initData() {
        // The answer comes back later through onTokenListener's onSupport or onNotSupport.
        OneKeyLoginUtil.getInstance().supportOneKeyLogin(onTokenListener);

    }


    @Override
    public void onAuthInfoSuccess(final String authInfo) {
        // The Alipay call runs on the networkIO executor, and its result is checked on that same
        // executor thread.
        AppExecutorsUtil.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                AlipayAuthResult authResult = FastLoginUtil.AlipayLogin(getActivity(), authInfo);
                // Both the status and the result code must equal these exact strings; in any other
                // case no login is attempted and the failure toast is shown.
                if ("9000".equals(authResult.getResultStatus()) && "200".equals(authResult.getResultCode())) {
                    mPresenter.loginByAlipay(authResult.getAuthCode(), authResult.getAlipayOpenId(), authResult.getMemo());
                } else {
                    ToastUtil.toastShortMessage("支付宝授权失败");
                }
            }
        });
    }

    @Override
    public void onApiFailed(int errorCode, String errorMsg) {
        ToastUtil.toastShortMessage(errorMsg);
    }

    @Override
    public void onLoginSuccess(UserInfo userInfo) {
        LogUtil.e(TAG, userInfo.toString());
        UserInfoHandleUtil.OnUserInfoFresh(userInfo);
        // Routes by profile completeness. Missing first-page info opens MineCompleteInfoActivity,
        // missing second-page info opens MineCompleteLabelActivity, and otherwise MainActivity
        // opens. The hosting activity is finished in all three cases.
        if (!UserInfoCheckUtil.isCompleteFirstPageInfo(userInfo)){
            MeetUtils.startActivity(MineCompleteInfoActivity.class);
        }else if (!UserInfoCheckUtil.isCompleteSecondPageInfo(userInfo)){
            MeetUtils.startActivity(MineCompleteLabelActivity.class);
        } else {
            MeetUtils.startActivity(MainActivity.class);
        }
        getActivity().finish();

    }

    @Override
    public void onVerifyCodeSuccess(String data) {
        ToastUtil.toastShortMessage(data);
        etVerifyCode.requestFocus();
        startCountDown();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick from writing to the label after the fragment is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * One listener serves the support check from initData and both getLoginToken calls, so it
     * handles support answers and tokens alike.
     */
    public OneKeyLoginUtil.OnTokenListener onTokenListener = new OneKeyLoginUtil.OnTokenListener() {
        @Override
        public void onSuccess(String token) {
            LogUtil.d(TAG, "一键登录token");
            // A null or empty token is dropped without any message.
            if (token == null || token.equals("")) {
                return;
            }
            mPresenter.loginOneKey(token);
        }

        @Override
        public void onFailed(String reason) {
            LogUtil.e(TAG, reason);
        }

        @Override
        public void onNotSupport() {
            LogUtil.e(TAG, getResources().getString(R.string.not_support_onekey_login));
            // With the flag false, later taps on the one-key button only show the not-supported
            // toast.
            isSupportOnekey = false;
        }

        @Override
        public void onSupport() {
            isSupportOnekey = true;
            OneKeyLoginUtil.getInstance().accelerateLoginPage();
            // The prompt shows at most once: the flag is saved before the dialog opens, so
            // declining it still stops it from showing again.
            if (!SpConfig.getInstance().hasAlertOneKeyLogin()) {
                SpConfig.getInstance().setAlertOneKeyLogin(true);
                CommonDialogUtil.createTwoBtnConfirmDialog(getActivity(), "您的手机支持免验证码一键登录，是否立即去一键登录？", new CommonDialogUtil.OnTwoBtnListener() {
                    @Override
                    public void onConfirmBtnClick() {
                        OneKeyLoginUtil.getInstance().getLoginToken(getActivity(), onTokenListener);
                    }

                    @Override
                    public void onCancleBtnClick() {

                    }
                });
            }

        }
    };
}
