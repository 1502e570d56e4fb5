/*
 * Shows a list of published entries. Each row shows the publisher's profile line, activity count,
 * gift count, distance from the current location, an age badge styled by gender, the first photo,
 * personality tags and content-type tags. BaseRecyclerAdapter inflates item_personal_detail and
 * creates the ViewHolder, and onBind(data) fills every view from a single PublishContent. The
 * distance step reads the current location from the RuntimeData singleton. The photos and the tags
 * arrive as JSON array strings and are parsed on every bind.
 */
package com.garbenor.kuaiji.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.bean.PublishContent;
import com.garbenor.kuaiji.common.constant.RuntimeData;
import com.garbenor.kuaiji.common.enums.GenderEnum;
import com.garbenor.kuaiji.common.enums.VipGradeEnum;
import com.garbenor.kuaiji.common.util.DateUtil;
import com.garbenor.kuaiji.common.util.JsonUtil;
import com.garbenor.kuaiji.common.util.flowlayout.FlowLayout;
import com.garbenor.kuaiji.common.util.flowlayout.TabFlowLayout;
import com.garbenor.kuaiji.common.util.flowlayout.TagAdapter;
import com.garbenor.kuaiji.common.widget.AsyncImageView;
import com.garbenor.kuaiji.sdk.lbs.DistanceUtil;
import com.garbenor.kuaiji.ui.BaseRecyclerAdapter;
import com.garbenor.kuaiji.ui.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class AdapterPersonalDetail extends BaseRecyclerAdapter<PublishContent>{
    public AdapterPersonalDetail(Context context, List<PublishContent> data) {
        super(context, data);
        // Calling data.toString() here means the constructor throws on a null list.
        Log.d("TAG", "AdapterPersonalDetail: data = " + data.toString());
    }

    @Override
    public BaseViewHolder onCreateViewHolder(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    @Override
    public int onBindLayout() {
        return R.layout.item_personal_detail;
    }

    class ViewHolder extends BaseViewHolder<PublishContent>{

        @BindView(R.id.label_user_info)
        TextView labelUserInfo;
        @BindView(R.id.item_distance)
        TextView itemDistance;
        @BindView(R.id.user_charater)
        TabFlowLayout userCharater;
        @BindView(R.id.publish_content)
        TabFlowLayout publishContent;
        @BindView(R.id.item_nick)
        TextView itemNick;
        @BindView(R.id.item_age)
        TextView itemAge;
        @BindView(R.id.user_success_count)
        TextView userSuccessCount;
        @BindView(R.id.item_date)
        TextView itemDate;
        @BindView(R.id.tv_gift_count)
        TextView tvGiftCount;
        @BindView(R.id.iv_gift)
        ImageView ivGift;
        @BindView(R.id.iv_pic)
        AsyncImageView ivPic;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(PublishContent data) {
            // An order count of 5 reads "活动 | 5次".
            userSuccessCount.setText("活动 | " + data.getOrderCount() + "次");
            // Joins height, education and profession with " | ". For example 170, X and Y become
            // "170cm | X | Y". Any null part prints as "null".
            String userInfo = data.getHeight() + "cm | " + data.getXueli() + " | " + data.getProfession();
            labelUserInfo.setText(userInfo);
            tvGiftCount.setText(data.getGift());
            // 计算两点距离
            String distance = DistanceUtil.getDistance(
                    RuntimeData.getInstance().getLocationInfo().getLatitude(),
                    RuntimeData.getInstance().getLocationInfo().getLongitude(),
                    data.getLatitude(),
                    data.getLongitude());
            itemDistance.setText(distance);
            // Distance runs from RuntimeData's location to the item's coordinates, so location
            // info must already be set. With no birthday, the age text is cleared.
            if (!TextUtils.isEmpty(data.getBirthday())) {
                itemAge.setText(DateUtil.getAge(data.getBirthday()));
            } else {
                itemAge.setText("");
            }
            itemNick.setText(data.getNickname());
            // 判断性别
            GenderEnum sexEnum = GenderEnum.getByValue(data.getGender());
            // Only GIRL and BOY restyle the age badge. Any other value leaves the badge's
            // background and icon as they were, which on a recycled row is whatever the previous
            // item set.
            switch (sexEnum) {
                case GIRL:
                    itemAge.setBackgroundResource(R.drawable.bg_age_solid_girl);
                    Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_sex_woman_white);
                    /// 这一步必须要做,否则不会显示.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    // setCompoundDrawables uses the bounds set on the line above, so the icon is
                    // drawn at its minimum width and height.
                    itemAge.setCompoundDrawables(drawable, null, null, null);
                    break;
                case BOY:
                    itemAge.setBackgroundResource(R.drawable.bg_age_solid_boy);
                    Drawable drawableMan = mContext.getResources().getDrawable(R.drawable.ic_sex_man_white);
                    // Same as the girl branch: the bounds must be set before setCompoundDrawables
                    // or the icon would not appear.
                    drawableMan.setBounds(0, 0, drawableMan.getMinimumWidth(), drawableMan.getMinimumHeight());
                    itemAge.setCompoundDrawables(drawableMan, null, null, null);
                    // 判断vip
                    VipGradeEnum.getByCode(data.getVipGrade());
                    break;
                default:
                    break;
            }
            // Photos is a JSON array of URLs and only the first is loaded. A null or empty result
            // shows the placeholder.
            List<String> photos = JsonUtil.fromJson(data.getPhotos(), new TypeToken<List<String>>() {
            }.getType());
            // The size check covers an empty array, such as "[]", as well as a null parse result.
            if (photos != null && photos.size() > 0) {
                ivPic.setUrl(photos.get(0)).load();
            } else {
                ivPic.setUrl(null).load();
            }
            // 个人标签
            List<String> characterLabel = new Gson().fromJson(data.getCharacterLabel(), new TypeToken<List<String>>() {
            }.getType());
            // The TagAdapter inflates one item_character TextView per label, and TabFlowLayout
            // wraps the labels onto as many lines as needed.
            userCharater.setAdapter(new TagAdapter<String>(characterLabel) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView textView = (TextView) View.inflate(mContext, R.layout.item_character, null);
                    textView.setText(s);
                    return textView;
                }
            });
            // 发布内容类型
            List<String> contents = new ArrayList<>();
            // Splits the content on "、". For example "A、B、C" gives three tags A, B and C, text
            // without the separator gives one tag, and an empty string gives one empty tag.
            String[] splitContent = data.getContent().split("、");
            for (int i = 0; i < splitContent.length; i++) {
                contents.add(splitContent[i]);
            }
            // Content-type tags use their own item_publish_content_type layout, so they can be
            // styled apart from the personality labels.
            publishContent.setAdapter(new TagAdapter<String>(contents) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView textView = (TextView) View.inflate(mContext, R.layout.item_publish_content_type, null);
                    textView.setText(s);
                    return textView;
                }
            });
        }
    }
}
