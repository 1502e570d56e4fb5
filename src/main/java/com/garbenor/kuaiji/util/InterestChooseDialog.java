/*
 * Shows a full-screen filter dialog for interest matching. It seeds the dialog from the caller's
 * current filter values and lets the user change the distance, auth, meet-gift and VIP-grade
 * choices. When the finish button is tapped, it returns those values through ChooseResultListener.
 * The values live in static fields: createChooseDialog overwrites them on each call, and the click
 * and slider callbacks then change them, so two open dialogs would share one state. changeSelect
 * keeps the VIP-grade field and the four grade buttons in step, and closing by the back button or
 * the outside area reports nothing to the caller.
 */
package com.garbenor.kuaiji.util;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.bean.CustomizePublishContent;
import com.garbenor.kuaiji.common.constant.RuntimeData;
import com.garbenor.kuaiji.common.dialogutil.LDialog;
import com.garbenor.kuaiji.common.widget.SingleSliderSeekBar;

import java.util.List;

/**
 * 兴趣匹配选择对话框
 */
public class InterestChooseDialog {
    private static final String TAG = InterestChooseDialog.class.getSimpleName();

    /**
     * Working copies of the filter values; they are set from the arguments on every
     * createChooseDialog call and read back by the finish click.
     */
    private static int defaultVipGrade;

    private static int defaultAuth;

    private static double defaultDistance;

    private static int defaultMeetGift;

    private static int defaultContentId;

    /**
     * Label shown for the content filter when the content id matches no entry in the runtime
     * content list.
     */
    private static String defaultContent = "全部";

    public interface ChooseResultListener {
        /**
         * Called once on finish with the edited values; distance arrives cut down to whole
         * kilometres.
         */
        void onFinish(int contentId, int distance, int auth, int meetGif, int vipGrade);

    }

    /**
     * Returns without showing anything when context is null; contentId is passed back unchanged
     * because no click in this dialog edits it.
     */
    public static void createChooseDialog(Context context, double distance, int auth, int vipGrade, int meetGif, int contentId, boolean hasAuth, ChooseResultListener listener) {
        if (context == null) {
            return;
        }
        LDialog ldialog = new LDialog(context, R.layout.dialog_interest_choose).with();

        defaultContentId = contentId;
        // Reset before the lookup so that a label found by an earlier dialog is not shown for an
        // id that now matches nothing.
        defaultContent = "全部";
        List<CustomizePublishContent> contentJsonCommon = RuntimeData.getInstance().getPublishContentJsonCommon();
        // Linear search for the first entry whose id equals contentId; when nothing matches, the
        // label stays "全部".
        for (int i = 0; i < contentJsonCommon.size(); i++) {
            if (defaultContentId == contentJsonCommon.get(i).getId()) {
                defaultContent = contentJsonCommon.get(i).getContent();
                break;
            }
        }
        defaultDistance = distance;
        defaultAuth = auth;
        defaultVipGrade = vipGrade;
        defaultMeetGift = meetGif;


        TextView tv_distance = ldialog.getView(R.id.tv_distance);

        ConstraintLayout cl_auth = ldialog.getView(R.id.cl_auth);
        ConstraintLayout cl_meet_gift = ldialog.getView(R.id.cl_meet_gift);
        ConstraintLayout cl_vip = ldialog.getView(R.id.cl_vip);

//        是否展示平台认证筛选条件由传入参数决定
        cl_auth.setVisibility(hasAuth ? View.VISIBLE : View.GONE);
        // With hasAuth true only the auth row shows; with false the meet-gift and VIP rows show
        // instead, so the three rows are never all visible together.
        cl_meet_gift.setVisibility(hasAuth ? View.GONE : View.VISIBLE);
        cl_vip.setVisibility(!hasAuth ? View.VISIBLE : View.GONE);

        ImageView iv_auth = ldialog.getView(R.id.iv_auth);
        ImageView iv_meet_gift = ldialog.getView(R.id.iv_meet_gift);

        TextView tv_no_limit = ldialog.getView(R.id.tv_no_limit);
        TextView tv_finish = ldialog.getView(R.id.tv_finish);
        TextView tv_all_vip = ldialog.getView(R.id.tv_all_vip);
        TextView tv_gold_vip = ldialog.getView(R.id.tv_gold_vip);
        TextView tv_diamod_vip = ldialog.getView(R.id.tv_diamod_vip);
        TextView tv_choose_content = ldialog.getView(R.id.tv_choose_content);
        RelativeLayout rl_choose = ldialog.getView(R.id.rl_choose);
        tv_choose_content.setText(defaultContent);


        // A flag value of 1 means on; any other value shows the icon unselected.
        iv_auth.setSelected(defaultAuth == 1);
        iv_meet_gift.setSelected(defaultMeetGift == 1);
        SingleSliderSeekBar seek_distance = ldialog.getView(R.id.seek_distance);
        // The slider range ends at 300 km, and 0 means no distance limit, matching the label logic
        // below.
        seek_distance.setMaxValue(300);
        seek_distance.setProgress(defaultDistance);
        iv_meet_gift.setSelected(defaultMeetGift == 1);
        // This call also stores vipGrade into defaultVipGrade, so finishing without touching the
        // grade buttons returns the grade that was passed in.
        changeSelect(vipGrade, tv_no_limit, tv_gold_vip, tv_diamod_vip, tv_all_vip);

        if (defaultDistance == 0) {
            tv_distance.setText("距离不限");
        } else {
            tv_distance.setText("(" + defaultDistance + "km以内)");
        }

        seek_distance.setOnSeekBarChangeListener(new SingleSliderSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressBefore() {

            }

            @Override
            public void onProgressAfter() {

            }

            @Override
            public void onProgressChanged(SingleSliderSeekBar seekBar, int progress) {
                // Slider progress is an int, so after any drag the distance sent on finish equals
                // the number the label shows.
                defaultDistance = progress;
                if (progress == 0) {
                    tv_distance.setText("距离不限");
                } else {
                    tv_distance.setText("(" + progress + "km以内)");
                }

            }
        });

        ldialog.setMaskValue(0.5f)
                .setHeightRatio(1.0).setWidthRatio(1.0)
                .setGravity(Gravity.CENTER)
                .setAnimationsStyle(R.style.dialog_translate)
                .setBgColor(Color.TRANSPARENT)
                .setOnClickListener((v, d) -> {
                    switch (v.getId()) {
                        case R.id.iv_back:
                        case R.id.cl_parent:
                            d.dismiss();
                            break;
                        case R.id.tv_no_limit:
                            changeSelect(0, tv_no_limit, tv_gold_vip, tv_diamod_vip, tv_all_vip);
                            break;
                        case R.id.iv_auth:
                            // Flips the flag between 0 and 1: 0 becomes 1 and 1 becomes 0, while a
                            // starting value of 2 would become 1.
                            defaultAuth = ((defaultAuth + 1) % 2);
                            iv_auth.setSelected(defaultAuth == 1);
                            break;
                        case R.id.iv_meet_gift:
                            defaultMeetGift = ((defaultMeetGift + 1) % 2);
                            iv_meet_gift.setSelected(defaultMeetGift == 1);
                            break;
                        case R.id.tv_all_vip:
                            // Grade codes understood by changeSelect: 0 is no limit, 1 gold, 2
                            // diamond and 3 all VIP.
                            changeSelect(3, tv_no_limit, tv_gold_vip, tv_diamod_vip, tv_all_vip);
                            break;
                        case R.id.tv_gold_vip:
                            changeSelect(1, tv_no_limit, tv_gold_vip, tv_diamod_vip, tv_all_vip);
                            break;

                        case R.id.tv_diamod_vip:
                            changeSelect(2, tv_no_limit, tv_gold_vip, tv_diamod_vip, tv_all_vip);
                            break;
                        case R.id.tv_finish:
                            // Reports the current static values and then dismisses; the cast drops
                            // any fraction of a distance that was passed in and never dragged, so
                            // 12.7 becomes 12.
                            listener.onFinish(defaultContentId, (int) defaultDistance, defaultAuth, defaultMeetGift, defaultVipGrade);
                            d.dismiss();
                            break;

                        case R.id.rl_choose:

                            break;
                    }
                }, R.id.iv_back, R.id.cl_parent,
                        R.id.iv_auth, R.id.iv_meet_gift,
                        R.id.tv_no_limit, R.id.tv_all_vip,
                        R.id.tv_gold_vip, R.id.tv_diamod_vip,
                        R.id.tv_finish, R.id.rl_choose).show();
    }

    /**
     * Stores the grade, clears all four buttons, then selects the one matching the code; a code
     * outside 0 to 3 is still stored but leaves every button unselected.
     */
    private static void changeSelect(int vipGrade, TextView tv_no_limit, TextView tv_gold_vip, TextView tv_diamod_vip, TextView tv_all_vip) {
        defaultVipGrade = vipGrade;

        tv_no_limit.setSelected(false);
        tv_all_vip.setSelected(false);
        tv_gold_vip.setSelected(false);
        tv_diamod_vip.setSelected(false);

        switch (vipGrade) {
            case 0:
                tv_no_limit.setSelected(true);
                tv_all_vip.setSelected(false);
                tv_gold_vip.setSelected(false);
                tv_diamod_vip.setSelected(false);
                break;
            case 1:
                tv_no_limit.setSelected(false);
                tv_gold_vip.setSelected(true);
                tv_diamod_vip.setSelected(false);
                tv_all_vip.setSelected(false);
                break;
            case 2:
                tv_no_limit.setSelected(false);
                tv_gold_vip.setSelected(false);
                tv_diamod_vip.setSelected(true);
                tv_all_vip.setSelected(false);
                break;
            case 3:
                tv_no_limit.setSelected(false);
                tv_gold_vip.setSelected(false);
                tv_diamod_vip.setSelected(false);
                tv_all_vip.setSelected(true);
                break;
        }

    }
}
