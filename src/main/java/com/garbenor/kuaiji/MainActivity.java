/*
 * Builds the home screen in initView: titles and pages are added in step, one TextView tab is made
 * per page, and selectTab swaps the visible page in fl_container by hiding and showing, adding a
 * page only the first time it is shown. Page routes arrive as sticky PageDirectEvents; one
 * addressed to this activity picks a page and is re-posted addressed to that page. The @Subscribe
 * methods open other screens on RxBus codes, with registration handled by BaseActivity.
 */
package com.garbenor.kuaiji;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.garbenor.kuaiji.common.base.BaseActivity;
import com.garbenor.kuaiji.common.bean.SystemConfigClient;
import com.garbenor.kuaiji.common.constant.Constants;
import com.garbenor.kuaiji.common.constant.RuntimeData;
import com.garbenor.kuaiji.common.enums.PageDirectEnum;
import com.garbenor.kuaiji.common.event.PageDirectEvent;
import com.garbenor.kuaiji.common.rxbus2.RxBusStick;
import com.garbenor.kuaiji.common.rxbus2.Subscribe;
import com.garbenor.kuaiji.common.rxbus2.ThreadMode;
import com.garbenor.kuaiji.common.util.MeetUtils;
import com.garbenor.kuaiji.ui.activity.BigImageActivity;
import com.garbenor.kuaiji.ui.activity.PersonalDetailActivity;
import com.garbenor.kuaiji.ui.activity.mine.MineEditPersonalActivity;
import com.garbenor.kuaiji.ui.fragment.interest.FragmentInterestItem;
import com.garbenor.kuaiji.ui.fragment.nearby.FragmentNearbyGoldService;
import com.garbenor.kuaiji.ui.fragment.nearby.FragmentPlay;
import com.garbenor.kuaiji.ui.fragment.nearby.FragmentShadowLover;
import com.garbenor.kuaiji.ui.fragment.root.FragmentChat;
import com.garbenor.kuaiji.ui.fragment.root.FragmentInterest;
import com.garbenor.kuaiji.ui.fragment.root.FragmentMine;
import com.garbenor.kuaiji.ui.fragment.root.FragmentPublish;
import com.garbenor.kuaiji.util.ToChargeActivityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The home screen: a bottom tab bar over the root pages, shown and hidden in one container. It
 * takes the first hop of the sticky page routes (PageDirectEvent) and the app-wide RxBus codes
 * that open a screen.
 */
public class MainActivity extends BaseActivity {
    /**
     * titles, pages and tabs share indices: element i of each list belongs to the same tab.
     */
    private final List<String> titles = new ArrayList<>();
    private final List<Fragment> pages = new ArrayList<>();
    private final List<TextView> tabs = new ArrayList<>();
    /**
     * Index of the visible page; -1 until the first selectTab, so that first call hides nothing.
     */
    private int current = -1;

    @Override
    public int onBindLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean useMVP() {
        // No presenter is created for this screen.
        return false;
    }

    @Override
    public void initView() {
        addPage("首页", new FragmentInterest());
        addPage("发布", new FragmentPublish());
        addPage("聊天", new FragmentChat());
        addPage("兴趣", FragmentInterestItem.newInstance(1, 3333L));
        addPage("影子恋人", FragmentShadowLover.newInstance(2));
        addPage("金牌服务", FragmentNearbyGoldService.newInstance(3));
        SystemConfigClient config = RuntimeData.getInstance().getSystemConfigClient();
        // The play tab exists only when the config is loaded and isOpenPlay is 1, so the last tab
        // is index 6 or 7; pages must therefore be found by class, as onPageDirect does, not by a
        // fixed index.
        if (config != null && config.getIsOpenPlay() == 1) {
            addPage("玩", FragmentPlay.newInstance(4));
        }
        addPage("我的", new FragmentMine());
        LinearLayout tabBar = findViewById(R.id.ll_tabs);
        for (int i = 0; i < pages.size(); i++) {
            final int index = i;
            TextView tab = new TextView(this);
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(12);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(index);
                }
            });
            // Width 0 with weight 1 gives every tab an equal share of the bar.
            tabBar.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            tabs.add(tab);
        }
        if (pages.size() > 0) {
            selectTab(0);
        }
        // Subscribed after the pages exist, because onPageDirect searches pages and a sticky event
        // posted earlier can arrive as soon as this subscribes; the subscription ends at
        // ON_DESTROY.
        RxBusStick.getInstance().toObservableSticky(this, PageDirectEvent.class, Lifecycle.Event.ON_DESTROY)
                .subscribe(this::onPageDirect);
    }

    private void addPage(String title, Fragment page) {
        titles.add(title);
        pages.add(page);
    }

    private void selectTab(int index) {
        // Re-selecting the visible tab commits no transaction.
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(pages.get(current));
        }
        // A page is added once, tagged with its simple class name, and afterwards only shown or
        // hidden, so its views and state survive tab switches.
        if (pages.get(index).isAdded()) {
            transaction.show(pages.get(index));
        } else {
            transaction.add(R.id.fl_container, pages.get(index), pages.get(index).getClass().getSimpleName());
        }
        // commitNow applies the change before returning, so isAdded is already true for the next
        // call and the page exists when onPageDirect re-posts the route to it.
        transaction.commitNow();
        current = index;
        for (int i = 0; i < tabs.size(); i++) {
            // Only the selected tab gets the selected text colour; every other tab is reset.
            tabs.get(i).setTextColor(ContextCompat.getColor(this, i == index ? R.color.tab_text_selected : R.color.tab_text));
        }
    }

    /**
     * A route addressed to this screen selects the root page named by its next tag and is passed
     * on to that page.
     */
    private void onPageDirect(PageDirectEvent event) {
        // Routes whose tag is not this class's simple name are ignored here.
        if (!getClass().getSimpleName().equals(event.getPageTag())) {
            return;
        }
        // Example: for a route tagged MainActivity whose next tag is, say, FragmentChat, the loop
        // selects index 2 and posts the same route tagged FragmentChat.
        String next = PageDirectEnum.getNextLevelPageTag(event.getPageDirectEnum(), event.getPageTag());
        for (int i = 0; i < pages.size(); i++) {
            if (pages.get(i).getClass().getSimpleName().equals(next)) {
                selectTab(i);
                // The forwarded event keeps the route and changes only the tag, so each level
                // takes one step of it.
                RxBusStick.getInstance().postSticky(PageDirectEvent.builder()
                        .pageDirectEnum(event.getPageDirectEnum())
                        .pageTag(next)
                        .build());
                // A next tag that matches no page, such as the play page when it was not added,
                // leaves the route unhandled.
                return;
            }
        }
    }

    @Subscribe(code = Constants.TO_EDIT_PERSON_WX_PAGE, threadMode = ThreadMode.MAIN)
    public void toEditPersonWxPage() {
        MeetUtils.startActivity(MineEditPersonalActivity.class);
    }

    @Subscribe(code = Constants.LOOK_USER_DETAIL, threadMode = ThreadMode.MAIN)
    public void lookUserDetail(Long userId) {
        // The id travels as the userId extra.
        MeetUtils.startActivity(PersonalDetailActivity.class, "userId", userId);
    }

    @Subscribe(code = Constants.TO_VIP_CHARGE_PAGE, threadMode = ThreadMode.MAIN)
    public void toVipChargePage() {
        ToChargeActivityUtil.toVipRecharge();
    }

    @Subscribe(code = Constants.LOOK_BIG_IMAGE, threadMode = ThreadMode.MAIN)
    public void lookBigImage(ArrayList<String> urls) {
        MeetUtils.startActivity(new Intent(this, BigImageActivity.class)
                .putExtra("ImageUrl", urls)
                .putExtra("position", 0));
    }
}
