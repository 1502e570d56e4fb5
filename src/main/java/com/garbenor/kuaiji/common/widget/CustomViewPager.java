/*
 * Copies the given picture URLs and little videos into its own lists and builds a fresh
 * ImagePagerAdapter on each setImgUrls, with videos at the first pager positions and pictures
 * after them. Each page is an AsyncImageView that loads its own URL, with a play mark over video
 * covers. The dots are rebuilt on every page change. The page-selected listener gets the combined
 * pager position, while click callbacks get the index within the video list or the picture list.
 * Subclasses choose how pictures fill a page through getScaleType.
 */
package com.garbenor.kuaiji.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.bean.LittleVideo;
import com.garbenor.kuaiji.common.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Swipeable pictures with a row of page dots. Little videos, when given, come first as their cover
 * with a play mark. A tap reports the picture (or video) URL and its index in its own list.
 */
public class CustomViewPager extends FrameLayout {

    public interface onPagerClickListener {
        /**
         * position is the index within the picture list, not the pager position.
         */
        void onPagerClick(String imgUrl, int position);

        /**
         * position is the index within the video list.
         */
        void onPagerVideoClick(String url, int position);
    }

    public interface onPageSelectedListener {
        void onPageSelected(int position);
    }

    private final ViewPager mViewPager;
    private final LinearLayout mDots;
    /**
     * Own copies, so later changes to the caller's lists don't reach the pager until setImgUrls is
     * called again.
     */
    private final List<String> mImgUrls = new ArrayList<>();
    private final List<LittleVideo> mVideos = new ArrayList<>();
    /**
     * Kept because updateDots sets the dots' visibility again every time it rebuilds them.
     */
    private boolean mShowDot = true;
    private onPagerClickListener mOnPagerClickListener;
    private onPageSelectedListener mOnPageSelectedListener;

    public CustomViewPager(Context context) {
        this(context, null);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mDots = new LinearLayout(context);
        mDots.setOrientation(LinearLayout.HORIZONTAL);
        int margin = DensityUtils.dp2px(context, 10);
        // The dots float over the pictures, 10 dp in from the bottom edge.
        LayoutParams dotsLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        dotsLp.setMargins(margin, margin, margin, margin);
        addView(mDots, dotsLp);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateDots(position);
                if (mOnPageSelectedListener != null) {
                    mOnPageSelectedListener.onPageSelected(position);
                }
            }
        });
    }

    /**
     * true puts the dots in the bottom middle, false at the bottom right.
     */
    public void setDotLocation(boolean center) {
        // Works on the FrameLayout.LayoutParams given when the dots were added.
        LayoutParams lp = (LayoutParams) mDots.getLayoutParams();
        lp.gravity = Gravity.BOTTOM | (center ? Gravity.CENTER_HORIZONTAL : Gravity.RIGHT);
        mDots.setLayoutParams(lp);
    }

    public void setShowDot(boolean showDot) {
        mShowDot = showDot;
        mDots.setVisibility(showDot ? VISIBLE : GONE);
    }

    public void setImgUrls(List<String> imgUrls) {
        setImgUrls(imgUrls, null);
    }

    public void setImgUrls(List<String> imgUrls, List<LittleVideo> videos) {
        mImgUrls.clear();
        mVideos.clear();
        if (imgUrls != null) {
            mImgUrls.addAll(imgUrls);
        }
        if (videos != null) {
            mVideos.addAll(videos);
        }
        // A new adapter makes the pager start again at page 0, so the dots are drawn for page 0 to
        // match.
        mViewPager.setAdapter(new ImagePagerAdapter());
        updateDots(0);
    }

    public void clearImg() {
        // Empties both lists; with no pages, the dots are removed too.
        setImgUrls(null, null);
    }

    public void setOnPagerClickListener(onPagerClickListener listener) {
        this.mOnPagerClickListener = listener;
    }

    public void setOnPageSelectedListener(onPageSelectedListener listener) {
        this.mOnPageSelectedListener = listener;
    }

    /**
     * How pictures fill a page.
     */
    protected ImageView.ScaleType getScaleType() {
        return ImageView.ScaleType.CENTER_CROP;
    }

    private void updateDots(int current) {
        mDots.removeAllViews();
        // One dot per page, counting videos and pictures together; with fewer than 2 pages there
        // are no dots.
        int count = mVideos.size() + mImgUrls.size();
        if (count < 2) {
            return;
        }
        int size = DensityUtils.dp2px(getContext(), 7);
        for (int i = 0; i < count; i++) {
            ImageView dot = new ImageView(getContext());
            dot.setImageResource(i == current ? R.drawable.widgets_dot_selected : R.drawable.widgets_dot_normal);
            // Qualified because inside this FrameLayout the plain LayoutParams means
            // FrameLayout's, while the dots sit in a LinearLayout.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.leftMargin = lp.rightMargin = size / 2;
            mDots.addView(dot, lp);
        }
        mDots.setVisibility(mShowDot ? VISIBLE : GONE);
    }

    private class ImagePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mVideos.size() + mImgUrls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            FrameLayout page = new FrameLayout(getContext());
            AsyncImageView image = new AsyncImageView(getContext());
            image.setScaleType(getScaleType());
            page.addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            // Videos fill the first positions. With 2 videos and 3 pictures, positions 0 and 1 are
            // videos and position 3 is picture index 1.
            if (position < mVideos.size()) {
                final int index = position;
                final LittleVideo video = mVideos.get(index);
                // Shows the cover picture; the video itself is only reported when tapped.
                image.setUrl(video.getVideoCoverUrl()).load();
                TextView play = new TextView(getContext());
                play.setText("▶");
                play.setTextColor(Color.WHITE);
                // Size in scaled pixels, the unit TextView.setTextSize uses when none is given.
                play.setTextSize(40);
                page.addView(play, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
                // The listener is read at tap time, so it may be set after the pages exist.
                page.setOnClickListener(v -> {
                    if (mOnPagerClickListener != null) {
                        mOnPagerClickListener.onPagerVideoClick(video.getVideoUrl(), index);
                    }
                });
            } else {
                // Shifts past the videos to index the picture list.
                final int index = position - mVideos.size();
                final String url = mImgUrls.get(index);
                image.setUrl(url).load();
                page.setOnClickListener(v -> {
                    if (mOnPagerClickListener != null) {
                        mOnPagerClickListener.onPagerClick(url, index);
                    }
                });
            }
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Pages are rebuilt, and their pictures loaded again or taken from the cache, when the
            // pager comes back to them.
            container.removeView((View) object);
        }
    }
}
