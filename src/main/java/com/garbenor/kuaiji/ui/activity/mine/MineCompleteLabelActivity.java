/*
 * Shows the character labels for the user's gender, taken from the system config JSON in
 * RuntimeData, as a multi-select flow layout, and sends age, height, the wx field and the chosen
 * labels to the presenter. On success the refreshed user info is handed to UserInfoHandleUtil and
 * the main screen is opened. The new-user guide is started on top of it when SpConfig reports that
 * it was never shown, and this page then closes.
 */
package com.garbenor.kuaiji.ui.activity.mine;

import android.widget.EditText;

import com.garbenor.kuaiji.MainActivity;
import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.base.BaseActivity;
import com.garbenor.kuaiji.common.bean.SystemConfigClient;
import com.garbenor.kuaiji.common.bean.UserInfo;
import com.garbenor.kuaiji.common.constant.RuntimeData;
import com.garbenor.kuaiji.common.enums.GenderEnum;
import com.garbenor.kuaiji.common.util.JsonUtil;
import com.garbenor.kuaiji.common.util.MeetUtils;
import com.garbenor.kuaiji.common.util.StringUtil;
import com.garbenor.kuaiji.common.util.ToastUtil;
import com.garbenor.kuaiji.common.util.flowlayout.TabFlowLayout;
import com.garbenor.kuaiji.config.SpConfig;
import com.garbenor.kuaiji.contract.ActivityMineCompleteLabelContract;
import com.garbenor.kuaiji.presenter.mine.ActivityMineCompleteLabelPresenter;
import com.garbenor.kuaiji.ui.activity.NewUserGuideActivity;
import com.garbenor.kuaiji.ui.adapter.AdapterLabelItemType;
import com.garbenor.kuaiji.util.UserInfoHandleUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 完善资料第二页：年龄、身高、微信号（可不填）和性格标签；提交后进入首页，第一次还会打开新手引导。
 */
public class MineCompleteLabelActivity extends BaseActivity<ActivityMineCompleteLabelPresenter> implements ActivityMineCompleteLabelContract.View {
    private EditText etAge;
    private EditText etHeight;
    private EditText etWx;
    private TabFlowLayout tflLabel;
    private final List<String> labelList = new ArrayList<>();

    @Override
    public int onBindLayout() {
        return R.layout.activity_complete_label;
    }

    @Override
    public void initView() {
        etAge = findViewById(R.id.et_age);
        etHeight = findViewById(R.id.et_height);
        etWx = findViewById(R.id.et_wx);
        tflLabel = findViewById(R.id.tfl_label);
        SystemConfigClient config = RuntimeData.getInstance().getSystemConfigClient();
        // A GIRL gender gets the girl label JSON and any other gender gets the boy label JSON,
        // parsed into a list of strings.
        labelList.addAll(JsonUtil.fromJsonToList(RuntimeData.getInstance().getGender() == GenderEnum.GIRL
                ? config.getCharacterGirlJson() : config.getCharacterBoyJson()));
        // The select limit equals the label count, so any number of labels can be chosen.
        tflLabel.setMaxSelectCount(labelList.size());
        tflLabel.setAdapter(new AdapterLabelItemType(this, labelList));
        findViewById(R.id.btn_next).setOnClickListener(v -> submit());
    }

    private void submit() {
        List<String> chosen = new ArrayList<>();
        // Walks the labels in display order and keeps those whose position is selected, so chosen
        // follows the on-screen order whatever the order of taps.
        for (int i = 0; i < labelList.size(); i++) {
            if (tflLabel.getSelectedList().contains(i)) {
                chosen.add(labelList.get(i));
            }
        }
        String age = etAge.getText().toString();
        String height = etHeight.getText().toString();
        // Age, height and at least one label are required; the wx field may be left empty.
        if (StringUtil.empty(age) || StringUtil.empty(height) || chosen.isEmpty()) {
            ToastUtil.toastShortMessage("请完善所有信息后提交！");
            return;
        }
        // Height is sent as an Integer, age as the raw string, and the labels as a JSON array of
        // the chosen texts.
        mPresenter.completeUserInfoDetailTwo(age, Integer.valueOf(height), etWx.getText().toString().trim(), JsonUtil.toJson(chosen));
    }

    @Override
    public void completeUserInfoDetailTwoSuccess(UserInfo userInfo) {
        UserInfoHandleUtil.OnUserInfoFresh(userInfo);
        MeetUtils.startActivity(MainActivity.class);
        // NewUserGuideActivity is started after MainActivity, so it opens above it; finish then
        // removes this page, so pressing back does not return here.
        if (!SpConfig.getInstance().hasShowNewUserGuide()) {
            MeetUtils.startActivity(NewUserGuideActivity.class);
        }
        finish();
    }

    @Override
    public void completeUserInfoDetailTwoFailure(int code, String msg) {
        ToastUtil.toastShortMessage(msg);
    }
}
