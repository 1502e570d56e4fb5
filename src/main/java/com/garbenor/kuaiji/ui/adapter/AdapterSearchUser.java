/*
 * Lists user search results in a RecyclerView, one item_search_user_result row per user. The
 * holder loads the avatar from the user's photo value and shows the nickname. It also shows a
 * one-line description built from the user's character labels, education and height, or from the
 * profession when there are no labels. All of this is done in onBind(userInfo); the position-aware
 * onBind does nothing.
 */
package com.garbenor.kuaiji.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.bean.UserInfo;
import com.garbenor.kuaiji.common.util.AvatarConvertUtil;
import com.garbenor.kuaiji.common.util.JsonUtil;
import com.garbenor.kuaiji.common.widget.AsyncImageView;
import com.garbenor.kuaiji.ui.BaseRecyclerAdapter;
import com.garbenor.kuaiji.ui.BaseViewHolder;

import java.util.List;

/**
 * 搜索用户的适配器
 */
public class AdapterSearchUser extends BaseRecyclerAdapter<UserInfo> {

    public AdapterSearchUser(Context ctx, List<UserInfo> datas) {
        super(ctx,datas);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(View v, int viewType) {
        return new ViewHolder(v);
    }

    @Override
    public int onBindLayout() {
        return R.layout.item_search_user_result;
    }

    class ViewHolder extends BaseViewHolder<UserInfo> {
        @BindView(R.id.avatar)
        AsyncImageView avatar;
        @BindView(R.id.nickname)
        TextView nicknameText;
        @BindView(R.id.user_info)
        TextView userInfoText;
        @BindView(R.id.time)
        TextView time;
        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(UserInfo userInfo) {
            String photo = userInfo.getPhotos();
            String nickname = userInfo.getNickname();
            String characterLabel = "";
            // The character labels are stored as a JSON array string and turned into a list before
            // joining.
            List<String> characterLabelList = JsonUtil.fromJsonToList(userInfo.getCharacterLabel());
            if (characterLabelList != null && characterLabelList.size() > 0) {
                // Joins the labels with "/" between them and none at the end; ["a", "b", "c"]
                // gives "a/b/c", and a single label gives just that label.
                for (int i = 0; i < characterLabelList.size() - 1; i++) {
                    characterLabel = characterLabel + characterLabelList.get(i) + "/";
                }
                characterLabel = characterLabel + characterLabelList.get(characterLabelList.size() - 1);
            }
            String description = "";
            // An empty result covers a null, unparsed or empty label list, and also labels that
            // are themselves all empty.
            if ("".equals(characterLabel)) {
                //无个性标签，展示职业
                description = userInfo.getProfession();
            } else {
                //有个性标签
                description = characterLabel + "·" + userInfo.getXueli() + "·" + userInfo.getHeight() + "cm";
            }

            // The stored photo value is turned into a loadable URL before the avatar view starts
            // loading it.
            String url = AvatarConvertUtil.convert(photo);
            avatar.setUrl(url).load();
            nicknameText.setText(nickname);
            userInfoText.setText(description);
        }

        /**
         * Nothing here depends on the row's position, so all binding happens in onBind(userInfo).
         */
        @Override
        protected void onBind(UserInfo userInfo, int position) {

        }
    }

}
