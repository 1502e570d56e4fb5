/*
 * Installs a custom draw listener on a chat layout's message list. For each custom message, the
 * listener parses the JSON envelope and picks a drawer by its messageType. It then parses
 * messageContent a second time as that type's own bean and hands the result, together with the
 * message and the layout, to a static controller that fills the row. The two tip types get a
 * centred grey text view instead. The context given to the constructor is used only for those text
 * views.
 */
package com.garbenor.kuaiji.im.helper;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.garbenor.kuaiji.common.bean.CustomMessageBean;
import com.garbenor.kuaiji.common.bean.CustomMessageEmoji;
import com.garbenor.kuaiji.common.bean.CustomMessageGift;
import com.garbenor.kuaiji.common.bean.CustomMessagePic;
import com.garbenor.kuaiji.common.bean.UserInfo;
import com.garbenor.kuaiji.common.enums.CustomMessageType;
import com.garbenor.kuaiji.common.util.JsonUtil;
import com.garbenor.kuaiji.im.helper.controller.CustomEmojiTIMUIController;
import com.garbenor.kuaiji.im.helper.controller.CustomGiftTIMUIController;
import com.garbenor.kuaiji.im.helper.controller.CustomOnlineMatchTIMUIController;
import com.garbenor.kuaiji.im.helper.controller.CustomPicTIMUIController;
import com.garbenor.kuaiji.im.util.MessageConvertUtil;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

/**
 * Fits a chat layout to the app: its custom messages (CustomMessageBean JSON) are drawn by the
 * emoji, gift, picture and online-match controllers, and tips as a centred line of text. Other
 * custom messages keep the layout's default row.
 */
public class ChatLayoutHelper {
    private final Context mContext;

    public ChatLayoutHelper(Context context) {
        mContext = context;
    }

    public void customizeChatLayout(final ChatLayout layout, ChatInfo chatInfo) {
        // Replaces any draw listener set earlier on this layout's message list, so each layout has
        // one listener.
        layout.getMessageLayout().setOnCustomMessageDrawListener(new IOnCustomMessageDrawListener() {
            @Override
            public void onDraw(ICustomMessageViewGroup parent, MessageInfo info) {
                CustomMessageBean bean = MessageConvertUtil.convertCustomMessageBean(info);
                // A null bean means a non-custom message or unreadable JSON, and nothing is added
                // to the row.
                if (bean == null) {
                    return;
                }
                // The content is a second JSON string inside the envelope. For example, an EMOJI
                // envelope's messageContent is a CustomMessageEmoji serialized as JSON, which is
                // parsed again below.
                int type = bean.getMessageType();
                if (type == CustomMessageType.EMOJI.getCode()) {
                    CustomEmojiTIMUIController.onDraw(parent, JsonUtil.fromJson(bean.getMessageContent(), CustomMessageEmoji.class), info, layout);
                } else if (type == CustomMessageType.GIFT.getCode()) {
                    CustomGiftTIMUIController.onDraw(parent, JsonUtil.fromJson(bean.getMessageContent(), CustomMessageGift.class), info, layout);
                } else if (type == CustomMessageType.PIC.getCode()) {
                    CustomPicTIMUIController.onDraw(parent, JsonUtil.fromJson(bean.getMessageContent(), CustomMessagePic.class), info, layout);
                } else if (type == CustomMessageType.ONLINE_MATCH.getCode()) {
                    // An online-match message carries a whole UserInfo as its content.
                    CustomOnlineMatchTIMUIController.onDraw(parent, JsonUtil.fromJson(bean.getMessageContent(), UserInfo.class), info, layout);
                } else if (type == CustomMessageType.TIPS.getCode() || type == CustomMessageType.CHAT_SKILL_TIPS.getCode()) {
                    TextView tips = new TextView(mContext);
                    tips.setText(bean.getMessageContent());
                    // The size is set in sp, so it follows the user's font scale.
                    tips.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    tips.setTextColor(Color.parseColor("#999999"));
                    tips.setGravity(Gravity.CENTER);
                    parent.addMessageContentView(tips);
                }
            }
        });
    }
}
