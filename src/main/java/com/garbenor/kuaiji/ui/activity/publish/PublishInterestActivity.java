/*
 * Lets the user compose and submit an interest post: a content tag picked from a dialog, an
 * optional welcome gift (count times per-gift amount from a two-column picker), a score threshold
 * from a slider, an auth requirement toggle and a contact account. initView builds the picker from
 * the lists that initData fills, so it relies on initData having run. The chosen values sit in
 * fields until submit passes them to ActivityPublishPresenter.publishInterest. Submit first checks
 * that content was chosen and the contact field is filled, and for BOY users it may first require
 * a payment. The presenter answers through publishSuccess, which broadcasts on RxBus and offers
 * VIP recharge before closing, or through publishFailure.
 */
package com.garbenor.kuaiji.ui.activity.publish;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.base.BaseActivity;
import com.garbenor.kuaiji.common.bean.CustomizePublishContent;
import com.garbenor.kuaiji.common.bean.PublishContent;
import com.garbenor.kuaiji.common.constant.Constants;
import com.garbenor.kuaiji.common.constant.RuntimeData;
import com.garbenor.kuaiji.common.enums.GenderEnum;
import com.garbenor.kuaiji.common.enums.PayForEnum;
import com.garbenor.kuaiji.common.event.PublishSuccessEvent;
import com.garbenor.kuaiji.common.rxbus2.RxBus;
import com.garbenor.kuaiji.common.util.CommonDialogUtil;
import com.garbenor.kuaiji.common.util.StringUtil;
import com.garbenor.kuaiji.common.util.ToastUtil;
import com.garbenor.kuaiji.common.widget.SingleSliderSeekBar;
import com.garbenor.kuaiji.contract.ActivityPublishContract;
import com.garbenor.kuaiji.presenter.ActivityPublishPresenter;
import com.garbenor.kuaiji.util.DialogUtil;
import com.garbenor.kuaiji.util.InterceptUtil;
import com.garbenor.kuaiji.util.PublishAdeptDialog;
import com.garbenor.kuaiji.util.ToChargeActivityUtil;

import java.util.ArrayList;
import java.util.List;

public class PublishInterestActivity extends BaseActivity<ActivityPublishPresenter> implements ActivityPublishContract.View {

    @BindView(R.id.tv_adept_content)
    TextView tvAdeptContent;
    @BindView(R.id.tv_meet_money)
    TextView tvMeetMoney;

    @BindView(R.id.tv_meet_gift1)
    TextView tvMeetGift1;
    @BindView(R.id.tv_meet_gift2)
    TextView tvMeetGift2;
    @BindView(R.id.tv_auth_no_limit)
    TextView tvAuthNoLimit;
    @BindView(R.id.tv_auth_need)
    TextView tvAuthNeed;
    @BindView(R.id.tv_scope)
    TextView tvScope;
    @BindView(R.id.seek_scope)
    SingleSliderSeekBar seekScope;

    @BindView(R.id.edit_contact_info)
    EditText editContactInfo;
    @BindView(R.id.rb_contact_wx)
    RadioButton rbContactWx;
    @BindView(R.id.rb_contact_qq)
    RadioButton rbContactQq;
    @BindView(R.id.tv_change_account)
    TextView tvChangeAccount;

    /**
     * Picker columns. countList holds "0".."20" (21 entries) and is the gift count; amountList
     * holds "1".."20" (20 entries) and is the per-gift amount.
     */
    private List<String> countList;
    private OptionsPickerView<String> meetGiftPicker;
    private List<String> amountList;

    /**
     * Per-gift amount, 1..20 after a picker change, or forced to 0 when a gift count of 0 is
     * confirmed.
     */
    private int currentSelectAmount;
    /**
     * Gift count, 0..20, taken directly from picker column one. It stays 0 until the picker
     * reports a change.
     */
    private int currentSelectCount;
    /**
     * 0 means no auth limit, which matches tvAuthNoLimit being selected in initView; 1 means auth
     * is needed.
     */
    private int isNeedAuthLimit;
    /**
     * contentId and categoryId are static, so every instance of this activity shares them. -1
     * means nothing chosen and blocks submit, which is why initView and onDestroy both reset them.
     */
    private static int contentId = -1;
    private static int categoryId = -1;
    private int amountLimit = 200;
    /**
     * Holds the last confirmed gift total (count times amount).
     */
    private int meetGiftLimit = 0;
    private int ageMinLimit = 18;
    private int ageMaxLimit = 60;
    private int heightMinLimit = 130;
    private int heightMaxLimit = 220;
    /**
     * Starts at 80, which also sets the slider's initial position. It is overwritten on every
     * slider move and sent on submit.
     */
    private int scoreLimit = 80;

    /**
     * Each amount is i * average, and average is 1, so every amount equals its index. The select
     * listener in initMeetGiftView computes the amount as (options2 + 1) * 1 on its own, so the
     * two must change together.
     */
    @Override
    public void initData() {

        countList = new ArrayList<>();
        amountList = new ArrayList<>();
        int count = 20;
        int average = 1;
        // The loop runs 21 times. amountList skips i == 0, so index 0 of amountList maps to amount 1
        // and index 19 maps to amount 20.
        for (int i = 0; i <= count; i++) {
            countList.add(i + "");
            if (i != 0) {
                amountList.add(i * average + "");
            }
        }
    }

    @Override
    public void initView() {

        tvAuthNoLimit.setSelected(true);
        tvMeetMoney.setText("(0)");
        // INVISIBLE keeps the labels' layout space until the picker confirm sets them GONE or
        // VISIBLE.
        tvMeetGift1.setVisibility(View.INVISIBLE);
        tvMeetGift2.setVisibility(View.INVISIBLE);

        initMeetGiftView();
        initSeekScopeView();
        // Clears any choice left in the static ids by an earlier instance, so submit is blocked
        // until a tag is picked here.
        contentId = -1;
        categoryId = -1;
        tvAdeptContent.setText("请选择");
        // Prefills the contact field with the stored Wx account. When there is none, the
        // change-account link is hidden.
        String wxAccount =RuntimeData.getInstance().getUserInfo().getWxAccount();
        if (!StringUtil.empty(wxAccount)){
            editContactInfo.setText(wxAccount);
            tvChangeAccount.setVisibility(View.VISIBLE);
        }else {
            tvChangeAccount.setVisibility(View.GONE);
        }
        // Each listener acts only when its own button becomes checked. It then swaps the hint and
        // replaces whatever the field holds with that kind's stored account, or clears the field
        // and hides the change-account link.
        rbContactQq.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked){
                    editContactInfo.setHint("填写预留QQ号");
                    String qqAccount = RuntimeData.getInstance().getUserInfo().getQqAccount();
                    if (!StringUtil.empty(qqAccount)) {
                        editContactInfo.setText(qqAccount);
                        tvChangeAccount.setVisibility(View.VISIBLE);
                    }else {
                        editContactInfo.setText("");
                        tvChangeAccount.setVisibility(View.GONE);
                    }
                }
            }
        });
        rbContactWx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked){
                    editContactInfo.setHint("填写预留微信号");

                    String wxAccount =RuntimeData.getInstance().getUserInfo().getWxAccount();
                    if (!StringUtil.empty(wxAccount)) {
                        editContactInfo.setText(wxAccount);
                        tvChangeAccount.setVisibility(View.VISIBLE);
                    }else {
                        editContactInfo.setText("");
                        tvChangeAccount.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Range is 0..100 and starts at scoreLimit. The listener is attached after setProgress, so the
     * initial 80 does not reach it, and tvScope keeps its layout text until the first move. Labels
     * are: 0 gives "(不限)", 100 gives "(100分)", and any other value, for example 75, gives
     * "(75分以上)".
     */
    private void initSeekScopeView() {
        seekScope.setMaxValue(100);
        seekScope.setProgress(scoreLimit);
        seekScope.setOnSeekBarChangeListener(new SingleSliderSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressBefore() {

            }

            @Override
            public void onProgressChanged(SingleSliderSeekBar singleSliderSeekBar, int progress) {
                if (progress == 0) {
                    tvScope.setText("(不限)");
                } else if (progress == 100) {
                    tvScope.setText("(" + progress + "分)");
                }else {
                    tvScope.setText("(" + progress + "分以上)");
                }

                scoreLimit = progress;
            }

            @Override
            public void onProgressAfter() {

            }
        });
    }

    /**
     * Builds the gift picker once per activity. The selection listener only updates the two
     * current fields, and the confirm icon in the custom layout turns them into labels and a
     * total.
     */
    private void initMeetGiftView() {
        OptionsPickerBuilder pickerBuilder = new OptionsPickerBuilder(this, null);

        // The first two columns wrap around; the third flag is for a column this picker never
        // fills.
        pickerBuilder.setCyclic(true, true, false);
        pickerBuilder.setLayoutRes(R.layout.item_picker_options, view -> {
            ImageView ivConfirm = view.findViewById(R.id.iv_select_confirm);
            ivConfirm.setOnClickListener(v -> {
                // meetGiftPicker is read when the click happens, not when the lambda is created,
                // so the field assigned from build() below is already set by then.
                meetGiftPicker.dismiss();
                // A count of 0 means no gift, so the amount is zeroed to make the total 0 and both
                // labels are removed.
                if (currentSelectCount == 0) {
                    currentSelectAmount = 0;
                    tvMeetGift1.setVisibility(View.GONE);
                    tvMeetGift2.setVisibility(View.GONE);
                } else {
                    tvMeetGift1.setVisibility(View.VISIBLE);
                    tvMeetGift2.setVisibility(View.VISIBLE);
                    tvMeetGift1.setText(currentSelectCount + "份");
                    tvMeetGift2.setText("每份" + currentSelectAmount);
                }
                // Example: count 3 and amount 5 give a total of 15, shown as "(总共15魅力值)" and
                // stored in meetGiftLimit.
                int total = currentSelectAmount * currentSelectCount;
                tvMeetMoney.setText("(总共" + total + "魅力值)");
                meetGiftLimit = total;
            });
        });
        // options1 is the count itself because countList starts at 0. options2 is offset by 1
        // because amountList starts at 1, e.g. options2 = 4 gives an amount of 5.
        pickerBuilder.setOptionsSelectChangeListener((options1, options2, options3) -> {
            currentSelectCount = options1;
            currentSelectAmount = ((options2 + 1) * 1);
        });

        //点击外部不可取消
        pickerBuilder.setOutSideCancelable(false);

        meetGiftPicker = pickerBuilder.build();
        // Passing null as the third list leaves a two-column picker, count and amount.
        meetGiftPicker.setNPicker(countList, amountList, null);
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_publish_interest;
    }


    /**
     * Handles every bound click in one switch on the view id. Ids with no case, such as tv_chat or
     * tv_meet_money, do nothing.
     */
    @OnClick({R.id.iv_back, R.id.tv_adept_content, R.id.iv_adept, R.id.tv_chat, R.id.imageView3, R.id.tv_change_account, R.id.tv_meet_money, R.id.tv_meet_gift1, R.id.tv_meet_gift2, R.id.iv_select_gift, R.id.tv_auth_no_limit, R.id.tv_auth_need, R.id.tv_submit, R.id.cl_welcome_gift})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_welcome_gift:
                meetGiftPicker.show();
                break;
            case R.id.tv_adept_content:
            case R.id.iv_adept:
                // onFinish receives the chosen tags joined by "、".
                PublishAdeptDialog.createChooseDialog(PublishInterestActivity.this, 3, new PublishAdeptDialog.ChooseResultListener() {
                    @Override
                    public void onFinish(String contentStr) {
                        tvAdeptContent.setText(contentStr);
                        // The content sent is the common content (system config) of the first tag
                        // chosen, in no category.
                        for (CustomizePublishContent common : RuntimeData.getInstance().getPublishContentJsonCommon()) {
                            // Only the first tag is matched: "A、B" compares "A". With no match the
                            // ids keep their previous values, -1 on a fresh screen, so submit
                            // stays blocked. If several entries share the content, the last one
                            // wins.
                            if (common.getContent().equals(contentStr.split("、")[0])) {
                                contentId = common.getId().intValue();
                                categoryId = 0;
                            }
                        }
                    }
                });
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_auth_no_limit:
                isNeedAuthLimit = 0;
                tvAuthNoLimit.setSelected(true);
                tvAuthNeed.setSelected(false);
                break;
            case R.id.tv_auth_need:
                isNeedAuthLimit = 1;
                tvAuthNoLimit.setSelected(false);
                tvAuthNeed.setSelected(true);
                break;
            case R.id.tv_submit:
                if (contentId == -1 || categoryId == -1) {
                    ToastUtil.toastShortMessage("请选择内容");
                    return;
                }
                // Text that is only whitespace counts as empty. The value stored below is the
                // untrimmed text.
                if (StringUtil.empty(editContactInfo.getText().toString().trim())){
                    ToastUtil.toastShortMessage("请至少选择一种其他联系方式，方便邀请成功后及时取得联系！");
                    return;
                }
                // Only the account whose radio is checked is overwritten. The other keeps its
                // earlier value, "" unless a previous submit in this instance set it.
                if (rbContactQq.isChecked()){
                    qqAccount = editContactInfo.getText().toString();
                }
                if (rbContactWx.isChecked()){
                    wxAccount = editContactInfo.getText().toString();
                }
                // 男性非会员需付费发布
                if (RuntimeData.getInstance().getGender() == GenderEnum.BOY) {
                    // When the intercept returns false, the dialog's confirm opens VIP recharge
                    // and its cancel opens a payment for 5.0. Publishing happens only in that
                    // payment's onSuccess, and the return below skips the direct publish.
                    if (!InterceptUtil.PayMentUserIntercept(false)){
                        String content = "成为会员可免费发布";
                        CommonDialogUtil.createChargeOrVipConfirmDialog(RuntimeData.getInstance().getTopActivity(), "温馨提示", content, "¥5", new CommonDialogUtil.OnTwoBtnListener() {
                            @Override
                            public void onConfirmBtnClick() {
                                ToChargeActivityUtil.toVipRecharge();

                            }

                            @Override
                            public void onCancleBtnClick() {
                                DialogUtil.createPayForWay(PayForEnum.PUBLISH_CONTENT_PAY, "", 5.0, new DialogUtil.OnPayResultListener() {
                                    @Override
                                    public void onSuccess() {
                                        // The fields are read when payment succeeds, so any change
                                        // the user made meanwhile is what gets sent.
                                        mPresenter.publishInterest(contentId, categoryId,wxAccount,qqAccount, currentSelectCount, currentSelectAmount, scoreLimit, isNeedAuthLimit);

                                    }
                                });

                            }
                        });
                        return;
                    }else {
                        mPresenter.publishInterest(contentId, categoryId,wxAccount,qqAccount, currentSelectCount, currentSelectAmount, scoreLimit, isNeedAuthLimit);
                    }
                }else {
                    mPresenter.publishInterest(contentId, categoryId,wxAccount,qqAccount, currentSelectCount, currentSelectAmount, scoreLimit, isNeedAuthLimit);

                }
                break;
            case R.id.tv_change_account:
                // Clears only the text field; qqAccount and wxAccount keep their values until the
                // next submit.
                editContactInfo.setText("");
                break;
        }
    }

    /**
     * Filled from the contact field on submit and sent with every publish. Both start empty and
     * persist for the life of this instance.
     */
    String qqAccount="";
    String wxAccount="";
    /**
     * Both image callbacks of the contract are left empty on this screen.
     */
    @Override
    public void batchImageConvertSuccess(String[] imageBaseList) {
    }

    @Override
    public void batchImageConvertFailure(int code, String message) {

    }

    /**
     * Sends the PublishSuccessEvent before showing the dialog. The activity closes only when a
     * dialog button is pressed, and the confirm button opens VIP recharge first. The dialog is
     * attached to RuntimeData's top activity.
     */
    @Override
    public void publishSuccess(PublishContent content) {
        RxBus.get().send(Constants.PUBLISH_SUCCESS_MESSAGE_RESULT, PublishSuccessEvent.builder().publishContent(content).build());

        String contentStr = "陌生人之间，普通用户(数量较多)基因<font color='#36C1BA'>较难俘获芳心</font>且<font color='#36C1BA'>展示排名靠后</font>，VIP是<font color='#36C1BA'>诚意</font>也是<font color='#36C1BA'>实力</font>的象征！与众不同才有<font color='#36C1BA'>更多机会~</font>";

        CommonDialogUtil.createTwoBtnConfirmDialog(RuntimeData.getInstance().getTopActivity(), "温馨提示", contentStr, "再想想", "成为VIP", new CommonDialogUtil.OnTwoBtnListener() {
            @Override
            public void onConfirmBtnClick() {
                ToChargeActivityUtil.toVipRecharge();
                finish();
            }

            @Override
            public void onCancleBtnClick() {
                finish();
            }
        });
    }

    @Override
    public void publishFailure(int code, String msg) {
        // Shows the server message and keeps the screen open with all choices intact, so the user
        // can submit again.
        ToastUtil.toastShortMessage("发布失败:" + msg);
    }

    @Override
    protected void onDestroy() {
        // Resets the shared static ids so a later instance does not start with this one's choice.
        contentId = -1;
        categoryId = -1;
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handler against this activity's window after the
        // base onCreate. Every required id must exist there by then, or the lookup throws.
        ButterKnife.bind(this);
    }

}
