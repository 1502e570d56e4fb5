/*
 * Turns a list of Gift into cells for a BaseAdapter host, inflating widgets_item_gift only when no
 * recycled view is offered. The picture comes from GiftUtils by position rather than from the
 * Gift, so the list order must match the order GiftUtils uses.
 */
package com.garbenor.kuaiji.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.bean.Gift;
import com.garbenor.kuaiji.common.util.GiftUtils;

import java.util.List;

/**
 * Gift cells of the chat gift sheet: picture, name and price.
 */
public class GiftAutoMaticPageAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<Gift> mGifts;

    public GiftAutoMaticPageAdapter(Context context, List<Gift> gifts) {
        this.mContext = context;
        this.mGifts = gifts;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the host shows no cells.
        return mGifts == null ? 0 : mGifts.size();
    }

    @Override
    public Object getItem(int position) {
        return mGifts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids change if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            // Inflated only when nothing is recycled; a reused view has all three fields
            // overwritten below.
            view = LayoutInflater.from(mContext).inflate(R.layout.widgets_item_gift, parent, false);
        }
        Gift gift = mGifts.get(position);
        ((ImageView) view.findViewById(R.id.iv_gift)).setImageResource(GiftUtils.getGiftResIdByPosition(position));
        ((TextView) view.findViewById(R.id.tv_gift_name)).setText(gift.getName());
        ((TextView) view.findViewById(R.id.tv_gift_price)).setText(gift.getPrice() + "元");
        return view;
    }
}
