/*
 * Shows a ViewPager of privilege cards above a row of dots, one dot per card, with the current
 * page's dot in the highlight colour. setDatas replaces the list, refreshes the pager, rebuilds
 * the dots and returns to page 0. After that, page changes recolour the dots through
 * onPageSelected. The dot row can sit either below the pager or inside pagerFrame, over the bottom
 * of the cards.
 */
package com.garbenor.kuaiji.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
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

import java.util.ArrayList;
import java.util.List;

/**
 * 会员特权轮播：每页一张特权卡片，下方圆点指示当前页。
 */
public class VipViewPager extends LinearLayout {
    private final ViewPager viewPager;
    private final LinearLayout dots;
    /**
     * Wraps the pager so the dot row can be laid over it as a FrameLayout child.
     */
    private final FrameLayout pagerFrame;
    private final List<VipPrivilegeBean> datas = new ArrayList<>();

    public VipViewPager(Context context) {
        this(context, null);
    }

    public VipViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        pagerFrame = new FrameLayout(context);
        viewPager = new ViewPager(context);
        // Gives the pager, which is built in code, an id, since view state saving is keyed on ids.
        viewPager.setId(View.generateViewId());
        pagerFrame.addView(viewPager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Height 0 with weight 1 lets the pager take all the height the dot row leaves.
        addView(pagerFrame, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        dots = new LinearLayout(context);
        dots.setGravity(Gravity.CENTER);
        addView(dots, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        viewPager.setAdapter(new PrivilegeAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showDot(position);
            }
        });
    }

    public void setDatas(List<VipPrivilegeBean> list) {
        datas.clear();
        datas.addAll(list);
        viewPager.getAdapter().notifyDataSetChanged();
        // The dots are rebuilt from scratch, so their count always matches datas.
        dots.removeAllViews();
        // 8dp in pixels: at density 3 this gives 24px dots with 12px side margins and 24px above
        // and below.
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < datas.size(); i++) {
            View dot = new View(getContext());
            LayoutParams lp = new LayoutParams(size, size);
            lp.setMargins(size / 2, size, size / 2, size);
            dots.addView(dot, lp);
        }
        // onPageSelected may not fire when the pager is already on page 0, so the dots are
        // coloured directly as well.
        viewPager.setCurrentItem(0);
        showDot(0);
    }

    /**
     * @param onPager true 时圆点压在卡片底部，false 时在卡片下方
     */
    public void setDotLocation(boolean onPager) {
        // Works from whichever parent holds the dots now, so calling it twice with the same flag
        // just puts the row back in the same place.
        ViewGroup parent = (ViewGroup) dots.getParent();
        parent.removeView(dots);
        if (onPager) {
            // Inside the frame, BOTTOM gravity lays the row over the lower edge of the cards.
            pagerFrame.addView(dots, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        } else {
            // Re-added as the last child of this layout, which puts it below pagerFrame.
            addView(dots, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    private void showDot(int position) {
        for (int i = 0; i < dots.getChildCount(); i++) {
            // A new oval is made for each dot on every call, so no drawable is shared between
            // dots.
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(i == position ? Color.parseColor("#E5B86B") : Color.parseColor("#CCCCCC"));
            dots.getChildAt(i).setBackground(shape);
        }
    }

    private class PrivilegeAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return datas.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // The page object is the view itself, because instantiateItem returns the inflated
            // page.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            VipPrivilegeBean bean = datas.get(position);
            View page = LayoutInflater.from(getContext()).inflate(R.layout.item_vip_privilege, container, false);
            ((ImageView) page.findViewById(R.id.iv_privilege_icon)).setImageDrawable(bean.getIcon());
            ((TextView) page.findViewById(R.id.tv_privilege_title)).setText(bean.getTitle());
            ((TextView) page.findViewById(R.id.tv_privilege_sub_title)).setText(bean.getSubTitle());
            ((TextView) page.findViewById(R.id.tv_privilege_content)).setText(bean.getContent());
            // The selected state lets state-based drawables in the item layout react to the card's
            // flag.
            page.setSelected(bean.isSelected());
            // The adapter adds the page to the container itself, because it returns the view as
            // the page object.
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes notifyDataSetChanged destroy and rebuild every page, so setDatas
            // shows new content even at positions that did not change.
            return POSITION_NONE;
        }
    }
}
