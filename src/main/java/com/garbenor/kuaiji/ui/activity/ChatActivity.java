/*
 * Runs a one-to-one chat screen on top of the Tencent UIKit ChatLayout. chat() reads the peer's
 * ChatInfo from the launching intent, and initView sets up the title bar, message list, input
 * panel and sticker store. The screen offers actions such as gifts, WeChat or phone exchange red
 * bags, invitations, SMS reminders, follow, report, block and share. Most actions call
 * HttpModelUtil with the peer id parsed from mChatInfo. On success they either toast the server's
 * text or insert a custom JSON card into the conversation through chatLayout.sendMessage. Card
 * status changes and tips arrive over RxBus, and the presenter reports back through the
 * ActivityChatContract.View methods.
 */
package com.garbenor.kuaiji.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.dongtu.sdk.model.DTImage;
import com.dongtu.store.DongtuStore;
import com.dongtu.store.visible.messaging.DTStoreSendMessageListener;
import com.dongtu.store.visible.messaging.DTStoreSticker;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.popup.QMUIPopups;
import com.qmuiteam.qmui.widget.popup.QMUIQuickAction;
import com.garbenor.kuaiji.BaseApplication;
import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.adapter.GiftAutoMaticPageAdapter;
import com.garbenor.kuaiji.common.base.BaseActivity;
import com.garbenor.kuaiji.common.bean.CustomMessageBean;
import com.garbenor.kuaiji.common.bean.CustomMessageEmoji;
import com.garbenor.kuaiji.common.bean.CustomerServiceChatSessionInfo;
import com.garbenor.kuaiji.common.bean.Gift;
import com.garbenor.kuaiji.common.bean.LoveValue;
import com.garbenor.kuaiji.common.bean.Redbag;
import com.garbenor.kuaiji.common.bean.SignUp;
import com.garbenor.kuaiji.common.bean.UserInfoOpen;
import com.garbenor.kuaiji.common.constant.Constants;
import com.garbenor.kuaiji.common.constant.RuntimeData;
import com.garbenor.kuaiji.common.enums.CustomMessageType;
import com.garbenor.kuaiji.common.enums.DialogEnum;
import com.garbenor.kuaiji.common.enums.EmojiTypeEnum;
import com.garbenor.kuaiji.common.enums.GenderEnum;
import com.garbenor.kuaiji.common.enums.PayForEnum;
import com.garbenor.kuaiji.common.enums.RedbagStatusEnum;
import com.garbenor.kuaiji.common.enums.RedbagTypeEnum;
import com.garbenor.kuaiji.common.enums.ResponseExceptionEnum;
import com.garbenor.kuaiji.common.event.ChatTipsMessageEvent;
import com.garbenor.kuaiji.common.event.LoveValueEvent;
import com.garbenor.kuaiji.common.event.UserBalanceChangeEvent;
import com.garbenor.kuaiji.common.rxbus2.RxBus;
import com.garbenor.kuaiji.common.rxbus2.Subscribe;
import com.garbenor.kuaiji.common.rxbus2.ThreadMode;
import com.garbenor.kuaiji.common.util.AppExecutorsUtil;
import com.garbenor.kuaiji.common.util.CommonDialogUtil;
import com.garbenor.kuaiji.common.util.DensityUtils;
import com.garbenor.kuaiji.common.util.JsonUtil;
import com.garbenor.kuaiji.common.util.LogUtil;
import com.garbenor.kuaiji.common.util.MeetUtils;
import com.garbenor.kuaiji.common.util.PermissionUtils;
import com.garbenor.kuaiji.common.util.StatusBarUtil;
import com.garbenor.kuaiji.common.util.StringUtil;
import com.garbenor.kuaiji.common.util.ToastUtil;
import com.garbenor.kuaiji.common.widget.AutoMaticPageGridView;
import com.garbenor.kuaiji.common.widget.BottomView;
import com.garbenor.kuaiji.config.SpConfig;
import com.garbenor.kuaiji.contract.ActivityChatContract;
import com.garbenor.kuaiji.im.helper.ChatLayoutHelper;
import com.garbenor.kuaiji.im.model.ResponseCallBack;
import com.garbenor.kuaiji.im.util.MessageConvertUtil;
import com.garbenor.kuaiji.im.util.SendChatMessageUtil;
import com.garbenor.kuaiji.net.http.responsebean.RpChatCheck;
import com.garbenor.kuaiji.presenter.ActivityChatPresenter;
import com.garbenor.kuaiji.sdk.umeng.share.ShareListener;
import com.garbenor.kuaiji.sdk.umeng.share.ShareUtil;
import com.garbenor.kuaiji.sdk.umeng.statistic.StatisticDataUpload;
import com.garbenor.kuaiji.sdk.umeng.statistic.enums.MessageReceiveAction;
import com.garbenor.kuaiji.sdk.umeng.statistic.enums.MessageReceiveBtnClick;
import com.garbenor.kuaiji.sdk.umeng.statistic.enums.MessageType;
import com.garbenor.kuaiji.sdk.umeng.statistic.event.BeforePaymentMessageReceiveEvent;
import com.garbenor.kuaiji.util.DialogUtil;
import com.garbenor.kuaiji.common.util.GiftUtils;
import com.garbenor.kuaiji.util.HttpModelUtil;
import com.garbenor.kuaiji.util.InterceptUtil;
import com.garbenor.kuaiji.util.PersonOrderDialog;
import com.garbenor.kuaiji.util.TipsDialog;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.inputmore.InputMoreActionUnit;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity screen that is also the contract view, so ActivityChatPresenter (held as mPresenter by
 * BaseActivity) can push session info, skill data and messages back to it.
 */
public class ChatActivity extends BaseActivity<ActivityChatPresenter> implements ActivityChatContract.View {

    /**
     * Conversation target set by chat(). Its id is a numeric string, and every request parses it
     * with Long.valueOf, so an id such as "10086" becomes 10086L. A non-numeric id would throw
     * NumberFormatException at each call site.
     */
    private ChatInfo mChatInfo;
    /**
     * Peer avatar passed in with the intent; used only when the share board is opened after
     * permissions are granted.
     */
    private String mAvatorUrl;
    @BindView(R.id.chat_layout)
    ChatLayout chatLayout;
    /**
     * Title bar taken from the chat layout in initView; chat(), checkChatLimit and
     * freshCurrentBalance use it, so initView has to have run before any of them.
     */
    private TitleBarLayout mTitleBar;
    private MessageLayout messageLayout;
    /**
     * Input panel taken from the chat layout in initView; checkChatLimit hides it until the server
     * allows chatting.
     */
    private InputLayout inputLayout;
    private GiftAutoMaticPageAdapter adapter;
    private BottomView giftSheet;
    private AutoMaticPageGridView giftLayout;
    /**
     * Index into gifts of the selected gift; -1 means nothing has been picked yet.
     */
    int giftIndex = -1;
    /**
     * Gift list loaded from GiftUtils each time the gift sheet opens; giftIndex is a position into
     * this list.
     */
    List<Gift> gifts;
    UserInfoOpen goldServicerInfo;
    List<String> skillLabelList = new ArrayList<>();
    /**
     * The tvFeiyong, tvGonglue and tvLiucheng links each pair with a close icon. Closing one
     * stores its key with setCloseChatBottomButton, and initView hides the pair whenever
     * getShowChatBottomButton returns false for that key.
     */
    @BindView(R.id.tvFeiyong)
    TextView tvFeiyong;
    @BindView(R.id.tvGonglue)
    TextView tvGonglue;
    @BindView(R.id.tvLiucheng)
    TextView tvLiucheng;
    @BindView(R.id.ivCloseLiucheng)
    ImageView ivCloseLiucheng;
    @BindView(R.id.ivCloseFeiyong)
    ImageView ivCloseFeiyong;
    @BindView(R.id.ivCloseGonglue)
    ImageView ivCloseGonglue;

    /**
     * Container for the tips area; initView hides it in the audit version and shows it otherwise.
     */
    @BindView(R.id.clTips)
    ConstraintLayout clTips;
    @BindView(R.id.rl_chat_function)
    ConstraintLayout rlChatFunction;
    @BindView(R.id.gold_service_count_down)
    TextView goldServiceCountDown;

    /**
     * ButterKnife click handler for the bottom function bar and the tip links, dispatched on view
     * id. The keys written here ("feiyong", "gonglue", "liucheng") are the same strings initView
     * reads back, so renaming one side alone would stop a closed link from staying hidden.
     */
    @OnClick({R.id.tips, R.id.ivCloseFeiyong, R.id.ivCloseGonglue, R.id.ivCloseLiucheng, R.id.tv_change_wx, R.id.tv_gift, R.id.tv_invite, R.id.tv_phone, R.id.tv_sms, R.id.tvFeiyong, R.id.tvGonglue, R.id.tvLiucheng})
    void viewClick(View view) {
        switch (view.getId()) {
            case R.id.ivCloseFeiyong:
                tvFeiyong.setVisibility(View.GONE);
                ivCloseFeiyong.setVisibility(View.GONE);
                SpConfig.getInstance().setCloseChatBottomButton("feiyong");
                break;
            case R.id.ivCloseGonglue:
                tvGonglue.setVisibility(View.GONE);
                ivCloseGonglue.setVisibility(View.GONE);
                SpConfig.getInstance().setCloseChatBottomButton("gonglue");
                break;
            case R.id.ivCloseLiucheng:
                tvLiucheng.setVisibility(View.GONE);
                ivCloseLiucheng.setVisibility(View.GONE);
                SpConfig.getInstance().setCloseChatBottomButton("liucheng");
                break;

            // Boys are offered the VIP dialog and every other gender the auth dialog; both open
            // over the activity RuntimeData reports as top.
            case R.id.tips:
                if (RuntimeData.getInstance().getGender() == GenderEnum.BOY) {
                    DialogUtil.createVipOrAuthDialog(RuntimeData.getInstance().getTopActivity(), DialogEnum.VIP);
                } else {
                    DialogUtil.createVipOrAuthDialog(RuntimeData.getInstance().getTopActivity(), DialogEnum.AUTH);
                }


                break;
            // Each tip link opens the same TipsDialog; the string argument selects which content
            // it shows.
            case R.id.tvFeiyong:
                TipsDialog.createLiuchengDialog(RuntimeData.getInstance().getTopActivity(), "feiyong");
                break;
            case R.id.tvGonglue:
                // The gonglue link chooses between two keys by gender: boys get "gonglue_nan", all
                // others "gonglue_nv".
                if (RuntimeData.getInstance().getGender() == GenderEnum.BOY) {
                    TipsDialog.createLiuchengDialog(RuntimeData.getInstance().getTopActivity(), "gonglue_nan");
                } else {
                    TipsDialog.createLiuchengDialog(RuntimeData.getInstance().getTopActivity(), "gonglue_nv");
                }
                break;
            case R.id.tvLiucheng:
                TipsDialog.createLiuchengDialog(RuntimeData.getInstance().getTopActivity(), "liucheng");
                break;


            //领取微信
            case R.id.tv_change_wx:
                // Exchanging WeChat needs the user's own account on file first. Confirming this
                // prompt only posts TO_EDIT_PERSON_WX_PAGE and sends nothing to the partner.
                if (StringUtil.empty(RuntimeData.getInstance().getUserInfo().getWxAccount())) {
                    CommonDialogUtil.createTwoBtnConfirmDialog(RuntimeData.getInstance().getTopActivity(), "温馨提示", "您尚未完善微信号信息"
                            , "暂不", "立即完善", new CommonDialogUtil.OnTwoBtnListener() {
                                @Override
                                public void onConfirmBtnClick() {
                                    RxBus.get().send(Constants.TO_EDIT_PERSON_WX_PAGE);
                                }

                                @Override
                                public void onCancleBtnClick() {

                                }
                            });
                } else {
                    // Girls send the exchange request at once with mode 0. Every other gender must
                    // first confirm a dialog, and the request then goes out with mode 2.
                    // sendRedBag passes the mode to the server unchanged.
                    if (RuntimeData.getInstance().getGender() == GenderEnum.GIRL) {
                        sendRedBag(0, "我想和您交换微信您是否同意？", RedbagTypeEnum.WX_REDBAG);
                    } else {
                        // This overload of the confirm dialog takes a title and message but no
                        // button labels, unlike the one above.
                        CommonDialogUtil.createTwoBtnConfirmDialog(RuntimeData.getInstance().getTopActivity(), "换电话"
                                , "确定需要交换微信吗？有微信方便联系，将消耗2魅力值，对方不同意将返还至余额"
                                , new CommonDialogUtil.OnTwoBtnListener() {
                                    @Override
                                    public void onConfirmBtnClick() {
                                        sendRedBag(2, "我想和您交换微信您是否同意？", RedbagTypeEnum.WX_REDBAG);
                                    }

                                    @Override
                                    public void onCancleBtnClick() {

                                    }
                                });
                    }
                }
                break;
            //礼物
            case R.id.tv_gift:
                // A new sheet and adapter are built on every tap, so gifts and giftLayout always
                // refer to the latest sheet.
                giftSheet = new BottomView(this,
                        R.style.BottomViewTheme_Defalut, R.layout.layout_gift);
                giftSheet.showBottomView(true);
                giftLayout = giftSheet.getView().findViewById(R.id.gift_layout);
                gifts = GiftUtils.getList();
                adapter = new GiftAutoMaticPageAdapter(this, gifts);
                giftLayout.setAdapter(adapter);
                // The reward button reads giftIndex only when pressed, so it sends whichever cell
                // was tapped last.
                TextView btnReward = giftSheet.getView().findViewById(R.id.btn_reward);
                btnReward.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (giftIndex == -1) {
                            ToastUtil.toastShortMessage("请选择礼物");
                        } else {
                            // The gift number sent is the 1-based position: picking the third item
                            // (position 2) sends 3. The retry sends this same gift.
                            final List<Gift> sentGifts = gifts;
                            final int sentIndex = giftIndex;
                            HttpModelUtil.getInstance().sendGift(Long.valueOf(mChatInfo.getId()), Float.valueOf(gifts.get(giftIndex).getPrice()), gifts.get(giftIndex).getName(), giftIndex + 1, new ResponseCallBack<String>() {
                                @Override
                                public void onSuccess(String result) {
                                    ToastUtil.toastShortMessage(result);
                                }

                                // This failure handler adds no toast of its own and leaves
                                // everything to the base ResponseCallBack.
                                @Override
                                public boolean onFailed(int code, String message) {
                                    return super.onFailed(code, message);
                                }

                                @Override
                                public void retry() {
                                    HttpModelUtil.getInstance().sendGift(Long.valueOf(mChatInfo.getId()), Float.valueOf(sentGifts.get(sentIndex).getPrice()), sentGifts.get(sentIndex).getName(), sentIndex + 1, this);
                                }
                            });
                        }
                    }
                });
                // Each tap marks the tapped cell selected and stores its position for the reward
                // button.
                giftLayout.setOnItemClickListener(new AutoMaticPageGridView.OnItemClickCallBack() {
                    @Override
                    public void OnItemClicked(int position, View view) {
                        view.setSelected(true);
                        giftIndex = position;
                    }
                });
                break;
            //自定义邀请类型发送
            case R.id.tv_invite:
                // The choose dialog returns the selected content string, which signUp sends with
                // the peer id. Success only shows a toast, and a failure toasts the server message
                // before delegating to the base callback.
                PersonOrderDialog.createChooseDialog(RuntimeData.getInstance().getTopActivity(),
                        new PersonOrderDialog.ChooseResultListener() {
                            @Override
                            public void onFinish(String content) {
                                // retry below passes this same callback back to signUp, so a
                                // retried request keeps the same success and failure handling.
                                HttpModelUtil.getInstance().signUp(Long.valueOf(mChatInfo.getId()), content, new ResponseCallBack<SignUp>() {
                                    @Override
                                    public void onSuccess(SignUp signUp) {
                                        ToastUtil.toastShortMessage("发送邀请成功！");
                                    }

                                    @Override
                                    public boolean onFailed(int code, String message) {
                                        ToastUtil.toastShortMessage(message);
                                        return super.onFailed(code, message);
                                    }

                                    @Override
                                    public void retry() {
                                        HttpModelUtil.getInstance().signUp(Long.valueOf(mChatInfo.getId()), content, this);
                                    }
                                });

                            }
                        });
                break;
            //领取电话号码
            case R.id.tv_phone:
                // Same split as the WeChat exchange: girls send with mode 0 at once, everyone else
                // confirms first and sends with mode 2, here with CONTACT_REDBAG.
                if (RuntimeData.getInstance().getGender() == GenderEnum.GIRL) {
                    sendRedBag(0, "我想和您交换手机号您是否同意？", RedbagTypeEnum.CONTACT_REDBAG);
                } else {
                    CommonDialogUtil.createTwoBtnConfirmDialog(RuntimeData.getInstance().getTopActivity(), "换电话"
                            , "确定需要交换电话吗？有电话方便联系和铺垫，将消耗2魅力值，对方不同意将返还至余额"
                            , new CommonDialogUtil.OnTwoBtnListener() {
                                @Override
                                public void onConfirmBtnClick() {
                                    sendRedBag(2, "我想和您交换手机号您是否同意？", RedbagTypeEnum.CONTACT_REDBAG);
                                }

                                @Override
                                public void onCancleBtnClick() {

                                }
                            });
                }
                break;
            //短信通知对方上线
            case R.id.tv_sms:
                // Confirming asks the server to notify the peer by SMS to come online. The
                // server's result text or error message is toasted.
                CommonDialogUtil.createTwoBtnConfirmDialog(this, getResources().getString(R.string.notify_online_message)
                        , new CommonDialogUtil.OnTwoBtnListener() {
                            @Override
                            public void onConfirmBtnClick() {
                                HttpModelUtil.getInstance().sendSMSNotifyOnline(Long.valueOf(mChatInfo.getId()), new ResponseCallBack<String>() {
                                    @Override
                                    public void onSuccess(String result) {
                                        ToastUtil.toastShortMessage(result);
                                    }

                                    @Override
                                    public boolean onFailed(int code, String message) {
                                        ToastUtil.toastShortMessage(message);
                                        return super.onFailed(code, message);
                                    }

                                    @Override
                                    public void retry() {
                                        HttpModelUtil.getInstance().sendSMSNotifyOnline(Long.valueOf(mChatInfo.getId()), this);
                                    }
                                });
                            }

                            @Override
                            public void onCancleBtnClick() {

                            }
                        });
                break;
        }
    }

    /**
     * Creates a red bag for the peer on the server, then inserts it into the conversation as a
     * REDBAG custom message. The message content is the returned Redbag serialized to JSON, with
     * its status set to WAITINT_ACCEPT before serializing. Both mode branches build the same card,
     * so mode matters only to the server request.
     */
    private void sendRedBag(int mode, String msg, RedbagTypeEnum redbagType) {
        HttpModelUtil.getInstance().sendRedbag(Long.valueOf(mChatInfo.getId()), mode, msg, redbagType, new ResponseCallBack<Redbag>() {
            @Override
            public void onSuccess(Redbag redbag) {
                if (mode == 0) {
                    redbag.setStatus(RedbagStatusEnum.WAITINT_ACCEPT.getCode());
                    MessageInfo info = MessageInfoUtil.buildCustomMessage(JsonUtil.toJson(CustomMessageBean.builder()
                            .messageType(CustomMessageType.REDBAG.getCode())
                            .messageContent(JsonUtil.toJson(redbag))
                            .build()));
                    // User-originated cards here pass true as the second argument, while
                    // showTipsMessage and sendSkillChangeTips pass false.
                    chatLayout.sendMessage(info, true);
                    // Every send path in this class re-applies mChatInfo to the layout right after
                    // sendMessage.
                    chatLayout.setChatInfo(mChatInfo);
                } else {
                    redbag.setStatus(RedbagStatusEnum.WAITINT_ACCEPT.getCode());
                    MessageInfo info = MessageInfoUtil.buildCustomMessage(JsonUtil.toJson(CustomMessageBean.builder()
                            .messageType(CustomMessageType.REDBAG.getCode())
                            .messageContent(JsonUtil.toJson(redbag))
                            .build()));
                    chatLayout.sendMessage(info, true);
                    chatLayout.setChatInfo(mChatInfo);
                }
            }

            @Override
            public boolean onFailed(int code, String message) {
                // The server message is toasted before the base callback handles the failure and
                // supplies the return value.
                ToastUtil.toastShortMessage(message);
                return super.onFailed(code, message);
            }

            @Override
            public void retry() {
                HttpModelUtil.getInstance().sendRedbag(Long.valueOf(mChatInfo.getId()), mode, msg, redbagType, this);
            }
        });
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_chat;
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.white));
        // Leaves the screen when the login check fails.
        if (!InterceptUtil.LoginIntercept(false)) {
            finish();
        }
        if (RuntimeData.getInstance().getIsAuditVersion()) {
            clTips.setVisibility(View.GONE);
        } else {
            clTips.setVisibility(View.VISIBLE);
        }

        // Boys see a different label on the tvFeiyong link, but the dialog it opens still uses the
        // "feiyong" key.
        if (RuntimeData.getInstance().getGender() == GenderEnum.BOY) {
            tvFeiyong.setText("活动内容介绍");
        }
        // A link and its close icon stay hidden in later sessions once the user has closed that
        // link through viewClick.
        if (!SpConfig.getInstance().getShowChatBottomButton("liucheng")) {
            ivCloseLiucheng.setVisibility(View.GONE);
            tvLiucheng.setVisibility(View.GONE);
        }
        if (!SpConfig.getInstance().getShowChatBottomButton("feiyong")) {
            ivCloseFeiyong.setVisibility(View.GONE);
            tvFeiyong.setVisibility(View.GONE);
        }
        if (!SpConfig.getInstance().getShowChatBottomButton("gonglue")) {
            ivCloseGonglue.setVisibility(View.GONE);
            tvGonglue.setVisibility(View.GONE);
        }


        ChatLayout landChatLayout = findViewById(R.id.chat_layout);
        // initDefault runs before the title bar, message layout and input layout getters below are
        // used.
        landChatLayout.initDefault();
        mTitleBar = landChatLayout.getTitleBar();
        mTitleBar.setLeftIcon(R.mipmap.icon_back_gray);
        mTitleBar.setRightIcon(R.mipmap.icon_more_gray);
        // Follow toggle driven by the label text alone. If the label equals the followed text,
        // cancelAttention runs and the label changes back to the follow text on success. Otherwise
        // addAttention runs and sets the followed text. Both requests pass 0 as the second
        // argument, and failures are left to the base callback.
        mTitleBar.getRightTitle().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTitleBar.getRightTitle().getText().toString().equals("已关注")) {
                    HttpModelUtil.getInstance().cancelAttention(Long.valueOf(mChatInfo.getId()), 0, new ResponseCallBack<String>() {
                        @Override
                        public void onSuccess(String s) {
                            ToastUtil.toastShortMessage(s);
                            mTitleBar.getRightTitle().setText("+关注");
                        }

                        @Override
                        public boolean onFailed(int code, String message) {
                            return super.onFailed(code, message);
                        }

                        @Override
                        public void retry() {

                        }
                    });
                } else {
                    HttpModelUtil.getInstance().addAttention(Long.valueOf(mChatInfo.getId()), 0, new ResponseCallBack<String>() {
                        @Override
                        public void onSuccess(String s) {
                            ToastUtil.toastShortMessage(s);
                            mTitleBar.getRightTitle().setText("已关注");
                        }

                        @Override
                        public boolean onFailed(int code, String message) {
                            return super.onFailed(code, message);
                        }

                        @Override
                        public void retry() {
                            HttpModelUtil.getInstance().addAttention(Long.valueOf(mChatInfo.getId()), 0, this);
                        }
                    });


                }
            }
        });
        // The avatar opens the peer's profile, but only once chat() has set mChatInfo.
        mTitleBar.getUserIconView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mChatInfo != null) {
                    MeetUtils.startActivity(PersonalDetailActivity.class, "userId", Long.valueOf(mChatInfo.getId()));
                }
            }
        });
        // The back icon closes the screen.
        mTitleBar.getLeftIcon().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Each tap builds a new quick-action popup (items 56dp by 56dp, 5dp edge protection,
        // shadowed, default QMUI skin) with report, block and share entries. A fourth user-info
        // entry is added only for customer-service accounts.
        mTitleBar.getRightIcon().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                QMUIQuickAction action = QMUIPopups.quickAction(ChatActivity.this, QMUIDisplayHelper.dp2px(ChatActivity.this, 56), QMUIDisplayHelper.dp2px(ChatActivity.this, 56))
                        .shadow(true)
                        .skinManager(QMUISkinManager.defaultInstance(ChatActivity.this))
                        .edgeProtection(QMUIDisplayHelper.dp2px(ChatActivity.this, 5))
                        .addAction(new QMUIQuickAction.Action()
                                .icon(R.mipmap.ic_report)
                                .text("举报")
                                .onClick(new QMUIQuickAction.OnClickListener() {
                                    @Override
                                    public void onClick(QMUIQuickAction quickAction, QMUIQuickAction.Action action, int position) {
                                        quickAction.dismiss();
                                        // Reporting requires login; LoginIntercept(true) is used
                                        // here, whereas the setup checks in this class pass false.
                                        if (InterceptUtil.LoginIntercept(true)) {
                                            MeetUtils.startActivity(ReportActivity.class, "userId", Long.valueOf(mChatInfo.getId()));
                                        }
                                    }
                                }))
                        .addAction(new QMUIQuickAction.Action()
                                .icon(R.mipmap.ic_blacklist)
                                .text("拉黑")
                                .onClick(new QMUIQuickAction.OnClickListener() {
                                    @Override
                                    public void onClick(QMUIQuickAction quickAction, QMUIQuickAction.Action action, int position) {
                                        quickAction.dismiss();
                                        // Blocking checks for a missing mChatInfo first and toasts
                                        // instead of sending a request.
                                        if (mChatInfo == null) {
                                            ToastUtil.toastShortMessage("会话信息尚未初始化完成！");
                                            return;
                                        }
                                        HttpModelUtil.getInstance().addBlackList(Long.valueOf(mChatInfo.getId()), new ResponseCallBack<String>() {
                                            @Override
                                            public void onSuccess(String s) {
                                                ToastUtil.toastShortMessage(s);
                                            }

                                            @Override
                                            public boolean onFailed(int code, String message) {
                                                ToastUtil.toastShortMessage(message);
                                                return super.onFailed(code, message);
                                            }

                                            @Override
                                            public void retry() {
                                                HttpModelUtil.getInstance().addBlackList(Long.valueOf(mChatInfo.getId()), this);
                                            }
                                        });
                                    }
                                }))
                        .addAction(new QMUIQuickAction.Action()
                                .icon(R.mipmap.ic_share)
                                .text("分享")
                                .onClick(new QMUIQuickAction.OnClickListener() {
                                    @Override
                                    public void onClick(QMUIQuickAction quickAction, QMUIQuickAction.Action action, int position) {
                                        // Sharing waits for these permissions. This request code
                                        // must match the check in onRequestPermissionsResult,
                                        // which opens the share board.
                                        String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE};
                                        PermissionUtils.requestPermissions(ChatActivity.this,
                                                permissions, Constants.REQUEST_CODE_REQUEST_SHARE_NEED_PERMSSION);
                                        quickAction.dismiss();
                                    }
                                }));

                // The user-info entry appears for a logged-in user whose id is below the
                // configured customer-service id ceiling, who is bound to customer service, or
                // whose TIM identity contains "customer_service". Example: with a ceiling of 1000,
                // user 999 qualifies, while user 1000 needs one of the other two conditions.
                if (InterceptUtil.LoginIntercept(false)) {
                    if (RuntimeData.getInstance().getUserInfo().getId() < RuntimeData.getInstance().getSystemConfigClient().getCustomerServiceIdMaxValue() || RuntimeData.getInstance().getUserInfo().getIsBindToCustomerService() == 1 || RuntimeData.getInstance().getUserInfo().getTimIdentity().contains("customer_service")) {
                        action.addAction(new QMUIQuickAction.Action()
                                .icon(R.mipmap.ic_user_info)
                                .text("用户信息")
                                .onClick(new QMUIQuickAction.OnClickListener() {
                                    @Override
                                    public void onClick(QMUIQuickAction quickAction, QMUIQuickAction.Action action, int position) {
                                        // Asks the presenter for the peer's session info from the
                                        // current user's side. onChatSessionInfoSuccess is the
                                        // contract callback that displays that info.
                                        mPresenter.loadChatSessionInfo(RuntimeData.getInstance().getUserInfo().getId(), Long.valueOf(mChatInfo.getId()));
                                        quickAction.dismiss();
                                    }
                                }));
                    }
                }
                // The popup is anchored to the tapped right icon.
                action.show(v);
            }
        });

        messageLayout = landChatLayout.getMessageLayout();
        // Custom bubble drawables for incoming (left) and outgoing (right) messages.
        messageLayout.setLeftBubble(ResourcesCompat.getDrawable(getResources(), R.mipmap.chat_bubble_left, null));
        messageLayout.setRightBubble(ResourcesCompat.getDrawable(getResources(), R.mipmap.chat_bubble_right, null));

        inputLayout = landChatLayout.getInputLayout();
        // File sending is turned off in the input panel.
        inputLayout.disableSendFileAction(true);

        //快捷短语
        inputLayout.setOnShortcutListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonDialogUtil.createBottomSheet(ChatActivity.this, RuntimeData.getInstance().getShortMessage()
                        , new CommonDialogUtil.OnBottomSheetItemSelectListener<String>() {
                            @Override
                            public void onItemSelect(String content) {
                                MessageInfo info = MessageInfoUtil.buildTextMessage(content);
                                chatLayout.sendMessage(info, true);
                                chatLayout.setChatInfo(mChatInfo);
                            }
                        });
            }
        });
        addInputMoreAction();

        //消息点击回调
        landChatLayout.getMessageLayout().setOnItemClickListener(new MessageLayout.OnItemClickListener() {
            @Override
            public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {
                CustomMessageBean bean = MessageConvertUtil.convertCustomMessageBean(messageInfo);
                // The long-press menu is suppressed only for CHAT_SKILL_TIPS and TIPS cards. Plain
                // messages, for which the conversion returns null, and every other custom type
                // still get the menu, opened for position - 1.
                if (bean == null || (bean.getMessageType() != CustomMessageType.CHAT_SKILL_TIPS.getCode() && bean.getMessageType() != CustomMessageType.TIPS.getCode())) {
                    landChatLayout.getMessageLayout().showItemPopMenu(position - 1, messageInfo, view);
                }
            }

            @Override
            public void onUserIconClick(View view, int position, MessageInfo messageInfo) {
                // Tapping an avatar opens that sender's profile unless the sender is the current
                // user. The sender id string is parsed to a Long so it compares by value with the
                // user id.
                if (!Long.valueOf(messageInfo.getFromUser()).equals(RuntimeData.getInstance().getUserInfo().getId())) {
                    MeetUtils.startActivity(PersonalDetailActivity.class, "userId", Long.valueOf(messageInfo.getFromUser()));
                }
            }

            @Override
            public void onSendFailedClick(View view, int position, MessageInfo messageInfo) {
                //消息发送失败，点击重新发送
                landChatLayout.getChatManager().sendMessage(messageInfo, true, new IUIKitCallBack() {
                    @Override
                    public void onSuccess(Object data) {

                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {

                    }
                });
            }
        });

        // Registers a store-wide listener for the sticker SDK. A sticker is sent as a STICKER
        // emoji holding only its code. A store image becomes a GIF emoji holding the image value,
        // height, width, id and animation flag, and the text box is then cleared. Both go through
        // SendChatMessageUtil with the current chatLayout and mChatInfo.
        DongtuStore.setSendMessageListener(new DTStoreSendMessageListener() {
            @Override
            public void onSendSticker(DTStoreSticker sticker) {
                CustomMessageEmoji emoji = new CustomMessageEmoji();
                emoji.setEmojiContent(sticker.code);
                emoji.setEmojiType(EmojiTypeEnum.STICKER.getCode());
                SendChatMessageUtil.sendCustomEmojiMessage(chatLayout, mChatInfo, emoji);
            }

            @Override
            public void onSendDTImage(DTImage image) {
                CustomMessageEmoji emoji = new CustomMessageEmoji();
                emoji.setEmojiContent(image.getImage());
                emoji.setEmojiImageHeight(image.getHeight());
                emoji.setEmojiImageWidth(image.getWidth());
                emoji.setEmojiImageId(image.getId());
                emoji.setEmojiImageIsAnimated(image.isAnimated());
                emoji.setEmojiType(EmojiTypeEnum.GIF.getCode());
                SendChatMessageUtil.sendCustomEmojiMessage(chatLayout, mChatInfo, emoji);
                inputLayout.getInputText().setText("");
            }
        });

    }

    /**
     * 清除本地消息记录
     */
    private void clearLocalMessage(V2TIMMessage lastV2TIMMessage, int count){
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(mChatInfo.getId(), count, lastV2TIMMessage, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> v2TIMMessages) {
                AppExecutorsUtil.getInstance().diskIO().execute(new Runnable() {
                    @Override
                    public void run() {
                        for (V2TIMMessage v2TIMMessage : v2TIMMessages) {
                            V2TIMManager.getMessageManager().deleteMessageFromLocalStorage(v2TIMMessage, new V2TIMCallback() {
                                @Override
                                public void onSuccess() {

                                }

                                @Override
                                public void onError(int code, String desc) {

                                }
                            });
                            try {
                                Thread.sleep(10);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                        if(v2TIMMessages.size() >= 20){
                            clearLocalMessage(v2TIMMessages.get(v2TIMMessages.size()-1), 20);
                        }else{
                            AppExecutorsUtil.getInstance().mainThread().execute(new Runnable() {
                                @Override
                                public void run() {
                                    chatLayout.initDefault();
                                }
                            });
                        }
                    }
                });

            }

            @Override
            public void onError(int code, String desc) {

            }
        });
    }

    /**
     * These RxBus codes carry status updates for red bag, appointment and
     * service-purchase cards. The raw string is forwarded to the chat manager under the matching
     * type.
     */
    @Subscribe(code = Constants.CHAT_MESSAGE_REDBAG_STATUS_REFRESH, threadMode = ThreadMode.MAIN)
    public void chatLayoutRedbagStatusUpdate(String data) {
        chatLayout.getChatManager().onCustomMessageStatusUpdate(CustomMessageType.REDBAG, data);
    }

    @Subscribe(code = Constants.CHAT_MESSAGE_APPOINTMENT_STATUS_REFRESH, threadMode = ThreadMode.MAIN)
    public void chatLayoutAppointmentStatusUpdate(String data) {
        chatLayout.getChatManager().onCustomMessageStatusUpdate(CustomMessageType.APPOINTMENT, data);
    }

    @Subscribe(code = Constants.CHAT_MESSAGE_GOLD_SERVICE_STATUS_REFRESH, threadMode = ThreadMode.MAIN)
    public void chatLayoutGoldServiceStatusUpdate(String data) {
        chatLayout.getChatManager().onCustomMessageStatusUpdate(CustomMessageType.SERVICE_BUY, data);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserBalanceChange(UserBalanceChangeEvent event) {
        // Runs on the main thread for each balance event; freshCurrentBalance decides whether
        // anything is shown.
        freshCurrentBalance(event.getBalance());
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoveValueChange(LoveValueEvent loveValueEvent) {
        freshLoveValue(loveValueEvent.getLoveValue());
    }

    /**
     * Only girls see the withdrawable balance in the title bar, and every other gender has the
     * counter hidden. The value is shown by string concatenation, so 12.5f displays as "12.5".
     * Each refresh replays the scale animation.
     */
    private void freshCurrentBalance(Float currentBalance) {
        if (RuntimeData.getInstance().getGender() == GenderEnum.GIRL) {
            mTitleBar.getWithdrawCount().setVisibility(View.VISIBLE);
            mTitleBar.setWithdrawCount("" + currentBalance);
            mTitleBar.getWithdrawCount().startAnimation(AnimationUtils.loadAnimation(this, R.anim.chat_balance_scale));
        } else {
            mTitleBar.getWithdrawCount().setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        chat(getIntent());
        DongtuStore.load();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DongtuStore.destroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        chat(intent);
    }

    /**
     * Starts or switches the conversation. It returns early, leaving any previous mChatInfo in
     * place, when the extras, the chatInfo entry or its id is missing. Otherwise it binds the
     * layout to the peer, checks the chat limit, shows the balance for logged-in girls and sets
     * the message list margin.
     */
    private void chat(Intent intent) {
        //开始聊天
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            //无参直接返回
            LogUtil.d(TAG, "bundle为空");
            return;
        }

        // Both extras are read before the null checks, so mAvatorUrl is replaced even when
        // chatInfo turns out to be missing.
        mChatInfo = (ChatInfo) bundle.getSerializable("chatInfo");
        mAvatorUrl = bundle.getString("avatorUrl");

        if (mChatInfo == null) {
            LogUtil.d(TAG, "mChatInfo为空");
            return;
        }
        if (mChatInfo.getId() == null) {
            LogUtil.d(TAG, "mChatInfo为空");
            return;
        }

        chatLayout.setChatInfo(mChatInfo);
        // ChatLayoutHelper is created with the application context, not the activity, to customize
        // the layout for this peer.
        new ChatLayoutHelper(BaseApplication.getContext()).customizeChatLayout(chatLayout, mChatInfo);

        // Any exception from comparing ids, for example a non-numeric peer id failing
        // Long.valueOf, is only printed.
        try {
            if (RuntimeData.getInstance().getUserInfo().getId().equals(Long.valueOf(mChatInfo.getId()))) {
                ToastUtil.toastShortMessage("不支持与自己聊天！");
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Hides the input panel until the server confirms this peer may be messaged.
        checkChatLimit();

        if (InterceptUtil.LoginIntercept(false)) {
            if (RuntimeData.getInstance().getGender() == GenderEnum.GIRL) {
                mTitleBar.getWithdrawCount().setVisibility(View.VISIBLE);
                freshCurrentBalance(RuntimeData.getInstance().getUserInfo().getCanWithdrawCashSum());
            } else {
                mTitleBar.getWithdrawCount().setVisibility(View.GONE);
            }
        }

        // Sets a 120dp top margin on the message list; with a screen density of 3 that is 360px.
        // The cast requires the message layout's parent to be a RelativeLayout, and other parent
        // params would throw ClassCastException.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) chatLayout.getMessageLayout().getLayoutParams();
        layoutParams.setMargins(0, DensityUtils.dp2px(RuntimeData.getInstance().getContext(), 120.0F), 0, 0);
        chatLayout.getMessageLayout().setLayoutParams(layoutParams);
    }

    /**
     * Shows the chat charge notice; confirming stores the agreement flag in SpConfig. It is
     * reached only from the left title that checkChatLimit adds for charged chats.
     */
    private void dialogChatAgree() {
        DialogUtil.createChatChargeAlert(new CommonDialogUtil.OnOneBtnListener() {
            @Override
            public void onConfirmBtnClick() {
                SpConfig.getInstance().setChatChargeAlertAgree(true);
            }
        });
    }

    /**
     * Hides the input panel, then asks the server whether chatting with this peer is allowed.
     * Success brings the panel back. The left title is shown only for a boy who passes
     * PayMentUserIntercept(false) and whose chat is marked charged, with isChatCharge equal to 1.
     * On failure, NOT_ALLOW_CHAT closes the screen and every failure toasts the message. The panel
     * stays hidden until a retry succeeds.
     */
    private void checkChatLimit() {
        inputLayout.setVisibility(View.GONE);
        HttpModelUtil.getInstance().checkChatLimit(Long.valueOf(mChatInfo.getId()), new ResponseCallBack<RpChatCheck>() {
            @Override
            public void onSuccess(RpChatCheck rpChatCheck) {
                inputLayout.setVisibility(View.VISIBLE);
                if (RuntimeData.getInstance().getGender() == GenderEnum.BOY && InterceptUtil.PayMentUserIntercept(false) && rpChatCheck.getData().getIsChatCharge() == 1) {
                    mTitleBar.setTitle("付费咨询", ITitleBarLayout.POSITION.LEFT);
                    mTitleBar.setLeftTitleClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialogChatAgree();
                        }
                    });
                    mTitleBar.showLeftTitle(View.VISIBLE);
                } else {
                    mTitleBar.showLeftTitle(View.GONE);
                }
            }

            @Override
            public boolean onFailed(int code, String message) {
                // getByCode maps the numeric failure code to an enum, so only the NOT_ALLOW_CHAT
                // code finishes the activity.
                if (ResponseExceptionEnum.getByCode(code) == ResponseExceptionEnum.NOT_ALLOW_CHAT) {
                    finish();
                }
                ToastUtil.toastShortMessage(message);
                return super.onFailed(code, message);
            }

            @Override
            public void retry() {
                HttpModelUtil.getInstance().checkChatLimit(Long.valueOf(mChatInfo.getId()), this);
            }
        });
    }

    /**
     * Inserts a TIPS card whose content is the raw message text, not JSON, sent with false where
     * user actions pass true. Long-press menus are disabled for these cards.
     */
    private void showTipsMessage(String message) {
        MessageInfo info = MessageInfoUtil.buildCustomMessage(JsonUtil.toJson(CustomMessageBean.builder()
                .messageType(CustomMessageType.TIPS.getCode())
                .messageContent(message)
                .build()));
        chatLayout.sendMessage(info, false);
        chatLayout.setChatInfo(mChatInfo);
    }

    //发送技能变更提示
    private void sendSkillChangeTips(String skills) {

        MessageInfo info = MessageInfoUtil.buildCustomMessage(JsonUtil.toJson(CustomMessageBean.builder()
                .messageType(CustomMessageType.CHAT_SKILL_TIPS.getCode())
                .messageContent(skills)
                .build()));
        chatLayout.sendMessage(info, false);
        chatLayout.setChatInfo(mChatInfo);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatTipsMessage(ChatTipsMessageEvent event) {
        showTipsMessage(event.getMessage());
    }

    private void addInputMoreAction() {

        //快捷短语
        InputMoreActionUnit shortMessages = new InputMoreActionUnit();
        shortMessages.setIconResId(R.mipmap.icon_input_more_shortcut);
        shortMessages.setTitleId(R.string.input_more_action_shortcut);
        shortMessages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonDialogUtil.createBottomSheet(ChatActivity.this, RuntimeData.getInstance().getShortMessage()
                        , new CommonDialogUtil.OnBottomSheetItemSelectListener<String>() {
                            @Override
                            public void onItemSelect(String content) {
                                MessageInfo info = MessageInfoUtil.buildTextMessage(content);
                                chatLayout.sendMessage(info, true);
                                chatLayout.setChatInfo(mChatInfo);
                            }
                        });
            }
        });

        //自定义红包
        InputMoreActionUnit redbag = new InputMoreActionUnit();
        redbag.setIconResId(R.mipmap.icon_input_more_redbag);
        redbag.setTitleId(R.string.input_more_action_redbag);
        redbag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!RuntimeData.getInstance().isPayUser()) {
                    StatisticDataUpload.UploadEvent(BeforePaymentMessageReceiveEvent.builder()
                            .action(MessageReceiveAction.BUTTON_CLICK)
                            .messageType(MessageType.NORMAL)
                            .btnClick(MessageReceiveBtnClick.REDBAG)
                            .build());
                }
                DialogUtil.createSendRedbagDialog(ChatActivity.this, mChatInfo.getId(), RedbagTypeEnum.CHAT_REDBAG, new DialogUtil.OnSendRedbagResultListener() {
                    @Override
                    public void onSuccess(Redbag redbag) {
                        DialogUtil.createPayForWay(PayForEnum.CHAT_REDBAG_SEND, redbag.getId()+"", redbag.getAmount(), new DialogUtil.OnPayResultListener() {
                            @Override
                            public void onSuccess() {
                                redbag.setStatus(RedbagStatusEnum.WAITINT_ACCEPT.getCode());
                                MessageInfo info = MessageInfoUtil.buildCustomMessage(JsonUtil.toJson(CustomMessageBean.builder()
                                        .messageType(CustomMessageType.REDBAG.getCode())
                                        .messageContent(JsonUtil.toJson(redbag))
                                        .build()));
                                chatLayout.sendMessage(info, true);
                                chatLayout.setChatInfo(mChatInfo);
                            }
                        });
                    }
                });
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ShareUtil.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions,
                grantResults);

        if (requestCode == Constants.REQUEST_CODE_REQUEST_SHARE_NEED_PERMSSION) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    PermissionUtils.showPermissionDialog(this, permissions, Constants.REQUEST_CODE_REQUEST_SHARE_NEED_PERMSSION,
                            "该功能需要您授权 <font color='red'>存储权限</font> 以及 <font color='red'>位置权限</font> 才能正常运行。"
                            , null);
                    return;
                }
            }

            // The share board reads mChatInfo, so it needs chat() to have set it.
            ShareUtil.showShareUserDetailBoard(ChatActivity.this,
                    RuntimeData.getInstance().getSystemConfigClient().getShareEntryBoy()
                    , mChatInfo.getId(), mAvatorUrl, new ShareListener() {
                        @Override
                        public void onStart() {
                            LogUtil.d(TAG, "分享onStart");
                        }

                        @Override
                        public void onSuccess() {
                            LogUtil.d(TAG, "分享onSuccess");
                        }

                        @Override
                        public void onFailed() {
                            LogUtil.d(TAG, "分享onFailed");
                        }

                        @Override
                        public void onError(Throwable t) {
                            // Errors are logged and their message toasted; the other share
                            // callbacks only log.
                            LogUtil.d(TAG, "分享onError=" + t.toString());
                            ToastUtil.toastShortMessage(t.getMessage());
                        }

                        @Override
                        public void onCancel() {
                            LogUtil.d(TAG, "分享onCancel");
                        }
                    });
        }
    }

    @Override
    public void freshLoveValue(LoveValue loveValue) {

    }

    @Override
    public void onChatSessionInfoSuccess(CustomerServiceChatSessionInfo sessionInfo) {
        int ramaindFreeMessageCount = sessionInfo.getRamaindFreeMessageCount();
        CommonDialogUtil.createOneBtnConfirmDialog(this, "用户信息", "用户是否在线："
                + (sessionInfo.getOnlineStatus() == 0 ? "<font color='#999999'>离线</font>" : "<font color='#36C1BA'>在线</font>") + "<br/>是否付费用户："
                + (sessionInfo.getIsPaymentUser() == 0 ? "否" : "<font color='#36C1BA'>是</font>") + "<br/>用户余额："
                + (sessionInfo.getBalance() > 0 ? "<font color='#36C1BA'>" + sessionInfo.getBalance() + "</font>" : 0) + "<br/>信用等级："
                + (sessionInfo.getCreditGrade() > 0 ? "<font color='#36C1BA'>" + sessionInfo.getCreditGrade() + "</font>" : 0) + "<br/>免费条数："
                + (ramaindFreeMessageCount > 0 ? "<font color='#36C1BA'>" + ramaindFreeMessageCount + "</font>" : 0) + "<br/>位置："+sessionInfo.getAddress() +"<br/>创建："+sessionInfo.getCreateTime()+"<br/>上线："+ sessionInfo.getUpdateTime()
                , "知道了", null);
    }

    @Override
    public void userChatSkillListSuccess(String data) {
        fillSkillTab(data);
    }

    @Override
    public void showMsg(String msg) {
        ToastUtil.toastShortMessage(msg);
    }

    @Override
    public void editChatSkillSuccess(String data) {
        fillSkillTab(data);
    }

    private void fillSkillTab(String data) {
    }


}
