package com.garbenor.kuaiji.util;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;

import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.constant.RuntimeData;
import com.garbenor.kuaiji.common.dialogutil.LDialog;
import com.garbenor.kuaiji.common.util.ToastUtil;
import com.garbenor.kuaiji.common.util.flowlayout.TabFlowLayout;
import com.garbenor.kuaiji.ui.adapter.AdeptTagAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动内容选择：全屏标签页，最多选 maxSelectCount 个，确定后以“、”连接返回。
 */
public class PublishAdeptDialog {

    private static final String TAG = PublishAdeptDialog.class.getSimpleName();

    public static void createChooseDialog(Context context, int maxSelectCount, ChooseResultListener listener) {
        if (context == null) {
            ToastUtil.toastShortMessage(RuntimeData.getInstance().getContext().getString(R.string.dialog_not_allow));
            return;
        }
        LDialog dialog = new LDialog(context, R.layout.dialog_publish_adept);
        LDialog dialog_find = dialog.with();
        TabFlowLayout adeptFlowLayout = dialog_find.findViewById(R.id.adept_flow_layout);
        List<String> adeptList = new ArrayList<>();
        adeptList.add("看电影");
        adeptList.add("情歌对唱");
        adeptList.add("本地导游");
        adeptList.add("结伴美食");
        adeptList.add("玩转酒吧");
        adeptList.add("健身运动");
        adeptList.add("爬山");
        adeptList.add("下午茶");
        adeptList.add("唠嗑");
        adeptList.add("散步");
        adeptList.add("游戏");
        adeptList.add("打球");
        adeptList.add("农家乐");
        adeptList.add("失恋辅导");
        adeptList.add("情感医生");
        adeptList.add("学习方言");
        adeptFlowLayout.setMaxSelectCount(maxSelectCount);
        adeptFlowLayout.setAdapter(new AdeptTagAdapter(context, adeptList));

        dialog_find.setMaskValue(0.5f).setHeightRatio(1.0).setWidthRatio(1.0).setGravity(Gravity.CENTER)
                .setAnimationsStyle(R.style.dialog_translate).setBgColor(Color.TRANSPARENT).setOnClickListener((view, dialog1) -> {
            switch (view.getId()) {
                case R.id.publish:
                    String content = "";
                    for (Integer i : adeptFlowLayout.getSelectedList()) {
                        if (content.equals("")) {
                            content = adeptList.get(i);
                        } else {
                            content = content + "、" + adeptList.get(i);
                        }
                    }
                    listener.onFinish(content);
                    dialog1.dismiss();
                    break;
                case R.id.back:
                    dialog1.dismiss();
                    break;
                default:
                    break;
            }
        }, R.id.publish, R.id.back).show();
    }

    public interface ChooseResultListener {
        void onFinish(String content);
    }
}
