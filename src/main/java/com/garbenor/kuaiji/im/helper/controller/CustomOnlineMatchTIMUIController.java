/*
 * Renders an online-match card showing the matched user's description and avatar, with three
 * action buttons. onDraw inflates the layout and passes the matched user, the message and the chat
 * layout to fillData, which fills the text by gender and wires up the buttons. The detail button
 * posts an RxBus event, and the hello button sends a fixed text message through the chat layout.
 * The contact button asks for confirmation, then calls HttpModel to exchange contact details,
 * turning known error codes into specific dialogs.
 */
package com.garbenor.kuaiji.im.helper.controller;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.garbenor.kuaiji.common.bean.UserInfo;
import com.garbenor.kuaiji.common.constant.Constants;
import com.garbenor.kuaiji.common.constant.RuntimeData;
import com.garbenor.kuaiji.common.enums.GenderEnum;
import com.garbenor.kuaiji.common.enums.ResponseExceptionEnum;
import com.garbenor.kuaiji.common.enums.VipGradeEnum;
import com.garbenor.kuaiji.common.rxbus2.RxBus;
import com.garbenor.kuaiji.common.util.CommonDialogUtil;
import com.garbenor.kuaiji.common.widget.AsyncImageView;
import com.garbenor.kuaiji.im.IMManager;
import com.garbenor.kuaiji.im.R;
import com.garbenor.kuaiji.im.model.HttpModel;
import com.garbenor.kuaiji.im.model.ResponseCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

public class CustomOnlineMatchTIMUIController {
    private static final String TAG = CustomOnlineMatchTIMUIController.class.getSimpleName();

    public static void onDraw(ICustomMessageViewGroup parent, UserInfo user, MessageInfo messageInfo, ChatLayout chatLayout) {
        // Inflated with IMManager.context, whereas the emoji and gift controllers use the top
        // activity.
        View view = LayoutInflater.from(IMManager.context).inflate(R.layout.custom_message_online_match, null, false);
        parent.addMessageContentView(view);
        fillData(view, user, messageInfo, chatLayout);
    }

    private static void fillData(View view, final UserInfo user, final MessageInfo messageInfo, final ChatLayout chatLayout) {
        TextView btnDetail = view.findViewById(R.id.btn_detail);
        TextView btnHello = view.findViewById(R.id.btn_hello);
        TextView btnContact = view.findViewById(R.id.btn_contact);
        TextView vipDesc = view.findViewById(R.id.vip_desc);
        TextView vipGrade = view.findViewById(R.id.vip_grade);

        // Gender decides the description. For a boy, the VIP grade view is shown and the text
        // names his VIP title. For a girl, that view is hidden and the text says whether she is
        // certified, where hasCertificate 0 means not certified. Any other gender value leaves
        // both views as the layout defines them.
        if (GenderEnum.getByValue(user.getGender()) == GenderEnum.BOY) {
            vipGrade.setVisibility(View.VISIBLE);
            vipDesc.setText("他是尊贵的“"+ VipGradeEnum.getByCode(user.getVipGrade()).getDesc()+"”头衔");
        }else if(GenderEnum.getByValue(user.getGender()) == GenderEnum.GIRL){
            vipGrade.setVisibility(View.GONE);
            if(user.getHasCertificate() == 0){
                vipDesc.setText("她是尚未认证用户，如涉及费用请谨慎！");
            }else{
                vipDesc.setText("她是已认证用户，祝你们沟通愉快！");
            }
        }

        AsyncImageView avatar = view.findViewById(R.id.avatar);
        // The avatar is loaded from the face URL of the underlying message, not from the user
        // object.
        avatar.setUrl(messageInfo.getTimMessage().getFaceUrl()).load();
        btnDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // open the other user's info page
                RxBus.get().send(Constants.LOOK_USER_DETAIL, user.getId());
            }
        });

        btnHello.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The local messageInfo shadows the parameter. Each press builds the greeting as a
                // new plain text message and sends it through the chat layout.
                String content = "收到了您的基因匹配，可以聊聊吗~";
                MessageInfo messageInfo = MessageInfoUtil.buildTextMessage(content);
                chatLayout.sendMessage(messageInfo, false);
            }
        });

        btnContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is requested until the user taps the confirm button of this two-button
                // dialog, and cancelling does nothing.
                CommonDialogUtil.createTwoBtnConfirmDialog(RuntimeData.getInstance().getTopActivity(),
                        "温馨提示",
                        "点击“同意”系统会将双方预留微信和QQ以“漂流瓶”的形式，发送给对方！",
                        "再想想", "同意",
                        new CommonDialogUtil.OnTwoBtnListener() {
                            @Override
                            public void onConfirmBtnClick() {
                                // On success, the server's message string is toasted as is.
                                HttpModel.getInstance().eachOtherLookContact(user.getId(), new ResponseCallBack<String>() {
                                    @Override
                                    public void onSuccess(String message) {
                                        ToastUtil.toastLongMessage(message);
                                    }

                                    @Override
                                    public boolean onFailed(int code, final String errorMsg) {
                                        // Three codes get their own dialog. If the current user
                                        // must complete their own info, confirming opens the edit
                                        // page. If the target user has not completed theirs, the
                                        // dialog only informs. If a higher VIP level is required,
                                        // confirming opens the charge page. Any other code is
                                        // toasted.
                                        if (code == ResponseExceptionEnum.TO_COMPLETE_WX_INFO.getCode()) {
                                            CommonDialogUtil.createTwoBtnConfirmDialog(
                                                    RuntimeData.getInstance().getTopActivity(),
                                                    "尚未完善微信", errorMsg, "暂不", "去完善", new CommonDialogUtil.OnTwoBtnListener() {
                                                        @Override
                                                        public void onConfirmBtnClick() {
                                                            RxBus.get().send(Constants.TO_EDIT_PERSON_WX_PAGE);
                                                        }

                                                        @Override
                                                        public void onCancleBtnClick() {

                                                        }
                                                    });
                                        } else if (code == ResponseExceptionEnum.TARGET_USER_NOT_COMPLETE_WX_INFO.getCode()) {
                                            CommonDialogUtil.createOneBtnConfirmDialog(
                                                    RuntimeData.getInstance().getTopActivity(),
                                                    "互看失败", errorMsg, "知道了", null);
                                        } else if (code == ResponseExceptionEnum.DIAMOND_VIP_CAN_SEE.getCode()) {
                                            CommonDialogUtil.createOneBtnConfirmDialog(
                                                    RuntimeData.getInstance().getTopActivity(),
                                                    "查看失败", errorMsg, "立即升级", new CommonDialogUtil.OnOneBtnListener() {
                                                        @Override
                                                        public void onConfirmBtnClick() {
                                                            RxBus.get().send(Constants.TO_VIP_CHARGE_PAGE);
                                                        }
                                                    });
                                        } else {
                                            ToastUtil.toastLongMessage(errorMsg);
                                        }
                                        // The base callback's failure handling still runs after
                                        // the dialog or toast, and its return value is passed
                                        // through.
                                        return super.onFailed(code, errorMsg);
                                    }

                                    @Override
                                    public void retry() {
                                        // Retry sends the same request for the same user and
                                        // reuses this callback, so the failure handling above
                                        // applies again.
                                        HttpModel.getInstance().eachOtherLookContact(user.getId(), this);
                                    }
                                });
                            }

                            @Override
                            public void onCancleBtnClick() {

                            }
                        });
            }
        });
    }
}
