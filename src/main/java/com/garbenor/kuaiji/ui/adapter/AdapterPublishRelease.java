/*
 * Shows the user's published items in a RecyclerView list, each row with a label and delete, top
 * and refresh actions. BaseRecyclerAdapter inflates item_publish_release for each row, and
 * ViewHolder fills it in. onBind(content) sets the label and the refresh action, and
 * onBind(content, position) sets the delete and top actions. Refresh calls the server while the
 * user's fresh count is positive and otherwise opens the refresh recharge screen. Top always opens
 * the top recharge screen. Delete asks for confirmation, calls the server and then drops the item
 * from the list the adapter shares with its caller.
 */
package com.garbenor.kuaiji.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.bean.PublishContent;
import com.garbenor.kuaiji.common.constant.RuntimeData;
import com.garbenor.kuaiji.common.util.AntiShakeUtils;
import com.garbenor.kuaiji.common.util.CommonDialogUtil;
import com.garbenor.kuaiji.common.util.MeetUtils;
import com.garbenor.kuaiji.common.util.ToastUtil;
import com.garbenor.kuaiji.im.model.ResponseCallBack;
import com.garbenor.kuaiji.ui.BaseRecyclerAdapter;
import com.garbenor.kuaiji.ui.BaseViewHolder;
import com.garbenor.kuaiji.ui.activity.InterestRefreshRechargeActivity;
import com.garbenor.kuaiji.ui.activity.InterestTopRechargeActivity;
import com.garbenor.kuaiji.util.HttpModelUtil;

import java.util.List;

/**
 * 已发布的适配器
 */
public class AdapterPublishRelease extends BaseRecyclerAdapter<PublishContent> {

    /**
     * The list passed in is the one the delete action later removes items from, so the caller sees
     * those removals.
     */
    public AdapterPublishRelease(Context ctx, List<PublishContent> datas) {
        super(ctx, datas);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(View v, int viewType) {
        // Every row uses the same holder type, whatever viewType is.
        return new ViewHolder(v);
    }

    @Override
    public int onBindLayout() {
        return R.layout.item_publish_release;
    }

    /**
     * Refresh is wired in onBind(content); delete and top are wired in onBind(content, position).
     */
    class ViewHolder extends BaseViewHolder<PublishContent> {

        @BindView(R.id.item_label)
        TextView itemLabel;
        @BindView(R.id.item_delete)
        TextView itemDelete;
        @BindView(R.id.item_top)
        TextView itemTop;
        @BindView(R.id.item_refresh)
        TextView itemRefresh;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(final PublishContent content) {
            // The label joins three item fields; date D, content C and gift G give "【D】C | G".
            itemLabel.setText("【" + content.getDate() + "】" + content.getContent() + " | " + content.getGift());
            /*刷新*/
            itemRefresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rapid repeated taps are ignored before any request is sent, so one tap
                    // starts at most one refresh.
                    if (AntiShakeUtils.isInvalidClick(v)) {
                        return;
                    }
                    // Uses the fresh count cached on the runtime user info; it is read again on
                    // each tap, not when the row is bound.
                    if(RuntimeData.getInstance().getUserInfo().getFreshCount()>0){
                        HttpModelUtil.getInstance().freshPublishContent(content.getId(), 0, new ResponseCallBack<String>() {
                            @Override
                            public void onSuccess(String data) {
                                // The dialog is attached to the current top activity, since the
                                // reply may arrive after the screen that sent the request has
                                // changed.
                                CommonDialogUtil.createOneBtnConfirmDialog(RuntimeData.getInstance().getTopActivity(), "提示", data, "知道了", new CommonDialogUtil.OnOneBtnListener() {
                                    @Override
                                    public void onConfirmBtnClick() {

                                    }
                                });
                            }

                            @Override
                            public boolean onFailed(int code, String msg) {
                                ToastUtil.toastShortMessage(msg);
                                // After the toast, failure handling passes to the base callback,
                                // whose return value is passed back unchanged.
                                return super.onFailed(code, msg);
                            }

                            @Override
                            public void retry() {
                                // Retry sends the same request with the same callback object, so a
                                // retried refresh ends in the same dialog or toast.
                                HttpModelUtil.getInstance().freshPublishContent(content.getId(), 0, this);
                            }
                        });
                    }else {
                        // Without refreshes left, the user is sent to recharge, with the item id
                        // passed as the "publishContentId" extra.
                        MeetUtils.startActivity(InterestRefreshRechargeActivity.class,"publishContentId",content.getId());
                    }
                }
            });
        }

        @Override
        protected void onBind(final PublishContent publishContent, final int position) {
            /*删除*/
            itemDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AntiShakeUtils.isInvalidClick(v)) {
                        return;
                    }
                    // Nothing is sent until the user confirms; cancelling leaves the item and the
                    // list untouched.
                    CommonDialogUtil.createTwoBtnConfirmDialog(mContext, "是否确认删除该条发布？", new CommonDialogUtil.OnTwoBtnListener() {
                        @Override
                        public void onConfirmBtnClick() {
                            HttpModelUtil.getInstance().deletePublishContent(publishContent.getId(), new ResponseCallBack<String>() {
                                @Override
                                public void onSuccess(String data) {
                                    ToastUtil.toastShortMessage(data);
                                    // The row is looked up now, as other deletes or a reload may
                                    // have moved it since it was bound; one no longer listed stays
                                    // as it is.
                                    int index = mDatas == null ? -1 : mDatas.indexOf(publishContent);
                                    // Only an item still in the list is removed, so a success for
                                    // an item already gone changes nothing.
                                    if (index >= 0) {
                                        mDatas.remove(index);
                                        notifyItemRemoved(index);
                                        // Removing a row shifts every later row up by one, so all
                                        // remaining rows are marked changed and bound again with
                                        // their new positions.
                                        notifyItemRangeChanged(0, getItemCount());
                                    }
                                }
                                @Override
                                public boolean onFailed(int code, String msg) {
                                    ToastUtil.toastShortMessage(msg);
                                    return super.onFailed(code, msg);
                                }

                                @Override
                                public void retry() {
                                    // Retry repeats the delete with this callback, so a retried
                                    // success still removes the row.
                                    HttpModelUtil.getInstance().deletePublishContent(publishContent.getId(), this);
                                }
                            });
                        }

                        @Override
                        public void onCancleBtnClick() {

                        }
                    });
                }
            });
            /*置顶*/
            itemTop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AntiShakeUtils.isInvalidClick(v)) {
                        return;
                    }
                    // Pinning has no direct request here; the top recharge screen gets the item id
                    // as the "publishContentId" extra.
                    MeetUtils.startActivity(InterestTopRechargeActivity.class,"publishContentId",publishContent.getId());
                }
            });
        }
    }
}
