/*
 * RecyclerView adapter that shows a list of UserInfoOpen entries as avatar rows and opens
 * PersonalDetailActivity for the tapped user. The adapter itself is the single click listener for
 * every row. onBindViewHolder stores the row's position in the item view's tag, and onClick reads
 * that tag back to pick the user from mData. The list is stored as passed, so the caller's later
 * changes show after a notify call.
 */
package com.garbenor.kuaiji.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.bean.UserInfoOpen;
import com.garbenor.kuaiji.common.enums.GenderEnum;
import com.garbenor.kuaiji.common.util.AvatarConvertUtil;
import com.garbenor.kuaiji.common.util.MeetUtils;
import com.garbenor.kuaiji.common.widget.AsyncImageView;
import com.garbenor.kuaiji.ui.activity.PersonalDetailActivity;

import java.util.List;

public class OnlineRecentAdapter extends RecyclerView.Adapter<OnlineRecentAdapter.ViewHolder> implements View.OnClickListener {

    private List<UserInfoOpen> mData;
    private Context context;
    /**
     * Overwritten on every bind; it only refers to the current row while onBindViewHolder is
     * running.
     */
    UserInfoOpen userInfoOpen;

    public OnlineRecentAdapter(Context context, List<UserInfoOpen> data) {//构造函数
        this.context = context;
        this.mData = data;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {//ViewHolder静态类

        AsyncImageView avator;
        TextView info;
        TextView status;

        public ViewHolder(View view) {
            super(view);
            avator = view.findViewById(R.id.avator);
            info = view.findViewById(R.id.info);
            status = view.findViewById(R.id.status);
        }

    }

    @Override
    public OnlineRecentAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_online_recent, parent, false);//这个布局就是我们写的item布局
        ViewHolder holder = new ViewHolder(view);
        // One listener can serve all rows because the position travels in the tag set at bind
        // time, not in the listener.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(OnlineRecentAdapter.ViewHolder holder, int position) {
        // The tag is refreshed on every bind, so a recycled row always reports the position it
        // currently shows.
        holder.itemView.setTag(position);
        userInfoOpen=mData.get(position);
        //加载图片
        holder.avator.setUrl(AvatarConvertUtil.convert(mData.get(position).getPhotos())).load();
        // Only BOY and GIRL change the text line: boys show the nickname, and girls show the order
        // count (3 gives "活动:3次"). The status view is not touched here.
        if (GenderEnum.getByValue(userInfoOpen.getGender()) ==GenderEnum.BOY)
        holder.info.setText( ""+mData.get(position).getNickname());

        if (GenderEnum.getByValue(userInfoOpen.getGender()) ==GenderEnum.GIRL)
            holder.info.setText( "活动:"+mData.get(position).getOrderCount()+"次");

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onClick(View v) {

        // The tag holds the boxed Integer stored at bind time; the user id is passed as a long
        // extra named "userId".
        MeetUtils.startActivity(PersonalDetailActivity.class, "userId", mData.get((Integer) v.getTag()).getId().longValue());
    }
}
