/*
 * Supplies a tag cloud with one TextView per user, showing that user's nickname. Both the count
 * and each view read directly from the list passed in. A position is only valid while that list
 * still holds as many items as getCount reported.
 */
package com.garbenor.kuaiji.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.bean.UserInfoOpen;
import com.moxun.tagcloudlib.view.TagsAdapter;

import java.util.List;

/**
 * 附近的人标签云适配器：每个用户一个标签，显示昵称
 */
public class CloudViewAdapter extends TagsAdapter {
    private final List<UserInfoOpen> dataList;

    public CloudViewAdapter(List<UserInfoOpen> dataList) {
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public View getView(Context context, int position, ViewGroup parent) {
        // A fresh view is inflated for each position, using the context the cloud passes in.
        TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_cloud_user, parent, false);
        tv.setText(dataList.get(position).getNickname());
        return tv;
    }
}
