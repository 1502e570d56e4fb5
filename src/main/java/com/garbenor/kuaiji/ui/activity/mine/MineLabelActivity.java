/*
 * Lets the user pick character labels from a JSON list passed in the extra label. Labels the
 * current user already has are preselected. The choice is saved as a JSON array under the field
 * characterLabel. labelList is filled once in initView and is indexed by position in both the
 * adapter and save(). The order of that list is what links a selected position back to its label.
 * On success the returned user info refreshes shared user state and the screen closes.
 */
package com.garbenor.kuaiji.ui.activity.mine;

import android.widget.TextView;

import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.base.BaseActivity;
import com.garbenor.kuaiji.common.bean.UserInfo;
import com.garbenor.kuaiji.common.constant.RuntimeData;
import com.garbenor.kuaiji.common.util.JsonUtil;
import com.garbenor.kuaiji.common.util.ToastUtil;
import com.garbenor.kuaiji.common.util.flowlayout.TabFlowLayout;
import com.garbenor.kuaiji.im.model.ResponseCallBack;
import com.garbenor.kuaiji.ui.adapter.AdapterLabelItemType;
import com.garbenor.kuaiji.util.HttpModelUtil;
import com.garbenor.kuaiji.util.UserInfoConvertUtil;
import com.garbenor.kuaiji.util.UserInfoHandleUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 性格标签：从 label（可选标签的 JSON 列表）里选择，保存为 characterLabel。
 */
public class MineLabelActivity extends BaseActivity {
    private TabFlowLayout tflLabel;
    /**
     * Final and filled only in initView. Flow-layout positions map directly to indexes in this
     * list.
     */
    private final List<String> labelList = new ArrayList<>();

    @Override
    public int onBindLayout() {
        return R.layout.activity_mine_label;
    }

    @Override
    protected boolean useMVP() {
        return false;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_top_title)).setText("性格标签");
        tflLabel = findViewById(R.id.tfl_label);
        // When fromJsonToList returns null the list stays empty. The adapter then shows nothing,
        // and save() always reports that no label was chosen.
        List<String> all = JsonUtil.fromJsonToList(getIntent().getStringExtra("label"));
        if (all != null) {
            labelList.addAll(all);
        }
        AdapterLabelItemType adapter = new AdapterLabelItemType(this, labelList);
        // The maximum selection equals the label count, so any number of labels may be selected.
        tflLabel.setMaxSelectCount(labelList.size());
        tflLabel.setAdapter(adapter);
        List<String> mine = UserInfoConvertUtil.convertCharacterLabel(RuntimeData.getInstance().getUserInfo());
        List<Integer> selected = new ArrayList<>();
        // Positions of labels the user already has. For example, labels [A, B, C] with the user's
        // labels [C, A] give selected [0, 2]. Labels the user has that aren't offered are ignored.
        for (int i = 0; i < labelList.size(); i++) {
            if (mine.contains(labelList.get(i))) {
                selected.add(i);
            }
        }
        // The boxed positions are copied into an int array for setSelectedList.
        int[] positions = new int[selected.size()];
        for (int i = 0; i < positions.length; i++) {
            positions[i] = selected.get(i);
        }
        adapter.setSelectedList(positions);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_save).setOnClickListener(v -> save());
    }

    private void save() {
        List<String> chosen = new ArrayList<>();
        // The result follows labelList order, not tap order. Positions 2 then 0 selected still
        // save as [A, C].
        for (int i = 0; i < labelList.size(); i++) {
            if (tflLabel.getSelectedList().contains(i)) {
                chosen.add(labelList.get(i));
            }
        }
        if (chosen.isEmpty()) {
            ToastUtil.toastShortMessage("请至少选择一个标签");
            return;
        }
        String value = JsonUtil.toJson(chosen);
        HttpModelUtil.getInstance().editUserInfo("characterLabel", value, new ResponseCallBack<UserInfo>() {
            @Override
            public void onSuccess(UserInfo info) {
                UserInfoHandleUtil.OnUserInfoFresh(info);
                ToastUtil.toastShortMessage("修改成功");
                finish();
            }

            // Retry resends the same field and JSON value with this same callback. A later success
            // therefore still refreshes the user info and closes the screen.
            @Override
            public void retry() {
                HttpModelUtil.getInstance().editUserInfo("characterLabel", value, this);
            }
        });
    }
}
