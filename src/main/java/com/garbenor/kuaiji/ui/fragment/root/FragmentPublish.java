/*
 * Hosts the publish tab: a ViewPager of publish sub-pages linked to a scaling tab strip, plus an
 * optional scrolling banner of rule notices whose visibility and text come from the client system
 * config. initView builds the pager and banner first and then subscribes to sticky page-direct
 * events, so an event that switches pages finds the pager already attached. Those events are
 * filtered by this fragment's simple class name, turned into a pager position, and re-posted with
 * the next-level tag so the chosen child page can carry the navigation further. Banner taps pass a
 * debounce check and a login check before they act.
 */
package com.garbenor.kuaiji.ui.fragment.root;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingScaleTabLayout;
import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.base.BaseFragment;
import com.garbenor.kuaiji.common.constant.RuntimeData;
import com.garbenor.kuaiji.common.enums.PageDirectEnum;
import com.garbenor.kuaiji.common.event.PageDirectEvent;
import com.garbenor.kuaiji.common.rxbus2.RxBusStick;
import com.garbenor.kuaiji.common.util.AntiShakeUtils;
import com.garbenor.kuaiji.common.util.JsonUtil;
import com.garbenor.kuaiji.common.util.MeetUtils;
import com.garbenor.kuaiji.common.widget.vertical_scroll_textview.AutoVerticalScrollTextView;
import com.garbenor.kuaiji.common.widget.vertical_scroll_textview.AutoVerticalScrollTextViewUtil;
import com.garbenor.kuaiji.sdk.umeng.statistic.enums.PageName;
import com.garbenor.kuaiji.sdk.umeng.statistic.enums.UserAction;
import com.garbenor.kuaiji.sdk.umeng.statistic.event.UserActionEvent;
import com.garbenor.kuaiji.ui.activity.BreakRuleNoticeActivity;
import com.garbenor.kuaiji.ui.fragment.publish.FragmentPublishDemand;
import com.garbenor.kuaiji.ui.fragment.publish.FragmentPublishInterest;
import com.garbenor.kuaiji.util.InterceptUtil;
import com.garbenor.kuaiji.util.UserActionEventUploadUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FragmentPublish extends BaseFragment {
    @BindView(R.id.tablayout)
    SlidingScaleTabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.tv_to_more)
    TextView tvToMore;
    @BindView(R.id.iv_close_break_the_rule_tip)
    ImageView ivCloseBreakTheRuleTip;
    @BindView(R.id.rl_break_the_rule)
    RelativeLayout layoutBreakTheRule;
    @BindView(R.id.tip_break_the_rule)
    AutoVerticalScrollTextView tipBreakTheRule;

    /**
     * Built once in publishTitleView; its page count and tab titles follow the titles list.
     */
    private MyViewPagerAdapter adapter;
    List<String> titles;

    @Override
    public int onBindLayout() {
        return R.layout.fragment_publish;
    }

    @Override
    public void initView() {

        // Keeps this order: the pager gets its adapter before the sticky subscription, which may
        // deliver an event that is already waiting, can call setCurrentItem on it.
        publishTitleView();
        subscribeStickEvent();
    }


    private void publishTitleView() {
        // Assigned before the adapter is created and attached, because getCount and getPageTitle
        // read this list.
        titles = Arrays.asList("兴趣活动台");
        adapter = new MyViewPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(adapter);
        // Keeps up to two pages on each side of the current one alive instead of destroying them
        // when they scroll off.
        mViewPager.setOffscreenPageLimit(2);
        // The tab strip reads the count and titles from the pager's adapter, so the adapter must
        // be set first.
        mTabLayout.setViewPager(mViewPager);
        mViewPager.setCurrentItem(0);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 1 is the demand page in getItem; selecting it records a
                // requirement-page click event.
                if (position == 1) {
                    UserActionEventUploadUtils.userActionUpload(UserActionEvent.builder().action(UserAction.CLICK_REQUIRE).pageName(PageName.REQUIREMENT).build());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The banner shows only when the config flag equals exactly 1; the notice text is a JSON
        // array string from the same config, parsed into the lines to scroll.
        if (RuntimeData.getInstance().getSystemConfigClient().getIsOpenBreakRuleNotice() == 1) {
            layoutBreakTheRule.setVisibility(View.VISIBLE);
            fillTipBreakRuleContent((ArrayList) JsonUtil.fromJsonToList(RuntimeData.getInstance().getSystemConfigClient().getBreakRuleUserNotice()));
        } else {
            layoutBreakTheRule.setVisibility(View.GONE);
        }

    }

    /**
     * Hands the notice lines to the scroll helper with duration 5000, a fixed teal color and text
     * size 14; the item click callback is empty, so tapping a line does nothing.
     */
    private void fillTipBreakRuleContent(ArrayList<CharSequence> items) {
        //设置滚动的View
        AutoVerticalScrollTextViewUtil util = new AutoVerticalScrollTextViewUtil(tipBreakTheRule, items);
        util
                .setDuration(5000) //设置滚动时间
                .setTextColor(Color.parseColor("#36C1BA"))
                .setTextSize(14) //设置字体大小
                .start(); //开始滚动

        util.setOnMyClickListener(new AutoVerticalScrollTextViewUtil.OnMyClickListener() {
            @Override
            public void onMyClickListener(int position, CharSequence str) {
            }
        });
    }

    private void clickBreakRuleMore(){
        // Opens the full notice list screen; reached only from the "more" text in the banner.
        MeetUtils.startActivity(BreakRuleNoticeActivity.class);
    }

    /**
     * 事件订阅
     */
    private void subscribeStickEvent() {
        // Sticky subscription, so a page-direct event posted before this fragment subscribed is
        // still delivered; it is tied to this fragment with ON_DESTROY as the lifecycle event.
        RxBusStick.getInstance().toObservableSticky(this, PageDirectEvent.class, Lifecycle.Event.ON_DESTROY).subscribe(new Observer<PageDirectEvent>() {

            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(PageDirectEvent event) {
                //只处理以此Fragment为落点的跳转
                if (event.getPageTag().equals(FragmentPublish.class.getSimpleName())) {
                    PageDirectEnum pageDirectEnum = event.getPageDirectEnum();

                    // Resolves which child page lies one level below this fragment on the event's
                    // route; a route ending at the demand page yields "FragmentPublishDemand",
                    // which maps to position 1.
                    String tag = PageDirectEnum.getNextLevelPageTag(pageDirectEnum, event.getPageTag());
                    switch (tag) {
                        case "FragmentPublishInterest":
                            mViewPager.setCurrentItem(0);
                            break;
                        case "FragmentPublishDemand":
                            mViewPager.setCurrentItem(1);
                            break;
                        default:
                            // Any other tag ends here without re-posting, so the navigation stops
                            // at this fragment.
                            return;
                    }
                    //继续向下一级界面传递
                    RxBusStick.getInstance().postSticky(PageDirectEvent.builder().pageDirectEnum(pageDirectEnum).pageTag(tag).build());
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onComplete() {

            }
        });
    }


    @OnClick({R.id.tv_to_more, R.id.iv_close_break_the_rule_tip})
    public void onViewClicked(View view) {
        // Drops rapid repeat taps before anything else, including the login check.
        if (AntiShakeUtils.isInvalidClick(view)) {
            return;
        }
        // Both banner actions, even closing it, need a logged-in user; when the check returns
        // false the tap is ignored.
        if (!InterceptUtil.LoginIntercept(true)) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_to_more:
                clickBreakRuleMore();
                break;
            case R.id.iv_close_break_the_rule_tip:
                // Hides the banner for this view only; nothing is stored, so a recreated view
                // shows it again while the config flag is still 1.
                layoutBreakTheRule.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected boolean useMVP() {
        return false;
    }

    /**
     * Creates pages by position on demand; titles supplies the count and the tab labels.
     */
    public class MyViewPagerAdapter extends FragmentPagerAdapter {

        MyViewPagerAdapter(FragmentManager fm) {
            // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches RESUMED;
            // neighbours kept alive by the offscreen limit stay at STARTED.
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // Reads the Integer tag on the page's root view and returns it as the page position;
            // ViewPager uses this on notifyDataSetChanged to decide whether to keep, move or drop
            // the page (POSITION_NONE, -2, drops it).
            return (int)(((Fragment)object).getView().getTag());
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    // The index passed to newInstance matches the page's position.
                    return FragmentPublishInterest.newInstance(0);
                case 1:
                    return FragmentPublishDemand.newInstance(1);
            }
            // Any position other than 0 or 1 gets an empty Fragment.
            return new Fragment();
        }
    }
}
