/*
 * Shows a full-screen match popup with the current user's avatar beside the matched user's avatar
 * and nickname. Tapping the top card opens a chat with the matched user and closes the popup,
 * while tapping the outer area only closes it.
 */
package com.garbenor.kuaiji.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.bean.UserInfoOpen;
import com.garbenor.kuaiji.common.constant.RuntimeData;
import com.garbenor.kuaiji.common.dialogutil.LDialog;
import com.garbenor.kuaiji.common.util.AvatarConvertUtil;
import com.garbenor.kuaiji.common.widget.AsyncImageView;

public class MatchDialog {
    private static final String TAG = MatchDialog.class.getSimpleName();

    /**
     * Does nothing when context is null; because a tap on the top card casts context to Activity,
     * callers must pass an Activity.
     */
    public static void createDialog(Context context, UserInfoOpen openInfo) {
        if (context == null) {
            return;
        }
        LDialog ldialog = new LDialog(context, R.layout.dialog_match).with();

        AsyncImageView avatar_my = ldialog.findViewById(R.id.avatar_my);
        AsyncImageView avatar_peer = ldialog.findViewById(R.id.avatar_peer);
        TextView tv_bot = ldialog.findViewById(R.id.tv_bot);

        tv_bot.setText(openInfo.getNickname() + "适合你的兴趣活动");
        // Both avatars go through AvatarConvertUtil before loading, the same conversion used for
        // the avatar handed to the chat screen below.
        avatar_peer.setUrl(AvatarConvertUtil.convert(openInfo.getPhotos())).load();

        // The own avatar comes from the logged-in user held in RuntimeData, not from openInfo.
        String photo = RuntimeData.getInstance().getUserInfo().getPhotos();
        avatar_my.setUrl(AvatarConvertUtil.convert(photo)).load();
        ldialog.setMaskValue(0.7f)
                .setHeightRatio(1.0).setWidthRatio(1.0)
                .setGravity(Gravity.CENTER)
                .setAnimationsStyle(R.style.dialog_translate)
                .setBgColor(Color.TRANSPARENT)
                .setOnClickListener((v, d) -> {
                    switch (v.getId()) {
                        case R.id.cl_top:
                            // The numeric peer id is turned into text by string concatenation
                            // before it is passed to the chat helper, along with the nickname and
                            // converted avatar.
                            ToChatActivityUtil.goWithInfo((Activity) context,
                                    openInfo.getId() + "",
                                    openInfo.getNickname(),
                                    AvatarConvertUtil.convert(openInfo.getPhotos()));
                            d.dismiss();
                            break;
                        case R.id.cl_outside:
                            d.dismiss();
                            break;
                    }
                }, R.id.cl_top, R.id.cl_outside).show();


    }


}
