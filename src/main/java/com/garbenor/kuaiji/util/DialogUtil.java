/*
 * Builds, configures and shows the app's popups: gender choice, image promos, the agreement
 * prompt, nearby matching, appointment and red-packet requests, the gold-service purchase,
 * payment, the VIP/auth prompt, sign-up invitations and the upgrade prompt. Most builders follow
 * one path. They resolve a host context, either the top activity from RuntimeData or one the
 * caller passes, and toast and stop when it is null. They then inflate a layout into an LDialog,
 * fill its views, chain mask, size, gravity and animation settings, register the clickable ids
 * with one handler, and show it. Results go back through the small listener interfaces declared
 * alongside, and network steps go through HttpModelUtil with a ResponseCallBack whose retry()
 * resends the same request. Static fields (lDialogNotVipTips, matchCount, chargeDialogTime) hold
 * state shared by every call, and createGoldServiceBuyDialog hands off to createPayForWay.
 */
package com.garbenor.kuaiji.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.google.gson.reflect.TypeToken;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.bean.AppVersion;
import com.garbenor.kuaiji.common.bean.Appointment;
import com.garbenor.kuaiji.common.bean.PayResponse;
import com.garbenor.kuaiji.common.bean.Redbag;
import com.garbenor.kuaiji.common.bean.SignUp;
import com.garbenor.kuaiji.common.bean.SystemConfigClient;
import com.garbenor.kuaiji.common.bean.UserInfoOpen;
import com.garbenor.kuaiji.common.constant.RuntimeData;
import com.garbenor.kuaiji.common.dialogutil.LDialog;
import com.garbenor.kuaiji.common.enums.DialogEnum;
import com.garbenor.kuaiji.common.enums.GenderEnum;
import com.garbenor.kuaiji.common.enums.PageDirectEnum;
import com.garbenor.kuaiji.common.enums.PayForEnum;
import com.garbenor.kuaiji.common.enums.RedbagTypeEnum;
import com.garbenor.kuaiji.common.enums.SignUpStatusEnum;
import com.garbenor.kuaiji.common.enums.SignUpTypeEnum;
import com.garbenor.kuaiji.common.enums.YesOrNoEnum;
import com.garbenor.kuaiji.common.event.PageDirectEvent;
import com.garbenor.kuaiji.common.rxbus2.RxBusStick;
import com.garbenor.kuaiji.common.util.ApkInstallUtil;
import com.garbenor.kuaiji.common.util.AppExecutorsUtil;
import com.garbenor.kuaiji.common.util.AvatarConvertUtil;
import com.garbenor.kuaiji.common.util.CommonDialogUtil;
import com.garbenor.kuaiji.common.util.DateUtil;
import com.garbenor.kuaiji.common.util.IntentUtil;
import com.garbenor.kuaiji.common.util.JsonUtil;
import com.garbenor.kuaiji.common.util.LogUtil;
import com.garbenor.kuaiji.common.util.MeetUtils;
import com.garbenor.kuaiji.common.util.StringUtil;
import com.garbenor.kuaiji.common.util.ToastUtil;
import com.garbenor.kuaiji.common.widget.AsyncImageView;
import com.garbenor.kuaiji.common.widget.ProgressBar;
import com.garbenor.kuaiji.common.widget.SingleSliderSeekBar;
import com.garbenor.kuaiji.config.SpConfig;
import com.garbenor.kuaiji.enums.WebviewInfoEnum;
import com.garbenor.kuaiji.im.model.ResponseCallBack;
import com.garbenor.kuaiji.net.http.responsebean.RpOnlineMatch;
import com.garbenor.kuaiji.net.util.DownloadUtil;
import com.garbenor.kuaiji.net.util.OnFileDownloadCallback;
import com.garbenor.kuaiji.sdk.lbs.DistanceUtil;
import com.garbenor.kuaiji.sdk.lbs.LocationInfo;
import com.garbenor.kuaiji.sdk.pay.ali.Alipay;
import com.garbenor.kuaiji.sdk.pay.inte.RechargeResultListener;
import com.garbenor.kuaiji.sdk.pay.weixin.WXPay;
import com.garbenor.kuaiji.sdk.umeng.statistic.StatisticDataUpload;
import com.garbenor.kuaiji.sdk.umeng.statistic.enums.ChargeAction;
import com.garbenor.kuaiji.sdk.umeng.statistic.enums.SoftUpdateAction;
import com.garbenor.kuaiji.sdk.umeng.statistic.enums.SoftUpdateBtnClick;
import com.garbenor.kuaiji.sdk.umeng.statistic.enums.SoftUpdateType;
import com.garbenor.kuaiji.sdk.umeng.statistic.event.ChargeEvent;
import com.garbenor.kuaiji.sdk.umeng.statistic.event.SoftUpdateEvent;
import com.garbenor.kuaiji.ui.activity.PersonalDetailActivity;

import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 弹窗帮助类
 */
public class DialogUtil {

    /**
     * Log tag for the debug lines written by the payment and download callbacks further down.
     */
    private static final String TAG = DialogUtil.class.getSimpleName();



    /*性别选择弹窗*/
    public static void createSexSelectDialog(final OnSexClickListener listener) {
        // The dialog is hosted on whatever activity is in front. When there is none, a toast built
        // from the application context is shown instead, and the listener is never called.
        Activity context = RuntimeData.getInstance().getTopActivity();
        if (context == null) {
            ToastUtil.toastShortMessage(RuntimeData.getInstance().getContext().getString(R.string.dialog_not_allow));
            return;
        }
        // Both the inflated base and the handle from with() are kept. The settings chain runs on
        // the handle, and some click handlers dismiss through one or the other.
        LDialog dialogBase = new LDialog(context, R.layout.dialog_sex_select);
        final LDialog dialog = dialogBase.with();
        ImageView pic = dialogBase.getView(R.id.pic);

        // Back press and outside taps do not close this dialog, and neither click branch dismisses
        // it either: the OnSexClickListener gets the dialog and has to close it itself.
        dialog.setCancelable(false);
        // Full width and height ratios with a transparent body let the layout draw the whole
        // screen. The ids listed after the click listener are the only views routed to it.
        dialog.setMaskValue(0.8f)//设置蒙层透明度
                .setHeightRatio(1.0f)//设置高度比(绝对) 不设置默认布局文件中设置的高度 设置后宽度不会自适应布局文件中的宽度
                .setWidthRatio(1.0f)//设置宽度比(绝对) 不设置默认布局文件中设置的宽度 设置后高度不会自适应布局文件中的高度
                .setGravity(Gravity.TOP)//设置窗口位置默认为中间(17) 3为窗口左边,5为窗口右边,48为窗口上边,80为窗口下边
                .setAnimationsStyle(R.style.dialog_translate)//设置窗口进出动画
                .setBgColor(Color.TRANSPARENT)//设置窗口主体颜色
                .setOnClickListener((View view, LDialog dialog1) -> {
                    // Only the ids registered after the lambda, sex_women and sex_man, are
                    // expected to reach this switch.
                    switch (view.getId()) {
                        case R.id.sex_man:
                            //点击男生
                            listener.onClick(dialog);
                            // The not-logged-in gender is saved only after the listener returns,
                            // so a listener that reads it from SpConfig synchronously still sees
                            // the earlier value.
                            SpConfig.getInstance().setNotLoginGender(GenderEnum.BOY);
                            break;
                        case R.id.sex_women:
                            //点击女生
                            listener.onClick(dialog);
                            // Same order as the boy branch: callback first, then the GIRL choice
                            // is stored.
                            SpConfig.getInstance().setNotLoginGender(GenderEnum.GIRL);
                            break;
                        default:
                            break;
                    }
                }, R.id.sex_women, R.id.sex_man)//设置监听，并可以选择设置窗口为不可点击突出或退出
                .show();
    }

    /*图片弹窗*/
    public static void createPicDialog(int pic, final OnPicClickListener listener) {
        // Shows any drawable the caller names, with a close button and a tappable image. Tapping
        // the image runs the listener but leaves the dialog open, so closing it is left to close
        // or to the caller.
        Activity context = RuntimeData.getInstance().getTopActivity();
        if (context == null) {
            ToastUtil.toastShortMessage(RuntimeData.getInstance().getContext().getString(R.string.dialog_not_allow));
            return;
        }
        LDialog dialogBase = new LDialog(context, R.layout.dialog_pic);
        final LDialog dialog = dialogBase.with();
        ImageView picView = dialogBase.getView(R.id.pic);
        // pic is a drawable resource id, set straight on the image view with no size or null
        // check.
        picView.setImageResource(pic);
        dialog.setMaskValue(0.8f)//设置蒙层透明度
                .setHeightRatio(1.0f)//设置高度比(绝对) 不设置默认布局文件中设置的高度 设置后宽度不会自适应布局文件中的宽度
                .setWidthRatio(1.0f)//设置宽度比(绝对) 不设置默认布局文件中设置的宽度 设置后高度不会自适应布局文件中的高度
                .setGravity(Gravity.TOP)//设置窗口位置默认为中间(17) 3为窗口左边,5为窗口右边,48为窗口上边,80为窗口下边
                .setAnimationsStyle(R.style.dialog_translate)//设置窗口进出动画
                .setBgColor(Color.TRANSPARENT)//设置窗口主体颜色
                .setOnClickListener((View view, LDialog dialog1) -> {
                    switch (view.getId()) {
                        case R.id.close:
                            //close 按钮
                            dialogBase.dismiss();
                            break;
                        // Unlike close, this branch does not dismiss. The listener runs with the
                        // dialog still showing.
                        case R.id.pic:
                            //点击图片
                            listener.onClick();
                            break;
                        default:
                            break;
                    }
                }, R.id.close, R.id.pic)//设置监听，并可以选择设置窗口为不可点击突出或退出
                .show();
    }

    /*图片弹窗*/
    public static void createNotChargeToShareDialog(GenderEnum ge, final OnPicClickListener listener) {
        // Same share prompt as the home variant, but the artwork depends on gender. BOY gets the
        // boy image, and every other value, null included, falls through to the girl image.
        Activity context = RuntimeData.getInstance().getTopActivity();
        if (context == null) {
            ToastUtil.toastShortMessage(RuntimeData.getInstance().getContext().getString(R.string.dialog_not_allow));
            return;
        }
        LDialog dialogBase = new LDialog(context, R.layout.dialog_not_charge_to_share_pic);
        final LDialog dialog = dialogBase.with();
        ImageView picView = dialog.findViewById(R.id.pic);
        if (ge == GenderEnum.BOY) {
            picView.setImageResource(R.mipmap.not_charge_dialog);
        } else {
            picView.setImageResource(R.mipmap.not_charge_dialog_girl);
        }
        dialog.setMaskValue(0.8f)//设置蒙层透明度
                .setHeightRatio(1.0f)//设置高度比(绝对) 不设置默认布局文件中设置的高度 设置后宽度不会自适应布局文件中的宽度
                .setWidthRatio(1.0f)//设置宽度比(绝对) 不设置默认布局文件中设置的宽度 设置后高度不会自适应布局文件中的高度
                .setGravity(Gravity.TOP)//设置窗口位置默认为中间(17) 3为窗口左边,5为窗口右边,48为窗口上边,80为窗口下边
                .setAnimationsStyle(R.style.dialog_translate)//设置窗口进出动画
                .setBgColor(Color.TRANSPARENT)//设置窗口主体颜色
                .setOnClickListener((View view, LDialog dialog1) -> {
                    switch (view.getId()) {
                        case R.id.close:
                            //close 按钮
                            dialogBase.dismiss();
                            break;
                        // Tapping the picture here dismisses first and then calls the listener, so
                        // whatever the listener opens is not covered by this dialog.
                        case R.id.pic:
                            //去分享
                            dialogBase.dismiss();
                            listener.onClick();
                            break;
                        default:
                            break;
                    }
                }, R.id.close, R.id.pic)//设置监听，并可以选择设置窗口为不可点击突出或退出
                .show();
    }

    /*图片弹窗*/
    public static void createNotChargeToShareDialogHome(GenderEnum ge, final OnPicClickListener listener) {
        // Reuses the not_charge_to_share layout and behaves like createNotChargeToShareDialog, but
        // always shows the home artwork.
        Activity context = RuntimeData.getInstance().getTopActivity();
        if (context == null) {
            ToastUtil.toastShortMessage(RuntimeData.getInstance().getContext().getString(R.string.dialog_not_allow));
            return;
        }
        LDialog dialogBase = new LDialog(context, R.layout.dialog_not_charge_to_share_pic);
        final LDialog dialog = dialogBase.with();
        ImageView picView = dialog.findViewById(R.id.pic);
        // The picture is fixed here, so the gender argument does not change what the user sees.
        picView.setImageResource(R.mipmap.not_charge_dialog_home);
        dialog.setMaskValue(0.8f)//设置蒙层透明度
                .setHeightRatio(1.0f)//设置高度比(绝对) 不设置默认布局文件中设置的高度 设置后宽度不会自适应布局文件中的宽度
                .setWidthRatio(1.0f)//设置宽度比(绝对) 不设置默认布局文件中设置的宽度 设置后高度不会自适应布局文件中的高度
                .setGravity(Gravity.TOP)//设置窗口位置默认为中间(17) 3为窗口左边,5为窗口右边,48为窗口上边,80为窗口下边
                .setAnimationsStyle(R.style.dialog_translate)//设置窗口进出动画
                .setBgColor(Color.TRANSPARENT)//设置窗口主体颜色
                .setOnClickListener((View view, LDialog dialog1) -> {
                    switch (view.getId()) {
                        case R.id.close:
                            //close 按钮
                            dialogBase.dismiss();
                            break;
                        case R.id.pic:
                            //去分享
                            dialogBase.dismiss();
                            listener.onClick();
                            break;
                        default:
                            break;
                    }
                }, R.id.close, R.id.pic)//设置监听，并可以选择设置窗口为不可点击突出或退出
                .show();
    }

    /*点击图片*/
    public interface OnPicClickListener {
        /**
         * Called with no arguments when the promo image is tapped. Whether the dialog is already
         * gone depends on which builder raised it.
         */
        void onClick();
    }
    /*点击性别*/
    public interface OnSexClickListener {
        /**
         * Receives the gender dialog so the caller can dismiss it, because the dialog is not
         * cancelable and does not close itself.
         */
        void onClick(LDialog dialog);
    }

    /**
     * 用户协议与隐私政策弹窗
     *
     * @param onAgreeDialogClickListener
     */
    public static void createAgreeDialog(final OnAgreeDialogClickListener onAgreeDialogClickListener) {
        // Consent prompt. Two link-styled texts open the user agreement and the privacy policy,
        // and the confirm and cancel buttons report the decision. Every path hands a dialog to
        // OnAgreeDialogClickListener and none dismisses on its own.
        Context context = RuntimeData.getInstance().getTopActivity();
        if (context == null) {
            ToastUtil.toastShortMessage(RuntimeData.getInstance().getContext().getString(R.string.dialog_not_allow));
            return;
        }
        LDialog dialogBase = new LDialog(context, R.layout.dialog_agree);
        final LDialog dialog = dialogBase.with();

        TextView tvClickableUserAgree = dialog.getView(R.id.tv_clickable_user_agree);
        // Html.fromHtml colours only the title part of the text, but the click listener sits on
        // the whole TextView, so tapping the plain words opens the agreement too.
        tvClickableUserAgree.setText(Html.fromHtml("点击查看<font color=\"#36c1ba\">" +
                "《悦技用户协议》" +
                "</font>和"));
        tvClickableUserAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes dialogBase rather than the chained handle, so the listener can keep the
                // prompt up while it shows the agreement page.
                onAgreeDialogClickListener.onToAgree(dialogBase);
            }
        });
        TextView tvClickableSecret = dialog.getView(R.id.tv_clickable_secret);
        tvClickableSecret.setText(Html.fromHtml("<font color=\"#36c1ba\">" +
                "《隐私政策》" +
                "</font>"));
        tvClickableSecret.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the privacy policy through the listener. As with the agreement link, the
                // dialog stays up.
                onAgreeDialogClickListener.onToSecrete(dialogBase);
            }
        });

        // The user must pick confirm or cancel. onConfirm and onCancle are responsible for closing
        // the dialog they receive.
        dialog.setCancelable(false);
        dialog.setGravity(Gravity.CENTER)//设置窗口位置默认为中间(17) 3为窗口左边,5为窗口右边,48为窗口上边,80为窗口下边
                .setAnimationsStyle(R.style.dialog_translate)//设置窗口进出动画
                .setOnClickListener(new LDialog.DialogOnClickListener() {
                    @Override
                    public void onClick(View view, LDialog dialog) {
                        // Each button calls the matching listener method with the dialog supplied
                        // to the click handler. No branch dismisses here.
                        if (view.getId() == R.id.tv_confirm) { //确认
                            onAgreeDialogClickListener.onConfirm(dialog);

                        } else if (view.getId() == R.id.tv_cancel) { //取消
                            onAgreeDialogClickListener.onCancle(dialog);
                        }
                    }
                }, R.id.tv_cancel, R.id.tv_confirm)//设置监听，并可以选择设置窗口为不可点击突出或退出
                .show();
    }

    /**
     * Callbacks for the consent dialog. Each gets the dialog so the implementer decides whether it
     * stays open.
     */
    public interface OnAgreeDialogClickListener {
        /**
         * User accepted; the dialog is still showing when this runs.
         */
        void onConfirm(LDialog dialog);

        /**
         * User declined; the dialog is still showing when this runs.
         */
        void onCancle(LDialog dialog);

        /**
         * User-agreement text tapped; receives dialogBase.
         */
        void onToAgree(LDialog dialog);

        /**
         * Privacy-policy text tapped; receives dialogBase.
         */
        void onToSecrete(LDialog dialog);
    }


    /**
     * 设置聊天公式-提醒设置弹窗
     *
     * @param confirmListener
     */
    public static LDialog alertChatSkillSetDialog(Context context, final View.OnClickListener confirmListener) {
        // Returns null instead of a dialog when context is null, so callers must check the result
        // before using it.
        if (context == null) {
            ToastUtil.toastShortMessage(RuntimeData.getInstance().getContext().getString(R.string.dialog_not_allow));
            return null;
        }
        LDialog dialogBase = new LDialog(context, R.layout.dialog_alert_set_chat_skill);
        final LDialog dialog = dialogBase.with();
        dialog.setGravity(Gravity.CENTER)//设置窗口位置默认为中间(17) 3为窗口左边,5为窗口右边,48为窗口上边,80为窗口下边
                .setAnimationsStyle(R.style.dialog_translate)//设置窗口进出动画
                .setOnClickListener(new LDialog.DialogOnClickListener() {
                    @Override
                    public void onClick(View view, LDialog dialog) {
                        // "Set now" dismisses first and then forwards the click view to
                        // confirmListener, which may be null.
                        if (view.getId() == R.id.tv_confirm) { //立即设置
                            dialog.dismiss();
                            if (confirmListener != null) {
                                confirmListener.onClick(view);
                            }
                        } else if (view.getId() == R.id.tv_cancel) { //不再提示
                            // "Don't remind" dismisses, records the opt-out through SpConfig, and
                            // tells the user where chat topics can still be edited.
                            dialog.dismiss();
                            SpConfig.getInstance().setNotAlertChatSkill();
                            ToastUtil.toastLongMessage("您还可以点击本页 右上角->“更多” 进行编辑聊天话题！");
                        }
                    }
                }, R.id.tv_cancel, R.id.tv_confirm)//设置监听，并可以选择设置窗口为不可点击突出或退出
                .show();
        // The returned handle is already showing, so callers can only dismiss it or inspect it.
        return dialog;
    }


    /**
     * Holds the one non-VIP tip currently shown, if any. It is cleared when the user confirms or
     * when a newer tip replaces it.
     */
    static LDialog lDialogNotVipTips = null;

    /**
     * 非会员-仅匹配百分比时提示
     */
    public static void alertNotVipOnlyPercentDataAlert(Context context, String personnelsCount) {
        // A tip that is still showing is dismissed before the new one is built, so repeated calls
        // leave at most one tip on screen.
        if (lDialogNotVipTips != null && lDialogNotVipTips.isShowing()) {
            lDialogNotVipTips.dismiss();
            lDialogNotVipTips = null;
        }
        // personnelsCount goes in the same slot that createChatChargeAlert fills with its title,
        // and the fixed policy text is the body.
        lDialogNotVipTips = CommonDialogUtil.createOneBtnConfirmDialog(context, personnelsCount, "平台不提倡闲聊，仅对有诚意(男生会员、女生认证机制)、且有明确社交目的(基因)的用户提供服务。", "了解", new CommonDialogUtil.OnOneBtnListener() {
            @Override
            public void onConfirmBtnClick() {
                // Dropping the reference on confirm means the next call skips the dismiss step.
                lDialogNotVipTips = null;
            }
        });
    }


    //匹配
    static int matchCount = 0;

    /**
     * 附近在线异性匹配弹窗
     */
    public static void createMatchNearbyDialog(Context context) {
        // Shows the matching screen and, for users who pass the diamond check, starts the server
        // match. The displayed progress is a local counter driven by a timer, not by the
        // RpOnlineMatch returned.
        if (context == null) {
            ToastUtil.toastShortMessage(RuntimeData.getInstance().getContext().getString(R.string.dialog_not_allow));
            return;
        }
        LDialog dialogBase = new LDialog(context, R.layout.dialog_match_nearby);
        final LDialog dialog = dialogBase.with();
        AsyncImageView avatar = dialog.getView(R.id.avatar);
        // The avatar and the estimate below read the current user and the nearby online count from
        // RuntimeData, so user info must already be loaded.
        avatar.setUrl(AvatarConvertUtil.convert(RuntimeData.getInstance().getUserInfo().getPhotos())).load();
        TextView totalMatchCount = dialog.getView(R.id.total_match_count);
        // The shown maximum is the raw nearby count. For girls, the stop point computed later uses
        // a third of it.
        totalMatchCount.setText("本次预计最多可匹配异性：" + RuntimeData.getInstance().getNearbyOnlineCount() + "人");
        final TextView hasMatchCount = dialog.getView(R.id.has_match_count);
        final TextView matchFinish = dialog.getView(R.id.match_finish);

        dialog.setMaskValue(0.6f)//设置蒙层透明度
                .setHeightRatio(1.0f)//设置高度比(绝对) 不设置默认布局文件中设置的高度 设置后宽度不会自适应布局文件中的宽度
                .setWidthRatio(1.0f)//设置宽度比(绝对) 不设置默认布局文件中设置的宽度 设置后高度不会自适应布局文件中的高度
                .setGravity(Gravity.CENTER)//设置窗口位置默认为中间(17) 3为窗口左边,5为窗口右边,48为窗口上边,80为窗口下边
                .setAnimationsStyle(R.style.dialog_translate)//设置窗口进出动画
                .setBgColor(Color.TRANSPARENT)//设置窗口主体颜色
                .setOnClickListener(new LDialog.DialogOnClickListener() {
                    @Override
                    public void onClick(View view, LDialog dialog1) {
                        //返回按钮
                        dialog1.dismiss();
                    }
                }, R.id.btn_back)//设置监听，并可以选择设置窗口为不可点击突出或退出
                .show();

        // Only when DiamondUserIntercept(true) returns true is the match request sent. Otherwise
        // the finish text shows the membership failure at once.
        if (InterceptUtil.DiamondUserIntercept(true)) {
            // The timer starts only after the server accepts the match request. If the request
            // fails, the finish text shows the server message instead.
            HttpModelUtil.getInstance().signUpMatch(new ResponseCallBack<RpOnlineMatch>() {
                @Override
                public void onSuccess(RpOnlineMatch data) {
                    // matchCount is static and shared by every match dialog, so it is reset before
                    // each new run.
                    matchCount = 0;
                    // java.util.Timer fires on its own background thread, which is why each tick
                    // posts its view work to the main-thread executor.
                    final Timer timer = new Timer();
                    // The first tick comes after 1000 ms, then one every 1200 ms until the stop
                    // rule cancels the timer.
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            //切回主线程刷新匹配进度
                            AppExecutorsUtil.getInstance().mainThread().execute(new Runnable() {
                                @Override
                                public void run() {
                                    // The counter is only changed inside main-thread runnables, so
                                    // ticks never race each other.
                                    matchCount++;
                                    if (hasMatchCount != null) {
                                        hasMatchCount.setText("已进行匹配：" + matchCount + "人");
                                        // The girl case uses integer division. For example, 31
                                        // nearby users gives 10, and 2 gives 0.
                                        int nearbyOnlineCount = RuntimeData.getInstance().getNearbyOnlineCount();
                                        if (RuntimeData.getInstance().getGender() == GenderEnum.GIRL) {
                                            nearbyOnlineCount = nearbyOnlineCount / 3;
                                        }
                                        //随机结束点：至少匹配10人，超过60人时结束
                                        int randomBound = Math.max(nearbyOnlineCount - 10, 1);
                                        // randomBound is at least 1 because Random.nextInt needs a
                                        // positive bound. A fresh threshold of 10 plus a draw in
                                        // [0, randomBound-1] is taken on every tick, and 61 is a
                                        // hard cap. Example: with 11 or fewer users the bound is
                                        // 1, so the run always stops at tick 10, about 11.8 s in.
                                        // With 40 users (bound 30) each tick from 10 on stops with
                                        // rising chance.
                                        if (matchCount >= new Random().nextInt(randomBound) + 10 || matchCount > 60) {
                                            if (timer != null) {
                                                // Cancelling prevents further ticks, and the finish
                                                // label is revealed once.
                                                timer.cancel();
                                            }
                                            if (matchFinish != null) {
                                                matchFinish.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    }
                                }
                            });
                        }
                    }, 1000, 1200);
                }

                @Override
                public boolean onFailed(int code, String msg) {
                    // The server's message is shown in red in the finish label. Returning
                    // super.onFailed keeps the base callback's default handling.
                    matchFinish.setVisibility(View.VISIBLE);
                    matchFinish.setText(Html.fromHtml("匹配失败~ <font color='red'>" + msg + "</font>"));
                    return super.onFailed(code, msg);
                }

                @Override
                public void retry() {
                    // Retry resends with the same callback object, so success still starts the
                    // timer and failure still fills the label.
                    HttpModelUtil.getInstance().signUpMatch(this);
                }
            });
        } else {
            //会员权限不足
            matchFinish.setVisibility(View.VISIBLE);
            // Shown without any network call when the membership check fails.
            matchFinish.setText(Html.fromHtml("匹配失败~ <font color='red'>会员权限不足，无法进行匹配。</font>"));
        }
    }


    /**
     * 提示前往关于我们页面
     */
    public static void alertToAboutUsLookContact(Context context, String msg) {
        // Two-button prompt. "马上去" opens the about-us web page through ToWebViewActivityUtil, and
        // "暂不" does nothing in this code.
        CommonDialogUtil.createTwoBtnConfirmDialog(context, "温馨提示", msg, "暂不", "马上去", new CommonDialogUtil.OnTwoBtnListener() {
            @Override
            public void onConfirmBtnClick() {
                ToWebViewActivityUtil.withInfo(WebviewInfoEnum.ABOUT_US);
            }

            // Intentionally empty: declining only relies on whatever CommonDialogUtil does after
            // the callback.
            @Override
            public void onCancleBtnClick() {

            }
        });
    }

    /**
     * Callback for createMenuDialog.
     */
    public interface MenuItemClickListener {
        /**
         * tag is the zero-based position of the chosen entry in the array given to
         * createMenuDialog.
         */
        void click(int tag);
    }

    /**
     * Wraps a QMUI menu dialog. Unlike the LDialog builders, context goes straight to the builder
     * with no null check or top-activity fallback.
     */
    public static void createMenuDialog(final Context context, final String[] item, final MenuItemClickListener listener) {
        QMUIDialog.MenuDialogBuilder dialogBuilder = new QMUIDialog.MenuDialogBuilder(context);
        dialogBuilder.addItems(item, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The listener runs before the menu closes, with which as the index into item.
                listener.click(which);
                dialog.dismiss();
            }
        });
        QMUIDialog dialog = dialogBuilder.create();
        dialog.show();
    }

    /******************************************************************
     *************************  约定  ********************************
     *************************************************************/
    public interface OnRequestAppointmentResultListener {
        /**
         * Receives the Appointment the server created; the dialog is dismissed right after this
         * returns.
         */
        void onSuccess(Appointment data);
    }

    /**
     * Collects content, expiry time and commission, then calls requestAppointment. targetId must
     * be a decimal number string because submit parses it with Long.valueOf.
     */
    public static void createRequestAppointmentDialog(final Context context, String targetId, final OnRequestAppointmentResultListener listener) {
        if (context == null) {
            ToastUtil.toastShortMessage(RuntimeData.getInstance().getContext().getString(R.string.dialog_not_allow));
            return;
        }
        LDialog dialogBase = new LDialog(context, R.layout.dialog_request_appointment);
        final LDialog dialog = dialogBase.with();
        TextView appointmentContent = dialog.getView(R.id.appointment_content);
        RelativeLayout layoutContent = dialog.getView(R.id.layout_content);
        TextView expiredTime = dialog.getView(R.id.expired_time);
        RelativeLayout layoutExpired = dialog.getView(R.id.layout_expired);
        Button btnSubmit = dialog.getView(R.id.btn_submit);


        // btn_back closes the dialog through this direct listener and also appears in the id list
        // routed to the shared handler below.
        dialog.getView(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Shows the commission as "(n)". Submit strips the parentheses from this text to get the
        // amount.
        final TextView commssionFinal = dialog.getView(R.id.commission_final);
        final SingleSliderSeekBar seekCommission = dialog.getView(R.id.seek_commission);

        // Step, maximum and default for the commission slider come from the server-side client
        // config in RuntimeData, which must be loaded before this dialog opens.
        SystemConfigClient systemConfigClient = RuntimeData.getInstance().getSystemConfigClient();
        int commissionStep = systemConfigClient.getPublishContentCommssionStep();
        int commissionMax = systemConfigClient.getPublishContentCommssionMax();
        int commissionDefault = systemConfigClient.getPublishContentCommssionDefault();
        // Step, maximum, then starting progress. Setting progress last lets it be placed against
        // the new step and range.
        seekCommission.setStepValue(commissionStep);
        seekCommission.setMaxValue(commissionMax);
        seekCommission.setProgress(commissionDefault);
        seekCommission.setOnSeekBarChangeListener(new SingleSliderSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SingleSliderSeekBar self, int newProgress) {
                // The "(n)" format is parsed back at submit. Changing it here without changing the
                // replace calls there breaks Double.valueOf.
                commssionFinal.setText("(" + newProgress + ")");
            }

            @Override
            public void onProgressBefore() {

            }

            @Override
            public void onProgressAfter() {

            }
        });


        appointmentContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Each entry must be a number followed by 小时, because submit removes 小时 and parses the
        // rest. For example, "2小时" becomes 2.0.
        String[] timeArr = {"1小时", "2小时", "3小时"};
        expiredTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createMenuDialog(context, timeArr,
                        new DialogUtil.MenuItemClickListener() {
                            @Override
                            public void click(int tag) {
                                // tag indexes the same timeArr, so the label always matches one of
                                // the three options.
                                expiredTime.setText(timeArr[tag]);
                            }
                        });
            }
        });

        // Half-opacity mask. Only btn_submit and btn_back are routed to the handler below.
        dialog.setMaskValue(0.5f)//设置蒙层透明度
                .setHeightRatio(1.0f)//设置高度比(绝对) 不设置默认布局文件中设置的高度 设置后宽度不会自适应布局文件中的宽度
                .setWidthRatio(1.0f)//设置宽度比(绝对) 不设置默认布局文件中设置的宽度 设置后高度不会自适应布局文件中的高度
                .setGravity(Gravity.CENTER)//设置窗口位置默认为中间(17) 3为窗口左边,5为窗口右边,48为窗口上边,80为窗口下边
                .setAnimationsStyle(R.style.dialog_translate)//设置窗口进出动画
                .setBgColor(Color.TRANSPARENT)//设置窗口主体颜色
                .setOnClickListener(new LDialog.DialogOnClickListener() {
                    @Override
                    public void onClick(View view, LDialog lDialog) {
                        // Submit is refused with a toast while any of the three texts is blank
                        // after trimming. Nothing is sent in that case.
                        if (view.getId() == R.id.btn_submit) {
                            //提交按钮
                            if (StringUtil.empty(appointmentContent.getText().toString().trim()) ||
                                    StringUtil.empty(expiredTime.getText().toString().trim()) ||
                                    StringUtil.empty(commssionFinal.getText().toString().trim())) {
                                ToastUtil.toastShortMessage("请填写完整信息后再提交！");
                                return;
                            }
                            // The content id travels as the view's tag, and the cast requires a
                            // Long there. A null tag fails when it is unboxed.
                            long contentId = (long) appointmentContent.getTag();
                            // The expiry is sent as hours. For example, "3小时" gives 3.0.
                            Double time = Double.valueOf(expiredTime.getText().toString().replace("小时", ""));
                            // For example, "(25)" gives a commission of 25.0.
                            Double commssion = Double.valueOf(commssionFinal.getText().toString().replace("(", "").replace(")", ""));
                            // All arguments are effectively final captures, so the retry below
                            // resends exactly the same appointment.
                            HttpModelUtil.getInstance().requestAppointment(Long.valueOf(targetId), contentId, commssion, time, new ResponseCallBack<Appointment>() {
                                @Override
                                public void onSuccess(Appointment data) {
                                    if (listener != null) {
                                        listener.onSuccess(data);
                                    }
                                    if (lDialog != null) {
                                        lDialog.dismiss();
                                    }
                                }

                                @Override
                                public boolean onFailed(int code, String msg) {
                                    ToastUtil.toastShortMessage(msg);
                                    return super.onFailed(code, msg);
                                }

                                @Override
                                public void retry() {
                                    // Resends with this same callback, so a later success still
                                    // notifies the listener and closes the dialog.
                                    HttpModelUtil.getInstance().requestAppointment(Long.valueOf(targetId), contentId, commssion, time, this);
                                }
                            });
                        } else if (view.getId() == R.id.btn_back) {
                            //返回按钮
                            lDialog.dismiss();
                        }
                    }
                }, R.id.btn_submit, R.id.btn_back)//设置监听，并可以选择设置窗口为不可点击突出或退出
                .show();
    }


    /******************************************************************
     *************************  红包  ********************************
     *************************************************************/
    public interface OnSendRedbagResultListener {
        /**
         * Receives the Redbag the server created; the dialog closes right after.
         */
        void onSuccess(Redbag data);
    }

    /**
     * Red-packet sender. The watcher keeps the total and the submit button in step with the typed
     * credit, and submit sends credit, message and type to sendRedbag. targetId must parse with
     * Long.valueOf.
     */
    public static void createSendRedbagDialog(final Context context, final String targetId, RedbagTypeEnum redbagType, final OnSendRedbagResultListener listener) {
        if (context == null) {
            ToastUtil.toastShortMessage(RuntimeData.getInstance().getContext().getString(R.string.dialog_not_allow));
            return;
        }
        LDialog dialogBase = new LDialog(context, R.layout.dialog_send_redbag);
        final LDialog dialog = dialogBase.with();
        TextView title = dialog.getView(R.id.title);
        final TextView creditTotal = dialog.getView(R.id.credit_total);
        final Button btnSubmit = dialog.getView(R.id.btn_submit);
        final EditText editCredit = dialog.getView(R.id.edit_credit);
        final EditText content = dialog.getView(R.id.content);

        // Contact and WeChat requests lock the message field and use a fixed hint as the message.
        // Any other type keeps the field editable and the layout's title.
        if (redbagType == RedbagTypeEnum.CONTACT_REDBAG) {
            content.setHint(R.string.send_redbag_hint_content_contact);
            content.setEnabled(false);
            title.setText(R.string.send_contact_redbag);
        } else if (redbagType == RedbagTypeEnum.WX_REDBAG) {
            // Same locked message as the contact case; only the title differs.
            content.setHint(R.string.send_redbag_hint_content_contact);
            content.setEnabled(false);
            title.setText("索要微信");
        }

        dialog.getView(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // After every edit, the credit text is turned into a displayed total and into the submit
        // button's enabled state.
        editCredit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Integer.valueOf throws on empty input, non-digits or values beyond int
                    // range, which sends control to the catch branch. For example, "15" shows
                    // 15.00 and "" shows 0.00.
                    int value = Integer.valueOf(s.toString());
                    creditTotal.setText(value + ".00");
                    // Only a positive whole number enables submit. Zero and negative values get
                    // the disabled look.
                    if (value > 0) {
                        btnSubmit.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.mipmap.send_redbag_btn_background_enable, null));
                        btnSubmit.setTextColor(context.getResources().getColor(R.color.white));
                        btnSubmit.setEnabled(true);
                    } else {
                        btnSubmit.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.mipmap.send_redbag_btn_background_disable, null));
                        btnSubmit.setTextColor(context.getResources().getColor(R.color.white_trans));
                        btnSubmit.setEnabled(false);
                    }
                } catch (Exception e) {
                    // Parse failure is treated the same as zero: disabled button and a 0.00 total.
                    btnSubmit.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.mipmap.send_redbag_btn_background_disable, null));
                    btnSubmit.setTextColor(context.getResources().getColor(R.color.white_trans));
                    btnSubmit.setEnabled(false);
                    creditTotal.setText("0.00");
                }

            }
        });
        dialog.setMaskValue(0.5f)//设置蒙层透明度
                .setHeightRatio(1.0f)//设置高度比(绝对) 不设置默认布局文件中设置的高度 设置后宽度不会自适应布局文件中的宽度
                .setWidthRatio(1.0f)//设置宽度比(绝对) 不设置默认布局文件中设置的宽度 设置后高度不会自适应布局文件中的高度
                .setGravity(Gravity.CENTER)//设置窗口位置默认为中间(17) 3为窗口左边,5为窗口右边,48为窗口上边,80为窗口下边
                .setAnimationsStyle(R.style.dialog_translate)//设置窗口进出动画
                .setBgColor(Color.TRANSPARENT)//设置窗口主体颜色
                .setOnClickListener(new LDialog.DialogOnClickListener() {
                    @Override
                    public void onClick(View view, LDialog lDialog) {
                        if (view.getId() == R.id.btn_submit) {
                            //提交按钮
                            String contents = "".equals(content.getText().toString()) ? content.getHint().toString() : content.getText().toString();
                            // Parsed again from the field. The watcher enables the button only
                            // when this parse gives a positive value.
                            int credit = Integer.valueOf(editCredit.getText().toString());
                            // Type and parsed values are captured so that retry resends the same
                            // red packet.
                            HttpModelUtil.getInstance().sendRedbag(Long.valueOf(targetId), credit, contents, redbagType, new ResponseCallBack<Redbag>() {
                                @Override
                                public void onSuccess(Redbag data) {
                                    if (listener != null) {
                                        listener.onSuccess(data);
                                    }
                                    if (lDialog != null) {
                                        lDialog.dismiss();
                                    }
                                }

                                @Override
                                public boolean onFailed(int code, String msg) {
                                    ToastUtil.toastShortMessage(msg);
                                    return super.onFailed(code, msg);
                                }

                                @Override
                                public void retry() {
                                    // Resending reuses this callback, keeping the listener and
                                    // dismiss behaviour.
                                    HttpModelUtil.getInstance().sendRedbag(Long.valueOf(targetId), credit, contents, redbagType, this);
                                }
                            });
                        } else if (view.getId() == R.id.btn_back) {
                            //返回按钮
                            lDialog.dismiss();
                        }
                    }
                }, R.id.btn_submit, R.id.btn_back)//设置监听，并可以选择设置窗口为不可点击突出或退出
                .show();
    }

    /******************************************************************
     *************************  急速接单  ********************************
     *************************************************************/
    public interface OnGoldServiceBuyResultListener {
        /**
         * Called after the payment dialog reports success; the purchase dialog is closed right
         * after.
         */
        void onSuccess();

        /**
         * Called when the user picks "稍后", before the dialog is dismissed.
         */
        void onCancle();

        /**
         * Part of the contract, but no shown path in createGoldServiceBuyDialog calls it.
         */
        void onFailed(int code, String msg);
    }

    /**
     * Shows a gold-service offer from userInfoOpen and opens the payment dialog on accept. It
     * closes only on a successful payment or on "稍后".
     */
    public static void createGoldServiceBuyDialog(final Context context, final UserInfoOpen userInfoOpen, final OnGoldServiceBuyResultListener listener) {
        if (context == null) {
            ToastUtil.toastShortMessage(RuntimeData.getInstance().getContext().getString(R.string.dialog_not_allow));
            return;
        }
        LDialog dialogBase = new LDialog(context, R.layout.custom_message_service_buy);
        final LDialog dialog = dialogBase.with();
        ((TextView) dialog.findViewById(R.id.btn_accept)).setText(context.getString(R.string.gold_service_buy_pay));
        ((TextView) dialog.findViewById(R.id.btn_refuse)).setText("稍后");

        AsyncImageView avatar = (AsyncImageView) dialog.findViewById(R.id.avatar);
        // The price line is formatted as commission/hours小时. For example, 50 and 2 show "50/2小时".
        avatar.setUrl(AvatarConvertUtil.convert(userInfoOpen.getPhotos())).load();
        ((TextView) dialog.findViewById(R.id.content)).setText(userInfoOpen.getSkilled() + "(预付费)");
        ((TextView) dialog.findViewById(R.id.money)).setText(userInfoOpen.getCommission() + "/" + userInfoOpen.getServiceHours() + "小时");
        TextView onlineTimeOne = ((TextView) dialog.findViewById(R.id.online_time_one));
        TextView onlineTimeTwo = ((TextView) dialog.findViewById(R.id.online_time_two));
        // Online time is stored as a JSON string array and read with a Gson TypeToken. Only the
        // first two entries are shown. A null or empty result leaves both labels as the layout
        // defines them.
        List<String> onlineTimeList = JsonUtil.fromJson(userInfoOpen.getOnlineTime(), new TypeToken<List<String>>() {
        }.getType());
        // The size checks reveal the first label for one entry and both for two or more.
        if (onlineTimeList != null && onlineTimeList.size() > 0) {
            if (onlineTimeList.size() >= 1) {
                onlineTimeOne.setVisibility(View.VISIBLE);
                onlineTimeOne.setText(onlineTimeList.get(0));
            }
            if (onlineTimeList.size() >= 2) {
                onlineTimeTwo.setVisibility(View.VISIBLE);
                onlineTimeTwo.setText(onlineTimeList.get(1));
            }
        }
        ((TextView) dialog.findViewById(R.id.status)).setVisibility(View.GONE);
        ((TextView) dialog.findViewById(R.id.time)).setVisibility(View.GONE);

        // Not cancelable, so the user has to accept or postpone.
        dialog.setCancelable(false);
        dialog.setMaskValue(0.5f)//设置蒙层透明度
                .setGravity(Gravity.CENTER)//设置窗口位置默认为中间(17) 3为窗口左边,5为窗口右边,48为窗口上边,80为窗口下边
                .setAnimationsStyle(R.style.dialog_translate)//设置窗口进出动画
                .setBgColor(Color.TRANSPARENT)//设置窗口主体颜色
                .setOnClickListener(new LDialog.DialogOnClickListener() {
                    @Override
                    public void onClick(View view, LDialog dialog1) {
                        // Accept opens createPayForWay on the top activity, not on the context
                        // given here, using the publish-content id as external info and the
                        // commission as the amount. Only success closes this dialog. A failed or
                        // abandoned payment leaves it open.
                        if (view.getId() == R.id.btn_accept) {
                            //立即支付
                            createPayForWay(PayForEnum.GOLD_SERVICER_COMMISSION, userInfoOpen.getPublishContentId() + "",
                                    userInfoOpen.getCommission().doubleValue(),
                                    new OnPayResultListener() {
                                        @Override
                                        public void onSuccess() {
                                            if (listener != null) {
                                                listener.onSuccess();
                                            }
                                            dialog.dismiss();
                                        }
                                    });
                        } else if (view.getId() == R.id.btn_refuse) {
                            //稍后
                            if (listener != null) {
                                // Postponing reports onCancle before dismissing.
                                listener.onCancle();
                            }
                            dialog1.dismiss();
                        }
                    }
                }, R.id.btn_accept, R.id.btn_refuse)//设置监听，并可以选择设置窗口为不可点击突出或退出
                .show();
    }


    /******************************************************************
     *************************  奖励  ********************************
     *************************************************************/

    public interface OnPayResultListener {
        /**
         * Called once the chosen payment route succeeds, before the payment dialog is dismissed.
         */
        void onSuccess();
    }

    /**
     * 支付
     *
     * @param amount
     */
    public static LDialog createPayForWay(PayForEnum payForEnum, String externalInfo, final double amount, final OnPayResultListener listener) {
        // Convenience overload that hosts the payment dialog on the top activity. A null activity
        // is handled by the overload, which toasts and returns null.
        Activity context = RuntimeData.getInstance().getTopActivity();
        return createPayForWay(context, payForEnum, externalInfo, amount, listener);
    }

    /**
     * Time the most recent payment dialog opened. Every charge event reports its duration from
     * this moment, and there is one value for the whole process, so opening another payment dialog
     * moves it.
     */
    static long chargeDialogTime = 0;

    /**
     * 支付
     *
     * @param context
     * @param externalInfo 支付外部信息
     * @param amount
     */
    public static LDialog createPayForWay(final Activity context, PayForEnum payForEnum, String externalInfo, final double amount, final OnPayResultListener listener) {
        if (context == null) {
            ToastUtil.toastShortMessage(RuntimeData.getInstance().getContext().getString(R.string.dialog_not_allow));
            return null;
        }
        // Timestamp first, then the DIALOG statistics event, so durations are measured from the
        // moment the dialog was requested.
        chargeDialogTime = System.currentTimeMillis();
        // The event records the pay purpose description and the requested amount.
        StatisticDataUpload.UploadEvent(ChargeEvent.builder().action(ChargeAction.DIALOG).type(payForEnum.getDesc()).info("数量：" + amount).build());

        LDialog dialogBase = new LDialog(context, R.layout.dialog_pay);
        final LDialog dialog = dialogBase.with();
        TextView tvPayMoney = (TextView) dialog.getView(R.id.tv_pay_money);
        TextView tvSeekMoney = (TextView) dialog.getView(R.id.tv_seek_money);
        final SingleSliderSeekBar seekMoney = (SingleSliderSeekBar) dialog.getView(R.id.seek_money);
        TextView tvBalancePay = (TextView) dialog.getView(R.id.tv_balance_pay);
        ImageView ivBalanceSelect = (ImageView) dialog.getView(R.id.iv_balance_select);
        ImageView ivAlipaySelect = (ImageView) dialog.getView(R.id.iv_alipay_select);
        ImageView ivWechatSelect = (ImageView) dialog.getView(R.id.iv_wechat_select);
        final ImageView ivArgentSelect = (ImageView) dialog.getView(R.id.iv_argument_select);
        // The agreement checkbox starts from the stored preference. Its tag mirrors the state, and
        // tv_pay checks the tag before paying.
        final boolean isArgentSelect = SpConfig.getInstance().getArgumentConfig();
        ivArgentSelect.setSelected(isArgentSelect);
        ivArgentSelect.setTag(isArgentSelect);

        // The fixed-amount label shows the raw double. For example, 30.0 prints as "¥ 30.0".
        tvPayMoney.setText("¥ " + amount);
        tvBalancePay.setText("余额支付(" + RuntimeData.getInstance().getUserInfo().getBalance() + ")");
        // The span covers characters 0 to 2, the 金额 prefix, and gives them a darker colour than
        // the rest.
        SpannableStringBuilder sb = new SpannableStringBuilder("金额(" + amount + ")");
        ForegroundColorSpan fcs = new ForegroundColorSpan(Color.parseColor("#333333"));
        sb.setSpan(fcs, 0, 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvSeekMoney.setText(sb);
        // The tag holds the amount as a Double. Every pay request reads the amount from this tag,
        // so slider changes reach the server and the (double) casts there need a Double.
        tvSeekMoney.setTag(amount);
        // Only rewards to a gold servicer let the user pick the amount, on a slider from 0 to 200
        // that starts at the requested amount. Every other purpose pays the fixed amount.
        if (payForEnum == PayForEnum.REWARD_GOLD_SERVICER) {
            tvPayMoney.setVisibility(View.INVISIBLE);
            tvSeekMoney.setVisibility(View.VISIBLE);
            seekMoney.setVisibility(View.VISIBLE);
            seekMoney.setMaxValue(200);
            seekMoney.setProgress(amount);
        } else {
            tvPayMoney.setVisibility(View.VISIBLE);
            tvSeekMoney.setVisibility(View.INVISIBLE);
            seekMoney.setVisibility(View.INVISIBLE);
        }


        // ivBalanceSelect's tag records the chosen method: 0 is balance, 1 is Alipay, 2 is WeChat.
        // Balance is preselected when it covers the amount. For example, an amount of 30 with a
        // balance of 20 preselects Alipay and greys out the balance row.
        if (amount <= RuntimeData.getInstance().getUserInfo().getBalance().floatValue()) {
            ivBalanceSelect.setTag(0);
            ivBalanceSelect.setSelected(true);
            ivAlipaySelect.setSelected(false);
            ivWechatSelect.setSelected(false);
            tvBalancePay.setTextColor(Color.parseColor("#333333"));
            tvBalancePay.setClickable(true);
            ivBalanceSelect.setVisibility(View.VISIBLE);
        } else {
            // Greyed out and unclickable. The radio is hidden, and the method tag falls back to
            // Alipay.
            tvBalancePay.setTextColor(Color.parseColor("#CCCCCC"));
            tvBalancePay.setClickable(false);
            ivBalanceSelect.setVisibility(View.INVISIBLE);
            ivBalanceSelect.setTag(1);
            ivBalanceSelect.setSelected(false);
            ivAlipaySelect.setSelected(true);
            ivWechatSelect.setSelected(false);

        }


        // Each slider move recomputes the amount and the default payment method.
        seekMoney.setOnSeekBarChangeListener(new SingleSliderSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SingleSliderSeekBar self, int newProgress) {
                // Progress 0 is raised to 1, so a reward is never below 1.
                int money = newProgress == 0 ? 1 : newProgress;

                SpannableStringBuilder sb = new SpannableStringBuilder("金额(" + money + ")");
                ForegroundColorSpan fcs = new ForegroundColorSpan(Color.parseColor("#333333"));
                sb.setSpan(fcs, 0, 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                tvSeekMoney.setText(sb);
                // Stored as a Double, matching the type set at dialog creation.
                tvSeekMoney.setTag(Double.valueOf(money));


                // Every move re-runs the balance check and resets the method, so an earlier manual
                // choice of WeChat is replaced by balance or Alipay.
                if (money <= RuntimeData.getInstance().getUserInfo().getBalance()) {
                    tvBalancePay.setTextColor(Color.parseColor("#333333"));
                    tvBalancePay.setClickable(true);
                    ivBalanceSelect.setVisibility(View.VISIBLE);
                    ivBalanceSelect.setSelected(true);
                    ivAlipaySelect.setSelected(false);
                    ivWechatSelect.setSelected(false);
                    ivBalanceSelect.setTag(0);
                } else {
                    tvBalancePay.setTextColor(Color.parseColor("#CCCCCC"));
                    tvBalancePay.setClickable(false);
                    ivBalanceSelect.setVisibility(View.INVISIBLE);
                    ivBalanceSelect.setSelected(false);
                    ivAlipaySelect.setSelected(true);
                    ivWechatSelect.setSelected(false);
                    ivBalanceSelect.setTag(1);
                }


            }

            @Override
            public void onProgressBefore() {

            }

            @Override
            public void onProgressAfter() {

            }
        });

        dialog.setMaskValue(0.5f)//设置蒙层透明度
                .setHeightRatio(1.0f)//设置高度比(绝对) 不设置默认布局文件中设置的高度 设置后宽度不会自适应布局文件中的宽度
                .setWidthRatio(1.0f)//设置宽度比(绝对) 不设置默认布局文件中设置的宽度 设置后高度不会自适应布局文件中的高度
                .setGravity(Gravity.CENTER)//设置窗口位置默认为中间(17) 3为窗口左边,5为窗口右边,48为窗口上边,80为窗口下边
                .setAnimationsStyle(R.style.dialog_translate)//设置窗口进出动画
                .setBgColor(Color.TRANSPARENT)//设置窗口主体颜色
                .setOnClickListener((View view, LDialog lDialog) -> {
                    // One handler serves every registered id. The method buttons only change
                    // selection state and the tag, and tv_pay acts on them.
                    switch (view.getId()) {
                        case R.id.tv_back:
                            //返回按钮
                            lDialog.dismiss();
                            break;
                        case R.id.iv_argument_select:
                            // The toggle reads the stored preference, not the tag, then writes the
                            // new value to SpConfig, the checkbox and the tag together.
                            boolean selected = SpConfig.getInstance().getArgumentConfig();
                            SpConfig.getInstance().setArgumentConfig(!selected);
                            ivArgentSelect.setSelected(!selected);
                            ivArgentSelect.setTag(!selected);
                            break;

                        case R.id.tv_argument:
                            //点击协议
                            ToWebViewActivityUtil.withInfo(WebviewInfoEnum.CHARGE_AGREE);
                            break;

                        // Both the radio image and the Alipay row icon select Alipay.
                        case R.id.iv_alipay_select:
                        case R.id.iv_alipay:
                            //支付宝
                            ivBalanceSelect.setSelected(false);
                            ivAlipaySelect.setSelected(true);
                            ivWechatSelect.setSelected(false);
                            ivBalanceSelect.setTag(1);
                            break;

                        case R.id.iv_wechat_select:
                        case R.id.iv_wechat:
                            //微信
                            ivBalanceSelect.setSelected(false);
                            ivAlipaySelect.setSelected(false);
                            ivWechatSelect.setSelected(true);
                            ivBalanceSelect.setTag(2);
                            break;

                        // Choosing balance sets tag 0. The balance checked when the dialog opened
                        // or the slider moved decides whether this row is enabled.
                        case R.id.iv_balance_select:
                        case R.id.tv_balance_pay:
                            //余额
                            ivBalanceSelect.setSelected(true);
                            ivWechatSelect.setSelected(false);
                            ivAlipaySelect.setSelected(false);
                            ivBalanceSelect.setTag(0);
                            break;


                        case R.id.tv_pay:
                            // Paying is blocked with a toast until the agreement tag is true.
                            if (!(Boolean) ivArgentSelect.getTag()) {
                                ToastUtil.toastLongMessage("请先勾选同意《悦技充值协议》");
                                return;
                            }
                            // Maps the method tag to a label for statistics: 1 gives Alipay, 2
                            // gives WeChat, and anything else gives balance.
                            String payType = (int) ivBalanceSelect.getTag() == 1 ? "支付宝支付" : (int) ivBalanceSelect.getTag() == 2 ? "微信支付" : "余额支付";
                            StatisticDataUpload.UploadEvent(ChargeEvent.builder().action(ChargeAction.REQUEST_PAY).type(payForEnum.getDesc()).style(payType).info("数量："+tvSeekMoney.getTag())
                                    .duration(System.currentTimeMillis() - chargeDialogTime).build());

                            //确认支付
                            switch ((int) ivBalanceSelect.getTag()) {
                                // Balance is settled server-side. On success the listener runs,
                                // the dialog closes and PAY_SUCCESS is reported. On failure the
                                // server message is reported and toasted, and the dialog stays
                                // open.
                                case 0:
                                    //余额支付
                                    HttpModelUtil.getInstance().payBalance((double) tvSeekMoney.getTag(), payForEnum, externalInfo, new ResponseCallBack<String>() {
                                        @Override
                                        public void onSuccess(String data) {
                                            if (listener != null) {
                                                listener.onSuccess();
                                            }
                                            if (lDialog != null) {
                                                lDialog.dismiss();
                                            }
                                            StatisticDataUpload.UploadEvent(ChargeEvent.builder().action(ChargeAction.PAY_SUCCESS).type(payForEnum.getDesc()).style("余额支付").info("数量："+tvSeekMoney.getTag())
                                                    .duration(System.currentTimeMillis() - chargeDialogTime).build());
                                        }

                                        @Override
                                        public boolean onFailed(int code, String msg) {
                                            StatisticDataUpload.UploadEvent(ChargeEvent.builder().action(ChargeAction.PAY_FAILED).type(payForEnum.getDesc()).style("余额支付").info("数量："+tvSeekMoney.getTag()+"==错误："+msg)
                                                    .duration(System.currentTimeMillis() - chargeDialogTime).build());
                                            ToastUtil.toastShortMessage(msg);
                                            return super.onFailed(code, msg);
                                        }

                                        @Override
                                        public void retry() {
                                            HttpModelUtil.getInstance().payBalance((double) tvSeekMoney.getTag(), payForEnum, externalInfo, this);
                                        }
                                    });

                                    break;

                                // Alipay is a two-step flow. The server first returns an order
                                // string, which is then handed to the Alipay SDK, and only the
                                // SDK's success callback notifies the listener and closes the
                                // dialog.
                                case 1:
                                    //支付宝
                                    HttpModelUtil.getInstance().payAlipay((double) tvSeekMoney.getTag(), 0, payForEnum, externalInfo, new ResponseCallBack<String>() {
                                        @Override
                                        public void onSuccess(String data) {
                                            // context is the host activity, which the SDK call
                                            // receives.
                                            Alipay.getInstance().pay(context, data, new RechargeResultListener() {
                                                @Override
                                                public void onSuccess(String errorCode, String errorMsg) {
                                                    StatisticDataUpload.UploadEvent(ChargeEvent.builder().action(ChargeAction.PAY_SUCCESS).type(payForEnum.getDesc()).style("支付宝支付").info("数量："+tvSeekMoney.getTag())
                                                            .duration(System.currentTimeMillis() - chargeDialogTime).build());
                                                    if (listener != null)
                                                        listener.onSuccess();
                                                    if (lDialog != null) {
                                                        lDialog.dismiss();
                                                    }

                                                }

                                                @Override
                                                public void onFailure(String error) {
                                                    StatisticDataUpload.UploadEvent(ChargeEvent.builder().action(ChargeAction.PAY_FAILED).type(payForEnum.getDesc()).style("支付宝支付").info("数量："+tvSeekMoney.getTag()+"==错误："+error)
                                                            .duration(System.currentTimeMillis() - chargeDialogTime).build());
                                                    // An SDK failure only toasts and reports PAY_FAILED.
                                                    // The dialog stays open so another method or another
                                                    // try is possible.
                                                    ToastUtil.toastShortMessage("支付失败");
                                                }
                                            });
                                        }

                                        @Override
                                        public boolean onFailed(int code, String msg) {
                                            ToastUtil.toastShortMessage(msg);
                                            return super.onFailed(code, msg);
                                        }

                                        @Override
                                        public void retry() {
                                            HttpModelUtil.getInstance().payAlipay((double) tvSeekMoney.getTag(), 0, payForEnum, externalInfo, this);
                                        }
                                    });

                                    break;

                                // WeChat is also two-step. The server's PayResponse carries the
                                // signed fields that WXPay needs, and only WXPay's success
                                // callback completes the payment.
                                case 2:
                                    //微信支付
                                    HttpModelUtil.getInstance().payWechat((double) tvSeekMoney.getTag(), 0, payForEnum, externalInfo, new ResponseCallBack<PayResponse>() {
                                        @Override
                                        public void onSuccess(PayResponse data) {
                                            LogUtil.d(TAG, "data == " + data.toString());
                                            // The fields are passed through in the order WXPay.pay
                                            // takes them, unchanged from the server response.
                                            WXPay.getInstance().pay(context, data.getAppId(), data.getPartnerId(), data.getPrepayId(), data.getPackAge(), data.getNonceStr(), data.getTimeStamp(), data.getPaySign(),
                                                    new RechargeResultListener() {
                                                        @Override
                                                        public void onSuccess(String errorCode, String errorMsg) {
                                                            StatisticDataUpload.UploadEvent(ChargeEvent.builder().action(ChargeAction.PAY_SUCCESS).type(payForEnum.getDesc()).style("微信支付").info("数量："+tvSeekMoney.getTag())
                                                                    .duration(System.currentTimeMillis() - chargeDialogTime).build());
                                                            if (listener != null) {
                                                                listener.onSuccess();
                                                            }
                                                            if (lDialog != null) {
                                                                lDialog.dismiss();
                                                            }
                                                        }

                                                        @Override
                                                        public void onFailure(String error) {
                                                            StatisticDataUpload.UploadEvent(ChargeEvent.builder().action(ChargeAction.PAY_FAILED).type(payForEnum.getDesc()).style("微信支付").info("数量："+tvSeekMoney.getTag()+"==错误："+error)
                                                                    .duration(System.currentTimeMillis() - chargeDialogTime).build());
                                                            ToastUtil.toastShortMessage("支付失败");
                                                        }
                                                    });

                                        }

                                        @Override
                                        public boolean onFailed(int code, String msg) {
                                            ToastUtil.toastShortMessage(msg);
                                            return super.onFailed(code, msg);
                                        }

                                        @Override
                                        public void retry() {
                                            HttpModelUtil.getInstance().payWechat((double) tvSeekMoney.getTag(), 0, payForEnum, externalInfo, this);
                                        }
                                    });

                                    break;
                            }
                            break;
                    }
                }, R.id.tv_back, R.id.iv_alipay_select, R.id.iv_alipay, R.id.iv_wechat_select, R.id.iv_wechat, R.id.tv_balance_pay, R.id.iv_balance_select, R.id.iv_argument_select, R.id.tv_argument, R.id.tv_pay)//设置监听，并可以选择设置窗口为不可点击突出或退出
                .show();
        // Returns the inflated base instance, already showing, or null when there was no activity.
        return dialogBase;
    }


    /**
     * Shows the chat charge notice for the current gender. Any gender other than GIRL or BOY shows
     * nothing, and oneBtnListener is never called.
     */
    public static void createChatChargeAlert(CommonDialogUtil.OnOneBtnListener oneBtnListener) {
        Context context = RuntimeData.getInstance().getTopActivity();
        if (context == null) {
            ToastUtil.toastShortMessage(RuntimeData.getInstance().getContext().getString(R.string.dialog_not_allow));
            return;
        }
        // The text picks the boy string for BOY and the girl string for anything else.
        String content = context.getString(RuntimeData.getInstance().getGender() == GenderEnum.BOY ? R.string.chat_charge_alert_boy : R.string.chat_charge_alert_girl);
        // Both branches build the same one-button dialog and differ only in the text chosen above.
        if (RuntimeData.getInstance().getGender() == GenderEnum.GIRL) {
            CommonDialogUtil.createOneBtnConfirmDialog(context, "尊敬的用户", content, "已知晓", oneBtnListener);
        } else if (RuntimeData.getInstance().getGender() == GenderEnum.BOY) {
            CommonDialogUtil.createOneBtnConfirmDialog(context, "尊敬的用户", content, "已知晓", oneBtnListener);
        }
    }


    /******************************************************************
     ***************************  VIP/权限  *****************************
     ******************************************************************/
    public static LDialog createVipOrAuthDialog(Context context, final DialogEnum dialogEnum) {
        long dialogTime = System.currentTimeMillis();

        if (context == null) {
            ToastUtil.toastShortMessage(RuntimeData.getInstance().getContext().getString(R.string.dialog_not_allow));
            return null;
        }
        LDialog dialogBase = new LDialog(context, R.layout.item_dialog_vip_or_auth);
        final LDialog dialog = dialogBase.with();
        TextView tvBottomTips = (TextView) dialog.getView(R.id.bottom_tips);
        ImageView ivBac = (ImageView) dialog.getView(R.id.iv_bac);


        // AUTH gets the girl background and text, VIP the boy ones. Any other DialogEnum value
        // keeps the layout defaults.
        switch (dialogEnum) {
            case AUTH:
                tvBottomTips.setText("快速找到活动，立马轻松赚Q\n缘分不等待");
                ivBac.setImageResource(R.mipmap.tequan_bac_girl);
                break;

            case VIP:
                tvBottomTips.setText("快速找到同好互动\n缘分不等待");
                ivBac.setImageResource(R.mipmap.tequan_bac_boy);
                break;
        }

        dialog.setMaskValue(0.5f)//设置蒙层透明度
                .setHeightRatio(1.0f)//设置高度比(绝对) 不设置默认布局文件中设置的高度 设置后宽度不会自适应布局文件中的宽度
                .setWidthRatio(1.0f)//设置宽度比(绝对) 不设置默认布局文件中设置的宽度 设置后高度不会自适应布局文件中的高度
                .setGravity(Gravity.CENTER)//设置窗口位置默认为中间(17) 3为窗口左边,5为窗口右边,48为窗口上边,80为窗口下边
                .setAnimationsStyle(R.style.dialog_translate)//设置窗口进出动画
                .setBgColor(Color.TRANSPARENT)//设置窗口主体颜色
                .setOnClickListener(new LDialog.DialogOnClickListener() {
                    @Override
                    public void onClick(View view, LDialog dialog1) {
                        switch (view.getId()) {
                            case R.id.iv_del: //关闭
                                dialog1.dismiss();
                                break;

                            case R.id.tv_submit: //去开通会员
                                // Both enum values lead to the VIP recharge screen, and the dialog
                                // then closes.
                                if (dialogEnum == DialogEnum.AUTH) {
                                    ToChargeActivityUtil.toVipRecharge();
                                } else {
                                    ToChargeActivityUtil.toVipRecharge();
                                }
                                dialog1.dismiss();
                                break;
                        }
                    }
                }, R.id.tv_submit, R.id.iv_del)//设置监听，并可以选择设置窗口为不可点击突出或退出
                .show();
        return dialog;
    }

    /**
     * Shows an invitation from signUp with the inviter's profile summary. "Not now" and "view"
     * both mark all waiting sign-ups as read before closing, and tapping the avatar opens the
     * profile with the dialog left open.
     */
    public static void createSignUp(final SignUp signUp) {
        Activity context = RuntimeData.getInstance().getTopActivity();
        if (context == null) {
            ToastUtil.toastShortMessage(RuntimeData.getInstance().getContext().getString(R.string.dialog_not_allow));
            return;
        }
        LDialog dialogBase = new LDialog(context, R.layout.dialog_signup);
        final LDialog dialog = dialogBase.with();
        TextView title = dialogBase.getView(R.id.title);
        title.setText("您收到新的邀请 待您确认");
        TextView nick = dialogBase.getView(R.id.tv_nick);
        TextView age = dialogBase.getView(R.id.tv_age);
        ImageView grade = dialogBase.getView(R.id.tv_grade);
        TextView score = dialogBase.getView(R.id.tv_credit_score);
        TextView distance = dialogBase.getView(R.id.tv_distance);
        AsyncImageView pic = dialogBase.getView(R.id.iv_pic);
        TextView content = dialogBase.getView(R.id.tv_content);

        // The distance text needs the current location from RuntimeData and the target's
        // coordinates. locationInfo must be non-null here.
        LocationInfo locationInfo = RuntimeData.getInstance().getLocationInfo();
        String distanceStr = DistanceUtil.getDistance(locationInfo.getLatitude(), locationInfo.getLongitude(), signUp.getTargetLatitude(), signUp.getTargetLongitude());
        nick.setText(signUp.getTargetNickname());
        distance.setText(distanceStr);
        score.setText("信用分 · " + signUp.getTargetCreditScore() + "分");
        content.setText("邀请您:  " + signUp.getPublishContent());
        pic.setUrl(AvatarConvertUtil.convert(signUp.getTargetPhotos())).load();
        // Age is filled only when a birthday exists. Otherwise the label keeps its layout text.
        if (signUp.getTargetBirthday() != null) {
            age.setText(DateUtil.getAge(String.valueOf(signUp.getTargetBirthday())));
        }
        // The VIP grade icon depends on both the target's gender and grade.
        grade.setImageResource(UserInfoConvertUtil.vipGradeToRes(GenderEnum.getByValue(signUp.getTargetGender()), signUp.getTargetVipGrade()));

        // getByValue must return a constant here, since switching on a null enum reference throws
        // NullPointerException. Values other than BOY and GIRL keep the layout styling.
        switch (GenderEnum.getByValue(signUp.getTargetGender())) {
            case BOY: //男生
                age.setBackgroundResource(R.drawable.shape_bac_sex_man);
                Drawable drawableBoy = context.getResources().getDrawable(R.drawable.ic_sex_man_white);
                // setCompoundDrawables draws nothing without bounds, so each icon gets bounds from
                // its minimum size first.
                drawableBoy.setBounds(0, 0, drawableBoy.getMinimumWidth(), drawableBoy.getMinimumHeight());
                age.setCompoundDrawables(drawableBoy, null, null, null);

                break;
            case GIRL: //女生
                age.setBackgroundResource(R.drawable.shape_bac_sex_women);
                Drawable drawableGirl = context.getResources().getDrawable(R.drawable.ic_sex_woman_white);
                drawableGirl.setBounds(0, 0, drawableGirl.getMinimumWidth(), drawableGirl.getMinimumHeight());
                age.setCompoundDrawables(drawableGirl, null, null, null);
                break;
            default:
                break;
        }

        dialog.setMaskValue(0.5f)//设置蒙层透明度
                .setHeightRatio(1.0f)//设置高度比(绝对) 不设置默认布局文件中设置的高度 设置后宽度不会自适应布局文件中的宽度
                .setWidthRatio(1.0f)//设置宽度比(绝对) 不设置默认布局文件中设置的宽度 设置后高度不会自适应布局文件中的高度
                .setGravity(Gravity.CENTER)//设置窗口位置默认为中间(17) 3为窗口左边,5为窗口右边,48为窗口上边,80为窗口下边
                .setAnimationsStyle(R.style.dialog_translate)//设置窗口进出动画
                .setBgColor(Color.TRANSPARENT)//设置窗口主体颜色
                .setOnClickListener((View view, LDialog dialog1) -> {
                    switch (view.getId()) {
                        // Marks every WAITING_ACCEPT sign-up as read, not only this one, then
                        // closes.
                        case R.id.item_cancel:
                            //暂不
                            HttpModelUtil.getInstance().readAllSignUp(SignUpStatusEnum.WAITING_ACCEPT);
                            dialogBase.dismiss();
                            break;
                        // Opens the inviter's profile by userId and leaves the dialog up.
                        case R.id.iv_pic:
                            //查看个人信息
                            MeetUtils.startActivity(PersonalDetailActivity.class, "userId", signUp.getUserId().longValue());
                            break;
                        case R.id.item_confirm:
                            //立即查看
                            HttpModelUtil.getInstance().readAllSignUp(SignUpStatusEnum.WAITING_ACCEPT);

                            // Gold-service invitations open a chat with the target directly. Every
                            // other type posts a page-direct event for the sign-up waiting-confirm
                            // page.
                            if (signUp.getSignUpType() == SignUpTypeEnum.GOLDSERVICE.getCode()) { //如果是黄金服务
                                ToChatActivityUtil.goWithInfo(context, signUp.getTargetId() + "", signUp.getTargetNickname(), AvatarConvertUtil.convert(signUp.getTargetPhotos()));
                            } else {
                                // The page tag comes from PageDirectEnum so the receiver can
                                // switch to the right top-level page first.
                                RxBusStick.getInstance().postSticky(PageDirectEvent.builder().pageDirectEnum(PageDirectEnum.SIGN_WAITING_CONFIRM_PAGE).pageTag(PageDirectEnum.getFirstLevelPageTag(PageDirectEnum.SIGN_WAITING_CONFIRM_PAGE)).build());
                            }

                            dialogBase.dismiss();
                            break;
                        default:
                            break;
                    }
                }, R.id.item_cancel, R.id.item_confirm, R.id.iv_pic)//设置监听，并可以选择设置窗口为不可点击突出或退出
                .show();
    }


    /******************************************************************
     ***************************  软件升级  *****************************
     ******************************************************************/

    public static void createUpdateDialog(Context context, AppVersion appVersion) {
        // Upgrade prompt. Whether it is forced or a brand upgrade decides the labels, what cancel
        // does and whether the dialog may close, and confirm either downloads and installs the APK
        // or falls back to the store URL.
        if (context == null) {
            ToastUtil.toastShortMessage(RuntimeData.getInstance().getContext().getString(R.string.dialog_not_allow));
            return;
        }


        SoftUpdateType softUpdateType;
        // Used only to pick the statistics type. Cancelability below is derived from the same
        // field through YesOrNoEnum.
        boolean isForceUpgradeFlag = appVersion.getIsForceUpdate() == 1;
        if (isForceUpgradeFlag) {
            softUpdateType = SoftUpdateType.FORCE_UPDATE;
        } else {
            softUpdateType = SoftUpdateType.NORMAL;
        }
        //友盟统计弹窗展示 事件
        StatisticDataUpload.UploadEvent(SoftUpdateEvent.builder().action(SoftUpdateAction.DIALOG).softUpdateType(softUpdateType).updateContent(appVersion.getVersionDesc()).version(appVersion.getAppVersionName()).build());


        boolean finalCancelable;	//软件弹窗，是否可以取消
        boolean brandUpgrade;	//是否品牌升级
        // A forced update gives a dialog that cannot be cancelled. brandUpgrade makes cancel act
        // as a store link even when the update is optional.
        finalCancelable = appVersion.getIsForceUpdate() == YesOrNoEnum.YES.getTypeCode() ? false : true;
        brandUpgrade = appVersion.getIsBrandUpgrading() == YesOrNoEnum.YES.getTypeCode() ? true : false;


        LDialog dialogBase = new LDialog(context, R.layout.dialog_update);
        final LDialog dialog = dialogBase.with();

        TextView updateTitle = (TextView) dialog.findViewById(R.id.tv_title);
        TextView lastVersion = (TextView) dialog.findViewById(R.id.last_version);
        lastVersion.setText("最新版本(" + appVersion.getAppVersionName() + ")");
        TextView versionDesc = (TextView) dialog.findViewById(R.id.version_desc);
        versionDesc.setText(appVersion.getVersionDesc());
        // The HTML-rendered description replaces the plain text set on the line above.
        versionDesc.setText(Html.fromHtml(appVersion.getVersionDesc()));
        final ProgressBar downloadProgressBar = (ProgressBar) dialog.findViewById(R.id.download_progress_bar);
        final TextView tvProgress = (TextView) dialog.findViewById(R.id.tv_progress);
        final TextView tvConfirm = (TextView) dialog.findViewById(R.id.tv_confirm);
        final TextView tvCancel = (TextView) dialog.findViewById(R.id.tv_cancel);


        /**
         * 按照视图显示
         */
        if (!finalCancelable || brandUpgrade) {	//如果被强制升级，或是品牌升级

            // In forced or brand upgrades, cancel always reads as a store update and the title
            // says the version is no longer maintained.
            tvCancel.setText("应用市场更新");

            /**
             * 不可取消时，可能是：品牌升级	/	强制升级
             */
            updateTitle.setText("您使用的版本已停止维护");
        } else {	//如果不是强制升级，并且可以取消

            /**
             * 值不为空
             */
            if (!StringUtil.empty(appVersion.getAppStoreUrl())) {
                // An optional update relabels cancel to the store only when a store URL exists.
                // Otherwise the layout's cancel label stays and cancel closes the dialog.
                tvCancel.setText("应用市场更新");
            }
        }


        dialog.setGravity(Gravity.CENTER)//设置窗口位置默认为中间(17) 3为窗口左边,5为窗口右边,48为窗口上边,80为窗口下边
                .setAnimationsStyle(R.style.dialog_translate)//设置窗口进出动画
                .setOnClickListener(new LDialog.DialogOnClickListener() {
                    @Override
                    public void onClick(View view, LDialog dialog) {
                        switch (view.getId()) {
                            // Cancel either opens the store or closes the dialog, never both.
                            // Opening the store leaves the dialog up.
                            case R.id.tv_cancel:
                                // Optional update: a store URL opens the browser, and with no URL
                                // the dialog is dismissed. Forced or brand: the store opens if a
                                // URL exists, and the dialog is never closed here.
                                if (finalCancelable && !brandUpgrade) {
                                    if (!StringUtil.empty(appVersion.getAppStoreUrl())) {
                                        StatisticDataUpload.UploadEvent(SoftUpdateEvent.builder().action(SoftUpdateAction.BUTTON_CLICK).btnClick(SoftUpdateBtnClick.UPDATE_EXTERNAL).softUpdateType(softUpdateType).updateContent(appVersion.getVersionDesc()).version(appVersion.getAppVersionName()).build());
                                        IntentUtil.goBrowser(context, appVersion.getAppStoreUrl());
                                    } else {
                                        StatisticDataUpload.UploadEvent(SoftUpdateEvent.builder().action(SoftUpdateAction.BUTTON_CLICK).btnClick(SoftUpdateBtnClick.CANCEL).softUpdateType(softUpdateType).updateContent(appVersion.getVersionDesc()).version(appVersion.getAppVersionName()).build());
                                        //映射 事件---点击 取消按钮
                                        dialog.dismiss();
                                    }
                                } else {
                                    //映射 事件---点击 去应用市场升级按钮
                                    StatisticDataUpload.UploadEvent(SoftUpdateEvent.builder().action(SoftUpdateAction.BUTTON_CLICK).btnClick(SoftUpdateBtnClick.UPDATE_EXTERNAL).updateContent(appVersion.getVersionDesc()).version(appVersion.getAppVersionName()).build());
                                    if (!StringUtil.empty(appVersion.getAppStoreUrl())) {
                                        IntentUtil.goBrowser(context, appVersion.getAppStoreUrl());
                                    }
                                }
                                break;
                            case R.id.tv_confirm:
                                // The button's own text is the state flag: "立即更新" starts a
                                // download, and "后台下载" means one is running. Relabelling either
                                // string here or below changes which branch runs.
                                if ("立即更新".equals(tvConfirm.getText().toString())) {
                                    StatisticDataUpload.UploadEvent(SoftUpdateEvent.builder().action(SoftUpdateAction.BUTTON_CLICK).btnClick(SoftUpdateBtnClick.GO_UPDATE).softUpdateType(softUpdateType).updateContent(appVersion.getVersionDesc()).version(appVersion.getAppVersionName()).build());
                                    //映射 事件---点击 立即更新按钮
                                    //下载apk,并安装
                                    if (StringUtil.empty(appVersion.getFileUrl())) {	//没有下载地址时，前往应用市场升级
                                        // With no APK URL the user is sent to the store, or told
                                        // to upgrade manually, and the download is never started.
                                        if (!StringUtil.empty(appVersion.getAppStoreUrl())) {
                                            IntentUtil.goBrowser(context, appVersion.getAppStoreUrl());
                                        } else {
                                            ToastUtil.toastLongMessage("请前往应用市场手动升级！");
                                        }
                                        return;		//结束
                                    }

                                    downloadProgressBar.setVisibility(View.VISIBLE);
                                    tvProgress.setVisibility(View.VISIBLE);
                                    tvConfirm.setText("后台下载");
                                    tvProgress.setText("连接中...");

                                    // The progress and failure callbacks switch to the UI thread
                                    // through runOnUiThread, which requires context to be an
                                    // Activity.
                                    DownloadUtil.getInstance().downloadFile(appVersion.getFileUrl(), new OnFileDownloadCallback() {
                                        @Override
                                        public void onStart() {
                                            LogUtil.d(TAG, "下载进度：onStart");
                                        }

                                        @Override
                                        public void onProgress(final int currentLength) {
                                            LogUtil.d(TAG, "下载进度：" + currentLength);
                                            ((Activity) context).runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // currentLength is displayed out of 100. For
                                                    // example, 42 shows "42/100" and moves the bar to
                                                    // 42.
                                                    tvProgress.setText(currentLength + "/100");
                                                    downloadProgressBar.setProgress(currentLength);
                                                }
                                            });
                                        }

                                        @Override
                                        public void onFinish(String path) {
                                            LogUtil.d(TAG, "下载进度：onFinish==保存路径：" + path);
                                            // Only optional updates close on completion. A forced
                                            // update keeps the prompt up while the installer is
                                            // launched.
                                            if (finalCancelable) { //软件升级可取消时关闭弹窗
                                                dialog.dismiss();
                                            }
                                            // Installs from the saved path on the same context the
                                            // dialog was built with.
                                            ApkInstallUtil.installApk(context, path);
                                        }

                                        @Override
                                        public void onFailure() {
                                            LogUtil.d(TAG, "下载进度：onFailure");
                                            ((Activity) context).runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // Hiding the progress and restoring "立即更新" makes the
                                                    // next tap start a fresh download.
                                                    downloadProgressBar.setVisibility(View.GONE);
                                                    tvProgress.setVisibility(View.GONE);
                                                    tvConfirm.setText("立即更新");
                                                    ToastUtil.toastShortMessage("下载错误");
                                                }
                                            });
                                        }
                                    });
                                } else { //如果显示的是后台下载
                                    // Background download only reports the click. An optional
                                    // update closes the dialog and the download continues, while a
                                    // forced one stays on screen.
                                    StatisticDataUpload.UploadEvent(SoftUpdateEvent.builder().action(SoftUpdateAction.BUTTON_CLICK).btnClick(SoftUpdateBtnClick.BACKGROUND_DOWNLOAD).softUpdateType(softUpdateType).updateContent(appVersion.getVersionDesc()).version(appVersion.getAppVersionName()).build());
                                    //映射 事件---点击 后台下载按钮
                                    //静默下载,或是hide弹窗
                                    if (finalCancelable) { //点击后台下载,同时软件升级可取消
                                        dialog.dismiss();
                                    }
                                }
                                break;
                        }
                    }
                }, R.id.tv_confirm, R.id.tv_cancel);//设置监听，并可以选择设置窗口为不可点击突出或退出
        // Applied after the listener is set and before show, so a forced upgrade cannot be
        // dismissed with back or an outside tap.
        dialog.setCancelable(finalCancelable);    //为false 表示弹窗不可取消
        dialog.show();
    }
}
