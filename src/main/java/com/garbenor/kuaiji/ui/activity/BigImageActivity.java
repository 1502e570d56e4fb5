/*
 * Shows a full-screen ViewPager of image URLs from the "ImageUrl" extra, one AsyncImageView per
 * page, opened at the "position" extra. Tapping any image finishes the activity.
 */
package com.garbenor.kuaiji.ui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.base.BaseActivity;
import com.garbenor.kuaiji.common.widget.AsyncImageView;

import java.util.ArrayList;

/**
 * 查看大图: the pictures of the "ImageUrl" extra, one a page, opened at "position". A tap closes
 * the viewer.
 */
public class BigImageActivity extends BaseActivity {
    private ArrayList<String> imageUrls;

    @Override
    public int onBindLayout() {
        return R.layout.activity_big_image;
    }

    @Override
    protected boolean useMVP() {
        return false;
    }

    @Override
    public void initView() {
        imageUrls = getIntent().getStringArrayListExtra("ImageUrl");
        // A missing extra becomes an empty list, so getCount returns 0 instead of failing on null.
        if (imageUrls == null) {
            imageUrls = new ArrayList<>();
        }
        ViewPager viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imageUrls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page is its own key object, because instantiateItem returns the view
                // itself.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // The view is inflated with attachToRoot false and then added by hand, because a
                // PagerAdapter must add the page to the container itself.
                AsyncImageView imageView = (AsyncImageView) LayoutInflater.from(container.getContext())
                        .inflate(R.layout.item_big_image, container, false);
                imageView.setUrl(imageUrls.get(position)).load();
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Removes a page the pager drops; the object is the view that instantiateItem
                // returned.
                container.removeView((View) object);
            }
        });
        // This is called after setAdapter so the index is checked against the page count;
        // ViewPager clamps an out-of-range position into 0..count-1.
        viewPager.setCurrentItem(getIntent().getIntExtra("position", 0));
    }
}
