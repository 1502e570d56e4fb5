/*
 * Lists customer-service chat sessions, one item_customer_message_list row per
 * CustomerServiceMessageSessionList. onCreateViewHolder wraps each inflated row in ViewHolder. Its
 * onBind shows the sender's avatar and nickname, the latest message, the update time and an
 * unread-count badge. The avatar photo string passes through AvatarConvertUtil before the image
 * view loads it.
 */
package com.garbenor.kuaiji.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.bean.CustomerServiceMessageSessionList;
import com.garbenor.kuaiji.common.util.AvatarConvertUtil;
import com.garbenor.kuaiji.common.widget.AsyncImageView;
import com.garbenor.kuaiji.ui.BaseRecyclerAdapter;
import com.garbenor.kuaiji.ui.BaseViewHolder;

import java.util.List;

public class AdapterCustomerServiceMessage extends BaseRecyclerAdapter<CustomerServiceMessageSessionList> {

    public AdapterCustomerServiceMessage(Context context, List<CustomerServiceMessageSessionList> datas) {
        super(context, datas);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }


    /**
     * Uses only its own fields and the bound item, so it is a static nested class and needs no
     * adapter instance.
     */
    static class ViewHolder extends BaseViewHolder<CustomerServiceMessageSessionList> {
        @BindView(R.id.avatar)
        AsyncImageView avatar;
        @BindView(R.id.nickname)
        TextView nickname;
        @BindView(R.id.last_message)
        TextView lastMessage;
        @BindView(R.id.last_message_time)
        TextView lastMessageTime;
        @BindView(R.id.unread_count)
        TextView unreadCount;

        public ViewHolder(View view) {
            super(view);
        }

        @Override
        protected void onBind(CustomerServiceMessageSessionList customerServiceMessageSessionList) {
            avatar.setUrl(AvatarConvertUtil.convert(customerServiceMessageSessionList.getSenderPhotos())).load();

            nickname.setText(customerServiceMessageSessionList.getSenderNickname());

            lastMessage.setText(customerServiceMessageSessionList.getLatestMessageContent());

            // The update time is shown exactly as the session supplies it, with no formatting.
            lastMessageTime.setText(customerServiceMessageSessionList.getUpdateTime());

            // A count of zero or below hides the badge; a count of 3 shows it with the text "3".
            if (customerServiceMessageSessionList.getUnReadCount() <= 0) {
                unreadCount.setVisibility(View.GONE);
            } else {
                unreadCount.setVisibility(View.VISIBLE);
            }

            // The text is set even when the badge is hidden. A recycled row therefore shows the
            // current count as soon as the badge becomes visible again.
            unreadCount.setText(customerServiceMessageSessionList.getUnReadCount()+"");
        }
    }

    @Override
    public int onBindLayout() {
        // This layout must contain every id that ViewHolder binds.
        return R.layout.item_customer_message_list;
    }
}
