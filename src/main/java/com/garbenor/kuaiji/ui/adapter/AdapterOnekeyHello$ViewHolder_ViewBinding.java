/*
 * Finds the avatar, selection mark and nickname views of a one-key-hello row inside the item view
 * and stores them in the holder's fields; unbind later clears them. Utils.findRequiredViewAsType
 * throws if an id is missing from the layout or the view has another type, so the layout and the
 * fields must match.
 */
package com.garbenor.kuaiji.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.widget.AsyncImageView;

public class AdapterOnekeyHello$ViewHolder_ViewBinding implements Unbinder {
  private AdapterOnekeyHello.ViewHolder target;

  public AdapterOnekeyHello$ViewHolder_ViewBinding(AdapterOnekeyHello.ViewHolder target,
      View source) {
    this.target = target;

    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", AsyncImageView.class);
    target.statusSelect = Utils.findRequiredViewAsType(source, R.id.status_select, "field 'statusSelect'", ImageView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterOnekeyHello.ViewHolder target = this.target;
    // Unbinding works once: the first call nulls target, and any later call throws instead of
    // clearing fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.statusSelect = null;
    target.nickname = null;
  }
}
