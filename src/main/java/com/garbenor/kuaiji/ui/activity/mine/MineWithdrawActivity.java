/*
 * Runs a withdrawal screen where the user turns a withdrawable balance into a payout to a bound
 * WeChat or Alipay account. Page data comes from the presenter. initData asks for it,
 * freshPageInfoSuccess caches it in withdrawPageInfo, and fillPageInfo redraws balances, binding
 * rows and channel selection from it and from the shared user info in RuntimeData. Binding goes
 * through a third-party auth step and then a presenter login call; when that succeeds, the user
 * info is refreshed and the page is fetched again. A successful withdrawal also fetches the page
 * again. One handler routes all clicks, and some of its branches wait for the cached page data
 * before acting.
 */
package com.garbenor.kuaiji.ui.activity.mine;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.base.BaseActivity;
import com.garbenor.kuaiji.common.bean.UserInfo;
import com.garbenor.kuaiji.common.bean.WithdrawPageInfo;
import com.garbenor.kuaiji.common.constant.RuntimeData;
import com.garbenor.kuaiji.common.enums.WithdrawTypeEnum;
import com.garbenor.kuaiji.common.enums.YesOrNoEnum;
import com.garbenor.kuaiji.common.util.AppExecutorsUtil;
import com.garbenor.kuaiji.common.util.CommonDialogUtil;
import com.garbenor.kuaiji.common.util.LogUtil;
import com.garbenor.kuaiji.common.util.MeetUtils;
import com.garbenor.kuaiji.common.util.StringUtil;
import com.garbenor.kuaiji.common.util.ToastUtil;
import com.garbenor.kuaiji.common.widget.AsyncImageView;
import com.garbenor.kuaiji.config.SpConfig;
import com.garbenor.kuaiji.contract.ActivityMineWithdrawContract;
import com.garbenor.kuaiji.enums.WebviewInfoEnum;
import com.garbenor.kuaiji.presenter.ActivityMineWithdrawPresenter;
import com.garbenor.kuaiji.sdk.umeng.fastlogin.AlipayAuthResult;
import com.garbenor.kuaiji.sdk.umeng.fastlogin.FastLoginResult;
import com.garbenor.kuaiji.sdk.umeng.fastlogin.FastLoginUtil;
import com.garbenor.kuaiji.sdk.umeng.fastlogin.WxUserInfo;
import com.garbenor.kuaiji.util.ToPicViewActivityUtil;
import com.garbenor.kuaiji.util.ToWebViewActivityUtil;
import com.garbenor.kuaiji.util.UserInfoHandleUtil;

public class MineWithdrawActivity extends BaseActivity<ActivityMineWithdrawPresenter> implements ActivityMineWithdrawContract.View {


    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_withdraw_money)
    TextView tvWithdrawMoney;
    @BindView(R.id.tv_withdraw_total)
    TextView tvWithdrawTotal;
    @BindView(R.id.tv_withdrawing)
    TextView tvWithdrawing;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.iv_wechat_select)
    ImageView ivWechatSelect;
    @BindView(R.id.tv_bind_wechat)
    TextView tvBindWechat;
    @BindView(R.id.iv_wechat)
    AsyncImageView ivWechat;
    @BindView(R.id.tv_wechat_name)
    TextView tvWechatName;
    @BindView(R.id.iv_alipay_select)
    ImageView ivAlipaySelect;
    @BindView(R.id.tv_bind_alipay)
    TextView tvBindAlipay;
    @BindView(R.id.iv_alipay)
    AsyncImageView ivAlipay;
    @BindView(R.id.tv_alipay_name)
    TextView tvAlipayName;
    @BindView(R.id.iv_argument_select)
    ImageView ivArgumentSelect;
    @BindView(R.id.tv_withdraw_money_small_account)
    TextView tvWithdrawMoneySmallAccount;

    /**
     * Null until the first successful page fetch. The bind clicks and withdraw-all check it, while
     * submit never reads it and works from the amount field and runtime config instead.
     */
    WithdrawPageInfo            withdrawPageInfo;
    @Override
    public void initView() {
        tvTopTitle.setText("提现");
        // The agreement checkbox starts from the persisted flag, so consent is kept after the user
        // leaves the screen.
        ivArgumentSelect.setSelected(SpConfig.getInstance().getArgumentConfig());

    }

    @Override
    public void initData() {
        // The fetch is asynchronous, and its result arrives in freshPageInfoSuccess or
        // onApiFailed.
        mPresenter.freshPageInfo();
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_withdraw;
    }


    /**
     * Does nothing while page data is null. It writes the withdrawable sum back into the shared
     * user info and passes that to UserInfoHandleUtil.OnUserInfoFresh before it touches any views.
     */
    private void fillPageInfo(){
        if(withdrawPageInfo!=null){
            RuntimeData.getInstance().getUserInfo().setCanWithdrawCashSum(Double.valueOf(withdrawPageInfo.getWithdrawCanSum()).floatValue());
            UserInfoHandleUtil.OnUserInfoFresh(RuntimeData.getInstance().getUserInfo());
            //小号的可提现金额
            if(withdrawPageInfo.getWithdrawCanSumSmallAccount()>0){
                tvWithdrawMoneySmallAccount.setText("+"+withdrawPageInfo.getWithdrawCanSumSmallAccount()+"(绑定账号)");
            }else{
                tvWithdrawMoneySmallAccount.setText("");
            }
            tvWithdrawMoney.setText(""+withdrawPageInfo.getWithdrawCanSum());
            tvWithdrawTotal.setText(""+withdrawPageInfo.getWithdrawHasSum());
            tvWithdrawing.setText(""+withdrawPageInfo.getWithdrawAuditingCredit());
            //支付宝选中框处理
            if(RuntimeData.getInstance().getUserInfo().getAlipayBind().getIsBind()==YesOrNoEnum.NO.getTypeCode()){
                tvBindAlipay.setText("去绑定");
                tvBindAlipay.setTextColor(getResources().getColor(R.color.colorPrimary));
                ivAlipaySelect.setVisibility(View.GONE);
                ivAlipay.setImageResource(R.drawable.ic_alipay_gray);
            }else{
                String nickName = RuntimeData.getInstance().getUserInfo().getAlipayBind().getNickName();
                String avatar = RuntimeData.getInstance().getUserInfo().getAlipayBind().getAvatar();
                tvBindAlipay.setText(StringUtil.empty(nickName)?"已绑定":nickName);
                tvBindAlipay.setTextColor(getResources().getColor(R.color.gray));
                ivAlipaySelect.setVisibility(View.VISIBLE);
                if(!StringUtil.empty(avatar)){
                    ivAlipay.setUrl(avatar).load();
                }else{
                    ivAlipay.setImageResource(R.drawable.ic_alipay);
                }

                // This runs on every refresh, so a bound Alipay overrides any choice the user made
                // before the page was fetched again.
                ivAlipaySelect.setSelected(true);
                ivWechatSelect.setSelected(false);
            }
            //微信选中框处理
            if(RuntimeData.getInstance().getUserInfo().getWechatBind().getIsBind()==YesOrNoEnum.NO.getTypeCode()){
                tvBindWechat.setText("去绑定");
                tvBindWechat.setTextColor(getResources().getColor(R.color.colorPrimary));
                ivWechatSelect.setVisibility(View.GONE);
                ivWechat.setImageResource(R.drawable.ic_wechat_gray);
            }else{
                String nickName = RuntimeData.getInstance().getUserInfo().getWechatBind().getNickName();
                String avatar = RuntimeData.getInstance().getUserInfo().getWechatBind().getAvatar();
                tvBindWechat.setText(StringUtil.empty(nickName)?"已绑定":nickName);
                tvBindWechat.setTextColor(getResources().getColor(R.color.gray));
                ivWechatSelect.setVisibility(View.VISIBLE);
                if(!StringUtil.empty(avatar)){
                    ivWechat.setUrl(avatar).load();
                }else{
                    ivWechat.setImageResource(R.drawable.ic_wechat);
                }

                // WeChat becomes the default only when Alipay is unbound, so Alipay wins when both
                // are bound. When neither is bound, the selected flags stay as they were, but both
                // selectors are hidden.
                if(RuntimeData.getInstance().getUserInfo().getAlipayBind().getIsBind()==YesOrNoEnum.NO.getTypeCode()){
                    ivAlipaySelect.setSelected(false);
                    ivWechatSelect.setSelected(true);
                }
            }

            // The open-channel switches run after the binding logic, so a closed channel overrides
            // its bound state: its selector is hidden and cleared and its label replaced. Closing
            // Alipay does not move the selection to WeChat.
            if(withdrawPageInfo.getIsAlipayOpen()== YesOrNoEnum.NO.getTypeCode()){
                ivAlipaySelect.setVisibility(View.GONE);
                ivAlipaySelect.setSelected(false);
                tvBindAlipay.setText("未开放");
                tvBindAlipay.setTextColor(Color.RED);
            }
            if(withdrawPageInfo.getIsWechatOpen()== YesOrNoEnum.NO.getTypeCode()){
                ivWechatSelect.setVisibility(View.GONE);
                ivWechatSelect.setSelected(false);
                tvBindWechat.setText("未开放");
                tvBindWechat.setTextColor(Color.RED);
            }
            // The field is emptied on every refresh, including the one after a successful
            // withdrawal, and the hint shows the minimum step.
            etMoney.setHint("至少每满"+withdrawPageInfo.getMinWithdrawCredit()+"魅力值可提现");
            etMoney.setText("");

        }

    }


    @OnClick({R.id.tv_withdraw_notice,R.id.iv_back,R.id.tv_argument, R.id.tv_submit, R.id.tv_gain_money,
            R.id.iv_wechat_select,R.id.iv_wechat,R.id.tv_wechat_name,
            R.id.iv_alipay_select,R.id.iv_alipay,R.id.tv_alipay_name,
            R.id.tv_bind_wechat,R.id.tv_bind_alipay,R.id.tv_no_success_notice,
            R.id.iv_more,R.id.tv_withdraw_all,R.id.iv_argument_select
        })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_withdraw_notice:
                ToPicViewActivityUtil.goWithInfo("提现须知", R.mipmap.pic_withdraw_notice);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_argument:
                ToWebViewActivityUtil.withInfo(WebviewInfoEnum.WITHDRAW_AGREE);
                break;
            case R.id.iv_more:
                MeetUtils.startActivity(MineWithdrawHistoryActivity.class);
                break;
            case R.id.tv_bind_wechat:
                // Both bind branches wait for page data, even though the bind check itself reads
                // user info from RuntimeData.
                if(withdrawPageInfo==null){
                    ToastUtil.toastShortMessage("页面信息获取中，请稍等！");
                    break;
                }
                if(RuntimeData.getInstance().getUserInfo().getWechatBind().getIsBind()==YesOrNoEnum.NO.getTypeCode()) {
                    //登录微信
                    FastLoginUtil.WXLogin(this, new FastLoginResult<WxUserInfo>() {
                        @Override
                        public void onSuccess(WxUserInfo userInfo) {
                            LogUtil.d("微信授权结果onSuccess",userInfo.toString());
                            mPresenter.loginByWechat(userInfo.getOpenid(),userInfo.getNickname(),userInfo.getGender(),userInfo.getProvince(),
                                    userInfo.getCountry(),userInfo.getHeadimgurl(),userInfo.getUnionid());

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
                }else{
                    ToastUtil.toastShortMessage("您已经绑定过微信，无需再次绑定！");
                }
                break;
            case R.id.tv_bind_alipay:
                if(withdrawPageInfo==null){
                    ToastUtil.toastShortMessage("页面信息获取中，请稍等！");
                    break;
                }
                if(RuntimeData.getInstance().getUserInfo().getAlipayBind().getIsBind()==YesOrNoEnum.NO.getTypeCode()) {
                    // Alipay first needs an auth string from the server, which the presenter
                    // delivers through onAuthInfoSuccess.
                    mPresenter.getAlipayAuthInfo();
                }else{
                    ToastUtil.toastShortMessage("您已经绑定过支付宝，无需再次绑定！");
                }
                break;
            case R.id.iv_alipay:
            case R.id.iv_alipay_select:
            case R.id.tv_alipay_name:
                // These cases only set which channel submit will use. The icon and name stay
                // clickable when the selector is hidden, so they set the flag whatever the bind or
                // open state is.
                ivAlipaySelect.setSelected(true);
                ivWechatSelect.setSelected(false);
                break;
            case R.id.iv_wechat:
            case R.id.iv_wechat_select:
            case R.id.tv_wechat_name:
                ivAlipaySelect.setSelected(false);
                ivWechatSelect.setSelected(true);
                break;
            case R.id.tv_gain_money:
                ToPicViewActivityUtil.goWithInfo("怎么赚钱", R.mipmap.pic_gain_money);
                break;
            case R.id.tv_no_success_notice:
                CommonDialogUtil.createTwoBtnConfirmDialog(RuntimeData.getInstance().getTopActivity(), "提醒", "未及时到账请联系平台联系客服！", "暂不", "马上联系", new CommonDialogUtil.OnTwoBtnListener() {
                    @Override
                    public void onConfirmBtnClick() {
                        MeetUtils.startActivity(MineContactUsActivity.class);
                    }

                    @Override
                    public void onCancleBtnClick() {

                    }
                });
                break;
            case R.id.tv_withdraw_all:
                if(withdrawPageInfo!=null){
                    // The cast drops any fraction before rounding down, so 257.8 becomes 257. With
                    // a minimum of 50, 257 % 50 = 7, giving 250.
                    int canSum = (int) withdrawPageInfo.getWithdrawCanSum();
                    // 向下取整到最小提现额度的整数倍
                    int withdrawAmount = canSum-(canSum%withdrawPageInfo.getMinWithdrawCredit());

                    // Zero means the balance is below one minimum step; for example, 30 with a
                    // minimum of 50 gives 30 - 30 = 0.
                    if(withdrawAmount==0){
                        ToastUtil.toastShortMessage("暂不满足最小提现金额，继续努力哦~");
                        break;
                    }
                    etMoney.setText(""+withdrawAmount);
                }
                break;

            case R.id.iv_argument_select:
                // Flips the stored flag rather than the view state and writes it back, which keeps
                // the checkbox and the preference equal.
                boolean argumentConfig = SpConfig.getInstance().getArgumentConfig();
                ivArgumentSelect.setSelected(!argumentConfig);
                SpConfig.getInstance().setArgumentConfig(!argumentConfig);
                break;
            case R.id.tv_submit:
                WithdrawTypeEnum withdrawType;
                //验证用户是否选择协议
                if(!ivArgumentSelect.isSelected()){
                    ToastUtil.toastShortMessage("请先阅读并同意《悦技提现协议》！");
                    return;
                }
                // Refuses accounts whose id is below the customer-service id ceiling from the
                // system config.
                if(RuntimeData.getInstance().getSystemConfigClient().getCustomerServiceIdMaxValue()>RuntimeData.getInstance().getUserInfo().getId()){
                    ToastUtil.toastShortMessage("不支持的操作！");
                    return;
                }
                //提现类型
                if(ivWechatSelect.isSelected()){
                    withdrawType=WithdrawTypeEnum.WECHAT;
                }else{
                    withdrawType=WithdrawTypeEnum.ALIPAY;
                }

                // The amount is entered in charm points (魅力值), as the confirm dialog labels it.
                String money = etMoney.getText().toString();
                if(StringUtil.empty(money)){
                    ToastUtil.toastShortMessage("尚未输入提现金额，请点击全部提现！");
                    return;
                }
                float amount = Float.valueOf(money);
                // For example, with 100 points and a scaling of 0.5, round(50.0) gives 50 yuan,
                // rate becomes int(50.0) = 50, and the fee shown is 100 - 50 = 50%. The rate
                // truncates, so a scaling of 0.555 gives rate 55 and a fee of 45%.
                long realTurnAmount = Math.round(amount * RuntimeData.getInstance().getSystemConfigClient().getWithdrawScaling());
                int rate = Double.valueOf(RuntimeData.getInstance().getSystemConfigClient().getWithdrawScaling() * 100).intValue();
                // The message is built with HTML tags and entities and shows the points, the yuan
                // payout and the fee. Only the confirm button submits.
                CommonDialogUtil.createTwoBtnConfirmDialog(MineWithdrawActivity.this, "当前提现金额：&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;"+money+" 魅力值<br/>实际到账金额：&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;"
                        +String.valueOf(realTurnAmount )+" 元 (手续费"+(100-rate)+"%)<br/><font color='#ff0000'>(线上提现按5:5,线下全部你自己收取)</font>", new CommonDialogUtil.OnTwoBtnListener() {
                    @Override
                    public void onConfirmBtnClick() {
                        // Sends the points amount, parsed again from the captured text and not the
                        // scaled yuan, along with the channel chosen before the dialog opened.
                        mPresenter.addWithdraw(Float.valueOf(money), withdrawType);
                    }

                    @Override
                    public void onCancleBtnClick() {

                    }
                });
                break;
        }
    }

    @Override
    public void freshPageInfoSuccess(WithdrawPageInfo withdrawPageInfo) {
        // The cached page data is replaced whole before the redraw, so fillPageInfo always reads
        // the latest server state.
        this.withdrawPageInfo=withdrawPageInfo;
        fillPageInfo();
    }

    @Override
    public void onAddWithdrawSuccess(String message) {
        ToastUtil.toastShortMessage(message);
        // Fetching again updates the balances and, through fillPageInfo, clears the amount field.
        mPresenter.freshPageInfo();
    }

    @Override
    public void onApiFailed(int code, String message) {
        // Each API failure only shows a toast and leaves the cached page data unchanged, so a
        // failed first fetch leaves withdrawPageInfo null.
        ToastUtil.toastShortMessage(message);
    }

    @Override
    public void onAuthInfoSuccess(final String authInfo) {
        // AlipayLogin returns its result directly, so it runs on the network executor, and both
        // the presenter call and the failure toast run on that executor thread.
        AppExecutorsUtil.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                AlipayAuthResult result = FastLoginUtil.AlipayLogin(MineWithdrawActivity.this,authInfo);
                // The auth code is forwarded only when the result status is "9000" and the result
                // code is "200"; any other pair is treated as a failed auth.
                if("9000".equals(result.getResultStatus())&&"200".equals(result.getResultCode())){
                    mPresenter.loginByAlipay(result.getAuthCode(),result.getAlipayOpenId(),result.getMemo());
                }else{
                    ToastUtil.toastShortMessage("支付宝授权失败");
                }
            }
        });

    }

    @Override
    public void onLoginSuccess(UserInfo userInfo) {
        // Updates the shared user info first, so that fillPageInfo, which runs after the fetch,
        // reads the new bind state.
        UserInfoHandleUtil.OnUserInfoFresh(userInfo);
        mPresenter.freshPageInfo();
    }

}
