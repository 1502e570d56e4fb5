/*
 * Binds a phone number to the cached user in two requests. getCode asks for an SMS_NORMAL code for
 * the typed phone. bind sends phone, code and user id, passes the returned UserInfo to
 * UserInfoHandleUtil and closes. Both methods read the fields on every call, so a retry uses the
 * current text.
 */
package com.garbenor.kuaiji.ui.activity;

import android.widget.EditText;
import android.widget.TextView;

import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.base.BaseActivity;
import com.garbenor.kuaiji.common.bean.UserInfo;
import com.garbenor.kuaiji.common.constant.RuntimeData;
import com.garbenor.kuaiji.common.enums.SMSTypeEnum;
import com.garbenor.kuaiji.common.util.ToastUtil;
import com.garbenor.kuaiji.im.model.ResponseCallBack;
import com.garbenor.kuaiji.net.http.RetrofitManager;
import com.garbenor.kuaiji.net.http.responsebean.BaseResponse;
import com.garbenor.kuaiji.util.UserInfoHandleUtil;

/**
 * 绑定/更换手机号：获取验证码后提交，成功后刷新用户信息。
 */
public class LoginBindPhoneActivity extends BaseActivity {
    private EditText etPhone;
    private EditText etCode;

    @Override
    public int onBindLayout() {
        return R.layout.activity_login_bind_phone;
    }

    @Override
    protected boolean useMVP() {
        return false;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_top_title)).setText("绑定手机号");
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_get_code).setOnClickListener(v -> getCode());
        findViewById(R.id.tv_submit).setOnClickListener(v -> bind());
    }

    private void getCode() {
        String phone = etPhone.getText().toString().trim();
        // Only the length is checked: any entry of 11 characters passes, and one of 10 is rejected
        // with a toast.
        if (phone.length() != 11) {
            ToastUtil.toastShortMessage("请输入正确的手机号");
            return;
        }
        // The user id comes from the cached user, which must be present because it is dereferenced
        // directly.
        RetrofitManager.request(RetrofitManager.getInstance().getServer().getVerifyBindMobile(phone, SMSTypeEnum.SMS_NORMAL.getCode(),
                RuntimeData.getInstance().getUserInfo().getId()), new ResponseCallBack<String>() {
            @Override
            public void onSuccess(String msg) {
                ToastUtil.toastShortMessage("验证码已发送");
            }

            @Override
            public void retry() {
                // A retry reruns getCode, which rereads the phone field, so the code goes to
                // whatever number is typed now.
                getCode();
            }
        }, BaseResponse::getMsg);
    }

    private void bind() {
        String phone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        // The same length rule applies, plus a non-empty trimmed code; either failing shows one
        // combined toast.
        if (phone.length() != 11 || code.isEmpty()) {
            ToastUtil.toastShortMessage("请输入手机号和验证码");
            return;
        }
        RetrofitManager.request(RetrofitManager.getInstance().getServer().loginBindMobile(phone, code,
                RuntimeData.getInstance().getUserInfo().getId()), new ResponseCallBack<UserInfo>() {
            @Override
            public void onSuccess(UserInfo info) {
                UserInfoHandleUtil.OnUserInfoFresh(info);
                ToastUtil.toastShortMessage("绑定成功");
                // The screen closes only after the refreshed user info has been handed on.
                finish();
            }

            @Override
            public void retry() {
                // A retry reruns bind, rereading both fields.
                bind();
            }
        }, rp -> rp.getData());
    }
}
