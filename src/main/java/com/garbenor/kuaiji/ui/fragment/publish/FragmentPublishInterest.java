/*
 * Tabbed page of invitation lists. Four category fragments, one per invitation state, sit in a
 * ViewPager under a SlidingTabLayout whose titles come from the titles list in the same order. The
 * page runs without a presenter. A sticky PageDirectEvent aimed at this class picks a tab by its
 * title and is then removed, while SignUpHasUnreadEvent shows or hides a tab's red dot. Selecting
 * a tab hides its badge, and selecting the third tab also marks accepted sign-ups as read through
 * HttpModelUtil.
 */
package com.garbenor.kuaiji.ui.fragment.publish;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.garbenor.kuaiji.common.enums.PageDirectEnum;
import com.garbenor.kuaiji.common.enums.PublishCategoryEnum;
import com.garbenor.kuaiji.common.enums.SignUpStatusEnum;
import com.garbenor.kuaiji.common.event.PageDirectEvent;
import com.garbenor.kuaiji.common.event.SignUpHasUnreadEvent;
import com.garbenor.kuaiji.common.rxbus2.RxBusStick;
import com.garbenor.kuaiji.common.rxbus2.Subscribe;
import com.garbenor.kuaiji.common.rxbus2.ThreadMode;
import com.garbenor.kuaiji.util.HttpModelUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FragmentPublishInterest extends BaseFragment {


    @BindView(R.id.tablayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    /**
     * titles and fragmentList must keep the same order and length, because getCount uses titles
     * while getItem indexes fragmentList. For example, index 2 is both "成功的邀请" and the FINISH
     * category.
     */
    List<String> titles = Arrays.asList("发出的邀请", "收到的邀请", "成功的邀请", "已取消");
    List<FragmentPublicshInterestCategory> fragmentList = new ArrayList<>();
    private MyViewPagerAdapter adapter;

    public static FragmentPublishInterest newInstance(int viewTag) {
        FragmentPublishInterest fragment = new FragmentPublishInterest();
        Bundle bundle = new Bundle();
        bundle.putInt("viewTag",viewTag);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public int onBindLayout() {
        return R.layout.fragment_publish_interest;
    }

    @Override
    protected boolean useMVP() {
        // Returning false makes this fragment run without a presenter, which is why it extends the
        // raw BaseFragment type.
        return false;
    }

    @Override
    public void initView() {
        mRootView.setTag(getArguments().getInt("viewTag"));
        // Fragments are added in tab order, matching the titles list one to one.
        fragmentList.add(FragmentPublicshInterestCategory.newInstance(PublishCategoryEnum.APPLYING.getCategoryCode()));
        fragmentList.add(FragmentPublicshInterestCategory.newInstance(PublishCategoryEnum.TO_BE_CONFIRM.getCategoryCode()));
        fragmentList.add(FragmentPublicshInterestCategory.newInstance(PublishCategoryEnum.FINISH.getCategoryCode()));
        fragmentList.add(FragmentPublicshInterestCategory.newInstance(PublishCategoryEnum.CANCEL.getCategoryCode()));
        adapter = new MyViewPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        // With four pages, a limit of 3 keeps every page's fragment alive while the user switches
        // tabs.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setViewPager(viewPager);
        // Tab 0 is selected before subscribing, so a pending sticky event handled during
        // subscription can still move to another tab.
        viewPager.setCurrentItem(0);
        //接收跳转事件
        subscribeStickEvent();
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Selecting a tab clears any dot or message badge on it, even one set by
                // onSignUpHasUnread.
                tabLayout.hideMsg(position);
                // Position 2 is the "成功的邀请" tab, backed by the FINISH category, so opening it
                // marks ACCEPTED sign-ups as read.
                if (position == 2) {
                    HttpModelUtil.getInstance().readAllSignUp(SignUpStatusEnum.ACCEPTED);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }
    /**
     * 根据未读状态显示或隐藏标签红点
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSignUpHasUnread(SignUpHasUnreadEvent event) {
        // The event's position is used directly as the tab index to mark, so it must lie within 0
        // to 3.
        if (event.isHasUnread()){
            tabLayout.showDot(event.getPosition());
        }else {
            tabLayout.hideMsg(event.getPosition());
        }

    }
    public void subscribeStickEvent() {
        RxBusStick.getInstance().toObservableSticky(this, PageDirectEvent.class, Lifecycle.Event.ON_DESTROY)
                .subscribe(new Observer<PageDirectEvent>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PageDirectEvent event) {
                        // Only events whose page tag equals this class's simple name are handled
                        // here. Other events pass through untouched.
                        if (event.getPageTag().equals(FragmentPublishInterest.class.getSimpleName())) {
                            // The next-level tag is matched against the four tab titles. For
                            // example, "收到的邀请" gives index 1 and "已取消" gives index 3.
                            String nextLevelPageTag = PageDirectEnum.getNextLevelPageTag(event.getPageDirectEnum(), event.getPageTag());
                            int index = -1;
                            switch (nextLevelPageTag) {
                                case "发出的邀请":
                                    index = 0;
                                    break;
                                case "收到的邀请":
                                    index = 1;
                                    break;
                                case "成功的邀请":
                                    index = 2;
                                    break;
                                case "已取消":
                                    index = 3;
                                    break;
                            }
                            switch (index) {
                                case 0:
                                    viewPager.setCurrentItem(0);
                                    break;
                                case 1:
                                    viewPager.setCurrentItem(1);
                                    break;
                                case 2:
                                    viewPager.setCurrentItem(2);
                                    break;
                                case 3:
                                    viewPager.setCurrentItem(3);
                                    break;
                                // An unknown tag returns before the removal below, so that sticky
                                // event stays pending.
                                default:
                                    return;
                            }
                            //使用完后记得移除掉消息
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
    public class MyViewPagerAdapter extends FragmentPagerAdapter {
        MyViewPagerAdapter(@NonNull FragmentManager fm) {
            // With this behavior, only the visible page is resumed. The other pages kept by the
            // offscreen limit stay at most started.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public int getCount() {
            // Page count follows titles, so fragmentList must hold at least as many entries.
            return titles.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // A fragment found in the list reports its own index. One not found yields -1, which
            // ViewPager reads as POSITION_UNCHANGED.
            return fragmentList.indexOf(object);
        }
    }
}
