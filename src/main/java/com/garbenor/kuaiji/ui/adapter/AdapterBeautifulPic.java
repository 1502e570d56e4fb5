/*
 * Shows picture sets as tiles of a two-column grid, one item_beautiful_pic row per BeautifulPic.
 * The position-aware onBind loads a cover image, shows the number of pictures and a hashtag-style
 * title, and resizes the tile. Tile height varies with the position and tile width is about half
 * the screen.
 */
package com.garbenor.kuaiji.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.bean.BeautifulPic;
import com.garbenor.kuaiji.common.constant.RuntimeData;
import com.garbenor.kuaiji.common.util.AvatarConvertUtil;
import com.garbenor.kuaiji.common.util.DensityUtils;
import com.garbenor.kuaiji.common.util.JsonUtil;
import com.garbenor.kuaiji.common.util.ScreenUtils;
import com.garbenor.kuaiji.common.widget.AsyncImageView;
import com.garbenor.kuaiji.ui.BaseRecyclerAdapter;
import com.garbenor.kuaiji.ui.BaseViewHolder;

import java.util.List;

public class AdapterBeautifulPic extends BaseRecyclerAdapter<BeautifulPic> {


    public AdapterBeautifulPic(Context context, List<BeautifulPic> datas) {
        super(context, datas);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    @Override
    public int onBindLayout() {
        return R.layout.item_beautiful_pic;
    }

    static class ViewHolder extends BaseViewHolder<BeautifulPic> {
        @BindView(R.id.item_pic)
        AsyncImageView itemPic;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.tv_count)
        TextView tvCount;

        public ViewHolder(View view) {
            super(view);
        }

        /**
         * Left empty; rows are filled only by the overload below, which also receives the
         * position.
         */
        @Override
        protected void onBind(BeautifulPic beautifulPic) {

        }

        @Override
        protected void onBind(BeautifulPic beautifulPic, int position) {
            itemPic.setUrl(AvatarConvertUtil.convert(beautifulPic.getPicUrls())).load();
            // getPicUrls holds a JSON list. The count shown is that list's size, and the same JSON
            // string is what AvatarConvertUtil receives for the cover.
            List<String> picUrls = JsonUtil.fromJsonToList(beautifulPic.getPicUrls());
            tvCount.setText(picUrls.size() + "");
            // A title "Trip" is shown as "#Trip#".
            title.setText("#" + beautifulPic.getTitle() + "#");
            ViewGroup.LayoutParams lp = itemPic.getLayoutParams();
            // Height cycles every three positions: 180, 230 and 280 dp for positions 0, 1 and 2,
            // then again, so position 4 gets 230 dp.
            lp.height = DensityUtils.dp2px(RuntimeData.getInstance().getContext(), 180 + 50 * (position % 3));
            // The width is half of the screen width minus 5 dp, with integer division. For
            // example, a 1080 px screen where 5 dp is 15 px gives (1080 - 15) / 2 = 532 px.
            lp.width = (ScreenUtils.getWidthPixels(RuntimeData.getInstance().getContext()) - DensityUtils.dp2px(RuntimeData.getInstance().getContext(), 5f)) / 2;
            itemPic.setLayoutParams(lp);

        }


    }
}
