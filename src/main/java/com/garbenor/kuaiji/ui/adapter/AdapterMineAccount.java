/*
 * Shows a list of Bill records in the item_mine_account layout. Each row puts the payment
 * description, discount, update time, amount and status text into five views. Unlike the other
 * adapters, its holder binds through the one-argument onBind.
 */
package com.garbenor.kuaiji.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.bean.Bill;
import com.garbenor.kuaiji.common.util.StringUtil;
import com.garbenor.kuaiji.ui.BaseRecyclerAdapter;
import com.garbenor.kuaiji.ui.BaseViewHolder;

import java.util.List;

public class AdapterMineAccount extends BaseRecyclerAdapter<Bill> {
    public AdapterMineAccount(Context context, List<Bill> list) {
        super(context, list);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    @Override
    public int onBindLayout() {
        return R.layout.item_mine_account;
    }

    /**
     * This holder is static because it touches no adapter state: it needs no context and has no
     * click listeners.
     */
    static class ViewHolder extends BaseViewHolder<Bill> {
        @BindView(R.id.item_content)
        TextView itemContent;
        @BindView(R.id.item_discount)
        TextView itemDiscount;
        @BindView(R.id.item_time)
        TextView itemTime;
        @BindView(R.id.item_scope)
        TextView itemScope;
        @BindView(R.id.item_payment)
        TextView itemPayment;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * All five values are display strings already prepared on the Bill. Nothing is formatted
         * here.
         */
        @Override
        protected void onBind(Bill data) {
            itemContent.setText(data.getPayDesc());
            // An empty discount description is shown as an empty string, so a recycled row never
            // keeps an earlier bill's discount.
            itemDiscount.setText(StringUtil.empty(data.getDiscountDesc()) ? "" : data.getDiscountDesc());
            itemTime.setText(data.getUpdateTime());
            itemScope.setText(data.getAmountDesc());
            itemPayment.setText(data.getStatusDesc());
        }
    }
}
