/*
 * Fills rows of a recommendation list from PublishContent items. Each row shows a profile line, a
 * gift count, a VIP icon, a credit badge, the distance from the device location, a photo pager
 * with a page counter, an avatar, an age and gender badge, two tag flows and a voice duration.
 * Binding reads shared state from the RuntimeData singleton: the device location, the top activity
 * and an app context. Most taps are forwarded to the adapter's mOnChildItemClickListener with the
 * row position and item. Photo taps, page changes and the chat button are handled inside the row
 * instead.
 */
package com.garbenor.kuaiji.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.garbenor.kuaiji.common.util.MeetUtils;
import com.garbenor.kuaiji.common.util.StringUtil;
import com.garbenor.kuaiji.common.util.flowlayout.FlowLayout;
import com.garbenor.kuaiji.common.util.flowlayout.TabFlowLayout;
import com.garbenor.kuaiji.common.util.flowlayout.TagAdapter;
import com.garbenor.kuaiji.common.widget.AsyncImageView;
import com.garbenor.kuaiji.common.widget.CustomViewPager;
import com.garbenor.kuaiji.sdk.lbs.DistanceUtil;
import com.garbenor.kuaiji.ui.BaseRecyclerAdapter;
import com.garbenor.kuaiji.ui.BaseViewHolder;
import com.garbenor.kuaiji.ui.activity.BigImageActivity;
import com.garbenor.kuaiji.util.ToChatActivityUtil;
import com.garbenor.kuaiji.util.UserInfoConvertUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows always use the item_interest_tab_new layout with one holder type. The items are the list
 * handed to the base adapter.
 */
public class AdapterInteRecommendNew extends BaseRecyclerAdapter<PublishContent> {

    public AdapterInteRecommendNew(Context context, List<PublishContent> list) {
        super(context, list);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    @Override
    public int onBindLayout() {
        return R.layout.item_interest_tab_new;
    }

    /**
     * This class is non-static so its listeners can reach the adapter's mContext and
     * mOnChildItemClickListener. The ids in these annotations must match the ones
     * AdapterInteRecommendNew$ViewHolder_ViewBinding uses to assign the fields.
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
        @BindView(R.id.viewpager)
        CustomViewPager mViewPager;
        @BindView(R.id.tvPicCount)
        TextView tvPicCount;
        @BindView(R.id.tv_chat)
        TextView tvChat;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Left empty. All binding happens in the two-argument overload, which needs the row
         * position for its click callbacks.
         */
        @Override
        protected void onBind(PublishContent content) {
        }

        @Override
        protected void onBind(final PublishContent content, final int position) {
            // The three values are joined with fixed separators. For example, height 170 gives
            // "170cm / " followed by the education and the profession.
            String userInfo = content.getHeight() + "cm / " + content.getXueli() + " / " + content.getProfession();
            labelUserInfo.setText(userInfo);

            tvGiftCount.setText(content.getGift());
            vipGrade.setImageResource(UserInfoConvertUtil.vipGradeToRes(GenderEnum.getByValue(content.getGender()), content.getVipGrade()));
            userSuccessCount.setText(content.getOrderCount() + "次");
            // A credit grade of zero or below hides the badge. Otherwise the badge shows 信
            // followed by the grade, so grade 3 gives "信3". Both branches set visibility because a
            // recycled holder may still carry the previous row's state.
            if (content.getCreditGrade() <= 0) {
                tvCreditGrade.setVisibility(View.GONE);
            } else {
                tvCreditGrade.setVisibility(View.VISIBLE);
                tvCreditGrade.setText("信" + content.getCreditGrade());
            }
            // The distance is measured from the location stored in RuntimeData to the item's
            // coordinates. DistanceUtil returns display text, which is set as is.
            String distance = DistanceUtil.getDistance(RuntimeData.getInstance().getLocationInfo().getLatitude(),
                    RuntimeData.getInstance().getLocationInfo().getLongitude(), content.getLatitude(),
                    content.getLongitude());
            itemDistance.setText(distance);

            // The pager is cleared before new URLs are set, so a recycled row does not keep the
            // last item's images. Dots are hidden, and tvPicCount shows the position instead.
            mViewPager.clearImg();
            mViewPager.setDotLocation(false);
            mViewPager.setShowDot(false);
            final ArrayList<String> listPics;
            // pics takes priority. photos is used only when pics is empty, so the pager list can
            // differ from the list that feeds the avatar below.
            if (!StringUtil.empty(content.getPics())) {
                listPics = (ArrayList<String>) JsonUtil.fromJsonToList(content.getPics());
                mViewPager.setImgUrls(listPics);
            } else {
                listPics = (ArrayList<String>) JsonUtil.fromJsonToList(content.getPhotos());
                mViewPager.setImgUrls(listPics);
            }

            // The counter starts at page 1. For example, three URLs show "1/3".
            tvPicCount.setText("1/" + listPics.size());
            mViewPager.setOnPageSelectedListener(new CustomViewPager.onPageSelectedListener() {
                @Override
                public void onPageSelected(int position) {
                    // This position is the page index, and it shadows the row position. The modulo
                    // folds any index back into the list: with size 3 and index 4, 4 % 3 + 1 = 2,
                    // shown as "2/3".
                    tvPicCount.setText(position % listPics.size() + 1 + "/" + listPics.size());
                }
            });
            mViewPager.setOnPagerClickListener(new CustomViewPager.onPagerClickListener() {
                @Override
                public void onPagerClick(String imgUrl, int position) {

                    // Opens the full-screen viewer with the whole list and the tapped page index.
                    // An empty list opens nothing.
                    if (listPics != null && listPics.size() > 0) {
                        MeetUtils.startActivity(new Intent(mContext, BigImageActivity.class)
                                .putExtra("ImageUrl", listPics).putExtra("position", position));
                    }
                }

                @Override
                public void onPagerVideoClick(String url, int position) {

                }
            });

            // Photos are parsed separately from the pager list. The first entry feeds both ivPic
            // and the chat avatar. When the list is empty, ivPic shows the placeholder.
            final List<String> photos = JsonUtil.fromJson(content.getPhotos(), new TypeToken<List<String>>() {
            }.getType());
            if (photos != null && photos.size() > 0) {
                ivPic.setUrl(photos.get(0)).load();
            } else {
                ivPic.setUrl(null).load();
            }
            // The age text is only computed when a birthday is present, and cleared otherwise.
            if (!TextUtils.isEmpty(content.getBirthday())) {
                itemAge.setText(DateUtil.getAge(content.getBirthday()));
            } else {
                itemAge.setText("");
            }
            itemNick.setText(content.getNickname());
            // Only GIRL and BOY change the badge's background and icon. Any other value leaves
            // both as they already were on this holder.
            switch (GenderEnum.getByValue(content.getGender())) {
                case GIRL:
                    itemAge.setBackgroundResource(R.drawable.bg_age_solid_girl);
                    Drawable drawableGirl = mContext
                            .getResources().getDrawable(R.drawable.ic_sex_woman_white);
                    // setCompoundDrawables draws nothing without bounds. Setting them to the
                    // drawable's minimum size shows the icon at its natural size, left of the age
                    // text.
                    drawableGirl.setBounds(0, 0, drawableGirl.getMinimumWidth(), drawableGirl.getMinimumHeight());
                    itemAge.setCompoundDrawables(drawableGirl, null, null, null);
                    break;
                case BOY:
                    itemAge.setBackgroundResource(R.drawable.bg_age_solid_boy);
                    Drawable drawable = mContext
                            .getResources().getDrawable(R.drawable.ic_sex_man_white);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable
                            .getMinimumHeight());
                    itemAge.setCompoundDrawables(drawable, null, null, null);
                    VipGradeEnum.getByCode(content.getVipGrade());
                    break;
                default:
                    break;
            }
            tvChat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Chat opens from RuntimeData's top activity. It gets the user id as a string,
                    // the nickname, and either the first parsed photo or "" when there are none.
                    ToChatActivityUtil.goWithInfo(RuntimeData.getInstance().getTopActivity(),
                            content.getUserId() + "",
                            content.getNickname(),
                            photos != null && photos.size() > 0 ? photos.get(0) : "");
                }
            });

            // The character labels arrive as a JSON array string. Each label becomes a tag
            // inflated from item_publish_content_type, with a light gray background and black
            // text.
            List<String> listCharacterLabels = new Gson().fromJson(content.getCharacterLabel(), new TypeToken<List<String>>() {
            }.getType());
            userCharater.setAdapter(new TagAdapter<String>(listCharacterLabels) {
                @Override
                public View getView(FlowLayout parent, int position, String t) {
                    TextView discription_txt = (TextView) View.inflate(mContext, R.layout.item_publish_content_type, null);
                    discription_txt.setText(t);
                    discription_txt.setBackgroundResource(R.drawable.gray_light_smaller_corner_background);
                    discription_txt.setTextColor(Color.parseColor("#000000"));
                    return discription_txt;
                }
            });
            //兴趣的集合
            final List<String> topicList = new ArrayList<>();
            // The interests are one string split on the character 、. For example, "A、B、C" gives
            // three tags, while "A、B、" gives two, because split drops trailing empty strings.
            String[] topics = content.getContent().split("、");
            for (int i = 0; i < topics.length; i++) {
                topicList.add(topics[i]);
            }
            publishContent.setAdapter(new TagAdapter<String>(topicList) {
                @Override
                public View getView(FlowLayout parent, int position, String t) {
                    TextView discription_txt = (TextView) View.inflate(mContext, R.layout.item_character, null);
                    discription_txt.setText(t);
                    discription_txt.setTextColor(Color.parseColor("#FFFFFF"));
                    // Backgrounds cycle every three tags: tags 0 and 3 use colors_1, tags 1 and 4
                    // use colors_2, and tags 2 and 5 use colors_3. These drawables come from
                    // RuntimeData's context rather than mContext.
                    if (position % 3 == 0) {
                        discription_txt.setBackground(RuntimeData.getInstance().getContext().getResources()
                                .getDrawable(R.drawable.small_conner_background_colors_1));
                    } else if (position % 3 == 1) {
                        discription_txt.setBackground(RuntimeData.getInstance().getContext().getResources()
                                .getDrawable(R.drawable.small_conner_background_colors_2));
                    } else if (position % 3 == 2) {
                        discription_txt.setBackground(RuntimeData.getInstance().getContext().getResources()
                                .getDrawable(R.drawable.small_conner_background_colors_3));
                    }
                    return discription_txt;
                }
            });
            // The duration text is always set, but a duration of 0 hides the view.
            itemVoice.setText(content.getSoundTime() + "s");
            if (content.getSoundTime() == 0) {
                itemVoice.setVisibility(View.GONE);
            } else {
                itemVoice.setVisibility(View.VISIBLE);
            }
            // Each of these listeners passes the tapped view, the row position and the item to the
            // adapter's listener. The receiver tells the controls apart by the view it gets.
            labelUserInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnChildItemClickListener.onChildItemClick(v, position, content);
                }
            });

            userSuccessCount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnChildItemClickListener.onChildItemClick(v, position, content);
                }
            });
            itemNick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnChildItemClickListener.onChildItemClick(v, position, content);
                }
            });
            userCharater.setOnTagClickListener(new TabFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent, boolean isSelected) {
                    // Tag taps pass the whole flow layout rather than the tag view. Here position
                    // is the tag index, because the parameter shadows the row position.
                    mOnChildItemClickListener.onChildItemClick(userCharater, position, content);
                    return false;
                }
            });
            publishContent.setOnTagClickListener(new TabFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent, boolean isSelected) {
                    // As with the character tags, the receiver gets the layout and the tag index,
                    // not the row index.
                    mOnChildItemClickListener.onChildItemClick(publishContent, position, content);

                    return false;
                }
            });
            tvInvite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnChildItemClickListener.onChildItemClick(v, position, content);
                }
            });
            ivPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnChildItemClickListener.onChildItemClick(v, position, content);
                }
            });
            itemVoice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnChildItemClickListener.onChildItemClick(v, position, content);
                }
            });
        }
    }
}
