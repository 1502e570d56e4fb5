/*
 * Connects InterestDetailActivity to its layout. The constructor looks up each required view by
 * id, casts it to the field's type and stores it on the activity, then attaches a debouncing click
 * listener to eight views that forwards to target.onViewClicked. The clicked views are kept in
 * fields of this binding so unbind can detach their listeners. unbind clears every field set here,
 * removes the listeners and forgets the target, so it may run once; a second call throws.
 */
package com.garbenor.kuaiji.ui.activity.interest;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.widget.AsyncImageView;
import com.garbenor.kuaiji.common.widget.CustomViewPager;

/**
 * Binds the detail page's fields and its onViewClicked handler (hand-written in the shape of the
 * generated bindings).
 */
public class InterestDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; set by the constructor and nulled by unbind, which treats null as
     * proof that unbind already ran.
     */
    private InterestDetailActivity target;

    /**
     * Views that carry a click listener, remembered only so unbind can remove it; iv_attention is
     * also stored on the activity as ivAttention.
     */
    private View viewIvBack;
    private View viewIvShare;
    private View viewTvSubmit;
    private View viewIvChat;
    private View viewIvReport;
    private View viewClUserInfo;
    private View viewIcReport;
    private View viewIvAttention;

    public InterestDetailActivity_ViewBinding(InterestDetailActivity target) {
        // Binds against the window's decor view, so every id is searched in the whole activity
        // content, which must already be inflated.
        this(target, target.getWindow().getDecorView());
    }

    public InterestDetailActivity_ViewBinding(final InterestDetailActivity target, View source) {
        this.target = target;

        // Reused holder for each clickable view while its listener is attached.
        View view;
        // findRequiredViewAsType throws with the quoted description when the id is missing or the
        // view has another type, so a layout change that drops or retypes one of these views
        // breaks binding when the page opens.
        target.clLoveLimit = Utils.findRequiredViewAsType(source, R.id.cl_love_limit, "field 'clLoveLimit'", ConstraintLayout.class);
        target.clRedPacket = Utils.findRequiredViewAsType(source, R.id.cl_red_packet, "field 'clRedPacket'", ConstraintLayout.class);
        target.tvWelcomeGift = Utils.findRequiredViewAsType(source, R.id.tv_welcome_gift, "field 'tvWelcomeGift'", TextView.class);
        target.tvWelcomeGiftCount = Utils.findRequiredViewAsType(source, R.id.tv_welcome_gift_count, "field 'tvWelcomeGiftCount'", TextView.class);
        // The view at viewpager must be a CustomViewPager instance for this cast to succeed.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", CustomViewPager.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
        target.ivRedPacket = Utils.findRequiredViewAsType(source, R.id.iv_red_packet, "field 'ivRedPacket'", ImageView.class);
        // These ids are tv_4 and tv_5 while the fields are tv4 and tv5; field and id names have to
        // be changed together with the layout.
        target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
        target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv5'", TextView.class);
        target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
        target.tvScope = Utils.findRequiredViewAsType(source, R.id.tv_scope, "field 'tvScope'", TextView.class);
        // The view at avatar must be the app's AsyncImageView class.
        target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", AsyncImageView.class);
        target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
        target.tvAuth = Utils.findRequiredViewAsType(source, R.id.tv_auth, "field 'tvAuth'", TextView.class);
        target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
        target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
        target.tvProfession = Utils.findRequiredViewAsType(source, R.id.tv_profession, "field 'tvProfession'", TextView.class);
        target.tvHasMobile = Utils.findRequiredViewAsType(source, R.id.tv_has_mobile, "field 'tvHasMobile'", TextView.class);
        target.tvHasWx = Utils.findRequiredViewAsType(source, R.id.tv_has_wx, "field 'tvHasWx'", TextView.class);
        target.tvHasQq = Utils.findRequiredViewAsType(source, R.id.tv_has_qq, "field 'tvHasQq'", TextView.class);
        target.tvLoveLimit = Utils.findRequiredViewAsType(source, R.id.tv_love_limit, "field 'tvLoveLimit'", TextView.class);
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        target.tvNeedVipOrCert = Utils.findRequiredViewAsType(source, R.id.tv_need_vip_or_cert, "field 'tvNeedVipOrCert'", TextView.class);
        // The quoted description only feeds the error message; every clickable view reaches the
        // same onViewClicked, which receives the clicked view as its argument.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewIvBack = view;
        // ButterKnife's debouncing listener drops a click that arrives before the previous one has
        // been handled, across all its listeners, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
        viewIvShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_submit, iv_report and ic_report are distinct views that share the handler; each of
        // them must exist in the layout.
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
        viewTvSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_chat, "method 'onViewClicked'");
        viewIvChat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_report, "method 'onViewClicked'");
        viewIvReport = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_user_info, "method 'onViewClicked'");
        viewClUserInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ic_report, "method 'onViewClicked'");
        viewIcReport = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // iv_attention is both a field and a click target: it is found once, cast to TextView for
        // the ivAttention field, and then given the same listener.
        view = Utils.findRequiredView(source, R.id.iv_attention, "field 'ivAttention' and method 'onViewClicked'");
        // castView throws with the quoted description if the view at this id is not a TextView.
        target.ivAttention = Utils.castView(view, R.id.iv_attention, "field 'ivAttention'", TextView.class);
        viewIvAttention = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        InterestDetailActivity target = this.target;
        // A second unbind finds target already null and throws; clearing this.target first means
        // the check holds even though the local copy is still used below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields releases the views; code that reads these fields after
        // unbind gets null.
        target.clLoveLimit = null;
        target.clRedPacket = null;
        target.tvWelcomeGift = null;
        target.tvWelcomeGiftCount = null;
        target.mViewPager = null;
        target.tv1 = null;
        target.tv2 = null;
        target.tv3 = null;
        target.ivRedPacket = null;
        target.tv4 = null;
        target.tv5 = null;
        target.tvLabel = null;
        target.tvScope = null;
        target.avatar = null;
        target.tvNick = null;
        target.tvAuth = null;
        target.tvAge = null;
        target.tvDistance = null;
        target.tvProfession = null;
        target.tvHasMobile = null;
        target.tvHasWx = null;
        target.tvHasQq = null;
        target.tvLoveLimit = null;
        target.tvTopTitle = null;
        target.tvNeedVipOrCert = null;
        target.ivAttention = null;

        // Listeners are removed before the references are dropped, so no click after unbind
        // reaches the cleared activity.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewIvShare.setOnClickListener(null);
        viewIvShare = null;
        viewTvSubmit.setOnClickListener(null);
        viewTvSubmit = null;
        viewIvChat.setOnClickListener(null);
        viewIvChat = null;
        viewIvReport.setOnClickListener(null);
        viewIvReport = null;
        viewClUserInfo.setOnClickListener(null);
        viewClUserInfo = null;
        viewIcReport.setOnClickListener(null);
        viewIcReport = null;
        viewIvAttention.setOnClickListener(null);
        viewIvAttention = null;
    }
}
