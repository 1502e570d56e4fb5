/*
 * Lets the user pick one of two paid refresh packages for a published item and pay for it. The
 * item id comes from the launching intent. The two option panels work as a single-choice selector
 * that sets the price in amount. The recharge button hands that price to a payment dialog, and on
 * payment success the server is asked to refresh the item. Leaving by the back icon or by the
 * system back key uploads how long the page stayed open.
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
import com.garbenor.kuaiji.common.util.ToastUtil;
import com.garbenor.kuaiji.common.widget.MarqueeText;
import com.garbenor.kuaiji.im.model.ResponseCallBack;
import com.garbenor.kuaiji.sdk.umeng.statistic.StatisticDataUpload;
import com.garbenor.kuaiji.sdk.umeng.statistic.enums.VipAction;
import com.garbenor.kuaiji.sdk.umeng.statistic.enums.VipPageIndex;
import com.garbenor.kuaiji.sdk.umeng.statistic.event.VipEvent;
import com.garbenor.kuaiji.util.DialogUtil;
import com.garbenor.kuaiji.util.HttpModelUtil;
import com.garbenor.kuaiji.util.ToChargeActivityUtil;

public class InterestRefreshRechargeActivity extends BaseActivity {

    @BindView(R.id.tips)
    MarqueeText tips;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.cl_one)
    ConstraintLayout clOne;
    @BindView(R.id.cl_two)
    ConstraintLayout clTwo;
    @BindView(R.id.discount)
    TextView discount;

    /**
     * Read from the intent in initView, and 0 when the extra is absent; it is unboxed to long when
     * handed to dialogPay.
     */
    private Long publishContentId;
    long comeInTime = 0;
    /**
     * Nothing here sets it to true, so both exit events report false.
     */
    boolean isChargeVip = false;

    @Override
    public int onBindLayout() {
        return R.layout.activity_interest_refresh;
    }

    @Override
    public void initView() {
        // Start time for the duration reported by the STOP_PAGE events.
        comeInTime = System.currentTimeMillis();
        // The first option starts selected to match the default amount of 15.
        clOne.setSelected(true);
        publishContentId = getIntent().getLongExtra("publishContentId", 0);
    }

    @Override
    public void initData() {

    }

    /**
     * Price of the selected option: 15 for cl_one and 2 for cl_two. dialogPay derives the refresh
     * count from it by exact comparison, so these values must stay in step with the check there.
     */
    int amount = 15;

    @OnClick({R.id.iv_back, R.id.cl_one, R.id.cl_two, R.id.tv_recharge, R.id.iv_to_vip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Uploads the stay time before finish(). The system back key goes through
                // onBackPressed instead, so each exit path uploads the event once.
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
                // The discount label shows only while the option priced at 15 is selected.
                discount.setVisibility(View.VISIBLE);
                amount = 15;
                break;
            case R.id.cl_two:
                clOne.setSelected(false);
                clTwo.setSelected(true);
                discount.setVisibility(View.GONE);
                amount = 2;
                break;
            case R.id.tv_recharge:
                // Uses the option tapped last, or the default 15 if neither panel was tapped.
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
        // Only the success path is handled; if the dialog never reports success, nothing is sent
        // to the server.
        DialogUtil.createPayForWay(PayForEnum.PUBLISH_CONTENT_PAY, "发布刷新", amount
                , new DialogUtil.OnPayResultListener() {
                    @Override
                    public void onSuccess() {
                        // The count comes from the price: amount 15 (15.0 as a double) gives 30,
                        // and any other value, which here is 2, gives 1.
                        HttpModelUtil.getInstance().freshPublishContent(
                                id,
                                amount == 15d ? 30 : 1,
                                new ResponseCallBack<String>() {
                                    @Override
                                    public void onSuccess(String message) {
                                        ToastUtil.toastShortMessage(message);
                                    }

                                    @Override
                                    public boolean onFailed(int code, String message) {
                                        ToastUtil.toastShortMessage(message);
                                        // Shows the server message first, then leaves the return
                                        // value to the base callback.
                                        return super.onFailed(code, message);
                                    }

                                    @Override
                                    public void retry() {
                                        // Repeats the same request with the same id and count and
                                        // reuses this callback, so later retries go through the
                                        // same handlers.
                                        HttpModelUtil.getInstance().freshPublishContent(
                                                id,
                                                amount == 15d ? 30 : 1,
                                                this);
                                    }
                                });
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // The event is uploaded after super.onBackPressed has started finishing the activity; the
        // duration still counts from comeInTime.
        super.onBackPressed();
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
        // Binds the annotated views and the click handler after super.onCreate. The binding looks
        // views up in the window and throws if a required view is missing.
        ButterKnife.bind(this);
    }

    @Override
    protected boolean useMVP() {
        return false;
    }
}
