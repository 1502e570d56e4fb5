// Stand-in for BGA photo picker's BGASortableNinePhotoLayout (cn.bingoogolapple.photopicker.widget):
// a grid of picked photos, three a row, each with a delete mark, plus an add tile while there is
// room. A long press moves a photo one place forward. The maximum comes from the layout attribute
// bga_snpl_maxItemCount (9 when absent).
package cn.bingoogolapple.photopicker.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.bingoogolapple.photopicker.util.BGAThumbnail;

/**
 * Photo wall: the paths in getData(), tapped, deleted, added to and reordered through the Delegate.
 */
public class BGASortableNinePhotoLayout extends LinearLayout {
    private static final int COLUMNS = 3;
    private final ArrayList<String> data = new ArrayList<>();
    private int maxItemCount = 9;
    private Delegate delegate;

    public interface Delegate {
        void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models);

        void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);

        void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);

        void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models);
    }

    public BGASortableNinePhotoLayout(Context context) {
        this(context, null);
    }

    public BGASortableNinePhotoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("bga_snpl_maxItemCount".equals(attrs.getAttributeName(i))) {
                    maxItemCount = attrs.getAttributeIntValue(i, maxItemCount);
                }
            }
        }
        refresh();
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void setData(ArrayList<String> photos) {
        data.clear();
        if (photos != null) {
            data.addAll(photos);
        }
        refresh();
    }

    public void addMoreData(ArrayList<String> photos) {
        if (photos != null) {
            data.addAll(photos);
        }
        refresh();
    }

    public void removeItem(int position) {
        data.remove(position);
        refresh();
    }

    /**
     * The wall's own list of paths.
     */
    public ArrayList<String> getData() {
        return data;
    }

    public int getItemCount() {
        return data.size();
    }

    public int getMaxItemCount() {
        return maxItemCount;
    }

    private void refresh() {
        removeAllViews();
        int size = (int) (96 * getResources().getDisplayMetrics().density);
        int tiles = data.size() < maxItemCount ? data.size() + 1 : data.size();
        LinearLayout row = null;
        for (int i = 0; i < tiles; i++) {
            if (i % COLUMNS == 0) {
                row = new LinearLayout(getContext());
                addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            LayoutParams lp = new LayoutParams(size, size);
            lp.setMargins(8, 8, 8, 8);
            row.addView(i < data.size() ? photoTile(i, size) : addTile(), lp);
        }
    }

    private View photoTile(int position, int size) {
        FrameLayout tile = new FrameLayout(getContext());
        String model = data.get(position);
        tile.addView(BGAThumbnail.create(getContext(), model, size), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView delete = new TextView(getContext());
        delete.setText("×");
        delete.setTextColor(Color.WHITE);
        delete.setBackgroundColor(Color.parseColor("#80000000"));
        delete.setGravity(Gravity.CENTER);
        tile.addView(delete, new FrameLayout.LayoutParams(size / 4, size / 4, Gravity.TOP | Gravity.END));
        delete.setOnClickListener(v -> {
            if (delegate != null) {
                delegate.onClickDeleteNinePhotoItem(this, v, position, model, data);
            }
        });
        tile.setOnClickListener(v -> {
            if (delegate != null) {
                delegate.onClickNinePhotoItem(this, v, position, model, data);
            }
        });
        tile.setOnLongClickListener(v -> {
            if (position == 0) {
                return false;
            }
            data.set(position, data.get(position - 1));
            data.set(position - 1, model);
            refresh();
            if (delegate != null) {
                delegate.onNinePhotoItemExchanged(this, position, position - 1, data);
            }
            return true;
        });
        return tile;
    }

    private View addTile() {
        TextView add = new TextView(getContext());
        add.setText("+");
        add.setTextSize(32);
        add.setTextColor(Color.parseColor("#999999"));
        add.setGravity(Gravity.CENTER);
        add.setBackgroundColor(Color.parseColor("#F2F2F2"));
        add.setOnClickListener(v -> {
            if (delegate != null) {
                delegate.onClickAddNinePhotoItem(this, v, data.size(), data);
            }
        });
        return add;
    }
}
