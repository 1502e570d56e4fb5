/*
 * Hosts the chat root screen as a two-page ViewPager tied to a SlidingTabLayout, and listens for
 * sticky PageDirectEvents until it is destroyed. When a route names this fragment, it turns to the
 * page named by the route's next tag. It then posts the route again under that tag so the page
 * itself can continue.
 */
package com.garbenor.kuaiji.ui.fragment.root;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.base.BaseFragment;
import com.garbenor.kuaiji.common.enums.PageDirectEnum;
import com.garbenor.kuaiji.common.event.PageDirectEvent;
import com.garbenor.kuaiji.common.rxbus2.RxBusStick;
import com.garbenor.kuaiji.ui.fragment.chat.FragmentChatAttentionManager;
import com.garbenor.kuaiji.ui.fragment.chat.FragmentChatNormalMessageSession;

import java.util.Arrays;
import java.util.List;

/**
 * The chat tab: the conversations (消息) and the attention lists (关注) as two pages. It passes on
 * page routes addressed to it to the page named by their next tag.
 */
public class FragmentChat extends BaseFragment {

    private ViewPager viewPager;
    /**
     * This order sets both the tab titles and the page positions: 0 is the session list, 1 the
     * attention manager, matching getItem.
     */
    private final List<String> titles = Arrays.asList("消息", "关注");

    @Override
    protected boolean useMVP() {
        return false;
    }

    @Override
    public int onBindLayout() {
        return R.layout.fragment_chat_root;
    }

    @Override
    public void initView() {
        viewPager = mRootView.findViewById(R.id.viewpager);
        viewPager.setAdapter(new MyViewPagerAdapter(getChildFragmentManager()));
        // A limit of 2 keeps both page fragments alive when switching between them.
        viewPager.setOffscreenPageLimit(2);
        ((SlidingTabLayout) mRootView.findViewById(R.id.tablayout)).setViewPager(viewPager);
        // The subscription is sticky, so a route posted before this view existed is still
        // received. It ends at ON_DESTROY.
        RxBusStick.getInstance().toObservableSticky(this, PageDirectEvent.class, Lifecycle.Event.ON_DESTROY)
                .subscribe(this::onPageDirect);
    }

    private void onPageDirect(PageDirectEvent event) {
        if (!FragmentChat.class.getSimpleName().equals(event.getPageTag())) {
            return;
        }
        // next is the tag one level below this fragment in the route.
        String next = PageDirectEnum.getNextLevelPageTag(event.getPageDirectEnum(), event.getPageTag());
        if (FragmentChatNormalMessageSession.class.getSimpleName().equals(next)) {
            viewPager.setCurrentItem(0);
        } else if (FragmentChatAttentionManager.class.getSimpleName().equals(next)) {
            viewPager.setCurrentItem(1);
        } else {
            // An unknown next tag stops here without changing the page or posting again.
            return;
        }
        // Posting again with next as the tag passes the same route one level down. This fragment's
        // own tag check then ignores the re-posted event.
        RxBusStick.getInstance().postSticky(PageDirectEvent.builder()
                .pageDirectEnum(event.getPageDirectEnum())
                .pageTag(next)
                .build());
    }

    public class MyViewPagerAdapter extends FragmentPagerAdapter {

        MyViewPagerAdapter(FragmentManager fm) {
            // Only the page on screen is moved to RESUMED; the other page stays STARTED.
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public Fragment getItem(int position) {
            // The newInstance arguments 0 and 1 match the page positions.
            return position == 0 ? FragmentChatNormalMessageSession.newInstance(0) : FragmentChatAttentionManager.newInstance(1);
        }
    }
}
