/*
 * Shows a full-screen dialog for accepting a nearby red packet, built on the current top activity.
 * The dialog shows the sender's avatar, nickname, VIP badge, note and distance, plus the packet
 * amount. Taps on the close and accept views both go to one click listener. Accepting first checks
 * the local user's gender and whether their profile is complete, and only then calls the accept
 * request. The dialog closes on success.
 */
package com.garbenor.kuaiji.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.bean.Redbag;
import com.garbenor.kuaiji.common.bean.UserInfoOpen;
import com.garbenor.kuaiji.common.constant.RuntimeData;
import com.garbenor.kuaiji.common.dialogutil.LDialog;
import com.garbenor.kuaiji.common.enums.GenderEnum;
import com.garbenor.kuaiji.common.util.AvatarConvertUtil;
import com.garbenor.kuaiji.common.util.CommonDialogUtil;
import com.garbenor.kuaiji.common.util.ToastUtil;
import com.garbenor.kuaiji.common.widget.AsyncImageView;
import com.garbenor.kuaiji.im.model.ResponseCallBack;
import com.garbenor.kuaiji.sdk.lbs.DistanceUtil;
import com.garbenor.kuaiji.sdk.lbs.LocationInfo;

public class RedpacketAcceptDialog {
    private static final String TAG = RedpacketAcceptDialog.class.getSimpleName();

    /**
     * 创建 接收红包弹窗
     */
    public static void createAcceptDialog(UserInfoOpen userInfoOpen, Redbag redbag) {
        // The dialog needs a live activity to attach to. With no top activity, only a toast is
        // shown and nothing is built.
        Activity topActivity = RuntimeData.getInstance().getTopActivity();
        if (topActivity == null) {
            ToastUtil.toastShortMessage(RuntimeData.getInstance().getContext().getString(R.string.dialog_not_allow));
            return;
        }
        LDialog dialog = new LDialog(topActivity, R.layout.dialog_redpacket_accept);
        // Every view lookup and setter after this goes through the object returned by with(), not
        // through the constructed dialog itself.
        LDialog mains = dialog.with();
        TextView amount = mains.findViewById(R.id.amount);
        AsyncImageView avatar = mains.findViewById(R.id.avatar);
        TextView nickname = mains.findViewById(R.id.nickname);
        ImageView vipGrade = mains.findViewById(R.id.vip_grade);
        TextView distance = mains.findViewById(R.id.distance);
        TextView redpacketContent = mains.findViewById(R.id.redpacket_content);
        // The amount is joined into a fixed sentence. For example, an amount of 5 gives
        // "红包金额5元可提现".
        amount.setText("红包金额" + redbag.getAmount() + "元可提现");
        avatar
                .setUrl(AvatarConvertUtil.convert(userInfoOpen.getPhotos()))
                .load();
        nickname.setText(userInfoOpen.getNickname());
        // The badge resource is chosen from both the sender's gender, converted to GenderEnum, and
        // their VIP grade.
        vipGrade.setImageResource(UserInfoConvertUtil.vipGradeToRes(GenderEnum.getByValue(userInfoOpen.getGender()), userInfoOpen.getVipGrade()));
        redpacketContent.setText("兴趣活动：" + redbag.getContent());
        LocationInfo locationInfo = RuntimeData.getInstance().getLocationInfo();
        // The distance runs from the local user's stored location to the sender's reported
        // coordinates, with the local user's latitude and longitude passed first.
        distance.setText(DistanceUtil.getDistance(
                locationInfo.getLatitude(),
                locationInfo.getLongitude(),
                userInfoOpen.getLatitude(),
                userInfoOpen.getLongitude()
        ));
        // Ratios of 1.0 make the dialog fill the screen. Gravity TOP and the translate animation
        // style control where it sits and how it enters.
        mains.setMaskValue(0.8f).
                setHeightRatio(1.0).
                setWidthRatio(1.0).
                setGravity(Gravity.TOP).
                setAnimationsStyle(R.style.dialog_translate).
                setBgColor(Color.TRANSPARENT).
                setOnClickListener((view, dialog1) -> {
                    switch (view.getId()) {
                        case R.id.close:
                            // This dismisses through the outer dialog reference captured by the
                            // lambda, not through the dialog1 parameter.
                            dialog.dismiss();
                            break;
                        case R.id.tv_accept:
                            // A local user whose gender is BOY gets a one-button notice and is
                            // stopped before any request is sent.
                            if (RuntimeData.getInstance().getGender() == GenderEnum.BOY) {
                                CommonDialogUtil.createOneBtnConfirmDialog(topActivity, "提醒", "您的身份不允许接红包！", "知道了", null);
                                return;
                            }
                            // If the profile check fails, the tap does nothing more here.
                            if (!UserInfoCheckUtil.checkIsCompleteInfo()) {
                                return;
                            }
                            HttpModelUtil.getInstance().acceptRedbagNearby(redbag.getId(), new ResponseCallBack<Redbag>() {
                                @Override
                                public void onSuccess(Redbag redbag) {
                                    ToastUtil.toastShortMessage("红包已入袋！");
                                    dialog.dismiss();
                                }

                                @Override
                                public boolean onFailed(int code, String msg) {
                                    ToastUtil.toastShortMessage(msg);
                                    // The message from the server is shown first, and the return
                                    // value is left to the base callback.
                                    return super.onFailed(code, msg);
                                }

                                @Override
                                public void retry() {
                                    // A retry sends the same packet id with this same callback, so
                                    // a retry that succeeds still shows the toast and dismisses.
                                    HttpModelUtil.getInstance().acceptRedbagNearby(redbag.getId(), this);
                                }
                            });
                            break;
                    }
                }, R.id.close, R.id.tv_accept).show();
    }
}
