/*
 * Fills CustomerCenterActivity's three view fields from a root view and sends clicks on the
 * customer service text and the back icon to its onViewClick through debounced listeners. It keeps
 * both clicked views so unbind can detach their listeners after clearing the fields; a second
 * unbind throws.
 */
package com.garbenor.kuaiji.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbenor.kuaiji.R;

public class CustomerCenterActivity_ViewBinding implements Unbinder {
  private CustomerCenterActivity target;

  private View tvToCustomerServiceView;

  private View backView;

  /**
   * Binds against the decor view, so the activity's layout must be set first or the required
   * lookups throw.
   */
  public CustomerCenterActivity_ViewBinding(CustomerCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CustomerCenterActivity_ViewBinding(final CustomerCenterActivity target, View source) {
    this.target = target;

    View view;
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_to_customer_service, "field 'tvToCustomerService' and method 'onViewClick'");
    target.tvToCustomerService = Utils.castView(view, R.id.tv_to_customer_service, "field 'tvToCustomerService'", TextView.class);
    tvToCustomerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ImageView.class);
    // The back icon has no activity field, so backView is the only handle unbind has for removing
    // its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CustomerCenterActivity target = this.target;
    // target is nulled just below, so this check makes a repeated unbind fail instead of
    // proceeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.tvToCustomerService = null;
    target.pic = null;

    tvToCustomerServiceView.setOnClickListener(null);
    tvToCustomerServiceView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
