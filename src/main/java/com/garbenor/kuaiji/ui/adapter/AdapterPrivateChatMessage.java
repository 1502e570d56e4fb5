/*
 * Shows a private conversation. mDatas holds the newest message first, and rows are shown oldest
 * first by mapping position p to index size-1-p. Each row is either an image or text and sits on
 * the user's own side or the peer's side, chosen by comparing the sender id with the current user
 * id in RuntimeData. A time header shows on the first row and wherever five minutes or more
 * separate a message from the one shown above it. Tapping a peer image opens a preview from the
 * top activity and expects a result.
 */
package com.garbenor.kuaiji.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.bean.PrivateMessage;
import com.garbenor.kuaiji.common.constant.Constants;
import com.garbenor.kuaiji.common.constant.RuntimeData;
import com.garbenor.kuaiji.common.util.DateUtil;
import com.garbenor.kuaiji.common.widget.AsyncImageView;
import com.garbenor.kuaiji.ui.BaseRecyclerAdapter;
import com.garbenor.kuaiji.ui.BaseViewHolder;
import com.garbenor.kuaiji.ui.activity.MessengerBottleImagePreviewActivity;
import com.tencent.qcloud.tim.uikit.utils.DateTimeUtil;

import java.util.List;

public class AdapterPrivateChatMessage extends BaseRecyclerAdapter<PrivateMessage> {
    public AdapterPrivateChatMessage(Context context, List<PrivateMessage> data) {
        super(context, data);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    @Override
    public int onBindLayout() {
        return R.layout.item_private_chat_list;
    }

    class ViewHolder extends BaseViewHolder<PrivateMessage> {

        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.text_content_peer)
        QMUIQQFaceView textContentPeer;
        @BindView(R.id.count_down_peer)
        QMUIProgressBar countDownPeer;
        @BindView(R.id.text_content_myself)
        QMUIQQFaceView textContentMyself;
        @BindView(R.id.layout_text)
        RelativeLayout layoutText;
        @BindView(R.id.layout_image)
        RelativeLayout layoutImage;
        @BindView(R.id.image_peer)
        AsyncImageView imagePeer;
        @BindView(R.id.image_myself)
        AsyncImageView imageMyself;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(PrivateMessage data) {

        }

        @Override
        protected void onBind(PrivateMessage data, int position) {
            //因为数据是逆序
            PrivateMessage info = mDatas.get(mDatas.size() - 1 - position);
            // The first row keeps this update time as its header. On later rows it is replaced by
            // the formatted create time or hidden.
            time.setText(info.getUpdateTime());
            //超过5分钟显示时间
            if (position > 0) {
                // The row above position p is index size-1-(p-1). With 10 messages and p=3, info
                // is index 6 and the previous message is index 7.
                PrivateMessage previousInfo = mDatas.get(mDatas.size() - 1 - (position - 1));
                if (previousInfo != null) {
                    long interval = DateUtil.getInterval(previousInfo.getCreateTime(), info.getCreateTime());
                    // 5 * 60 * 1000 is 300000, five minutes in milliseconds. A gap of exactly that
                    // length still shows the header.
                    if (interval >= 5 * 60 * 1000) {
                        time.setVisibility(View.VISIBLE);
                        time.setText(DateTimeUtil.getTimeFormatText(DateUtil.parseFromString(info.getCreateTime())));
                    } else {
                        time.setVisibility(View.GONE);
                    }
                }
            } else {
                time.setVisibility(View.VISIBLE);
            }
            //显示图片
            if (isImageMessage(info)) {
                layoutImage.setVisibility(View.VISIBLE);
                layoutText.setVisibility(View.GONE);
                if (isSelf(info)) {
                    imagePeer.setVisibility(View.GONE);
                    imageMyself.setVisibility(View.VISIBLE);
                    imageMyself.setUrl(info.getPicture()).load();
                    // Clearing the listener matters on recycled holders: a row that last showed a
                    // peer image would otherwise still open the preview for the user's own image.
                    layoutImage.setOnClickListener(null);
                } else {
                    imageMyself.setVisibility(View.GONE);
                    imagePeer.setVisibility(View.VISIBLE);
                    imagePeer.setUrl(info.getPicture()).load(false);
                    layoutImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The intent starts from whichever activity RuntimeData reports as on
                            // top, not from the adapter's context, so that activity receives the
                            // result.
                            Intent in = new Intent(RuntimeData.getInstance().getTopActivity(), MessengerBottleImagePreviewActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("messageInfo", info);
                            // The message and its adapter position travel in the bundle so that
                            // the result returned under REQUEST_CODE_PREVIEW_IMAGE can point back
                            // to the row.
                            bundle.putInt("messagePosition", position);
                            in.putExtras(bundle);
                            RuntimeData.getInstance().getTopActivity().startActivityForResult(in, Constants.REQUEST_CODE_PREVIEW_IMAGE);
                        }
                    });
                }
            } else {
                //显示文字
                layoutImage.setVisibility(View.GONE);
                layoutText.setVisibility(View.VISIBLE);
                // Text rows use the same side rule as image rows. Exactly one of the two text
                // views is visible after each bind.
                if (isSelf(info)) {
                    textContentMyself.setVisibility(View.VISIBLE);
                    textContentPeer.setVisibility(View.GONE);
                    textContentMyself.setText(info.getContent());
                } else {
                    textContentMyself.setVisibility(View.GONE);
                    textContentPeer.setVisibility(View.VISIBLE);
                    textContentPeer.setText(info.getContent());
                }
            }
        }

        private boolean isSelf(PrivateMessage info) {
            // Calls equals on the sender id, so a message with a null sender id throws here and is
            // never treated as one of the user's own.
            if (info.getSenderUserId().equals(RuntimeData.getInstance().getUserInfo().getId())) {
                return true;
            }
            return false;
        }

        private boolean isImageMessage(PrivateMessage info) {
            // A null picture and an empty string both mean a text message.
            return info.getPicture() != null && !"".equals(info.getPicture());
        }
    }
}
