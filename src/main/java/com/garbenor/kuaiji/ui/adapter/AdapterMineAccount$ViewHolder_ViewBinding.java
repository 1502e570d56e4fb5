/*
 * Connects the five text views of one account bill row to AdapterMineAccount.ViewHolder by id.
 * unbind clears them, and it may be called only once.
 */
package com.garbenor.kuaiji.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbenor.kuaiji.R;

public class AdapterMineAccount$ViewHolder_ViewBinding implements Unbinder {
  private AdapterMineAccount.ViewHolder target;

  public AdapterMineAccount$ViewHolder_ViewBinding(AdapterMineAccount.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is absent from the row or the view is not a TextView.
    target.itemContent = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'itemContent'", TextView.class);
    target.itemDiscount = Utils.findRequiredViewAsType(source, R.id.item_discount, "field 'itemDiscount'", TextView.class);
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'itemTime'", TextView.class);
    target.itemScope = Utils.findRequiredViewAsType(source, R.id.item_scope, "field 'itemScope'", TextView.class);
    target.itemPayment = Utils.findRequiredViewAsType(source, R.id.item_payment, "field 'itemPayment'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterMineAccount.ViewHolder target = this.target;
    // Clearing target first makes a repeated unbind throw instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemContent = null;
    target.itemDiscount = null;
    target.itemTime = null;
    target.itemScope = null;
    target.itemPayment = null;
  }
}
