/*
 * Connects the seven view fields of the attention row holder to the views of one inflated row, and
 * later releases them. The constructor finds each view by id with ButterKnife's Utils. The lookup
 * throws if the id is missing or the view has another class. unbind nulls every field and may run
 * only once per binding object.
 */
package com.garbenor.kuaiji.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.widget.AsyncImageView;

public class AdapterAttention$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; set to null by unbind so that a repeated unbind can be
   * detected.
   */
  private AdapterAttention.ViewHolder target;

  public AdapterAttention$ViewHolder_ViewBinding(AdapterAttention.ViewHolder target, View source) {
    this.target = target;

    // The quoted field description is used in the exception message when the id is absent or the
    // view's class does not match.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", AsyncImageView.class);
    target.nicknameText = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nicknameText'", TextView.class);
    target.userInfoText = Utils.findRequiredViewAsType(source, R.id.user_info, "field 'userInfoText'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.unread = Utils.findRequiredViewAsType(source, R.id.unread, "field 'unread'", ImageView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.vipGrade = Utils.findRequiredViewAsType(source, R.id.vip_grade, "field 'vipGrade'", ImageView.class);
  }

  @Override
  public void unbind() {
    AdapterAttention.ViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.nicknameText = null;
    target.userInfoText = null;
    target.time = null;
    target.unread = null;
    target.tvAge = null;
    target.vipGrade = null;
  }
}
