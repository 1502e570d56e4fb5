/*
 * Renders a picture chat message. onDraw inflates the picture layout, attaches it and passes only
 * the picture URL to fillData. fillData shows the image on the sender's side and makes the whole
 * card open a large image viewer when tapped.
 */
package com.garbenor.kuaiji.im.helper.controller;

import android.view.LayoutInflater;
import android.view.View;

import com.garbenor.kuaiji.common.bean.CustomMessagePic;
import com.garbenor.kuaiji.common.constant.Constants;
import com.garbenor.kuaiji.common.constant.RuntimeData;
import com.garbenor.kuaiji.common.rxbus2.RxBus;
import com.garbenor.kuaiji.common.widget.AsyncImageView;
import com.garbenor.kuaiji.im.IMManager;
import com.garbenor.kuaiji.im.R;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

public class CustomPicTIMUIController {
    private static final String TAG = CustomPicTIMUIController.class.getSimpleName();

    public static void onDraw(ICustomMessageViewGroup parent, CustomMessagePic data, MessageInfo messageInfo, ChatLayout chatLayout) {
        View view = LayoutInflater.from(IMManager.context).inflate(R.layout.custom_message_pic, null, false);
        parent.addMessageContentView(view);
        fillData(view, data.getPicUrl(), messageInfo, chatLayout);
    }

    private static void fillData(View view, final String picUrl, MessageInfo messageInfo, ChatLayout chatLayout) {

        AsyncImageView peerImage = view.findViewById(R.id.image_peer);
        AsyncImageView selfImage = view.findViewById(R.id.image_myself);

        // The message counts as sent by the current user when its sender id string matches the
        // logged-in user's id. Only the view that is made visible loads the URL.
        if (messageInfo.getFromUser().equals(RuntimeData.getInstance().getUserInfo().getId().toString())) {
            peerImage.setVisibility(View.GONE);
            selfImage.setVisibility(View.VISIBLE);
            selfImage.setUrl(picUrl).load();
        } else {
            peerImage.setVisibility(View.VISIBLE);
            selfImage.setVisibility(View.GONE);
            peerImage.setUrl(picUrl).load();
        }

        // The listener sits on the root view, so a tap anywhere on the card opens the viewer. The
        // URL is wrapped in a one-item list for the LOOK_BIG_IMAGE event.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> data = new ArrayList<>();
                data.add(picUrl);
                // open the large picture viewer
                RxBus.get().send(Constants.LOOK_BIG_IMAGE, data);
            }
        });
    }
}
