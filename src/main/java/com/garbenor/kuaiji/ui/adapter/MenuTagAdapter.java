/*
 * Supplies the views for a FlowLayout of menu tags: each string becomes an inflated menu_item view
 * showing that string, plus an icon looked up from it. convertToResId maps five fixed labels to
 * mipmap icons in two steps, label to index and then index to resource. Any other label yields 0,
 * which getView treats as "no icon".
 */
package com.garbenor.kuaiji.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.util.flowlayout.FlowLayout;
import com.garbenor.kuaiji.common.util.flowlayout.TagAdapter;

import java.util.List;

public class MenuTagAdapter extends TagAdapter<String> {


    public MenuTagAdapter(Context context ,List<String> datas) {
        super(context,datas);
    }



    @Override
    public View getView(FlowLayout parent, int position, String s) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // With a null parent, the FlowLayout attaches the view, and the layout params of the item
        // root are not applied here.
        View rootView = inflater.inflate(R.layout.menu_item, null);
        TextView textView = rootView.findViewById(R.id.tv_tag);
        ImageView imageView = rootView.findViewById(R.id.im_tag);
        textView.setText(s);
        int imageId = convertToResId(s);
        // 0 is never a valid resource id, so it marks an unknown label; the drawable is cleared
        // explicitly rather than leaving the one from the layout.
        if (imageId!=0)
        imageView.setImageResource(imageId);
        else
            imageView.setImageDrawable(null);
        return rootView;
    }


    /**
     * Matching is exact string equality; a null text would throw from the string switch.
     */
    private int convertToResId(String text){
        int i=-1;
        switch (text){
            case "需求管理":
                i=0;
                break;
            case "账单":
                i=1;
                break;
            case "客服":
                i=2;
                break;
            case "投诉":
                i=3;
                break;
            case "关于我们":
                i=4;
                break;
        }
        int resId;
        // For example, the third label gives i=2 and the contact icon, while an unmatched label
        // keeps i=-1 and falls to default, returning 0.
        switch (i){
            case 0:
                 resId = R.mipmap.ic_mine_order;
                break;
            case 1:
                 resId = R.mipmap.ic_mine_share;
                break;
                case 2:
                resId = R.mipmap.ic_mine_contact_us;
                break;
                case 3:
                resId = R.mipmap.ic_mine_introduce;
                break;
                case 4:
                resId = R.mipmap.ic_mine_about_mine;
            break;
            default:
                resId = 0;
        }
        return resId;
    }
}
