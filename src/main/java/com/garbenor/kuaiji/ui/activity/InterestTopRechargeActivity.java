/*
 * Sells one of two pinning options for a published item. The option panels set the price in
 * amount, and the recharge button opens a payment dialog with that price. Leaving by the back icon
 * or by the back key uploads how long the page was open, measured from initView. The item id is
 * read from the launching intent.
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
import com.garbenor.kuaiji.common.enums.PayForEnum;
import com.garbenor.kuaiji.sdk.umeng.statistic.StatisticDataUpload;
import com.garbenor.kuaiji.sdk.umeng.statistic.enums.VipAction;
import com.garbenor.kuaiji.sdk.umeng.statistic.enums.VipPageIndex;
import com.garbenor.kuaiji.sdk.umeng.statistic.event.VipEvent;
import com.garbenor.kuaiji.util.DialogUtil;
import com.garbenor.kuaiji.util.ToChargeActivityUtil;

public class InterestTopRechargeActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.cl_one)
    ConstraintLayout clOne;
    @BindView(R.id.cl_two)
    ConstraintLayout clTwo;
    @BindView(R.id.discount)
    TextView discount;

    /**
     * Read from the intent in initView, and 0 when the extra is absent.
     */
    private Long publishContentId;
    long comeInTime = 0;
    /**
     * Nothing here changes it, so both exit events report false.
     */
    boolean isChargeVip = false;

    @Override
    public int onBindLayout() {
        return R.layout.activity_interest_top;
    }

    @Override
    public void initView() {
        // Start time for the duration reported by the STOP_PAGE events.
        comeInTime = System.currentTimeMillis();
        // Matches the default amount of 9, so the highlighted option and the price agree on first
        // show.
        clOne.setSelected(true);
        publishContentId = getIntent().getLongExtra("publishContentId", 0);

    }

    @Override
    public void initData() {

    }

    /**
     * Price of the selected option: 9 for cl_one and 2 for cl_two.
     */
    int amount = 9;

    @OnClick({R.id.iv_back, R.id.cl_one, R.id.cl_two, R.id.tv_recharge, R.id.iv_to_vip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Uploads the milliseconds since initView before finishing.
                StatisticDataUpload.UploadEvent(VipEvent.builder()
                        .action(VipAction.STOP_PAGE)
                        .duration(System.currentTimeMillis() - comeInTime)
                        .isChargeVip(isChargeVip)
                        .pageIndex(VipPageIndex.VIP_PAGE)
                        .build());
                finish();
                break;
            case R.id.cl_one:
                clOne.setSelected(true);
                clTwo.setSelected(false);
                // The discount label is visible only with the option priced at 9.
                discount.setVisibility(View.VISIBLE);
                amount = 9;
                break;
            case R.id.cl_two:
                clOne.setSelected(false);
                clTwo.setSelected(true);
                discount.setVisibility(View.GONE);
                amount = 2;
                break;
            case R.id.tv_recharge:
                // The int amount is widened to double by dialogPay's parameter, so 9 becomes 9.0.
                dialogPay(publishContentId, amount);
                break;
            case R.id.iv_to_vip:
                ToChargeActivityUtil.toVipRecharge();
                break;
            default:
                break;
        }
    }

    /**
     * 支付
     *
     * @param amount
     */
    private void dialogPay(long id, double amount) {
        // The dialog receives the price and the fixed title for this purchase type.
        DialogUtil.createPayForWay(PayForEnum.PUBLISH_CONTENT_PAY, "发布置顶", amount
                , new DialogUtil.OnPayResultListener() {
                    @Override
                    public void onSuccess() {
                    }
                });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Uploaded after super.onBackPressed. The back key reaches only this path and the back
        // icon only the one in onViewClicked, so each exit uploads once.
        StatisticDataUpload.UploadEvent(VipEvent.builder()
                .action(VipAction.STOP_PAGE)
                .duration(System.currentTimeMillis() - comeInTime)
                .isChargeVip(isChargeVip)
                .pageIndex(VipPageIndex.VIP_PAGE)
                .build());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate so the views are looked up in the window once its
        // content is set.
        ButterKnife.bind(this);
    }

    @Override
    protected boolean useMVP() {
        return false;
    }
}
