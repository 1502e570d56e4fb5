/*
 * Shows invitation (SignUp) rows and lets the receiving side answer the waiting ones. Each bind
 * works out whether the current user sent the invitation by comparing its userId with the
 * logged-in user's id. That result picks which read flag drives the unread dot and whether the
 * accept and refuse buttons show. Both buttons go through answer, which sends the chosen server
 * call and, on success, removes the row from mDatas.
 */
package com.garbenor.kuaiji.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.bean.SignUp;
import com.garbenor.kuaiji.common.constant.RuntimeData;
import com.garbenor.kuaiji.common.enums.SignUpStatusEnum;
import com.garbenor.kuaiji.common.util.AntiShakeUtils;
import com.garbenor.kuaiji.common.util.ToastUtil;
import com.garbenor.kuaiji.im.model.ResponseCallBack;
import com.garbenor.kuaiji.net.http.RetrofitManager;
import com.garbenor.kuaiji.net.http.responsebean.RpSignUp;
import com.garbenor.kuaiji.ui.BaseRecyclerAdapter;
import com.garbenor.kuaiji.ui.BaseViewHolder;

import io.reactivex.Observable;

import java.util.List;

/**
 * 邀请列表的适配器: the other user, the invitation's content and the unread mark on my side; a
 * waiting invitation sent to me can be accepted or refused, which takes it off this list.
 */
public class AdapterPublishConfirm extends BaseRecyclerAdapter<SignUp> {

    public AdapterPublishConfirm(Context ctx, List<SignUp> datas) {
        super(ctx, datas);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(View v, int viewType) {
        return new ViewHolder(v);
    }

    @Override
    public int onBindLayout() {
        return R.layout.item_publish_confirm;
    }

    class ViewHolder extends BaseViewHolder<SignUp> {
        TextView itemNick;
        TextView itemContent;
        View itemUnread;
        TextView itemAccept;
        TextView itemRefuse;

        public ViewHolder(View itemView) {
            super(itemView);
            itemNick = itemView.findViewById(R.id.item_nick);
            itemContent = itemView.findViewById(R.id.item_content);
            itemUnread = itemView.findViewById(R.id.item_unread);
            itemAccept = itemView.findViewById(R.id.item_accept);
            itemRefuse = itemView.findViewById(R.id.item_refuse);
        }

        /**
         * The one-argument bind is left empty; all drawing happens in the overload that also
         * receives the position.
         */
        @Override
        protected void onBind(SignUp signUp) {
        }

        @Override
        protected void onBind(final SignUp signUp, final int position) {
            // True when the logged-in user's id equals the invitation's userId, meaning this side
            // sent it.
            boolean mine = signUp.getUserId().equals(RuntimeData.getInstance().getUserInfo().getId());
            itemNick.setText(signUp.getTargetNickname());
            itemContent.setText(signUp.getPublishContent());
            // The sender's side reads getUserHasRead and the receiver's side reads
            // getTargetHasRead; a flag of 0 shows the dot and any other value hides it.
            itemUnread.setVisibility((mine ? signUp.getUserHasRead() : signUp.getTargetHasRead()) == 0 ? View.VISIBLE : View.GONE);
            // The buttons show only for the receiving side and only while the status equals the
            // WAITING_ACCEPT code; otherwise both are hidden.
            int visibility = !mine && signUp.getStatus() == SignUpStatusEnum.WAITING_ACCEPT.getCode() ? View.VISIBLE : View.GONE;
            itemAccept.setVisibility(visibility);
            itemRefuse.setVisibility(visibility);
            // The listeners are set even when the buttons are hidden, and they capture the
            // position as it was at bind time.
            itemAccept.setOnClickListener(v -> answer(v, RetrofitManager.getInstance().getServer().acceptSignUp(signUp.getId()), position));
            itemRefuse.setOnClickListener(v -> answer(v, RetrofitManager.getInstance().getServer().refuseSignUp(signUp.getId()), position));
        }

        /**
         * Sends the answer; on success the invitation leaves this list.
         */
        private void answer(View v, Observable<RpSignUp> call, int position) {
            // A repeat tap that AntiShakeUtils judges too quick is dropped, so one answer is not
            // sent twice.
            if (AntiShakeUtils.isInvalidClick(v)) {
                return;
            }
            RetrofitManager.request(call, new ResponseCallBack<String>() {
                @Override
                public void onSuccess(String msg) {
                    ToastUtil.toastShortMessage(msg);
                    // The position was captured at bind time, so the list may have shrunk since;
                    // with 3 rows left and position 3, nothing is removed.
                    if (position < mDatas.size()) {
                        mDatas.remove(position);
                        // A full refresh rebinds every row, so the remaining rows capture their
                        // new, shifted positions.
                        notifyDataSetChanged();
                    }
                }

                @Override
                public boolean onFailed(int code, String msg) {
                    ToastUtil.toastShortMessage(msg);
                    return super.onFailed(code, msg);
                }

                @Override
                public void retry() {
                    // The retry sends the same Observable again with this same callback, so
                    // success and failure handling repeat unchanged.
                    RetrofitManager.request(call, this, RpSignUp::getMsg);
                }
            }, RpSignUp::getMsg);
        }
    }
}
