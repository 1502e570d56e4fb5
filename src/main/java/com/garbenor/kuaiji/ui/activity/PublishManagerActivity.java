/*
 * Hosts a single fragment. After the back arrow is wired to finish, initView places the
 * interest-category fragment into fl_container, created for the PUBLISH category code so it lists
 * the user's own published items.
 */
package com.garbenor.kuaiji.ui.activity;

import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.base.BaseActivity;
import com.garbenor.kuaiji.common.enums.PublishCategoryEnum;
import com.garbenor.kuaiji.ui.fragment.publish.FragmentPublicshInterestCategory;

/**
 * 需求管理: the user's own published content (the PUBLISH category list with its publish button).
 */
public class PublishManagerActivity extends BaseActivity {

    @Override
    public int onBindLayout() {
        return R.layout.activity_publish_manager;
    }

    @Override
    protected boolean useMVP() {
        return false;
    }

    @Override
    public void initView() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // commitNow runs the replace synchronously, so the fragment is attached before initView
        // returns instead of on a later frame.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_container, FragmentPublicshInterestCategory.newInstance(PublishCategoryEnum.PUBLISH.getCategoryCode()))
                .commitNow();
    }
}
