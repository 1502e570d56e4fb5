/*
 * Edits a single text field of the profile. The intent extra type picks the server field name, the
 * title and the hint. originContent pre-fills the box. save() sends the trimmed text through
 * editUserInfo. On success the returned user info refreshes shared user state and the screen
 * closes; blank input never reaches the server.
 */
package com.garbenor.kuaiji.ui.activity.mine;

import android.widget.EditText;
import android.widget.TextView;

import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.base.BaseActivity;
import com.garbenor.kuaiji.common.bean.UserInfo;
import com.garbenor.kuaiji.common.util.StringUtil;
import com.garbenor.kuaiji.common.util.ToastUtil;
import com.garbenor.kuaiji.im.model.ResponseCallBack;
import com.garbenor.kuaiji.util.HttpModelUtil;
import com.garbenor.kuaiji.util.UserInfoHandleUtil;

/**
 * 修改单个文字资料：type 1 昵称，2 微信号，4 心仪对象介绍；originContent 为原内容。
 */
public class MineNickActivity extends BaseActivity {
    private EditText etContent;
    /** 资料字段名 */
    private String fieldName;

    @Override
    public int onBindLayout() {
        return R.layout.activity_mine_nick;
    }

    @Override
    protected boolean useMVP() {
        return false;
    }

    @Override
    public void initView() {
        TextView tvTopTitle = findViewById(R.id.tv_top_title);
        etContent = findViewById(R.id.et_content);
        // A missing type defaults to 1. Any value other than 2 or 4, including 3, falls through to
        // the nickname branch.
        int type = getIntent().getIntExtra("type", 1);
        if (type == 2) {
            fieldName = "wxAccount";
            tvTopTitle.setText("微信号");
            etContent.setHint("请输入微信号");
        } else if (type == 4) {
            fieldName = "shadowLoverIntroduct";
            tvTopTitle.setText("心仪对象介绍");
            etContent.setHint("请输入介绍");
        } else {
            fieldName = "nickname";
            tvTopTitle.setText("昵称");
            etContent.setHint("请输入昵称");
        }
        String origin = getIntent().getStringExtra("originContent");
        if (origin != null) {
            etContent.setText(origin);
            // Puts the cursor after the existing text so typing continues from its end.
            etContent.setSelection(origin.length());
        }
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_save).setOnClickListener(v -> save());
    }

    private void save() {
        // Trimmed before both the check and the request. Surrounding spaces are never saved, and
        // input of only spaces is rejected.
        String content = etContent.getText().toString().trim();
        if (StringUtil.empty(content)) {
            ToastUtil.toastShortMessage("内容不能为空");
            return;
        }
        HttpModelUtil.getInstance().editUserInfo(fieldName, content, new ResponseCallBack<UserInfo>() {
            @Override
            public void onSuccess(UserInfo info) {
                UserInfoHandleUtil.OnUserInfoFresh(info);
                ToastUtil.toastShortMessage("修改成功");
                finish();
            }

            @Override
            public void retry() {
                // Retry repeats the field and the content captured when save() ran, not whatever
                // the box holds now.
                HttpModelUtil.getInstance().editUserInfo(fieldName, content, this);
            }
        });
    }
}
