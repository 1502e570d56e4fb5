/*
 * Shows a list of published activity posts, one row per PublishContent, using the
 * item_interest_tab layout. The base adapter inflates that layout and passes the view to
 * onCreateViewHolder, which wraps it in ViewHolder. For each row, the two-argument onBind fills
 * text, images, tag rows and visibility from the item. It also sets a listener on each clickable
 * child. Every listener reports the tapped view, a position and the item to
 * mOnChildItemClickListener.
 */
package com.garbenor.kuaiji.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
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
import com.garbenor.kuaiji.util.UserInfoConvertUtil;

import java.util.ArrayList;
import java.util.List;

public class AdapterInteRecommend extends BaseRecyclerAdapter<PublishContent> {
    public AdapterInteRecommend(Context context, List<PublishContent> datas) {
        super(context, datas);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    public int onBindLayout() {
        // Layout inflated for every row; its ids must match the @BindView ids below.
        return R.layout.item_interest_tab;
    }

    /**
     * Holds the row's child views, filled by the matching view binding class from the row view.
     */
    class ViewHolder extends BaseViewHolder<PublishContent> {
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
        @BindView(R.id.vip_grade)
        ImageView vipGrade;
        @BindView(R.id.tv_invite)
        TextView tvInvite;
        @BindView(R.id.tv_gift_count)
        TextView tvGiftCount;
        @BindView(R.id.item_voice)
        TextView itemVoice;
        @BindView(R.id.tvCreditGrade)
        TextView tvCreditGrade;
        @BindView(R.id.iv_gift)
        ImageView ivGift;
        @BindView(R.id.iv_pic)
        AsyncImageView ivPic;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Does nothing here; all row content is set in the overload that also takes the row
         * position.
         */
        @Override
        protected void onBind(PublishContent item) {

        }

        @Override
        protected void onBind(final PublishContent item, final int position) {
            // Builds one summary line, for example height 170 becomes "170cm | " followed by the
            // education and profession text.
            String userInfo = item.getHeight() + "cm" + " | " + item.getXueli() + " | " + item.getProfession();
            labelUserInfo.setText(userInfo);

            tvGiftCount.setText(item.getGift());
            // The VIP badge image depends on both the gender and the VIP grade of the poster.
            vipGrade.setImageResource(UserInfoConvertUtil.vipGradeToRes(GenderEnum.getByValue(item.getGender()),item.getVipGrade()));
            userSuccessCount.setText("活动 | " + item.getOrderCount() + "次");
            // A credit grade of zero or below hides the badge. For example, grade 3 shows "信3".
            if (item.getCreditGrade()<=0) {
                tvCreditGrade.setVisibility(View.GONE);
            } else {
                tvCreditGrade.setVisibility(View.VISIBLE);
                tvCreditGrade.setText("信" + item.getCreditGrade());
            }
            //设置相距距离信息
            String realDistance =
                    DistanceUtil.getDistance(RuntimeData.getInstance().getLocationInfo().getLatitude(),
                            RuntimeData.getInstance().getLocationInfo().getLongitude(),item.getLatitude(),item.getLongitude());
            // The distance text comes from DistanceUtil, using the device location held in
            // RuntimeData and the post's coordinates.
            itemDistance.setText(realDistance);
            //图片
            List<String> urls = JsonUtil.fromJson(item.getPhotos(), new TypeToken<List<String>>() {
            }.getType());
            // Photos arrive as a JSON array string. Only the first URL is loaded; a null or empty
            // list shows the placeholder.
            if (urls != null && urls.size() > 0) {
                // Only the first photo URL is shown.
                ivPic.setUrl(urls.get(0)).load();
            } else {
                // A null or empty photo list still calls load, with a null URL.
                ivPic.setUrl(null).load();
            }

            // Age text is computed only when a birthday string is present, and cleared otherwise.
            if (!TextUtils.isEmpty(item.getBirthday())) {
                itemAge.setText(DateUtil.getAge(item.getBirthday()));
            } else {
                itemAge.setText("");
            }
            itemNick.setText(item.getNickname());

            // Only GIRL and BOY change the age badge. For any other gender the background and icon
            // set by this view's earlier bind are left in place.
            switch (GenderEnum.getByValue(item.getGender())) {
                case GIRL:
                    itemAge.setBackgroundResource(R.drawable.bg_age_solid_girl);
                    Drawable femaleDrawable = mContext.getResources().getDrawable(R.drawable.ic_sex_woman_white);
                    // setCompoundDrawables draws only within the drawable's bounds, so they are
                    // set to its own minimum size first.
                    femaleDrawable.setBounds(0, 0, femaleDrawable.getMinimumWidth(), femaleDrawable.getMinimumHeight());
                    itemAge.setCompoundDrawables(femaleDrawable, null, null, null);
                    break;
                case BOY:
                    itemAge.setBackgroundResource(R.drawable.bg_age_solid_boy);
                    Drawable maleDrawable = mContext.getResources().getDrawable(R.drawable.ic_sex_man_white);
                    maleDrawable.setBounds(0, 0, maleDrawable.getMinimumWidth(), maleDrawable.getMinimumHeight());
                    itemAge.setCompoundDrawables(maleDrawable, null, null, null);
                    VipGradeEnum.getByCode(item.getVipGrade());
                    break;
            }


            //用户性格
            Gson gson = new Gson();
            // Character labels arrive as a JSON array string and are parsed into a list of tag
            // strings.
            List<String> characterList = gson.fromJson(item.getCharacterLabel(), new TypeToken<List<String>>() {
            }.getType());
            userCharater.setAdapter(new TagAdapter<String>(characterList) {
                @Override
                public View getView(FlowLayout parent, int position, String o) {
                    // Each tag is a fresh TextView inflated from item_character, with no parent.
                    TextView characterView = (TextView) View.inflate(mContext, R.layout.item_character, null);
                    characterView.setText(o);
                    return characterView;
                }
            });


            // contentList
            List<String> contentList = new ArrayList<>();
            // Content types are one string separated by "、". For example, "A、B、C" becomes three
            // tags.
            String[] contentStrings = item.getContent().split("、");
            for (int i = 0; i < contentStrings.length; i++) {
                contentList.add(contentStrings[i]);
            }
            publishContent.setAdapter(new TagAdapter<String>(contentList) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView contentView = (TextView) View.inflate(mContext, R.layout.item_publish_content_type, null);
                    contentView.setText(s);
                    return contentView;
                }
            });
            // The voice length is shown in seconds, for example 12 becomes "12s". The view is
            // hidden when the length is 0.
            itemVoice.setText(item.getSoundTime() + "s");
            if(item.getSoundTime()==0){
                itemVoice.setVisibility(View.GONE);
            }else{
                itemVoice.setVisibility(View.VISIBLE);
            }
            //可点击子view
            labelUserInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each listener is set again on every bind, so it reports the current row
                    // position and item, not those of an earlier bind of this recycled view.
                    mOnChildItemClickListener.onChildItemClick(view, position, item);
                }
            });

            userSuccessCount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnChildItemClickListener.onChildItemClick(view, position, item);
                }
            });

            itemNick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnChildItemClickListener.onChildItemClick(view, position, item);
                }
            });

            userCharater.setOnTagClickListener(new TabFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent, boolean isSelect) {
                    // Here position is the index of the tapped tag, not the row position. The
                    // reported view is the whole tag layout, not the single tag.
                    mOnChildItemClickListener.onChildItemClick(userCharater, position, item);
                    // Returning false leaves the tag click unconsumed.
                    return false;
                }
            });

            publishContent.setOnTagClickListener(new TabFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent, boolean isSelect) {
                    // As with the character tags, the tag index and the containing layout are
                    // reported, not the row position or the tag view.
                    mOnChildItemClickListener.onChildItemClick(publishContent, position, item);
                    return false;
                }
            });

            tvInvite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnChildItemClickListener.onChildItemClick(view, position, item);
                }
            });

            ivPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnChildItemClickListener.onChildItemClick(view, position, item);
                }
            });

            itemVoice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnChildItemClickListener.onChildItemClick(view, position, item);
                }
            });
        }
    }
}
