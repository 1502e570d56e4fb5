/*
 * Shows one type of notice as a plain text list. initView reads the type, sets the title, puts the
 * LoadingLayout into its loading state and requests noticeList. The callback then fills the
 * ListView and switches the LoadingLayout to content, empty or error.
 */
package com.garbenor.kuaiji.ui.activity;

import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.base.BaseActivity;
import com.garbenor.kuaiji.common.bean.Notice;
import com.garbenor.kuaiji.common.enums.NoticeTypeEnum;
import com.garbenor.kuaiji.common.widget.LoadingLayout;
import com.garbenor.kuaiji.im.model.ResponseCallBack;
import com.garbenor.kuaiji.net.http.RetrofitManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The notices of one type (extra "noticeType", a NoticeTypeEnum code: all notices or income
 * notices), newest first, from noticeList.
 */
public class NoticeActivity extends BaseActivity {

    @Override
    public int onBindLayout() {
        return R.layout.activity_notice_list;
    }

    @Override
    protected boolean useMVP() {
        return false;
    }

    @Override
    public void initView() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // Without the extra the ALL code is used. Only the INCOME code gets the 收入通知 title; every
        // other code shows 系统通知.
        int noticeType = getIntent().getIntExtra("noticeType", NoticeTypeEnum.ALL.getTypeCode());
        ((TextView) findViewById(R.id.tv_title)).setText(noticeType == NoticeTypeEnum.INCOME.getTypeCode() ? "收入通知" : "系统通知");
        LoadingLayout loadingLayout = findViewById(R.id.loading_layout);
        ListView listView = findViewById(R.id.list_view);
        loadingLayout.showLoading();
        // The final lambda passes only the response's data to onSuccess, as the notice list.
        RetrofitManager.request(RetrofitManager.getInstance().getServer().noticeList(1, noticeType), new ResponseCallBack<List<Notice>>() {
            @Override
            public void onSuccess(List<Notice> data) {
                // Each notice becomes one three-line row of title, content and creation time; a
                // notice with title A, content B and time T shows as A, B and T on separate lines.
                List<String> lines = new ArrayList<>();
                for (Notice notice : data) {
                    lines.add(notice.getTitle() + "\n" + notice.getContent() + "\n" + notice.getCreateTime());
                }
                // The adapter is set even when the list is empty, so a reload always replaces the
                // earlier rows.
                listView.setAdapter(new ArrayAdapter<>(NoticeActivity.this, android.R.layout.simple_list_item_1, lines));
                if (lines.isEmpty()) {
                    loadingLayout.showEmpty();
                } else {
                    loadingLayout.showContent();
                }
            }

            @Override
            public boolean onFailed(int code, String msg) {
                loadingLayout.showError();
                // The error state is shown first, and whatever super returns is passed on
                // unchanged.
                return super.onFailed(code, msg);
            }

            @Override
            public void retry() {
                // A retry reruns all of initView: it reads the extra again, resets the back
                // listener and shows the loading state before sending a fresh request.
                initView();
            }
        }, rp -> rp.getData());
    }
}
