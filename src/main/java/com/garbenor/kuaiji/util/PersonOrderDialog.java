/*
 * Builds a full-screen tag chooser from two flow layouts that share one combined position scheme.
 * The three-argument and two-argument overloads fill in -1 for the start and 1 for the count, then
 * call the full version. A remembered position in SpConfig sets the checkbox and the opening tag.
 * Each layout's tap listener clears the other when the total goes over the limit. Publishing joins
 * the chosen names, stores the last position or -1 by the checkbox state, reports the text, and
 * closes the dialog.
 */
package com.garbenor.kuaiji.util;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;

import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.constant.RuntimeData;
import com.garbenor.kuaiji.common.dialogutil.LDialog;
import com.garbenor.kuaiji.common.util.ToastUtil;
import com.garbenor.kuaiji.common.util.flowlayout.FlowLayout;
import com.garbenor.kuaiji.common.util.flowlayout.TabFlowLayout;
import com.garbenor.kuaiji.config.SpConfig;
import com.garbenor.kuaiji.ui.adapter.AdeptTagAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Full-screen chooser of one activity tag (or up to a given count) from two lists of eight. A single combined position
 * identifies the choice: 0–7 is the life list, and 8–15 is the work list index plus 8.
 */
public class PersonOrderDialog {

    private static final String TAG = PersonOrderDialog.class.getSimpleName();

    /**
     * Opens on the remembered position and allows one tag.
     */
    public static void createChooseDialog(Context context, ChooseResultListener listener) {
        createChooseDialog(context, -1, listener);
    }

    /**
     * The same chooser opening on the given combined position; -1 opens on the remembered one.
     */
    public static void createChooseDialog(Context context, int startPosition, ChooseResultListener listener) {
        createChooseDialog(context, startPosition, 1, listener);
    }

    /**
     * The same chooser taking up to maxSelectCount tags from both lists together, joined by "、".
     */
    public static void createChooseDialog(Context context, int startPosition, int maxSelectCount, ChooseResultListener listener) {
        // A null context shows only a toast; no dialog is built and the listener is never called.
        if (context == null) {
            ToastUtil.toastShortMessage(RuntimeData.getInstance().getContext().getString(R.string.dialog_not_allow));
            return;
        }
        LDialog dialog = new LDialog(context, R.layout.dialog_person_order);
        LDialog dialog_find = dialog.with();
        CheckBox cb_member = dialog_find.findViewById(R.id.cb_member);
        // Start defaults to 0; a remembered position checks the box and replaces it, and an
        // explicit startPosition wins over both. With 10 remembered and -1 passed, work index 2 is
        // preselected; passing 3 preselects life index 3 while the box stays checked.
        int position = 0;
        if (SpConfig.getInstance().getInviteContentPosition() != -1) {
            cb_member.setChecked(true);
            position = SpConfig.getInstance().getInviteContentPosition();
        } else {
            cb_member.setChecked(false);
        }
        if (startPosition != -1) {
            position = startPosition;
        }
        TabFlowLayout serviceContentFlowLayoutLife = dialog_find.findViewById(R.id.service_content_flow_layout_life);
        TabFlowLayout serviceContentFlowLayoutWork = dialog_find.findViewById(R.id.service_content_flow_layout_work);
        List<String> serviceContentListLife = new ArrayList<>();
        List<String> serviceContentListWork = new ArrayList<>();
        //初始化方式
        serviceContentListLife.add("看电影");
        serviceContentListLife.add("情歌对唱");
        serviceContentListLife.add("本地导游");
        serviceContentListLife.add("结伴美食");
        serviceContentListLife.add("玩转酒吧");
        serviceContentListLife.add("健身运动");
        serviceContentListLife.add("爬山");
        serviceContentListLife.add("下午茶");

        //选中状态
        serviceContentFlowLayoutLife.setMaxSelectCount(maxSelectCount);

        final AdeptTagAdapter adapterLife = new AdeptTagAdapter(context, serviceContentListLife);
        // Positions 0 to 7 preselect in the life list; higher ones go to the work list below.
        if (position <= 7) {
            adapterLife.setSelectedList(new int[]{position});
        }
        serviceContentFlowLayoutLife.setAdapter(adapterLife);
        serviceContentFlowLayoutLife.setOnTagClickListener(new TabFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent, boolean selected) {
                // Each list allows maxSelectCount selections, and a tap that takes both lists past
                // it clears the other, so at most maxSelectCount tags are selected overall.
                if (serviceContentFlowLayoutWork.getSelectedList().size() + serviceContentFlowLayoutLife.getSelectedList().size() > maxSelectCount) {
                    serviceContentFlowLayoutWork.clearAllSelect();
                }
                return false;
            }
        });
        serviceContentFlowLayoutLife.setOnSelectListener(new TabFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {

            }
        });
        serviceContentListWork.add("唠嗑");
        serviceContentListWork.add("散步");
        serviceContentListWork.add("游戏");
        serviceContentListWork.add("打球");
        serviceContentListWork.add("农家乐");
        serviceContentListWork.add("失恋辅导");
        serviceContentListWork.add("情感医生");
        serviceContentListWork.add("学习方言");
        serviceContentFlowLayoutWork.setMaxSelectCount(maxSelectCount);
        final AdeptTagAdapter adapterWork = new AdeptTagAdapter(context, serviceContentListWork);
        // Modulo 8 maps combined positions 8 to 15 onto work indexes 0 to 7; 13 selects work index
        // 5.
        if (position > 7) {
            adapterWork.setSelectedList(new int[]{position % 8});
        }
        serviceContentFlowLayoutWork.setAdapter(adapterWork);
        serviceContentFlowLayoutWork.setOnTagClickListener(new TabFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent, boolean selected) {
                if (serviceContentFlowLayoutLife.getSelectedList().size() + serviceContentFlowLayoutWork.getSelectedList().size() > maxSelectCount) {
                    serviceContentFlowLayoutLife.clearAllSelect();
                }
                return false;
            }
        });
        serviceContentFlowLayoutWork.setOnSelectListener(new TabFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {

            }
        });
        dialog_find.setMaskValue(0.5f).setHeightRatio(1.0).setWidthRatio(1.0).setGravity(Gravity.CENTER)
                .setAnimationsStyle(R.style.dialog_translate).setBgColor(Color.TRANSPARENT).setOnClickListener((view, dialog1) -> {
            switch (view.getId()) {
                case R.id.publish:
                    String content = "";
                    // content joins the selected names with "、" and pos is the combined index of
                    // the last one. With nothing selected, content is empty and pos is 0.
                    int pos = 0;
                    // Life names come first, then work names, so life {2} with work {1} at a limit
                    // of 2 gives "本地导游、散步" and pos 9.
                    for (Integer i : serviceContentFlowLayoutLife.getSelectedList()) {
                        pos = i;
                        if (content.equals("")) {
                            content = serviceContentListLife.get(i);
                        } else {
                            content = content + "、" + serviceContentListLife.get(i);
                        }
                    }
                    for (Integer i : serviceContentFlowLayoutWork.getSelectedList()) {
                        pos = i + 8;
                        if (content.equals("")) {
                            content = serviceContentListWork.get(i);
                        } else {
                            content = content + "、" + serviceContentListWork.get(i);
                        }
                    }
                    // When checked, the next opening starts on pos with the box checked. When
                    // unchecked, -1 makes the next opening start at 0 with the box unchecked. A
                    // checked box with nothing selected stores 0.
                    if (cb_member.isChecked()) {
                        SpConfig.getInstance().saveInviteContentPosition(pos);
                    } else {
                        SpConfig.getInstance().saveInviteContentPosition(-1);
                    }
                    // Called even when content is empty; the case then falls through to back, so
                    // publishing also dismisses the dialog.
                    listener.onFinish(content);
                case R.id.back:
                    dialog1.dismiss();
                    break;
                default:
                    break;
            }
        }, R.id.publish, R.id.back).show();
    }

    /**
     * Receives the joined tag names; it is not called when the dialog is closed with back.
     */
    public interface ChooseResultListener {
        void onFinish(String data);
    }
}
