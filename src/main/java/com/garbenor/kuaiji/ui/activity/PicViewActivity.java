package com.garbenor.kuaiji.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.base.BaseActivity;

/**
 * Shows one picture of the app under a title: the "title" and "picResId" extras.
 */
public class PicViewActivity extends BaseActivity {

    @Override
    public int onBindLayout() {
        return R.layout.activity_pic_view;
    }

    @Override
    protected boolean useMVP() {
        return false;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_top_title)).setText(getIntent().getStringExtra("title"));
        ((ImageView) findViewById(R.id.iv_pic)).setImageResource(getIntent().getIntExtra("picResId", 0));
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
