/*
 * Binds shadow-lover cards from a list of UserInfoOpen, showing each user's photo, nickname,
 * lover-type description and introduction. BaseRecyclerAdapter builds the rows from
 * item_shadow_lover, and the nested holder fills them. A tap is first checked by
 * InterceptUtil.LoginIntercept(true); only then does it open PersonalDetailActivity with the
 * user's id under the key "userId".
 */
package com.garbenor.kuaiji.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.bean.UserInfoOpen;
import com.garbenor.kuaiji.common.util.AvatarConvertUtil;
import com.garbenor.kuaiji.common.util.MeetUtils;
import com.garbenor.kuaiji.common.widget.AsyncImageView;
import com.garbenor.kuaiji.ui.BaseRecyclerAdapter;
import com.garbenor.kuaiji.ui.BaseViewHolder;
import com.garbenor.kuaiji.ui.activity.PersonalDetailActivity;
import com.garbenor.kuaiji.util.InterceptUtil;

import java.util.List;

/**
 * 影子恋人卡片：头像、昵称、恋人类型和介绍。点击卡片（需登录）打开对方主页。
 */
public class AdapterShadowLover extends BaseRecyclerAdapter<UserInfoOpen> {

    public AdapterShadowLover(Activity context, List<UserInfoOpen> datas) {
        super(context, datas);
    }

    @Override
    public int onBindLayout() {
        return R.layout.item_shadow_lover;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    /**
     * A static holder, so it keeps no reference to the adapter; it only touches its own card's
     * views.
     */
    static class ViewHolder extends BaseViewHolder<UserInfoOpen> {
        private final AsyncImageView ivPic;
        private final TextView itemNick;
        private final TextView tvType;
        private final TextView tvIntroduct;

        ViewHolder(View view) {
            super(view);
            ivPic = view.findViewById(R.id.iv_pic);
            itemNick = view.findViewById(R.id.item_nick);
            tvType = view.findViewById(R.id.tv_type);
            tvIntroduct = view.findViewById(R.id.tv_introduct);
        }

        @Override
        protected void onBind(UserInfoOpen user) {
            // The photos value is turned into a single URL by AvatarConvertUtil before the image
            // loads.
            ivPic.setUrl(AvatarConvertUtil.convert(user.getPhotos())).load();
            itemNick.setText(user.getNickname());
            tvType.setText(user.getShadowLoverTypeDesc());
            tvIntroduct.setText(user.getShadowLoverIntroduct());
            // A new listener is made on each bind and captures this row's user, so a recycled card
            // opens the right profile.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The profile opens only when this check returns true; otherwise the tap does
                    // nothing here.
                    if (InterceptUtil.LoginIntercept(true)) {
                        MeetUtils.startActivity(PersonalDetailActivity.class, "userId", user.getId());
                    }
                }
            });
        }
    }
}
