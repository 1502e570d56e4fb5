/*
 * Links InvitationActivity to its layout. The two text fields are looked up and cast, and five
 * clickable ids get debouncing listeners that forward to onViewClicked. The activity stores none
 * of the clickable views, so their references are kept here for unbind. unbind may run once and
 * throws on a second call.
 */
package com.garbenor.kuaiji.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbenor.kuaiji.R;

public class InvitationActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind, where null means already unbound.
     */
    private InvitationActivity target;

    private View ivBackView;

    private View cl1View;

    private View cl2View;

    private View cl3View;

    private View tvGoInviteDetailView;

    public InvitationActivity_ViewBinding(InvitationActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public InvitationActivity_ViewBinding(final InvitationActivity target, View source) {
        this.target = target;

        View view;
        // Throws if tv_invite_count is missing or is not a TextView.
        target.tvInviteCount = Utils.findRequiredViewAsType(source, R.id.tv_invite_count, "field 'tvInviteCount'", TextView.class);
        target.tvAllIncome = Utils.findRequiredViewAsType(source, R.id.tv_all_income, "field 'tvAllIncome'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        // Debounced, so rapid taps, for example on a share panel, open the share board only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_1, "method 'onViewClicked'");
        cl1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_2, "method 'onViewClicked'");
        cl2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_3, "method 'onViewClicked'");
        cl3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Debouncing keeps a double tap from starting the invitee list twice.
        view = Utils.findRequiredView(source, R.id.tv_go_invite_detail, "method 'onViewClicked'");
        tvGoInviteDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        InvitationActivity target = this.target;
        if (target == null) {
            // A repeat call lands here because target was nulled on the first run.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvInviteCount = null;
        target.tvAllIncome = null;

        // Detaching the listeners breaks the link from each view back to the captured activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        cl1View.setOnClickListener(null);
        cl1View = null;
        cl2View.setOnClickListener(null);
        cl2View = null;
        cl3View.setOnClickListener(null);
        cl3View = null;
        tvGoInviteDetailView.setOnClickListener(null);
        tvGoInviteDetailView = null;
    }
}
