/*
 * Hosts the attention lists as ViewPager pages under a SlidingTabLayout, with MyViewPagerAdapter
 * building a FragmentChatAttentionByCategory per category and a shadow-lover page. It listens on
 * two channels. A sticky PageDirectEvent stream selects a page when another screen asks to jump
 * here. RxBus AttentionUnreadUpdateEvent posts from the child lists drive the unread badges on the
 * first two tabs. The number given to newInstance is set as the root view's tag in onCreateView.
 */
package com.garbenor.kuaiji.ui.fragment.chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.base.BaseFragment;
import com.garbenor.kuaiji.common.enums.AttentionCategoryEnum;
import com.garbenor.kuaiji.common.enums.PageDirectEnum;
import com.garbenor.kuaiji.common.event.AttentionUnreadUpdateEvent;
import com.garbenor.kuaiji.common.event.PageDirectEvent;
import com.garbenor.kuaiji.common.rxbus2.RxBusStick;
import com.garbenor.kuaiji.common.rxbus2.Subscribe;
import com.garbenor.kuaiji.common.rxbus2.ThreadMode;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Arrays;
import java.util.List;

public class FragmentChatAttentionManager extends BaseFragment implements OnTabSelectListener {

    @BindView(R.id.viewpager)
    ViewPager viewPager;

    @BindView(R.id.tablayout)
    SlidingTabLayout tabLayout;

    /**
     * Tab titles; getCount returns their count, so the pager creates only as many pages as there
     * are titles.
     */
    List<String> titles = Arrays.asList("看过我", "关注我");

    private View mBaseView;

    public static FragmentChatAttentionManager newInstance(int viewTag) {
        FragmentChatAttentionManager fragment = new FragmentChatAttentionManager();
        Bundle bundle = new Bundle();
        bundle.putInt("viewTag", viewTag);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The tag goes on the root view built by the base class, so that view carries the number
        // passed to newInstance.
        mBaseView = super.onCreateView(inflater, container, savedInstanceState);
        mBaseView.setTag(getArguments().getInt("viewTag"));
        return mBaseView;
    }

    @Override
    protected boolean useMVP() {
        return false;
    }


    @Override
    public int onBindLayout() {
        return R.layout.fragment_chat_attention_manager;
    }

    @Override
    public void initView() {
        viewPager.setAdapter(new MyViewPagerAdapter(getChildFragmentManager()));
        // Pages within 4 positions of the current one keep their fragments and views instead of
        // being destroyed when swiped away.
        viewPager.setOffscreenPageLimit(4);
        tabLayout.setViewPager(viewPager);
        tabLayout.setOnTabSelectListener(this);
        viewPager.setCurrentItem(0);
        // Subscribing after the pager has its adapter lets a pending sticky jump select a page at
        // once.
        subscribeStickEvent();

    }

    public void subscribeStickEvent() {
        RxBusStick.getInstance().toObservableSticky(this, PageDirectEvent.class, Lifecycle.Event.ON_DESTROY)
                .subscribe(new Observer<PageDirectEvent>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PageDirectEvent pageDirectEvent) {
                        // Events meant for other pages are ignored and left in place, because only
                        // a handled event is removed below.
                        if (!pageDirectEvent.getPageTag().equals(FragmentChatAttentionManager.class.getSimpleName())) {
                            return;
                        }
                        // The next-level tag comes from PageDirectEnum using the event's direction
                        // and this page's tag; for example, "看过我" selects page 0.
                        String nextLevelPageTag = PageDirectEnum.getNextLevelPageTag(pageDirectEvent.getPageDirectEnum(), pageDirectEvent.getPageTag());
                        switch (nextLevelPageTag) {
                            case "喜欢我":
                                viewPager.setCurrentItem(1);
                                break;
                            case "我喜欢":
                                viewPager.setCurrentItem(2);
                                break;
                            case "我的影子恋人":
                                viewPager.setCurrentItem(3);
                                break;
                            case "看过我":
                                viewPager.setCurrentItem(0);
                                break;
                            default:
                                // 未知的页面标签不消费粘性事件
                                return;
                        }
                        // Removing the sticky event after a jump stops it from being delivered
                        // again to a later subscription.
                        RxBusStick.getInstance().removeStickyEvent(PageDirectEvent.class);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public void onTabReselect(int position) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAttentionUnreadCountUpdate(AttentionUnreadUpdateEvent event) {
        // Tab 0 shows the LOOK_ME count and tab 1 the LIKE_ME count; other categories leave the
        // badges unchanged. A count of 4 shows a badge of 4 offset by -10 and 10, and a count of 0
        // hides the badge.
        switch (event.getCategory()) {
            case LOOK_ME:
                if (event.getUnreadCount() == 0) {
                    tabLayout.hideMsg(0);
                } else {
                    tabLayout.showMsg(0, event.getUnreadCount());
                    tabLayout.setMsgMargin(0, -10, 10);
                }
                break;
            case LIKE_ME:
                if (event.getUnreadCount() == 0) {
                    tabLayout.hideMsg(1);
                } else {
                    tabLayout.showMsg(1, event.getUnreadCount());
                    tabLayout.setMsgMargin(1, -10, 10);
                }
                break;
        }
    }

    /**
     * FragmentPagerAdapter calls getItem only when a position has no fragment yet in the child
     * FragmentManager, so each position is built once per manager.
     */
    public class MyViewPagerAdapter extends FragmentPagerAdapter {

        MyViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            // Positions 0 to 2 map to the LOOK_ME, LIKE_ME and ME_LIKE lists, and position 3 to
            // the shadow-lover page; any other position gets an empty Fragment.
            switch (position) {
                case 0:
                    return FragmentChatAttentionByCategory.newInstance(AttentionCategoryEnum.LOOK_ME.getCategoryCode());
                case 1:
                    return FragmentChatAttentionByCategory.newInstance(AttentionCategoryEnum.LIKE_ME.getCategoryCode());
                case 2:
                    return FragmentChatAttentionByCategory.newInstance(AttentionCategoryEnum.ME_LIKE.getCategoryCode());
                case 3:
                    return FragmentChatAttentionShadowLover.newInstance();
            }
            return new Fragment();
        }
    }
}
