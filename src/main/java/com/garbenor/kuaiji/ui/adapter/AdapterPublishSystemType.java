/*
 * Builds the tag views for a FlowLayout of customizable publish contents, one TextView per item
 * showing its content text. Each tag has a fixed size but random margins, so the tags look
 * scattered rather than set in a grid.
 */
package com.garbenor.kuaiji.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.bean.CustomizePublishContent;
import com.garbenor.kuaiji.common.util.DensityUtils;
import com.garbenor.kuaiji.common.util.flowlayout.FlowLayout;
import com.garbenor.kuaiji.common.util.flowlayout.TagAdapter;

import java.util.List;
import java.util.Random;

public class AdapterPublishSystemType extends TagAdapter<CustomizePublishContent> {
    public AdapterPublishSystemType(Context context, List<CustomizePublishContent> contents) {
        super(context, contents);
    }

    @Override
    public View getView(FlowLayout parent, int position, CustomizePublishContent content) {
        TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_repory_type, parent, false);
        // Each tag is 80 by 30 dp, converted to pixels for the current screen density.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DensityUtils.dp2px(mContext, 80), DensityUtils.dp2px(mContext, 30));
        Random random = new Random();
        // nextInt(20) gives 0 to 19 and nextInt(5) gives 0 to 4, so side margins fall between 10
        // and 29 dp and top and bottom margins between 10 and 14 dp. A new Random on each call
        // means the offsets change whenever the views are rebuilt.
        params.setMargins(DensityUtils.dp2px(mContext, 10 + random.nextInt(20)), DensityUtils.dp2px(mContext, 10 + random.nextInt(5))
                , DensityUtils.dp2px(mContext, 10 + random.nextInt(20)), DensityUtils.dp2px(mContext, 10 + random.nextInt(5)));
        tv.setLayoutParams(params);
        tv.setText(content.getContent());
        return tv;
    }
}
