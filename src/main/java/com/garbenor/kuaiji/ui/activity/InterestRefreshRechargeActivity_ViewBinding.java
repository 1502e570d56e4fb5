/*
 * Connects InterestRefreshRechargeActivity to its layout. Each annotated field is looked up by id
 * in the source view and cast to its declared type. Each clickable id gets a listener that
 * forwards the tapped view to onViewClicked. The view references kept here exist so unbind can
 * detach those listeners. unbind clears everything once and rejects a second call.
 */
package com.garbenor.kuaiji.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.widget.MarqueeText;

public class InterestRefreshRechargeActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, so it also serves as the already-unbound flag.
     */
    private InterestRefreshRechargeActivity target;

    /**
     * These five references keep the clickable views, including tv_recharge and iv_to_vip, which
     * have no activity field, so unbind can remove their listeners.
     */
    private View ivBackView;

    private View clOneView;

    private View clTwoView;

    private View tvRechargeView;

    private View ivToVipView;

    public InterestRefreshRechargeActivity_ViewBinding(InterestRefreshRechargeActivity target) {
        // Uses the whole window as the search root, so the activity's layout must be in place
        // before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public InterestRefreshRechargeActivity_ViewBinding(final InterestRefreshRechargeActivity target,
            View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException if the id is absent or the view has
        // another type, and the message names the field.
        target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", MarqueeText.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // DebouncingOnClickListener drops a click that arrives before clicks are re-enabled on the
        // main thread, so a double tap does not run onViewClicked twice, for example opening two
        // payment dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_one, "field 'clOne' and method 'onViewClicked'");
        target.clOne = Utils.castView(view, R.id.cl_one, "field 'clOne'", ConstraintLayout.class);
        clOneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_two, "field 'clTwo' and method 'onViewClicked'");
        target.clTwo = Utils.castView(view, R.id.cl_two, "field 'clTwo'", ConstraintLayout.class);
        clTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.discount = Utils.findRequiredViewAsType(source, R.id.discount, "field 'discount'", TextView.class);
        // tv_recharge has only a click handler and no field, so only the listener reference is
        // kept.
        view = Utils.findRequiredView(source, R.id.tv_recharge, "method 'onViewClicked'");
        tvRechargeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_to_vip, "method 'onViewClicked'");
        ivToVipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        InterestRefreshRechargeActivity target = this.target;
        if (target == null) {
            // A second unbind is rejected rather than ignored.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the other fields, so any repeat call fails the check above.
        this.target = null;

        target.tips = null;
        target.ivBack = null;
        target.clOne = null;
        target.clTwo = null;
        target.discount = null;

        // Detaching the anonymous listeners drops their captured reference to the activity, so the
        // views no longer keep it alive.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        clOneView.setOnClickListener(null);
        clOneView = null;
        clTwoView.setOnClickListener(null);
        clTwoView = null;
        tvRechargeView.setOnClickListener(null);
        tvRechargeView = null;
        ivToVipView.setOnClickListener(null);
        ivToVipView = null;
    }
}
