/*
 * Turns each string in the list into its own TextView tag for a FlowLayout, inflated from
 * item_adept_tag with the string as its text.
 */
package com.garbenor.kuaiji.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.util.flowlayout.FlowLayout;
import com.garbenor.kuaiji.common.util.flowlayout.TagAdapter;

import java.util.List;

/**
 * 擅长/邀请内容标签适配器：每个标签一个文字，选中时换底色
 */
public class AdeptTagAdapter extends TagAdapter<String> {

    public AdeptTagAdapter(Context context, List<String> datas) {
        super(context, datas);
    }

    @Override
    public View getView(FlowLayout parent, int position, String s) {
        // A fresh view is inflated on every call, and attachToRoot is false, so the FlowLayout
        // adds the view itself.
        TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_adept_tag, parent, false);
        tv.setText(s);
        return tv;
    }
}
