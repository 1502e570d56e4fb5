/*
 * Hosts one FragmentChatAttentionByCategory in fl_container. The title comes from the "title"
 * extra, and the list is built for the "category" int extra, which defaults to 0 when missing.
 */
package com.garbenor.kuaiji.ui.activity;

import android.widget.TextView;

import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.base.BaseActivity;
import com.garbenor.kuaiji.ui.fragment.chat.FragmentChatAttentionByCategory;

/**
 * One attention list on its own screen (Mine's 沟通过 and 关注): extras "title" and "category" (an
 * AttentionCategoryEnum code) give the title and the list.
 */
public class AttentionByCategoryActivity extends BaseActivity {

    @Override
    public int onBindLayout() {
        return R.layout.activity_attention_by_category;
    }

    @Override
    protected boolean useMVP() {
        return false;
    }

    @Override
    public void initView() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        // After recreation the fragment manager restores the existing fragment, so one is added
        // only when the container is empty. commitNow makes it present before initView returns.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_container) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_container, FragmentChatAttentionByCategory.newInstance(getIntent().getIntExtra("category", 0)))
                    .commitNow();
        }
    }
}
