/*
 * Customer center screen whose layout is named by onBindLayout; ButterKnife binds the annotated
 * fields and click method. initView sets the picture and the title text. A click on back finishes
 * the activity, and a click on the customer service text opens MineContactUsActivity.
 */
package com.garbenor.kuaiji.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.base.BaseActivity;
import com.garbenor.kuaiji.common.util.MeetUtils;
import com.garbenor.kuaiji.ui.activity.mine.MineContactUsActivity;

public class CustomerCenterActivity extends BaseActivity {
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_to_customer_service)
    TextView tvToCustomerService;
    @BindView(R.id.pic)
    ImageView pic;

    @OnClick({R.id.iv_back, R.id.tv_to_customer_service})
    void onViewClick(View view) {
        // Only the two ids named in the annotation reach this switch, so it needs no default
        // branch.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_to_customer_service:
                MeetUtils.startActivity(MineContactUsActivity.class);
                break;
        }
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_customer_center;
    }

    @Override
    public void initView() {
        pic.setImageResource(R.mipmap.customer_center);
        tvTopTitle.setText("客服中心");

    }
}
