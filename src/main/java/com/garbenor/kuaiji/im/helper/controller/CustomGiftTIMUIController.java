/*
 * Renders a gift chat message by inflating the gift layout, attaching it to the holder and showing
 * the gift image on the sender's side. fillData decides the side from the gift's own sender id
 * rather than from the message's sender. It maps the gift index to a drawable through GiftUtils.
 */
package com.garbenor.kuaiji.im.helper.controller;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garbenor.kuaiji.common.bean.CustomMessageGift;
import com.garbenor.kuaiji.common.constant.RuntimeData;
import com.garbenor.kuaiji.common.util.GiftUtils;
import com.garbenor.kuaiji.im.R;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public class CustomGiftTIMUIController {
    private static final String TAG = CustomGiftTIMUIController.class.getSimpleName();

    public static void onDraw(ICustomMessageViewGroup parent, CustomMessageGift data, MessageInfo messageInfo, ChatLayout chatLayout) {
        View view = LayoutInflater.from(RuntimeData.getInstance().getTopActivity()).inflate(R.layout.custom_message_gift, null,false);
        parent.addMessageContentView(view);
        fillData(view, data, messageInfo, chatLayout);
    }

    private static void fillData( View view, final CustomMessageGift data, MessageInfo messageInfo, ChatLayout chatLayout){

        ImageView imageMyself = view.findViewById(R.id.image_myself);

        ImageView imagePeer = view.findViewById(R.id.image_peer);

        LinearLayout llPeer = view.findViewById(R.id.ll_peer);
        LinearLayout llMyself = view.findViewById(R.id.ll_myself);


        // Both ids are unboxed with longValue() before comparing. Using == on the boxed Long
        // objects would compare identity and could fail for equal ids.
        if(data.getSenderId().longValue()==RuntimeData.getInstance().getUserInfo().getId().longValue()){
            llPeer.setVisibility(View.GONE);
            llMyself.setVisibility(View.VISIBLE);
            // giftIndex is the gift number sent (list position + 1); only the visible side's image is
            // set.
            imageMyself.setImageResource(GiftUtils.getGiftResIdByPosition(data.getGiftIndex() - 1));
        }else{
            llPeer.setVisibility(View.VISIBLE);
            llMyself.setVisibility(View.GONE);
            // Uses the same index-to-position mapping as the self branch, so a giftIndex of 3
            // selects position 2.
            imagePeer.setImageResource(GiftUtils.getGiftResIdByPosition(data.getGiftIndex() - 1));
        }
    }

    private static boolean isSelf(MessageInfo msg){
        return msg.getFromUser().equals(RuntimeData.getInstance().getUserInfo().getId().toString());
    }

    /**
     * dp值转px值
     */
    private static int dp150(){
        // Converts 150dp to pixels by display density and drops any fraction, so at density 2 the
        // result is 300.
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                150,
                RuntimeData.getInstance().getContext().getResources().getDisplayMetrics());
    }

}
