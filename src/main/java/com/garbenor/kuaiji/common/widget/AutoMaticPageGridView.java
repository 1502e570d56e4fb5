/*
 * Splits a BaseAdapter into pages. PagesAdapter makes one GridView per page, and each grid's small
 * adapter maps its local positions onto the main adapter by adding the page's start offset. The
 * page change listener redraws the dots, and a shared mSelectedView tracks the last tapped item
 * across all pages. setAdapter must come before anything that counts pages, since getPageCount
 * reads mAdapter.
 */
package com.garbenor.kuaiji.common.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.util.DensityUtils;

/**
 * Grid that pages sideways: the adapter's items are shown 8 to a page (2 rows of 4), with a row
 * of dots under the pages. A tapped item becomes the selected one and is reported with its
 * position in the adapter.
 */
public class AutoMaticPageGridView extends LinearLayout {
    private static final int COLUMNS = 4;
    /**
     * Two rows of COLUMNS items; changing one constant without the other changes the number of
     * rows on each page.
     */
    private static final int PAGE_SIZE = 8;

    public interface OnItemClickCallBack {
        void OnItemClicked(int position, View view);
    }

    private final ViewPager mViewPager;
    private final LinearLayout mDots;
    private BaseAdapter mAdapter;
    private OnItemClickCallBack mCallBack;
    /**
     * The last tapped item view from any page; it is deselected when another item is tapped.
     */
    private View mSelectedView;

    public AutoMaticPageGridView(Context context) {
        this(context, null);
    }

    public AutoMaticPageGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mViewPager = new ViewPager(context);
        // Fixed heights: 220 dp for the pages and 20 dp for the dots.
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtils.dp2px(context, 220)));
        mDots = new LinearLayout(context);
        mDots.setGravity(Gravity.CENTER);
        addView(mDots, new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtils.dp2px(context, 20)));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateDots(position);
            }
        });
    }

    public void setAdapter(BaseAdapter adapter) {
        mAdapter = adapter;
        // A new adapter drops the old selection and gets a fresh pager adapter, which starts again
        // at page 0.
        mSelectedView = null;
        mViewPager.setAdapter(new PagesAdapter());
        updateDots(0);
    }

    public void setOnItemClickListener(OnItemClickCallBack callBack) {
        this.mCallBack = callBack;
    }

    private int getPageCount() {
        // Rounds up: 17 items give (17 + 7) / 8 = 3 pages, and 0 items give 0 pages.
        return (mAdapter.getCount() + PAGE_SIZE - 1) / PAGE_SIZE;
    }

    private void updateDots(int current) {
        mDots.removeAllViews();
        int count = getPageCount();
        // A single page, or none, shows no dots.
        if (count < 2) {
            return;
        }
        int size = DensityUtils.dp2px(getContext(), 7);
        for (int i = 0; i < count; i++) {
            ImageView dot = new ImageView(getContext());
            dot.setImageResource(i == current ? R.drawable.widgets_dot_selected : R.drawable.widgets_dot_normal);
            LayoutParams lp = new LayoutParams(size, size);
            // Half a dot's size on each side leaves one dot's width between neighbouring dots.
            lp.leftMargin = lp.rightMargin = size / 2;
            mDots.addView(dot, lp);
        }
    }

    private class PagesAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return getPageCount();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int page) {
            // Index of this page's first item in the main adapter; page 2, for example, starts at
            // 16.
            final int start = page * PAGE_SIZE;
            GridView grid = new GridView(getContext());
            grid.setNumColumns(COLUMNS);
            grid.setAdapter(new BaseAdapter() {
                @Override
                public int getCount() {
                    // The last page may be short: with 17 items, page 2 holds min(8, 1) = 1 item.
                    return Math.min(PAGE_SIZE, mAdapter.getCount() - start);
                }

                @Override
                public Object getItem(int position) {
                    return mAdapter.getItem(start + position);
                }

                @Override
                public long getItemId(int position) {
                    // Ids are main-adapter positions, not page-local ones.
                    return start + position;
                }

                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    return mAdapter.getView(start + position, convertView, parent);
                }
            });
            grid.setOnItemClickListener((parent, view, position, id) -> {
                // Only the previous view is deselected here; the tapped view is remembered so that
                // the next tap can deselect it.
                if (mSelectedView != null) {
                    mSelectedView.setSelected(false);
                }
                mSelectedView = view;
                if (mCallBack != null) {
                    // Reports the main-adapter position, so item 3 on page 1 is reported as 11.
                    mCallBack.OnItemClicked(start + position, view);
                }
            });
            container.addView(grid);
            return grid;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Pages are rebuilt from scratch when the pager returns to them.
            container.removeView((View) object);
        }
    }
}
