package com.garbenor.kuaiji.util;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;

import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.constant.RuntimeData;
import com.garbenor.kuaiji.common.dialogutil.LDialog;
import com.garbenor.kuaiji.common.util.ToastUtil;
import com.garbenor.kuaiji.common.util.flowlayout.FlowLayout;
import com.garbenor.kuaiji.common.util.flowlayout.TabFlowLayout;
import com.garbenor.kuaiji.ui.adapter.AdeptTagAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 随机推单：从生活、工作两组各八个活动标签里选一个发布。
 * 传入的位置 0–7 预选生活组对应标签，8–15 预选工作组（位置 % 8）。
 */
public class RandomOrderDialog {

    private static final String TAG = RandomOrderDialog.class.getSimpleName();

    public static void createChooseDialog(Context context, int position, ChooseResultListener listener) {
        if (context == null) {
            ToastUtil.toastShortMessage(RuntimeData.getInstance().getContext().getString(R.string.dialog_not_allow));
            return;
        }
        LDialog dialog = new LDialog(context, R.layout.dialog_random_order);
        LDialog dialog_find = dialog.with();
        TabFlowLayout serviceContentFlowLayoutLife = dialog_find.findViewById(R.id.service_content_flow_layout_life);
        TabFlowLayout serviceContentFlowLayoutWork = dialog_find.findViewById(R.id.service_content_flow_layout_work);
        List<String> serviceContentListLife = new ArrayList<>();
        List<String> serviceContentListWork = new ArrayList<>();
        serviceContentListLife.add("看电影");
        serviceContentListLife.add("情歌对唱");
        serviceContentListLife.add("本地导游");
        serviceContentListLife.add("结伴美食");
        serviceContentListLife.add("玩转酒吧");
        serviceContentListLife.add("健身运动");
        serviceContentListLife.add("爬山");
        serviceContentListLife.add("下午茶");
        serviceContentListWork.add("唠嗑");
        serviceContentListWork.add("散步");
        serviceContentListWork.add("游戏");
        serviceContentListWork.add("打球");
        serviceContentListWork.add("农家乐");
        serviceContentListWork.add("失恋辅导");
        serviceContentListWork.add("情感医生");
        serviceContentListWork.add("学习方言");

        //两组各选一个，点一组时清掉另一组，合起来只选中一个
        serviceContentFlowLayoutLife.setMaxSelectCount(1);
        AdeptTagAdapter adapterLife = new AdeptTagAdapter(context, serviceContentListLife);
        if (position <= 7) {
            adapterLife.setSelectedList(new int[]{position});
        }
        serviceContentFlowLayoutLife.setAdapter(adapterLife);
        serviceContentFlowLayoutLife.setOnTagClickListener(new TabFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent, boolean selected) {
                if (serviceContentFlowLayoutWork.getSelectedList().size() > 0) {
                    serviceContentFlowLayoutWork.clearAllSelect();
                }
                return false;
            }
        });

        serviceContentFlowLayoutWork.setMaxSelectCount(1);
        AdeptTagAdapter adapterWork = new AdeptTagAdapter(context, serviceContentListWork);
        if (position > 7) {
            adapterWork.setSelectedList(new int[]{position % 8});
        }
        serviceContentFlowLayoutWork.setAdapter(adapterWork);
        serviceContentFlowLayoutWork.setOnTagClickListener(new TabFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent, boolean selected) {
                if (serviceContentFlowLayoutLife.getSelectedList().size() > 0) {
                    serviceContentFlowLayoutLife.clearAllSelect();
                }
                return false;
            }
        });

        dialog_find.setMaskValue(0.5f).setHeightRatio(1.0).setWidthRatio(1.0).setGravity(Gravity.CENTER)
                .setAnimationsStyle(R.style.dialog_translate).setBgColor(Color.TRANSPARENT).setOnClickListener((view, dialog1) -> {
            switch (view.getId()) {
                case R.id.publish:
                    String content = "";
                    for (Integer i : serviceContentFlowLayoutLife.getSelectedList()) {
                        content = serviceContentListLife.get(i);
                    }
                    for (Integer i : serviceContentFlowLayoutWork.getSelectedList()) {
                        content = serviceContentListWork.get(i);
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
