/*
 * Shows one type of system alert as a plain text list. initView reads the type and picks the title
 * from it. It shows the loading state and requests mySystemAlertList with that type. The callback
 * then turns the alerts into text rows and switches the LoadingLayout to content, empty or error.
 */
package com.garbenor.kuaiji.ui.activity;

import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.base.BaseActivity;
import com.garbenor.kuaiji.common.bean.SystemAlert;
import com.garbenor.kuaiji.common.enums.SystemAlertTypeEnum;
import com.garbenor.kuaiji.common.widget.LoadingLayout;
import com.garbenor.kuaiji.im.model.ResponseCallBack;
import com.garbenor.kuaiji.net.http.RetrofitManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The system alerts of one type (extra "type", a SystemAlertTypeEnum code: followed users online,
 * who looked at me, who followed me), newest first, from user/mySystemAlertList.
 */
public class NotificationActivity extends BaseActivity {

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
        // Without the extra the ONLINE_ALERT code is used. The title is chosen as follows: LOOK_ME
        // shows 谁看过我, ATTENTION_ME shows 谁关注了我, and any other code, including unknown ones, shows
        // 上线提醒.
        int type = getIntent().getIntExtra("type", SystemAlertTypeEnum.ONLINE_ALERT.getTypeCode());
        ((TextView) findViewById(R.id.tv_title)).setText(type == SystemAlertTypeEnum.LOOK_ME.getTypeCode() ? "谁看过我"
                : type == SystemAlertTypeEnum.ATTENTION_ME.getTypeCode() ? "谁关注了我" : "上线提醒");
        LoadingLayout loadingLayout = findViewById(R.id.loading_layout);
        ListView listView = findViewById(R.id.list_view);
        loadingLayout.showLoading();
        // The type goes first here, unlike the notice request; the final lambda gives onSuccess
        // only the response's data.
        RetrofitManager.request(RetrofitManager.getInstance().getServer().mySystemAlertList(type, 1), new ResponseCallBack<List<SystemAlert>>() {
            @Override
            public void onSuccess(List<SystemAlert> data) {
                List<String> lines = new ArrayList<>();
                for (SystemAlert alert : data) {
                    // Each alert is a two-line row of content over creation time; an alert with
                    // content C and time T shows as C, then T.
                    lines.add(alert.getContent() + "\n" + alert.getCreateTime());
                }
                // The adapter is replaced even for an empty list, so stale rows from an earlier
                // load never remain.
                listView.setAdapter(new ArrayAdapter<>(NotificationActivity.this, android.R.layout.simple_list_item_1, lines));
                // An empty result shows the LoadingLayout's empty state rather than an empty list.
                if (lines.isEmpty()) {
                    loadingLayout.showEmpty();
                } else {
                    loadingLayout.showContent();
                }
            }

            @Override
            public boolean onFailed(int code, String msg) {
                loadingLayout.showError();
                // The error state is shown before super decides the return value, which is passed
                // on unchanged.
                return super.onFailed(code, msg);
            }

            @Override
            public void retry() {
                // A retry reruns initView, which rereads the type, resets the title and back
                // listener, and shows loading before requesting again.
                initView();
            }
        }, rp -> rp.getData());
    }
}
