/*
 * Connects the avatar, nickname and creation-time views of one invitation row to
 * AdapterInvitationUserList.ViewHolder by id. unbind releases all three fields, and it may be
 * called only once.
 */
package com.garbenor.kuaiji.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.widget.AsyncImageView;

public class AdapterInvitationUserList$ViewHolder_ViewBinding implements Unbinder {
  private AdapterInvitationUserList.ViewHolder target;

  public AdapterInvitationUserList$ViewHolder_ViewBinding(AdapterInvitationUserList.ViewHolder target,
      View source) {
    this.target = target;

    target.itemHead = Utils.findRequiredViewAsType(source, R.id.item_head, "field 'itemHead'", AsyncImageView.class);
    target.itemNick = Utils.findRequiredViewAsType(source, R.id.item_nick, "field 'itemNick'", TextView.class);
    target.createTime = Utils.findRequiredViewAsType(source, R.id.create_time, "field 'createTime'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterInvitationUserList.ViewHolder target = this.target;
    // Clearing target before the fields makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemHead = null;
    target.itemNick = null;
    target.createTime = null;
  }
}
