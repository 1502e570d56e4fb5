/*
 * Lists invited users, one row per UserInvitationInfo, using the item_invitation_user_list layout.
 * Each row shows an avatar, the nickname and the registration time. All binding happens in the
 * two-argument onBind, which ignores the position.
 */
package com.garbenor.kuaiji.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.bean.UserInvitationInfo;
import com.garbenor.kuaiji.common.util.AvatarConvertUtil;
import com.garbenor.kuaiji.common.widget.AsyncImageView;
import com.garbenor.kuaiji.ui.BaseRecyclerAdapter;
import com.garbenor.kuaiji.ui.BaseViewHolder;

import java.util.List;

public class AdapterInvitationUserList extends BaseRecyclerAdapter<UserInvitationInfo> {
    public AdapterInvitationUserList(Context context, List<UserInvitationInfo> list) {
        super(context, list);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    @Override
    public int onBindLayout() {
        return R.layout.item_invitation_user_list;
    }

    class ViewHolder extends BaseViewHolder<UserInvitationInfo> {
        @BindView(R.id.item_head)
        AsyncImageView itemHead;
        @BindView(R.id.item_nick)
        TextView itemNick;
        @BindView(R.id.create_time)
        TextView createTime;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(UserInvitationInfo data) {

        }

        @Override
        protected void onBind(UserInvitationInfo data, int position) {
            // The photos value goes through AvatarConvertUtil before loading, and the avatar view
            // requests the result.
            itemHead.setUrl(AvatarConvertUtil.convert(data.getPhotos())).load();
            // The nickname is parsed as HTML, so any markup is rendered and entities are decoded
            // rather than shown literally.
            itemNick.setText(Html.fromHtml(data.getNickname()));
            // The creation time is appended as given after a fixed label. No date formatting
            // happens here.
            createTime.setText("注册时间："+data.getCreateTime());
        }
    }
}
