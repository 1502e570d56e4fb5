/*
 * Wires InterestTopRechargeActivity's fields and clicks to its layout. The constructor looks each
 * id up in the source view and casts it where the activity holds a field. For five ids it installs
 * a debouncing listener that passes the tapped view to onViewClicked. unbind may run once; it
 * nulls the activity's fields and removes those listeners.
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

public class InterestTopRechargeActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind, where null means the bindings are already gone.
     */
    private InterestTopRechargeActivity target;

    private View ivBackView;

    private View clOneView;

    private View clTwoView;

    private View tvRechargeView;

    /**
     * Kept only for unbind; tv_recharge and iv_to_vip appear here without a matching activity
     * field.
     */
    private View ivToVipView;

    public InterestTopRechargeActivity_ViewBinding(InterestTopRechargeActivity target) {
        // Searches the decor view, which covers the whole window content.
        this(target, target.getWindow().getDecorView());
    }

    public InterestTopRechargeActivity_ViewBinding(final InterestTopRechargeActivity target,
            View source) {
        this.target = target;

        View view;
        // The description names both the field and the method, so the error for a missing view
        // says what needed it.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // Each listener captures the final constructor parameter rather than reading this.target,
        // so it keeps calling the activity until unbind detaches it.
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
        // discount has no click handler, so one call both looks it up and casts it.
        target.discount = Utils.findRequiredViewAsType(source, R.id.discount, "field 'discount'", TextView.class);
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
        InterestTopRechargeActivity target = this.target;
        if (target == null) {
            // A repeat call fails here because target was nulled on the first run.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivBack = null;
        target.clOne = null;
        target.clTwo = null;
        target.discount = null;

        // Removing each listener releases the activity reference that the listener captured.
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
