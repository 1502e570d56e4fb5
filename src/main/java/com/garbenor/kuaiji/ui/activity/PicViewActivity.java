/*
 * Displays one picture page: initView reads the "title" string and the "picResId" drawable extra
 * from the launching intent, puts them into the title bar and the full-page image view, and wires
 * the back arrow to finish the activity.
 */
package com.garbenor.kuaiji.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.base.BaseActivity;

/**
 * 图片说明页：标题为 extra "title"，整页显示图片资源 extra "picResId"。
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
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }
}
