/*
 * Binds the avatar, nickname, user-info and time views of a search result row to the fields of
 * AdapterSearchUser.ViewHolder. The constructor finds each view by id in the row view and assigns
 * it. unbind nulls the same four fields, and each binding object can be unbound only once.
 */
package com.garbenor.kuaiji.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.widget.AsyncImageView;

public class AdapterSearchUser$ViewHolder_ViewBinding implements Unbinder {
  private AdapterSearchUser.ViewHolder target;

  public AdapterSearchUser$ViewHolder_ViewBinding(AdapterSearchUser.ViewHolder target,
      View source) {
    this.target = target;

    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", AsyncImageView.class);
    target.nicknameText = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nicknameText'", TextView.class);
    target.userInfoText = Utils.findRequiredViewAsType(source, R.id.user_info, "field 'userInfoText'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterSearchUser.ViewHolder target = this.target;
    // After the first unbind the target reference is gone, so any further call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.nicknameText = null;
    target.userInfoText = null;
    target.time = null;
  }
}
