/*
 * Shows follow relations in a list, one item_attention_list row per Attention. onBindLayout names
 * the row layout, onCreateViewHolder wraps each inflated row in ViewHolder, and onBind fills it.
 * The side of the relation that is shown depends on the logged-in user in RuntimeData. When that
 * user is the relation's userId, the followed user's photo, name, labels, age, gender badge and
 * VIP grade appear. Otherwise the other user's photo, name, labels and profession appear with an
 * unread marker.
 */
package com.garbenor.kuaiji.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.bean.Attention;
import com.garbenor.kuaiji.common.constant.RuntimeData;
import com.garbenor.kuaiji.common.enums.GenderEnum;
import com.garbenor.kuaiji.common.util.AvatarConvertUtil;
import com.garbenor.kuaiji.common.util.DateUtil;
import com.garbenor.kuaiji.common.util.JsonUtil;
import com.garbenor.kuaiji.common.widget.AsyncImageView;
import com.garbenor.kuaiji.ui.BaseRecyclerAdapter;
import com.garbenor.kuaiji.ui.BaseViewHolder;
import com.garbenor.kuaiji.util.UserInfoConvertUtil;

import java.util.List;

public class AdapterAttention extends BaseRecyclerAdapter<Attention>{
    public AdapterAttention(Context context, List<Attention> datas) {
        super(context, datas);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }


    class ViewHolder extends BaseViewHolder<Attention> {

        @BindView(R.id.avatar)
        AsyncImageView avatar;
        @BindView(R.id.nickname)
        TextView nicknameText;
        @BindView(R.id.user_info)
        TextView userInfoText;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.unread)
        ImageView unread;
        @BindView(R.id.tv_age)
        TextView tvAge;
        @BindView(R.id.vip_grade)
        ImageView vipGrade;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(Attention attention) {
            String photo;
            String nickname;
            // Starts empty so that, with no labels, the text is empty in the first branch and is
            // only the profession part in the second.
            String message = "";
            String updateTime;
            // Requires user info in RuntimeData with a non-null id, because equals is called on
            // it.
            if (RuntimeData.getInstance().getUserInfo().getId().equals(attention.getUserId())) {
                //当前用户是关注人，显示被关注人信息
                photo = attention.getTargetUserPhotos();
                nickname = attention.getTargetUserNickname();
                // Labels arrive as a JSON array string and are joined with "/" and no trailing
                // slash. For example ["a","b","c"] gives "a/b/c". A null or empty list adds
                // nothing.
                List<String> labels = JsonUtil.fromJsonToList(attention.getTargetUserCharacterLabel());
                if (labels != null && labels.size() > 0) {
                    for (int i = 0; i < labels.size()-1; i++) {
                        message = message + labels.get(i) + "/";
                    }
                    message = message + labels.get(labels.size()-1);
                }
                updateTime = attention.getTimeLabel();
                // Rows are recycled, so visibility is set explicitly on both branches. The unread
                // marker belongs only to the other branch, which also hides the age and VIP views
                // that are shown here.
                unread.setVisibility(View.GONE);
                tvAge.setVisibility(View.VISIBLE);
                vipGrade.setVisibility(View.VISIBLE);
                tvAge.setText(DateUtil.getAge(attention.getTargetUserBirthday()));

                // The VIP icon resource depends on both the gender value and the grade.
                vipGrade.setImageResource(UserInfoConvertUtil.vipGradeToRes(GenderEnum.getByValue(attention.getTargetUserGender()), attention.getTargetUserVipGrade()));

                //设置性别图标
                switch (GenderEnum.getByValue(attention.getTargetUserGender())) {
                    // Only GIRL and BOY change the badge. For any other gender value the age view
                    // keeps the background and icon a recycled row already had.
                    case GIRL:
                        tvAge.setBackgroundResource(R.drawable.shape_bac_sex_women);
                        Drawable drawable_women = mContext.getResources().getDrawable(R.drawable.ic_sex_woman_white);
                        // setCompoundDrawables draws nothing without bounds, so the icon is sized
                        // to its minimum width and height and placed left of the age text.
                        drawable_women.setBounds(0, 0, drawable_women.getMinimumWidth(), drawable_women.getMinimumHeight());
                        tvAge.setCompoundDrawables(drawable_women, null, null, null);
                        break;
                    case BOY:
                        tvAge.setBackgroundResource(R.drawable.shape_bac_sex_man);
                        Drawable drawable_men = mContext.getResources().getDrawable(R.drawable.ic_sex_man_white);
                        drawable_men.setBounds(0, 0, drawable_men.getMinimumWidth(), drawable_men.getMinimumHeight());
                        tvAge.setCompoundDrawables(drawable_men, null, null, null);
                        break;
                }
            } else {
                photo = attention.getUserPhotos();
                nickname = attention.getUserNickname();
                List<String> labels = JsonUtil.fromJsonToList(attention.getUserCharacterLabel());
                if (labels != null && labels.size() > 0) {
                    for (int i = 0; i < labels.size()-1; i++) {
                        message = message + labels.get(i) + "/";
                    }
                    message = message + labels.get(labels.size()-1);
                }
                // The profession follows a middle dot even when there are no labels. In that case
                // the text is "·" followed by the profession.
                message = message + "·" + attention.getUserProfession();

                updateTime = attention.getTimeLabel();
                // The relation carries no age, gender or VIP grade of the follower, so a recycled
                // row hides the ones it showed for a followed user.
                tvAge.setVisibility(View.GONE);
                vipGrade.setVisibility(View.GONE);
                //未读图标
                if (attention.getIsRead() == 0) {
                    unread.setVisibility(View.VISIBLE);
                } else {
                    unread.setVisibility(View.GONE);
                }
            }

            // Both branches feed these shared views; the photo string is passed through
            // AvatarConvertUtil before loading.
            avatar.setUrl(AvatarConvertUtil.convert(photo)).load();
            nicknameText.setText(nickname);
            userInfoText.setText(message);
            time.setText(updateTime);
        }
    }

    @Override
    public int onBindLayout() {
        return R.layout.item_attention_list;
    }


}
