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
    private MineWithdrawActivity target;
    private View view7f090300;
    private View view7f090301;
    private View view7f090302;
    private View view7f090303;
    private View view7f090304;
    private View view7f090305;
    private View view7f090306;
    private View view7f090307;
    private View view7f090308;
    private View view7f090309;
    private View view7f09030a;
    private View view7f09030b;
    private View view7f09030c;
    private View view7f09030d;
    private View view7f09030e;
    private View view7f09030f;
    private View view7f090310;

    public MineWithdrawActivity_ViewBinding(MineWithdrawActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MineWithdrawActivity_ViewBinding(final MineWithdrawActivity target, View source) {
        this.target = target;

        View view;
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        target.tvWithdrawMoney = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_money, "field 'tvWithdrawMoney'", TextView.class);
        target.tvWithdrawTotal = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_total, "field 'tvWithdrawTotal'", TextView.class);
        target.tvWithdrawing = Utils.findRequiredViewAsType(source, R.id.tv_withdrawing, "field 'tvWithdrawing'", TextView.class);
        target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
        target.tvWithdrawMoneySmallAccount = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_money_small_account, "field 'tvWithdrawMoneySmallAccount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_withdraw_notice, "method 'onViewClicked'");
        view7f090300 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f090301 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_argument, "method 'onViewClicked'");
        view7f090302 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
        view7f090303 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_gain_money, "method 'onViewClicked'");
        view7f090304 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_wechat_select, "field 'ivWechatSelect' and method 'onViewClicked'");
        target.ivWechatSelect = Utils.castView(view, R.id.iv_wechat_select, "field 'ivWechatSelect'", ImageView.class);
        view7f090305 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_wechat, "field 'ivWechat' and method 'onViewClicked'");
        target.ivWechat = Utils.castView(view, R.id.iv_wechat, "field 'ivWechat'", AsyncImageView.class);
        view7f090306 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_wechat_name, "field 'tvWechatName' and method 'onViewClicked'");
        target.tvWechatName = Utils.castView(view, R.id.tv_wechat_name, "field 'tvWechatName'", TextView.class);
        view7f090307 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_alipay_select, "field 'ivAlipaySelect' and method 'onViewClicked'");
        target.ivAlipaySelect = Utils.castView(view, R.id.iv_alipay_select, "field 'ivAlipaySelect'", ImageView.class);
        view7f090308 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_alipay, "field 'ivAlipay' and method 'onViewClicked'");
        target.ivAlipay = Utils.castView(view, R.id.iv_alipay, "field 'ivAlipay'", AsyncImageView.class);
        view7f090309 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_alipay_name, "field 'tvAlipayName' and method 'onViewClicked'");
        target.tvAlipayName = Utils.castView(view, R.id.tv_alipay_name, "field 'tvAlipayName'", TextView.class);
        view7f09030a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bind_wechat, "field 'tvBindWechat' and method 'onViewClicked'");
        target.tvBindWechat = Utils.castView(view, R.id.tv_bind_wechat, "field 'tvBindWechat'", TextView.class);
        view7f09030b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bind_alipay, "field 'tvBindAlipay' and method 'onViewClicked'");
        target.tvBindAlipay = Utils.castView(view, R.id.tv_bind_alipay, "field 'tvBindAlipay'", TextView.class);
        view7f09030c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_no_success_notice, "method 'onViewClicked'");
        view7f09030d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_more, "method 'onViewClicked'");
        view7f09030e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_withdraw_all, "method 'onViewClicked'");
        view7f09030f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_argument_select, "field 'ivArgumentSelect' and method 'onViewClicked'");
        target.ivArgumentSelect = Utils.castView(view, R.id.iv_argument_select, "field 'ivArgumentSelect'", ImageView.class);
        view7f090310 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MineWithdrawActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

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

        view7f090300.setOnClickListener(null);
        view7f090300 = null;
        view7f090301.setOnClickListener(null);
        view7f090301 = null;
        view7f090302.setOnClickListener(null);
        view7f090302 = null;
        view7f090303.setOnClickListener(null);
        view7f090303 = null;
        view7f090304.setOnClickListener(null);
        view7f090304 = null;
        view7f090305.setOnClickListener(null);
        view7f090305 = null;
        view7f090306.setOnClickListener(null);
        view7f090306 = null;
        view7f090307.setOnClickListener(null);
        view7f090307 = null;
        view7f090308.setOnClickListener(null);
        view7f090308 = null;
        view7f090309.setOnClickListener(null);
        view7f090309 = null;
        view7f09030a.setOnClickListener(null);
        view7f09030a = null;
        view7f09030b.setOnClickListener(null);
        view7f09030b = null;
        view7f09030c.setOnClickListener(null);
        view7f09030c = null;
        view7f09030d.setOnClickListener(null);
        view7f09030d = null;
        view7f09030e.setOnClickListener(null);
        view7f09030e = null;
        view7f09030f.setOnClickListener(null);
        view7f09030f = null;
        view7f090310.setOnClickListener(null);
        view7f090310 = null;
    }
}
