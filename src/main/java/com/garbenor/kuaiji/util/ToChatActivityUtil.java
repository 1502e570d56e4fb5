/*
 * Builds intents for the chat screens and starts them from the given activity. The normal chat
 * screen gets a one-to-one ChatInfo, the avatar URL and a gold-service flag. Only when that flag
 * is true is the partner's profile added as a parcelable. The other two methods open the bottle
 * chat by user id and the customer-service chat by sender and receiver ids. Each intent also
 * carries FLAG_ACTIVITY_NEW_TASK.
 */
package com.garbenor.kuaiji.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.garbenor.kuaiji.common.bean.UserInfoOpen;
import com.garbenor.kuaiji.ui.activity.ChatActivity;
import com.garbenor.kuaiji.ui.activity.CustomerServiceChatActivity;
import com.garbenor.kuaiji.ui.activity.MessengeerBottleChatActivity;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

public class ToChatActivityUtil {
    public static void goWithInfo(Activity context, String chatId, String chatName, String avatorUrl) {
        // The short form is for ordinary chats: the gold-service flag is false and the profile is
        // null, so no profile bundle is attached.
        goWithInfo(context,chatId,chatName,avatorUrl,false,null);
    }

    public static void goWithInfo(Activity context, String chatId, String chatName, String avatorUrl, boolean isGoldServiceChat, UserInfoOpen userInfoOpen) {
        ChatInfo chatInfo = new ChatInfo();
        // 单聊
        chatInfo.setType(1);
        chatInfo.setId(chatId);
        chatInfo.setChatName(chatName);
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("chatInfo", chatInfo);
        intent.putExtra("avatorUrl", avatorUrl);
        intent.putExtra("isGoldServiceChat", isGoldServiceChat);
        // The profile is attached only for gold-service chats. If a null profile is passed with
        // the flag set, a null parcelable is stored under "userInfoOpen".
        if(isGoldServiceChat){
            Bundle bundle=new Bundle();
            bundle.putParcelable("userInfoOpen",userInfoOpen);
            intent.putExtras(bundle);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void goPrivateChatWithInfo(Activity context, String userId) {
        Intent intent = new Intent(context, MessengeerBottleChatActivity.class);
        intent.putExtra("userId", userId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 跳转到客服聊天界面
     */
    public static void goCustomerSerivceChat(Activity context, Long senderId, Long receiverId) {
        Intent intent = new Intent(context, CustomerServiceChatActivity.class);
        // Under Java overload rules the Long ids are stored as Serializable extras, not as long
        // primitives, and a null id is stored as null.
        intent.putExtra("senderId", senderId);
        intent.putExtra("receiverId", receiverId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

}
