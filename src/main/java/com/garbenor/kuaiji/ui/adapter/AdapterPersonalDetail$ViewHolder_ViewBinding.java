/*
 * Finds the eleven views of a personal-detail row inside the item view and stores them in the
 * holder's fields: the text fields for profile line, distance, nickname, age, activity count, date
 * and gift count, two tag flow layouts, the gift icon and the photo view. The constructor must run
 * before onBind uses any field. unbind nulls every field so the holder no longer refers to the
 * views.
 */
package com.garbenor.kuaiji.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.util.flowlayout.TabFlowLayout;
import com.garbenor.kuaiji.common.widget.AsyncImageView;

public class AdapterPersonalDetail$ViewHolder_ViewBinding implements Unbinder {
  private AdapterPersonalDetail.ViewHolder target;

  public AdapterPersonalDetail$ViewHolder_ViewBinding(AdapterPersonalDetail.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view's class differs from the one given, so a
    // layout change shows up when the row is created, not later in onBind.
    target.labelUserInfo = Utils.findRequiredViewAsType(source, R.id.label_user_info, "field 'labelUserInfo'", TextView.class);
    target.itemDistance = Utils.findRequiredViewAsType(source, R.id.item_distance, "field 'itemDistance'", TextView.class);
    // Both userCharater and publishContent are TabFlowLayouts, so either one can take a TagAdapter
    // in onBind.
    target.userCharater = Utils.findRequiredViewAsType(source, R.id.user_charater, "field 'userCharater'", TabFlowLayout.class);
    target.publishContent = Utils.findRequiredViewAsType(source, R.id.publish_content, "field 'publishContent'", TabFlowLayout.class);
    target.itemNick = Utils.findRequiredViewAsType(source, R.id.item_nick, "field 'itemNick'", TextView.class);
    target.itemAge = Utils.findRequiredViewAsType(source, R.id.item_age, "field 'itemAge'", TextView.class);
    target.userSuccessCount = Utils.findRequiredViewAsType(source, R.id.user_success_count, "field 'userSuccessCount'", TextView.class);
    target.itemDate = Utils.findRequiredViewAsType(source, R.id.item_date, "field 'itemDate'", TextView.class);
    target.tvGiftCount = Utils.findRequiredViewAsType(source, R.id.tv_gift_count, "field 'tvGiftCount'", TextView.class);
    target.ivGift = Utils.findRequiredViewAsType(source, R.id.iv_gift, "field 'ivGift'", ImageView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", AsyncImageView.class);
  }

  @Override
  public void unbind() {
    AdapterPersonalDetail.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labelUserInfo = null;
    target.itemDistance = null;
    target.userCharater = null;
    target.publishContent = null;
    target.itemNick = null;
    target.itemAge = null;
    target.userSuccessCount = null;
    target.itemDate = null;
    target.tvGiftCount = null;
    target.ivGift = null;
    target.ivPic = null;
  }
}
