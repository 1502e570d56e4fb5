/*
 * Shows a payment page in one of two modes, credit-membership purchase or balance top-up, picked
 * from the int extra "payFor" mapped through PayForEnum. initView sets the labels and the
 * privilege pager for that mode, loads the price list from RuntimeData into a single-select tag
 * layout, and requests fresh user info; onUserInfoChange later rewrites the grade or balance
 * label. The selected tag's price is kept in mCurrentSelectIdAmount. When the pay button is
 * pressed it goes to RechargeVipDialog, provided the stored agreement flag is on. Entry time and
 * payment outcome feed VipEvent statistics uploads.
 */
package com.garbenor.kuaiji.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.base.BaseActivity;
import com.garbenor.kuaiji.common.bean.ChargeBean;
import com.garbenor.kuaiji.common.bean.UserInfo;
import com.garbenor.kuaiji.common.constant.RuntimeData;
import com.garbenor.kuaiji.common.enums.PayForEnum;
import com.garbenor.kuaiji.common.event.UserInfoChangeEvent;
import com.garbenor.kuaiji.common.rxbus2.Subscribe;
import com.garbenor.kuaiji.common.rxbus2.ThreadMode;
import com.garbenor.kuaiji.common.util.AvatarConvertUtil;
import com.garbenor.kuaiji.common.util.LogUtil;
import com.garbenor.kuaiji.common.util.MeetUtils;
import com.garbenor.kuaiji.common.util.ToastUtil;
import com.garbenor.kuaiji.common.util.flowlayout.TabFlowLayout;
import com.garbenor.kuaiji.common.widget.AsyncImageView;
import com.garbenor.kuaiji.common.widget.VipPrivilegeBean;
import com.garbenor.kuaiji.common.widget.VipViewPager;
import com.garbenor.kuaiji.config.SpConfig;
import com.garbenor.kuaiji.enums.WebviewInfoEnum;
import com.garbenor.kuaiji.im.model.ResponseCallBack;
import com.garbenor.kuaiji.sdk.pay.inte.RechargeResultListener;
import com.garbenor.kuaiji.sdk.umeng.statistic.StatisticDataUpload;
import com.garbenor.kuaiji.sdk.umeng.statistic.enums.VipAction;
import com.garbenor.kuaiji.sdk.umeng.statistic.enums.VipPageIndex;
import com.garbenor.kuaiji.sdk.umeng.statistic.event.VipEvent;
import com.garbenor.kuaiji.ui.adapter.RechargeTagAdapter;
import com.garbenor.kuaiji.util.DialogUtil;
import com.garbenor.kuaiji.util.HttpModelUtil;
import com.garbenor.kuaiji.util.RechargeVipDialog;
import com.garbenor.kuaiji.util.ToWebViewActivityUtil;
import com.garbenor.kuaiji.util.UserInfoHandleUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class VIPRechargeActivity extends BaseActivity{

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_vip_prvilege)
    TextView tvVipPrvilege;
    @BindView(R.id.viewpager)
    VipViewPager mViewPager;
    @BindView(R.id.iv_argument_select)
    ImageView ivArgumentSelect;
    @BindView(R.id.tv_vip_recharge)
    TextView tvVipRecharge;
    @BindView(R.id.grade_or_credit)
    TextView gradeOrCredit;
    @BindView(R.id.cl_bac)
    ConstraintLayout  clBac;
    @BindView(R.id.cl_prvilege)
    ConstraintLayout clPrvilegeBac;
    @BindView(R.id.tfl_credit)
    TabFlowLayout tflCredit;
    @BindView(R.id.avatar)
    AsyncImageView avatar;
    @BindView(R.id.tvBuTui)
    TextView tvBuTui;
    @BindView(R.id.tv_argument)
    TextView tvArgument;


    /**
     * Privilege cards for the membership pager and the top-up pager; both are filled in initData,
     * and initView hands one of them to the pager depending on mode.
     */
    private List<VipPrivilegeBean> vipDatas = new ArrayList<>();
    private List<VipPrivilegeBean> chargeDatas = new ArrayList<>();
    /**
     * Price options for the current mode, replaced by fillPriceData with a RuntimeData list;
     * positions reported by the tag layout index into this list.
     */
    private List<ChargeBean> chargeList = new ArrayList<>();
    RechargeTagAdapter rechargeTagAdapter;
    /**当前选中充值的价格*/
    private double mCurrentSelectIdAmount;
    /**当前选中充值的价格Id*/
    private int mCurrentSelectId = 0;

    /**
     * Mode of the page; initView overwrites this default from the intent, and a code matching
     * neither VIP_DIAMOND nor CHARGE_BALANCE skips every mode branch, leaving the layout's own
     * texts.
     */
    PayForEnum payForEnum = PayForEnum.VIP_DIAMOND;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_vip;
    }

    @Override
    protected boolean useMVP() {
        return false;
    }


    @Override
    public void initView() {
        // getExtras() must be non-null; a missing "payFor" key reads as 0 through getInt's
        // default.
        int payFor = getIntent().getExtras().getInt("payFor");
        payForEnum = PayForEnum.getByCode(payFor);
        // Start time for the duration field of every later VipEvent upload.
        comeInTime = System.currentTimeMillis();
        // Reports page entry; isChargeVip still holds its initial false here.
        StatisticDataUpload.UploadEvent(VipEvent.builder().action(VipAction.COMEIN_PAGE)
                .isChargeVip(isChargeVip)
                .pageIndex(VipPageIndex.VIP_PAGE)
                .isChargeVip(isChargeVip)
                .build());
        if(payForEnum == PayForEnum.VIP_DIAMOND){
            tvArgument.setText("《悦技信用协议》");
            tvBuTui.setVisibility(View.GONE);
            mViewPager.setDatas(vipDatas);
            tvTopTitle.setText("信用会员");
            tvVipRecharge.setText("确认支付");
            gradeOrCredit.setText("活动信用等级：信"+RuntimeData.getInstance().getUserInfo().getCreditGrade());
        }else if(payForEnum == PayForEnum.CHARGE_BALANCE){
            tvArgument.setText("《悦技充值协议》");
            tvBuTui.setVisibility(View.GONE);

            mViewPager.setDatas(chargeDatas);
            tvTopTitle.setText("充值余额");
            tvVipRecharge.setText("立即充值");
            gradeOrCredit.setText("当前余额："+RuntimeData.getInstance().getUserInfo().getBalance());
        }
        avatar.setUrl(AvatarConvertUtil.convert(RuntimeData.getInstance().getUserInfo().getPhotos())).load();
        mViewPager.setDotLocation(false);
        // Order matters: fillPriceData sets chargeList before fillAdapter builds the adapter from
        // it and reads the default price by index.
        fillPriceData();
        fillAdapter();
        changeVipBacStyle();

        // Fetches the user again; a success goes to UserInfoHandleUtil, and the labels set above
        // from cached RuntimeData are rewritten in onUserInfoChange.
        HttpModelUtil.getInstance().getUserInfo(new ResponseCallBack<UserInfo>() {
            @Override
            public void onSuccess(UserInfo info) {
                UserInfoHandleUtil.OnUserInfoFresh(info);
            }

            @Override
            public boolean onFailed(int code, String msg) {
                return super.onFailed(code, msg);

            }

            @Override
            public void retry() {
                // Reissues the same request with this same callback, so a retried call gets
                // identical success and failure handling.
                HttpModelUtil.getInstance().getUserInfo(this);
            }
        });
    }

    /**
     * Binds chargeList to the tag layout with one selectable tag and preselects a default: index 5
     * for top-up, index 6 otherwise, so the list must hold at least 6 or 7 entries or get()
     * throws. The preselected price is copied into mCurrentSelectIdAmount so the amount matches
     * the highlighted tag from the start.
     */
    private void fillAdapter() {
        rechargeTagAdapter = new RechargeTagAdapter(this,chargeList);
        tflCredit.setAdapter(rechargeTagAdapter);
        tflCredit.setMaxSelectCount(1);
        if(payForEnum == PayForEnum.CHARGE_BALANCE){
            mCurrentSelectIdAmount = chargeList.get(5).getPrice();
            rechargeTagAdapter.setSelectedList(5);
        }else {
            mCurrentSelectIdAmount = chargeList.get(6).getPrice();
            rechargeTagAdapter.setSelectedList(6);
        }

        tflCredit.setOnSelectListener(new TabFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // With at most one selection the loop leaves index at the single chosen position,
                // e.g. {3} gives chargeList.get(3); an empty set after deselecting leaves index 0
                // and the first entry's price.
                int index = 0;
                for(int i: selectPosSet){
                    index = i;
                }
                mCurrentSelectIdAmount = chargeList.get(index).getPrice();
            }
        });
    }

    /**
     * Uses the balance price list for CHARGE_BALANCE and the VIP list for every other mode,
     * VIP_DIAMOND included.
     */
    private void fillPriceData() {
        if(payForEnum == PayForEnum.CHARGE_BALANCE){
            chargeList = RuntimeData.getInstance().getChargeList();
        }else {
            chargeList = RuntimeData.getInstance().getChargeVipList();
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_argument_select, R.id.tv_vip_recharge, R.id.tv_argument})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // The share dialog appears at most once per page instance and only for users whose
                // total charge is zero or less; otherwise, or on a second press, the page just
                // closes.
                if(!hasShowShareDialog
                        && RuntimeData.getInstance().getUserInfo().getTotalCharge()<=0){
                    hasShowShareDialog = true;
                    DialogUtil.createNotChargeToShareDialog(RuntimeData.getInstance().getGender(),new DialogUtil.OnPicClickListener() {
                        @Override
                        public void onClick() {
                            // Tapping the dialog picture opens the invitation page and closes this
                            // one.
                            MeetUtils.startActivity(InvitationActivity.class);
                            finish();
                        }
                    });
                }else {
                    finish();
                }
                break;
            case R.id.iv_argument_select:
                // Toggles the checkbox and stores the new state; the pay button reads this stored
                // flag, not the checkbox itself.
                ivArgumentSelect.setSelected(!ivArgumentSelect.isSelected());
                SpConfig.getInstance().setArgumentConfig(ivArgumentSelect.isSelected());

                break;
            case R.id.tv_vip_recharge:
                // Payment stops with a toast until the stored agreement flag is true.
                if (!SpConfig.getInstance().getArgumentConfig()) {
                    ToastUtil.toastShortMessage("请勾选同意《悦技信用充值协议》");
                    return;
                }
                dialogPay();
                break;
            case R.id.tv_argument:
                ToWebViewActivityUtil.withInfo(WebviewInfoEnum.VIP_AGREE);
                break;
        }
    }

    /**
     * Page entry time in milliseconds, set in initView.
     */
    long comeInTime = 0;
    /**
     * Becomes true after the first successful payment and is then carried in every later event.
     */
    boolean isChargeVip = false;
    private void dialogPay(){
        // Passes the id as a string and the price chosen in the tag layout; the listener below
        // only uploads statistics and shows a toast, without touching the labels.
        RechargeVipDialog.getInstance().createRechargeDialog(this, String.valueOf(mCurrentSelectId), mCurrentSelectIdAmount, payForEnum, new RechargeResultListener() {
            @Override
            public void onSuccess(String platformType,String orderId) {
                isChargeVip = true;
                ToastUtil.toastShortMessage("充值成功");
                // Duration is counted from comeInTime, e.g. entering at 1000 ms and paying at
                // 46000 ms reports 45000.
                StatisticDataUpload.UploadEvent(VipEvent.builder().action(VipAction.PAY_RESULT_SUCCESS)
                        .info(orderId)
                        .duration(System.currentTimeMillis() - comeInTime)
                        .isChargeVip(isChargeVip)
                        .pageIndex(VipPageIndex.VIP_PAGE).build());
            }

            @Override
            public void onFailure(String msg) {
                StatisticDataUpload.UploadEvent(VipEvent.builder().action(VipAction.PAY_RESULT_FAILED)
                        .info(msg)
                        .duration(System.currentTimeMillis() - comeInTime)
                        .isChargeVip(isChargeVip)
                        .pageIndex(VipPageIndex.VIP_PAGE).build());
                ToastUtil.toastShortMessage("充值失败");
            }
        });
    }

    /**
     * Builds the fixed privilege cards, five for membership and eight for top-up, each with an
     * icon, a title and two text lines, with both trailing flags false.
     */
    @Override
    public void initData() {
        //会员
        vipDatas.add(new VipPrivilegeBean(getResources().getDrawable(R.mipmap.icon_baozhang), "活动保障","感情升温", "亲密互动、秒速破冰",false,false));
        vipDatas.add(new VipPrivilegeBean(getResources().getDrawable(R.mipmap.vip_more_show), "增加曝光","感情升温", "亲密互动、秒速破冰",false,false));
        vipDatas.add(new VipPrivilegeBean(getResources().getDrawable(R.mipmap.vip_top), "精准推荐","等级越高", "成功几率越大",false,false));
        vipDatas.add(new VipPrivilegeBean(getResources().getDrawable(R.mipmap.vip_tisheng), "提升身份", "女生主动匹配","大幅提高成功率",false,false));
        vipDatas.add(new VipPrivilegeBean(getResources().getDrawable(R.mipmap.vip_changliao), "畅聊", "群发需求","坐等缘分上门",false,false));
        //充值余额
        chargeDatas.add(new VipPrivilegeBean(getResources().getDrawable(R.mipmap.charge_icon_message), "畅聊", "匹配附近在线女生","像打车一样实时响应",false,false));
        chargeDatas.add(new VipPrivilegeBean(getResources().getDrawable(R.mipmap.charge_icon_vx), "换微信", "互看联系方式","陌生人变熟人",false,false));
        chargeDatas.add(new VipPrivilegeBean(getResources().getDrawable(R.mipmap.charge_icon_phone), "换电话", "孤独寂寞？","挑选真人影子情侣",false,false));
        chargeDatas.add(new VipPrivilegeBean(getResources().getDrawable(R.mipmap.charge_icon_sms), "短信提醒", "感情升温","亲密互动、秒速破冰",false,false));
        chargeDatas.add(new VipPrivilegeBean(getResources().getDrawable(R.mipmap.icon_recharge_order), "下单", "感情升温","亲密互动、秒速破冰",false,false));
        chargeDatas.add(new VipPrivilegeBean(getResources().getDrawable(R.mipmap.icon_recharge_top), "刷新置顶", "感情升温","亲密互动、秒速破冰",false,false));
        chargeDatas.add(new VipPrivilegeBean(getResources().getDrawable(R.mipmap.icon_recharge_tisheng), "提升身份", "感情升温","亲密互动、秒速破冰",false,false));
        chargeDatas.add(new VipPrivilegeBean(getResources().getDrawable(R.mipmap.icon_recharge_publish), "免费发布", "感情升温","亲密互动、秒速破冰",false,false));
    }

    /**切换到充值或者到会员时，处理充值会员样式的变化*/
    private void changeVipBacStyle(){
        // Reloads chargeList from RuntimeData for the current mode, then clears the background's
        // selected state and shows the agreement box as checked.
        fillPriceData();
        clBac.setSelected(false);
        // Sets only the checked look; SpConfig is not written here, so the pay gate still follows
        // the stored flag.
        ivArgumentSelect.setSelected(true);
        tvVipPrvilege.setTextColor(getResources().getColor(R.color.vipUnSelectContent));
    }

    @Override
    public void onBackPressed() {
        // Only the system back action uploads STOP_PAGE; the on-screen back arrow in onViewClicked
        // finishes without this event.
        super.onBackPressed();
        StatisticDataUpload.UploadEvent(VipEvent.builder().action(VipAction.STOP_PAGE)
                .duration(System.currentTimeMillis() - comeInTime)
                .isChargeVip(isChargeVip)
                .pageIndex(VipPageIndex.VIP_PAGE).build());
    }

    /**
     * Guards the no-charge share dialog so the back arrow shows it at most once.
     */
    boolean hasShowShareDialog = false;



    /**
     * Runs on the thread that posts the event; rewrites the grade or balance label for the current
     * mode from RuntimeData, not from the event payload.
     */
    @Subscribe(threadMode = ThreadMode.CURRENT_THREAD)
    public void onUserInfoChange(UserInfoChangeEvent event){
        LogUtil.d(TAG, "userinfo == " + event.toString());
        if(payForEnum == PayForEnum.VIP_DIAMOND){
            gradeOrCredit.setText("活动信用等级：信"+RuntimeData.getInstance().getUserInfo().getCreditGrade());
        }else if(payForEnum == PayForEnum.CHARGE_BALANCE){
            gradeOrCredit.setText("当前余额："+RuntimeData.getInstance().getUserInfo().getBalance());
        }
    
    }
}
