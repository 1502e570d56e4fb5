/*
 * Binds the four TextViews of a published-item row to the fields of
 * AdapterPublishRelease.ViewHolder and releases them again. The constructor finds each view by id
 * in the row view and assigns it to its field. unbind then nulls the same four fields. Each
 * binding object can be unbound only once.
 */
package com.garbenor.kuaiji.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbenor.kuaiji.R;

public class AdapterPublishRelease$ViewHolder_ViewBinding implements Unbinder {
  private AdapterPublishRelease.ViewHolder target;

  public AdapterPublishRelease$ViewHolder_ViewBinding(AdapterPublishRelease.ViewHolder target,
      View source) {
    this.target = target;

    target.itemLabel = Utils.findRequiredViewAsType(source, R.id.item_label, "field 'itemLabel'", TextView.class);
    target.itemDelete = Utils.findRequiredViewAsType(source, R.id.item_delete, "field 'itemDelete'", TextView.class);
    target.itemTop = Utils.findRequiredViewAsType(source, R.id.item_top, "field 'itemTop'", TextView.class);
    target.itemRefresh = Utils.findRequiredViewAsType(source, R.id.item_refresh, "field 'itemRefresh'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterPublishRelease.ViewHolder target = this.target;
    // The first unbind nulls target, so a second call on the same binding fails here instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemLabel = null;
    target.itemDelete = null;
    target.itemTop = null;
    target.itemRefresh = null;
  }
}
