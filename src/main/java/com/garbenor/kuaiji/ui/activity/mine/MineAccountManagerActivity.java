/*
 * Asks the presenter for the bound accounts as soon as the view is set up. When they arrive, it
 * rebuilds ll_accounts by hand with one inflated item_mine_user row per account, showing avatar,
 * nickname and ID. The list position decides the label: index 0 is shown as the main account and
 * every later one as a sub-account.
 */
package com.garbenor.kuaiji.ui.activity.mine;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.base.BaseActivity;
import com.garbenor.kuaiji.common.bean.UserInfo;
import com.garbenor.kuaiji.common.util.AvatarConvertUtil;
import com.garbenor.kuaiji.common.widget.AsyncImageView;
import com.garbenor.kuaiji.contract.ActivityMineAccountManagerContract;
import com.garbenor.kuaiji.presenter.mine.ActivityMineAccountManagerPresenter;

import java.util.List;

/**
 * 账号管理：主账号在前，其后是绑定的子账号。
 */
public class MineAccountManagerActivity extends BaseActivity<ActivityMineAccountManagerPresenter> implements ActivityMineAccountManagerContract.View {
    private LinearLayout llAccounts;

    @Override
    public int onBindLayout() {
        return R.layout.activity_mine_account_manager;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_top_title)).setText("账号管理");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        llAccounts = findViewById(R.id.ll_accounts);
        mPresenter.loadBindAccount();
    }

    @Override
    public void loadBindAccountSuccess(List<UserInfo> accounts) {
        // Old rows are removed first, so a repeated success callback replaces the list instead of
        // adding the rows twice.
        llAccounts.removeAllViews();
        for (int i = 0; i < accounts.size(); i++) {
            UserInfo account = accounts.get(i);
            // Inflated with llAccounts as parent but not attached, so the row takes its layout
            // params from the LinearLayout and addView attaches it exactly once.
            View row = LayoutInflater.from(this).inflate(R.layout.item_mine_user, llAccounts, false);
            ((AsyncImageView) row.findViewById(R.id.iv_avatar)).setUrl(AvatarConvertUtil.convert(account.getPhotos())).load();
            ((TextView) row.findViewById(R.id.tv_nick)).setText((i == 0 ? "主账号 " : "子账号 ") + account.getNickname());
            ((TextView) row.findViewById(R.id.tv_desc)).setText("ID: " + account.getId());
            llAccounts.addView(row);
        }
    }
}
