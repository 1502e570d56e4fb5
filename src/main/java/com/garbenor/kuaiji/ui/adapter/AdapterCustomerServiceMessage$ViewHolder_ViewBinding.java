/*
 * Connects the five view fields of the customer-service session row holder to views found by id in
 * one row, and releases them in unbind. ButterKnife's findRequiredViewAsType throws with the
 * quoted field description if an id is absent or its view is of an unexpected class.
 */
package com.garbenor.kuaiji.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.widget.AsyncImageView;

public class AdapterCustomerServiceMessage$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here means the fields were already cleared.
   */
  private AdapterCustomerServiceMessage.ViewHolder target;

  public AdapterCustomerServiceMessage$ViewHolder_ViewBinding(
      AdapterCustomerServiceMessage.ViewHolder target, View source) {
    this.target = target;

    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", AsyncImageView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.lastMessage = Utils.findRequiredViewAsType(source, R.id.last_message, "field 'lastMessage'", TextView.class);
    target.lastMessageTime = Utils.findRequiredViewAsType(source, R.id.last_message_time, "field 'lastMessageTime'", TextView.class);
    target.unreadCount = Utils.findRequiredViewAsType(source, R.id.unread_count, "field 'unreadCount'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterCustomerServiceMessage.ViewHolder target = this.target;
    // A repeated unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.avatar = null;
    target.nickname = null;
    target.lastMessage = null;
    target.lastMessageTime = null;
    target.unreadCount = null;
  }
}
