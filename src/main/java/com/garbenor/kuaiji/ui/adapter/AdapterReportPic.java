/*
 * Builds the picture views for a FlowLayout of report images. Each view shows one bitmap with a
 * delete icon. Tapping the icon reports the picture's position to the listener, which is left to
 * change the list.
 */
package com.garbenor.kuaiji.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.util.flowlayout.FlowLayout;
import com.garbenor.kuaiji.common.util.flowlayout.TagAdapter;

import java.util.List;

public class AdapterReportPic extends TagAdapter<Bitmap> {
    /**
     * Set through setOnDelListener; it must be set before any delete icon is tapped, as the click
     * handler calls it directly.
     */
    private DelListener delListener;

    public void setOnDelListener(DelListener listener){
        this.delListener = listener;
    }

    public AdapterReportPic(Context context, List<Bitmap> pictures) {
        super(context, pictures);
    }

    @Override
    public View getView(FlowLayout parent, final int position, Bitmap b) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_repory_pic, parent, false);
        ImageView iv = v.findViewById(R.id.iv_pic);
        ImageView ivDel = v.findViewById(R.id.iv_del_pic);
        ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured when the view was built, so it stays accurate
                // only if the views are rebuilt after each removal.
                delListener.onDeletePic(position);
            }
        });
        iv.setImageBitmap(b);
        return v;
    }

    /**
     * Receives the position of the picture whose delete icon was tapped.
     */
    public interface DelListener{
        void onDeletePic(int position);
    }
}
