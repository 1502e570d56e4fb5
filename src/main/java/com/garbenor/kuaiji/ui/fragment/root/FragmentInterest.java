/*
 * Root screen fragment that hosts two child pages, a nearby-service list and a red-packet page, in
 * a ViewPager driven by a sliding tab layout. Around the pager it shows a "liked me" strip with up
 * to three avatars and an unread badge, a vertically scrolling rule-violation notice, and a login
 * prompt. initView wires the pager and subscribes to sticky page-direction events, then shows the
 * notice if system config enables it, loads data and picks the starting tab by gender. The strip's
 * state (attentionMeList, unReadCount) comes from the presenter through loadAttentionMeTop3 and
 * from VisitMeEvent bus events, and each change is redrawn by freshAttentionMeUI. Login-status
 * events and the fragment becoming visible again trigger reloads.
 */
package com.garbenor.kuaiji.ui.fragment.root;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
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
import com.garbenor.kuaiji.common.bean.Attention;
import com.garbenor.kuaiji.common.constant.RuntimeData;
import com.garbenor.kuaiji.common.enums.GenderEnum;
import com.garbenor.kuaiji.common.enums.PageDirectEnum;
import com.garbenor.kuaiji.common.enums.YesOrNoEnum;
import com.garbenor.kuaiji.common.event.PageDirectEvent;
import com.garbenor.kuaiji.common.event.UserLoginStatusChangeEvent;
import com.garbenor.kuaiji.common.event.VisitMeEvent;
import com.garbenor.kuaiji.common.rxbus2.RxBusStick;
import com.garbenor.kuaiji.common.rxbus2.Subscribe;
import com.garbenor.kuaiji.common.rxbus2.ThreadMode;
import com.garbenor.kuaiji.common.util.AntiShakeUtils;
import com.garbenor.kuaiji.common.util.AvatarConvertUtil;
import com.garbenor.kuaiji.common.util.JsonUtil;
import com.garbenor.kuaiji.common.util.MeetUtils;
import com.garbenor.kuaiji.common.widget.AsyncImageView;
import com.garbenor.kuaiji.common.widget.NotScrollViewPager;
import com.garbenor.kuaiji.common.widget.vertical_scroll_textview.AutoVerticalScrollTextView;
import com.garbenor.kuaiji.common.widget.vertical_scroll_textview.AutoVerticalScrollTextViewUtil;
import com.garbenor.kuaiji.config.SpConfig;
import com.garbenor.kuaiji.contract.FragmentInterestContract;
import com.garbenor.kuaiji.presenter.FragmentInterestPresenter;
import com.garbenor.kuaiji.ui.activity.BreakRuleNoticeActivity;
import com.garbenor.kuaiji.ui.activity.LoginActivity;
import com.garbenor.kuaiji.ui.activity.SearchUserActivity;
import com.garbenor.kuaiji.ui.activity.SendRedbagActivity;
import com.garbenor.kuaiji.ui.fragment.nearby.FragmentNearbyUser;
import com.garbenor.kuaiji.ui.fragment.nearby.FragmentRedPacket;
import com.garbenor.kuaiji.util.InterceptUtil;
import com.garbenor.kuaiji.util.RandomOrderDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;

public class FragmentInterest extends BaseFragment<FragmentInterestPresenter> implements
        FragmentInterestContract.View {

    /**
     * Child pages created in initView; the adapter's getItem hands these two instances back for
     * positions 0 and 1.
     */
    private FragmentNearbyUser            fragmentNearbyUser;
    private FragmentRedPacket             fragmentRedPacket;
    @BindView(R.id.iv_choose)             ImageView                   ivChoose;
    @BindView(R.id.iv_search)             ImageView                   ivSearch;
    @BindView(R.id.tv_online_count)       TextView                    tvOnlineCount;
    @BindView(R.id.iv_head1)              AsyncImageView              ivHead1;
    @BindView(R.id.iv_head2)              AsyncImageView              ivHead2;
    @BindView(R.id.iv_head3)              AsyncImageView              ivHead3;
    @BindView(R.id.iv_red_dot_1)          ImageView                   ivRedDot1;
    @BindView(R.id.iv_red_dot_2)          ImageView                   ivRedDot2;
    @BindView(R.id.iv_red_dot_3)          ImageView                   ivRedDot3;
    @BindView(R.id.tv_like_count)         TextView                    tvLikeCount;
    @BindView(R.id.tablayout)             SlidingScaleTabLayout       mTabLayout;
    @BindView(R.id.iv_close_break_the_rule_tip)  ImageView            ivCloseBreakTheRuleTip;
    @BindView(R.id.viewpager)             NotScrollViewPager          mViewPager;
    @BindView(R.id.cl_like_me)            ConstraintLayout            clLikeMe;
    @BindView(R.id.rl_break_the_rule)     RelativeLayout              layoutBreakTheRule;
    @BindView(R.id.cl_online_user)        ConstraintLayout            clOnlineUser;
    @BindView(R.id.tip_break_the_rule)    AutoVerticalScrollTextView  tipBreakTheRule;
    @BindView(R.id.tv_to_more)            TextView                    tvToMore;
    @BindView(R.id.tv_login)              TextView                    tvLogin;
    @BindView(R.id.tv_nearby_match)       TextView                    tvNearbyMatch;
    /**
     * Newest-first list of users who liked or visited; index 0 is drawn in the ivHead3 slot.
     */
    List<Attention> attentionMeList = new ArrayList<>();
    /**
     * Shown as "+N" on tvLikeCount; replaced by presenter results and raised by one per new
     * VisitMeEvent.
     */
    int             unReadCount     = 0;
    Timer           timer           = new Timer();
    /**
     * getCount and getPageTitle read this list, so its size fixes the number of pages; initData
     * swaps the second title by gender.
     */
    List<String>    titles          = Arrays.asList( "附近服务", "红包找人");

    @Override
    public int onBindLayout() {
        return R.layout.fragment_interest;
    }

    /**
     * Presenter callback: replaces both the list and the count wholesale, then redraws the strip.
     */
    @Override
    public void loadAttentionMeTop3(List<Attention> attentionMe, int unReadCount) {
        this.unReadCount = unReadCount;
        attentionMeList = attentionMe;
        freshAttentionMeUI();
    }

    /**
     * Runs on the main thread. Events without an attention are skipped, and an id already in the
     * list is ignored. For example, with ids [5,3] an event with id 3 changes nothing, while id 7
     * gives [7,5,3] and adds one to the count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAttentionMeEvent(VisitMeEvent event) {
        if (event.getAttention() == null) {
            return;
        }

        for (Attention attention : attentionMeList) {
            // Compares primitive longValue rather than the Long objects, which would be a
            // reference comparison; both ids must be non-null.
            if (attention.getId().longValue() == event.getAttention().getId().longValue()) {
                return;
            }
        }

        // Inserted at the front so the newest visitor takes the first avatar slot.
        attentionMeList.add(0, event.getAttention());
        unReadCount++;
        freshAttentionMeUI();
    }

    private void freshAttentionMeUI() {

        // Every badge, avatar and red dot is hidden first, so slots left over from a longer
        // earlier list vanish when the list shrinks.
        tvLikeCount.setVisibility(View.GONE);//未读数
        ivHead3.setVisibility(View.GONE);
        ivRedDot3.setVisibility(View.GONE);
        ivHead2.setVisibility(View.GONE);
        ivRedDot2.setVisibility(View.GONE);
        ivHead1.setVisibility(View.GONE);
        ivRedDot1.setVisibility(View.GONE);


        // A count of zero or below leaves the badge hidden.
        if (unReadCount > 0) {
            tvLikeCount.setText("+" + unReadCount);
            tvLikeCount.setVisibility(View.VISIBLE);
        }

        List<Attention> top3;
        // subList is a view over attentionMeList capped at three entries; it is only read here.
        if (attentionMeList.size() > 3) {
            top3 = attentionMeList.subList(0, 3);
        }else{
            top3 = attentionMeList;
        }

        // Slots are filled in reverse: item 0 goes to ivHead3, item 1 to ivHead2 and item 2 to
        // ivHead1. With two entries, ivHead3 and ivHead2 show and ivHead1 stays hidden.
        for (int i = 0; i < top3.size(); i++) {

            if (i == 0) {
                ivHead3.setVisibility(View.VISIBLE);
                ivHead3.setUrl(AvatarConvertUtil.convert(top3.get(i).getUserPhotos())).load();
                // A red dot marks an entry whose isRead equals the NO code; getIsRead must be
                // non-null or intValue throws.
                if(top3.get(i).getIsRead().intValue()== YesOrNoEnum.NO.getTypeCode()){
                    ivRedDot3.setVisibility(View.VISIBLE);
                }
            }

            if (i == 1) {
                ivHead2.setVisibility(View.VISIBLE);
                ivHead2.setUrl(AvatarConvertUtil.convert(top3.get(i).getUserPhotos())).load();
                if(top3.get(i).getIsRead().intValue()== YesOrNoEnum.NO.getTypeCode()){
                    ivRedDot2.setVisibility(View.VISIBLE);
                }
            }

            if (i == 2) {
                ivHead1.setVisibility(View.VISIBLE);
                ivHead1.setUrl(AvatarConvertUtil.convert(top3.get(i).getUserPhotos())).load();
                if(top3.get(i).getIsRead().intValue()== YesOrNoEnum.NO.getTypeCode()){
                    ivRedDot1.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void initView() {
        freshLoginBtnStatus();
        // An offscreen limit of 2 covers both pages, so neither child is torn down when the other
        // is shown.
        mViewPager.setAdapter(new MyViewPagerAdapter(getChildFragmentManager()));
        mViewPager.setOffscreenPageLimit(2);
        mTabLayout.setViewPager(mViewPager);

        mViewPager.setCurrentItem(0);
        // The strip starts hidden, and onPageSelected hides it on either page, so paging never
        // shows it.
        clLikeMe.setVisibility(View.GONE);

        fragmentRedPacket = FragmentRedPacket.newInstance(1);
        fragmentNearbyUser = FragmentNearbyUser.newInstance(0);


        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Both branches hide the strip.
                if (position == 1) {
                    clLikeMe.setVisibility(View.GONE);
                } else {
                    clLikeMe.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // The sticky subscription is made before data loads, so a navigation event posted earlier
        // is delivered here and can switch the tab.
        subscribeStickEvent();
        // The notice is shown only when system config is present and its flag equals 1; its JSON
        // text is parsed into the list of lines to rotate.
        if (RuntimeData.getInstance().getSystemConfigClient() != null && RuntimeData.getInstance().getSystemConfigClient().getIsOpenBreakRuleNotice() == 1) {
            layoutBreakTheRule.setVisibility(View.VISIBLE);
            fillTipBreakRuleContent((ArrayList) JsonUtil.fromJsonToList(RuntimeData.getInstance().getSystemConfigClient().getBreakRuleUserNotice()));
        } else {
            layoutBreakTheRule.setVisibility(View.GONE);
        }

        freshData();

        // A logged-out user's gender comes from the saved not-logged-in preference, a logged-in
        // user's from runtime data; GIRL starts on tab 1 (red packets), anyone else on tab 0.
        if(!InterceptUtil.LoginIntercept(false)){
            if(SpConfig.getInstance().getNotLoginGender()==GenderEnum.GIRL){
                mViewPager.setCurrentItem(1);
            }else{
                mViewPager.setCurrentItem(0);
            }
        }else{
            if(RuntimeData.getInstance().getGender() == GenderEnum.GIRL){
                mViewPager.setCurrentItem(1);
            }else{
                mViewPager.setCurrentItem(0);
            }
        }
    }

    /**
     * 刷新登录按钮状态
     */
    private void freshLoginBtnStatus() {
        // Logged in hides the prompt; otherwise its wording depends on the runtime gender before
        // the prompt is shown.
        if (InterceptUtil.LoginIntercept(false)) {
            tvLogin.setVisibility(View.GONE);
        } else {
            if(RuntimeData.getInstance().getGender() == GenderEnum.GIRL){
                tvLogin.setText("登录后方可接单参与兴趣活动赚Q哦");
            }else{
                tvLogin.setText("登录后方可与同好美女联系兴趣活动哦");
            }
            tvLogin.setVisibility(View.VISIBLE);
        }
    }

    private void fillTipBreakRuleContent(ArrayList<CharSequence> items) {
        // The lines rotate with duration 5000, in text color #36C1BA at size 14; the click
        // listener is empty, so tapping a line does nothing.
        AutoVerticalScrollTextViewUtil util = new AutoVerticalScrollTextViewUtil(tipBreakTheRule, items);
        util.setDuration(5000)
                .setTextColor(Color.parseColor("#36C1BA"))
                .setTextSize(14)
                .start();
        util.setOnMyClickListener(new AutoVerticalScrollTextViewUtil.OnMyClickListener() {
            @Override
            public void onMyClickListener(int index, CharSequence text) {
            }
        });
    }

    private void clickBreakRuleMore() {
        // Opens the full list of rule-violation notices.
        MeetUtils.startActivity(BreakRuleNoticeActivity.class);
    }

    public void subscribeStickEvent() {
        // Sticky PageDirectEvents are handled until ON_DESTROY. Only events tagged with this
        // class's simple name are handled: the next-level tag picks a tab, then the event is
        // re-posted sticky under that tag for the child page to continue the route. An unmatched
        // tag returns without re-posting.
        RxBusStick.getInstance().toObservableSticky(this, PageDirectEvent.class, Lifecycle.Event.ON_DESTROY).subscribe(new Observer<PageDirectEvent>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(PageDirectEvent event) {
                if (event.getPageTag().equals(FragmentInterest.class.getSimpleName())) {
                    PageDirectEnum pageDirectEnum = event.getPageDirectEnum();
                    String nextLevelPageTag = PageDirectEnum.getNextLevelPageTag(pageDirectEnum, event.getPageTag());

                    switch (nextLevelPageTag) {
                        case "FragmentNearbyUser":
                            mViewPager.setCurrentItem(0);
                            break;

                        case "FragmentInterestItem":
                            // The "FragmentInterestItem" tag maps to tab 1, which holds the
                            // red-packet page.
                            mViewPager.setCurrentItem(1);
                            break;

                        default:
                            return;
                    }
                    // Re-posted as sticky so a child page that subscribes later still receives it.
                    RxBusStick.getInstance().postSticky(PageDirectEvent.builder()
                            .pageDirectEnum(pageDirectEnum)
                            .pageTag(nextLevelPageTag)
                            .build());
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
     * Failures are ignored, so the strip keeps whatever it showed before.
     */
    @Override
    public void loadDataFailure(int httpErrorCode, String msg) {

    }

    @Override
    public void initData() {
        // GIRL gets "抢红包" as the second title, anyone else "红包找人"; the first title is the same for
        // both.
        if(RuntimeData.getInstance().getGender() == GenderEnum.GIRL){
            titles = Arrays.asList( "附近服务", "抢红包");
        }else{
            titles = Arrays.asList( "附近服务", "红包找人");
        }
    }

    private void freshData() {
        // Logged in asks the presenter for the top entries with the YES code; logged out clears
        // the list and redraws, which hides all avatars.
        if (InterceptUtil.LoginIntercept(false)) {
            mPresenter.loadAttentionMeTop3(YesOrNoEnum.YES.getTypeCode());
        } else {
            attentionMeList.clear();
            freshAttentionMeUI();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserLoginStatusChange(UserLoginStatusChangeEvent event) {
        freshData();
        freshLoginBtnStatus();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads only when the fragment becomes visible again and the user is logged in; hiding
        // it does nothing.
        if (!hidden) {
            if (InterceptUtil.LoginIntercept(false)) {
                mPresenter.loadAttentionMeTop3(YesOrNoEnum.YES.getTypeCode());
            }
        }
    }

    @OnClick({  R.id.cl_like_me,  R.id.cl_search,  R.id.iv_choose,  R.id.iv_close_break_the_rule_tip,  R.id.tv_to_more,  R.id.tv_login,R.id.tv_nearby_match})
    public void onViewClicked(View view) {
        // Repeated clicks rejected by AntiShakeUtils are dropped before any branch runs.
        if (AntiShakeUtils.isInvalidClick(view)) return;

        switch (view.getId()) {
            case R.id.tv_nearby_match:
                if (InterceptUtil.LoginIntercept(true)) {
                    // When logged in, this shows the choose dialog and immediately starts
                    // SendRedbagActivity as well; the dialog's result callback is empty.
                    RandomOrderDialog.createChooseDialog(RuntimeData.getInstance().getTopActivity(), 0, new RandomOrderDialog.ChooseResultListener() {
                        @Override
                        public void onFinish(String result) {

                        }
                    });
                    MeetUtils.startActivity(SendRedbagActivity.class);

                }
                break;

            case R.id.cl_like_me:
                if (!InterceptUtil.LoginIntercept(true)) return;
                // Posts a sticky LOOK_ME_PAGE event tagged with its first-level page tag so the
                // navigation chain can route to that page.
                RxBusStick.getInstance().postSticky(PageDirectEvent.builder()
                        .pageDirectEnum(PageDirectEnum.LOOK_ME_PAGE)
                        .pageTag(PageDirectEnum.getFirstLevelPageTag(PageDirectEnum.LOOK_ME_PAGE))
                        .build());
                break;
            case R.id.cl_search:
                if (InterceptUtil.LoginIntercept(true))
                    MeetUtils.startActivity(SearchUserActivity.class);
                break;
            case R.id.iv_choose:
                // Only the login check runs for this button; nothing follows it.
                if (!InterceptUtil.LoginIntercept(true)) return;
                break;

            case R.id.iv_close_break_the_rule_tip:
                layoutBreakTheRule.setVisibility(View.GONE);
                break;
            case R.id.tv_to_more:
                clickBreakRuleMore();
                break;
            case R.id.tv_login:
                MeetUtils.startActivity(LoginActivity.class);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After cancel the field is set to null, so any use of timer after onDestroy would throw.
        timer.cancel();
        timer = null;
    }

    /**
     * Adapter for the two tabs; its page count and titles follow the titles list.
     */
    public class MyViewPagerAdapter extends FragmentPagerAdapter {

        MyViewPagerAdapter(FragmentManager fm) {
            // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the selected page is resumed; the
            // other page is held at STARTED.
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public int getItemPosition(Object object) {
            // The position comes from the page root view's tag, so each page needs a created view
            // tagged with an Integer or the cast fails.
            View view = ((Fragment) object).getView();
            return (int) view.getTag();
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
            Log.d(TAG, "getItem: " + position);
            switch (position) {
                case 0:
                    return fragmentNearbyUser;
                case 1:
                    return fragmentRedPacket;
                default:
                    return new Fragment();
            }
        }
    }

    /**
     * Callback contract with one method for filter-button clicks; this class does not implement
     * it.
     */
    public interface OnFilterButtonClickListener {
        void onFilterClick();
    }
}
