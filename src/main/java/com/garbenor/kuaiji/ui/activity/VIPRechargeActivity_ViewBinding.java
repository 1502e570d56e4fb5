/*
 * Connects VIPRechargeActivity's view fields to the views of its layout and routes clicks on four
 * of them to onViewClicked. The constructor finds each required view by id and casts it to the
 * field's type. For the clickable ones it also keeps the view in a field and sets a debounced
 * listener. unbind reverses this: it nulls every bound field on the activity, detaches the four
 * listeners and drops their views, and it may run only once.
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
import com.garbenor.kuaiji.common.util.flowlayout.TabFlowLayout;
import com.garbenor.kuaiji.common.widget.AsyncImageView;
import com.garbenor.kuaiji.common.widget.VipViewPager;

public class VIPRechargeActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which marks the bindings as cleared.
   */
  private VIPRechargeActivity target;

  /**
   * Kept only so unbind can detach the listener set on this view; the next three fields serve the
   * same purpose.
   */
  private View ivBackView;

  private View ivArgumentSelectView;

  private View tvVipRechargeView;

  private View tvArgumentView;

  public VIPRechargeActivity_ViewBinding(VIPRechargeActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when binding.
    this(target, target.getWindow().getDecorView());
  }

  public VIPRechargeActivity_ViewBinding(final VIPRechargeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, with a message naming the field and method that
    // need it; castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The DebouncingOnClickListener ignores a click arriving while an earlier one is still
    // pending. It then forwards the clicked view to onViewClicked, whose id picks the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvVipPrvilege = Utils.findRequiredViewAsType(source, R.id.tv_vip_prvilege, "field 'tvVipPrvilege'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", VipViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_argument_select, "field 'ivArgumentSelect' and method 'onViewClicked'");
    target.ivArgumentSelect = Utils.castView(view, R.id.iv_argument_select, "field 'ivArgumentSelect'", ImageView.class);
    ivArgumentSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vip_recharge, "field 'tvVipRecharge' and method 'onViewClicked'");
    target.tvVipRecharge = Utils.castView(view, R.id.tv_vip_recharge, "field 'tvVipRecharge'", TextView.class);
    tvVipRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gradeOrCredit = Utils.findRequiredViewAsType(source, R.id.grade_or_credit, "field 'gradeOrCredit'", TextView.class);
    target.clBac = Utils.findRequiredViewAsType(source, R.id.cl_bac, "field 'clBac'", ConstraintLayout.class);
    target.clPrvilegeBac = Utils.findRequiredViewAsType(source, R.id.cl_prvilege, "field 'clPrvilegeBac'", ConstraintLayout.class);
    target.tflCredit = Utils.findRequiredViewAsType(source, R.id.tfl_credit, "field 'tflCredit'", TabFlowLayout.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", AsyncImageView.class);
    target.tvBuTui = Utils.findRequiredViewAsType(source, R.id.tvBuTui, "field 'tvBuTui'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_argument, "field 'tvArgument' and method 'onViewClicked'");
    target.tvArgument = Utils.castView(view, R.id.tv_argument, "field 'tvArgument'", TextView.class);
    tvArgumentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VIPRechargeActivity target = this.target;
    // Because target is nulled first, a second unbind call fails here instead of running over
    // already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTopTitle = null;
    target.tvVipPrvilege = null;
    target.mViewPager = null;
    target.ivArgumentSelect = null;
    target.tvVipRecharge = null;
    target.gradeOrCredit = null;
    target.clBac = null;
    target.clPrvilegeBac = null;
    target.tflCredit = null;
    target.avatar = null;
    target.tvBuTui = null;
    target.tvArgument = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // activity through these anonymous listeners.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivArgumentSelectView.setOnClickListener(null);
    ivArgumentSelectView = null;
    tvVipRechargeView.setOnClickListener(null);
    tvVipRechargeView = null;
    tvArgumentView.setOnClickListener(null);
    tvArgumentView = null;
  }
}
