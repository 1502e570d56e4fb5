/*
 * Binds six display-only fields and seventeen click targets. Nine of the targets are also activity
 * fields: the WeChat and Alipay rows, the two bind buttons and the argument selector. Every click
 * is forwarded to the activity's single onViewClicked, which must tell views apart by id. Click
 * views are kept in private fields so unbind() can remove their listeners. The layout must be in
 * place before construction, and unbind() may run only once.
 */
package com.garbenor.kuaiji.ui.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.widget.AsyncImageView;

/**
 * Wires the withdraw layout's fields and click targets to MineWithdrawActivity. unbind() reverses
 * this.
 */
public class MineWithdrawActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind() sets it to null, and that null is how a second unbind()
     * call is detected.
     */
    private MineWithdrawActivity target;
    /**
     * One reference per click target, used only by unbind(). For nine targets the same view is
     * also held in an activity field.
     */
    private View tvWithdrawNoticeView;
    private View ivBackView;
    private View tvArgumentView;
    private View tvSubmitView;
    private View tvGainMoneyView;
    private View ivWechatSelectView;
    private View ivWechatView;
    private View tvWechatNameView;
    private View ivAlipaySelectView;
    private View ivAlipayView;
    private View tvAlipayNameView;
    private View tvBindWechatView;
    private View tvBindAlipayView;
    private View tvNoSuccessNoticeView;
    private View ivMoreView;
    private View tvWithdrawAllView;
    private View ivArgumentSelectView;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set.
     */
    public MineWithdrawActivity_ViewBinding(MineWithdrawActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Assigns the plain fields first, then wires click targets one by one. A missing id anywhere
     * aborts construction with an exception.
     */
    public MineWithdrawActivity_ViewBinding(final MineWithdrawActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException when the id is missing or the view
        // is another class. The message names the field, so a layout mismatch shows up when the
        // screen opens rather than as a later null pointer.
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        target.tvWithdrawMoney = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_money, "field 'tvWithdrawMoney'", TextView.class);
        target.tvWithdrawTotal = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_total, "field 'tvWithdrawTotal'", TextView.class);
        target.tvWithdrawing = Utils.findRequiredViewAsType(source, R.id.tv_withdrawing, "field 'tvWithdrawing'", TextView.class);
        // etMoney must be an EditText or a subclass in the layout, or this type check throws.
        target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
        target.tvWithdrawMoneySmallAccount = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_money_small_account, "field 'tvWithdrawMoneySmallAccount'", TextView.class);
        // Targets without a field are found with findRequiredView alone. The description string is
        // used only in the error message when the id is missing.
        view = Utils.findRequiredView(source, R.id.tv_withdraw_notice, "method 'onViewClicked'");
        tvWithdrawNoticeView = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled and the listener re-enabled on the main thread. A double tap on submit therefore
        // reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_argument, "method 'onViewClicked'");
        tvArgumentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Submit is wired like every other target, so any check of etMoney happens in
        // onViewClicked, not here.
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
        tvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_gain_money, "method 'onViewClicked'");
        tvGainMoneyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views needed as both field and click target are looked up once and cast. The activity
        // field and the click reference point to the same view.
        view = Utils.findRequiredView(source, R.id.iv_wechat_select, "field 'ivWechatSelect' and method 'onViewClicked'");
        target.ivWechatSelect = Utils.castView(view, R.id.iv_wechat_select, "field 'ivWechatSelect'", ImageView.class);
        ivWechatSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // iv_wechat must be an AsyncImageView, not just an ImageView, because castView checks the
        // exact class requested and throws otherwise.
        view = Utils.findRequiredView(source, R.id.iv_wechat, "field 'ivWechat' and method 'onViewClicked'");
        target.ivWechat = Utils.castView(view, R.id.iv_wechat, "field 'ivWechat'", AsyncImageView.class);
        ivWechatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_wechat_name, "field 'tvWechatName' and method 'onViewClicked'");
        target.tvWechatName = Utils.castView(view, R.id.tv_wechat_name, "field 'tvWechatName'", TextView.class);
        tvWechatNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The Alipay selector, icon and name mirror the WeChat trio above, each being both a field
        // and a click target.
        view = Utils.findRequiredView(source, R.id.iv_alipay_select, "field 'ivAlipaySelect' and method 'onViewClicked'");
        target.ivAlipaySelect = Utils.castView(view, R.id.iv_alipay_select, "field 'ivAlipaySelect'", ImageView.class);
        ivAlipaySelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // iv_alipay is also required to be an AsyncImageView.
        view = Utils.findRequiredView(source, R.id.iv_alipay, "field 'ivAlipay' and method 'onViewClicked'");
        target.ivAlipay = Utils.castView(view, R.id.iv_alipay, "field 'ivAlipay'", AsyncImageView.class);
        ivAlipayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_alipay_name, "field 'tvAlipayName' and method 'onViewClicked'");
        target.tvAlipayName = Utils.castView(view, R.id.tv_alipay_name, "field 'tvAlipayName'", TextView.class);
        tvAlipayNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The bind buttons are kept as fields as well as click targets.
        view = Utils.findRequiredView(source, R.id.tv_bind_wechat, "field 'tvBindWechat' and method 'onViewClicked'");
        target.tvBindWechat = Utils.castView(view, R.id.tv_bind_wechat, "field 'tvBindWechat'", TextView.class);
        tvBindWechatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bind_alipay, "field 'tvBindAlipay' and method 'onViewClicked'");
        target.tvBindAlipay = Utils.castView(view, R.id.tv_bind_alipay, "field 'tvBindAlipay'", TextView.class);
        tvBindAlipayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_no_success_notice, "method 'onViewClicked'");
        tvNoSuccessNoticeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The more icon and the withdraw-all button have no activity fields; only their click
        // references below keep them.
        view = Utils.findRequiredView(source, R.id.iv_more, "method 'onViewClicked'");
        ivMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_withdraw_all, "method 'onViewClicked'");
        tvWithdrawAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // iv_argument_select must be an ImageView and is both a field and a click target;
        // tv_argument above is a separate target with no field.
        view = Utils.findRequiredView(source, R.id.iv_argument_select, "field 'ivArgumentSelect' and method 'onViewClicked'");
        target.ivArgumentSelect = Utils.castView(view, R.id.iv_argument_select, "field 'ivArgumentSelect'", ImageView.class);
        ivArgumentSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies the target to a local and nulls the field first. A second call then throws
        // instead of touching views that are already released, while this call can still clear the
        // activity's fields.
        MineWithdrawActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Every field assigned in the constructor is nulled here, though in a different order.
        // When a binding is added, its line must be added here too, or the activity keeps a view
        // of the old layout.
        target.tvTopTitle = null;
        target.tvWithdrawMoney = null;
        target.tvWithdrawTotal = null;
        target.tvWithdrawing = null;
        target.etMoney = null;
        target.ivWechatSelect = null;
        target.tvBindWechat = null;
        target.ivWechat = null;
        target.tvWechatName = null;
        target.ivAlipaySelect = null;
        target.tvBindAlipay = null;
        target.ivAlipay = null;
        target.tvAlipayName = null;
        target.ivArgumentSelect = null;
        target.tvWithdrawMoneySmallAccount = null;

        // Listeners are removed before each reference is dropped. The anonymous listeners hold
        // target, so leaving them attached would keep the activity reachable from its views.
        tvWithdrawNoticeView.setOnClickListener(null);
        tvWithdrawNoticeView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvArgumentView.setOnClickListener(null);
        tvArgumentView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
        tvGainMoneyView.setOnClickListener(null);
        tvGainMoneyView = null;
        ivWechatSelectView.setOnClickListener(null);
        ivWechatSelectView = null;
        ivWechatView.setOnClickListener(null);
        ivWechatView = null;
        tvWechatNameView.setOnClickListener(null);
        tvWechatNameView = null;
        ivAlipaySelectView.setOnClickListener(null);
        ivAlipaySelectView = null;
        ivAlipayView.setOnClickListener(null);
        ivAlipayView = null;
        tvAlipayNameView.setOnClickListener(null);
        tvAlipayNameView = null;
        tvBindWechatView.setOnClickListener(null);
        tvBindWechatView = null;
        tvBindAlipayView.setOnClickListener(null);
        tvBindAlipayView = null;
        tvNoSuccessNoticeView.setOnClickListener(null);
        tvNoSuccessNoticeView = null;
        ivMoreView.setOnClickListener(null);
        ivMoreView = null;
        tvWithdrawAllView.setOnClickListener(null);
        tvWithdrawAllView = null;
        ivArgumentSelectView.setOnClickListener(null);
        ivArgumentSelectView = null;
    }
}
