/*
 * Hosts a tabbed pager whose pages are picked at start-up from two on/off switches in the client
 * system config; each switch equal to 1 adds one child fragment and its title. fragmentList and
 * titles are filled together in initView, so index i of one pairs with index i of the other, and
 * the inner adapter reads both. Page changes and this fragment's own hide and show are forwarded
 * to the children as onHiddenChanged calls, so only the current child is treated as visible. A
 * sticky page-direction event addressed to this class can switch the pager to a tab by its title.
 */
package com.garbenor.kuaiji.ui.fragment.nearby;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.base.BaseFragment;
import com.garbenor.kuaiji.common.constant.RuntimeData;
import com.garbenor.kuaiji.common.enums.PageDirectEnum;
import com.garbenor.kuaiji.common.event.PageDirectEvent;
import com.garbenor.kuaiji.common.rxbus2.RxBusStick;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class FragmentPlay extends BaseFragment {


    /**
     * Stores viewTag in the arguments; initView reads it back and sets it as the root view's tag.
     */
    public static FragmentPlay newInstance(int viewTag) {
        FragmentPlay fragment = new FragmentPlay();
        Bundle bundle = new Bundle();
        bundle.putInt("viewTag", viewTag);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int onBindLayout() {
        return R.layout.fragment_play;
    }

    @BindView(R.id.tablayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    /**
     * Parallel lists where titles.get(i) labels fragmentList.get(i); both start empty and are only
     * appended to, in initView.
     */
    List<String> titles = new ArrayList<>();
    List<Fragment> fragmentList = new ArrayList<>();
    private MyViewPagerAdapter adapter;

    @Override
    public void initView() {

        // A config value of 1 opens the tab and any other value leaves it out. With both open, the
        // first tab sits at index 0 and the second at index 1; with only the second open, it lands
        // at index 0.
        int isOpenLittleVideo = RuntimeData.getInstance().getSystemConfigClient().getIsOpenLittleVideo();
        if (isOpenLittleVideo == 1) {
            //打开
            FragmentLittleVideo littleVideo = FragmentLittleVideo.newInstance(0);
            fragmentList.add(littleVideo);
            titles.add("小视频");
        }
        int isOpenBeautifulPic = RuntimeData.getInstance().getSystemConfigClient().getIsOpenBeautifulPic();
        if (isOpenBeautifulPic == 1) {
            //打开
            FragmentBeautifulPic beautifulPic = FragmentBeautifulPic.newInstance(1);
            fragmentList.add(beautifulPic);
            titles.add("写真集");
        }
        mRootView.setTag(getArguments().getInt("viewTag"));
        // The child fragment manager ties the pages' lifecycles to this fragment rather than to
        // the activity.
        adapter = new MyViewPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        // A limit of 4 is more than the two pages this code can add, so every page stays attached
        // once created and is not destroyed when swiped away.
        viewPager.setOffscreenPageLimit(4);
        // The tab strip is linked after setAdapter because it builds its tabs from the adapter's
        // page titles.
        tabLayout.setViewPager(viewPager);
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Tells every child whether it is now shown. With two tabs, selecting position 1 calls
            // onHiddenChanged(true) on child 0 and onHiddenChanged(false) on child 1. These are
            // direct calls, not fragment transactions, so only the children's own onHiddenChanged
            // logic reacts.
            @Override
            public void onPageSelected(int position) {
                for (int j = 0; j < fragmentList.size(); j++) {
                    if (position == j) {
                        fragmentList.get(j).onHiddenChanged(false);
                    } else {
                        fragmentList.get(j).onHiddenChanged(true);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Subscribed last, after the pager has its adapter, because a handled event calls
        // setCurrentItem.
        subscribeStickEvent();
    }

    /**
     * 粘性事件
     */
    public void subscribeStickEvent() {
        // The subscription is bound to this fragment, and Lifecycle.Event.ON_DESTROY is passed to
        // the bus as its end event.
        RxBusStick.getInstance()
                .toObservableSticky(this, PageDirectEvent.class, Lifecycle.Event.ON_DESTROY)
                .subscribe(new Observer<PageDirectEvent>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PageDirectEvent pageDirectEvent) {
                        // Only events whose page tag equals this class's simple name are handled;
                        // the others are ignored. The next-level tag is matched against the tab
                        // titles, which map to indices 0 and 1 in the order initView adds them.
                        if (pageDirectEvent.getPageTag().equals(FragmentPlay.class.getSimpleName())) {
                            String jumpPage = PageDirectEnum.getNextLevelPageTag(pageDirectEvent.getPageDirectEnum(), pageDirectEvent.getPageTag());
                            switch (jumpPage) {
                                case "小视频":
                                    viewPager.setCurrentItem(0);
                                    break;
                                case "写真集":
                                    viewPager.setCurrentItem(1);
                                    break;
                                // An unmatched title returns before removeStickyEvent, so the
                                // sticky event is not cleared in that case.
                                default:
                                    return;
                            }
                            RxBusStick.getInstance().removeStickyEvent(PageDirectEvent.class);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Serves pages straight from fragmentList and titles, so getCount, getItem and getPageTitle
     * agree only while both lists have the same size.
     */
    public class MyViewPagerAdapter extends FragmentPagerAdapter {



        MyViewPagerAdapter(FragmentManager fm) {
            // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the current page reaches RESUMED;
            // the other pages stop at STARTED.
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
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
            return fragmentList.get(position);
        }

        @Override
        public int getItemPosition(Object object) {

            // indexOf gives the fragment's current index, or -1 when it is not in the list, which
            // PagerAdapter reads as POSITION_UNCHANGED.
            return fragmentList.indexOf(object);

        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding the host hides every child, but showing it reveals only the pager's current
        // child, so the other tabs stay hidden.
        if (hidden) {
            for (int i = 0; i < fragmentList.size(); i++) {
                fragmentList.get(i).onHiddenChanged(true);
            }
        } else {
            // viewPager is null before binding and after unbind, and the config can open no tab;
            // in those cases no child is told to show.
            if (viewPager != null && fragmentList.size() > 0) {
                fragmentList.get(viewPager.getCurrentItem()).onHiddenChanged(false);
            }

        }

    }

    @Override
    protected boolean useMVP() {
        return false;
    }
}
