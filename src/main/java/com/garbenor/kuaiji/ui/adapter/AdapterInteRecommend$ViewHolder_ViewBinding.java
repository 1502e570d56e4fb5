/*
 * Binds the fifteen child views of one AdapterInteRecommend.ViewHolder row to that holder's fields
 * and clears them again. The constructor looks up each view by id in the row's inflated layout and
 * stores it on the holder. unbind then nulls every one of those fields and may run only once per
 * binding.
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

public class AdapterInteRecommend$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; it is set to null by unbind, which marks this binding as
   * spent.
   */
  private AdapterInteRecommend.ViewHolder target;

  /**
   * Every lookup uses findRequiredViewAsType, so binding fails straight away if an id is missing
   * from the layout or its view is not the expected class. The quoted field name is used only in
   * that error message.
   */
  public AdapterInteRecommend$ViewHolder_ViewBinding(AdapterInteRecommend.ViewHolder target,
      View source) {
    this.target = target;

    target.labelUserInfo = Utils.findRequiredViewAsType(source, R.id.label_user_info, "field 'labelUserInfo'", TextView.class);
    target.itemDistance = Utils.findRequiredViewAsType(source, R.id.item_distance, "field 'itemDistance'", TextView.class);
    target.userCharater = Utils.findRequiredViewAsType(source, R.id.user_charater, "field 'userCharater'", TabFlowLayout.class);
    target.publishContent = Utils.findRequiredViewAsType(source, R.id.publish_content, "field 'publishContent'", TabFlowLayout.class);
    target.itemNick = Utils.findRequiredViewAsType(source, R.id.item_nick, "field 'itemNick'", TextView.class);
    target.itemAge = Utils.findRequiredViewAsType(source, R.id.item_age, "field 'itemAge'", TextView.class);
    target.userSuccessCount = Utils.findRequiredViewAsType(source, R.id.user_success_count, "field 'userSuccessCount'", TextView.class);
    target.itemDate = Utils.findRequiredViewAsType(source, R.id.item_date, "field 'itemDate'", TextView.class);
    target.vipGrade = Utils.findRequiredViewAsType(source, R.id.vip_grade, "field 'vipGrade'", ImageView.class);
    target.tvInvite = Utils.findRequiredViewAsType(source, R.id.tv_invite, "field 'tvInvite'", TextView.class);
    target.tvGiftCount = Utils.findRequiredViewAsType(source, R.id.tv_gift_count, "field 'tvGiftCount'", TextView.class);
    target.itemVoice = Utils.findRequiredViewAsType(source, R.id.item_voice, "field 'itemVoice'", TextView.class);
    target.tvCreditGrade = Utils.findRequiredViewAsType(source, R.id.tvCreditGrade, "field 'tvCreditGrade'", TextView.class);
    target.ivGift = Utils.findRequiredViewAsType(source, R.id.iv_gift, "field 'ivGift'", ImageView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", AsyncImageView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the holder's fields can
    // still be nulled after this binding is marked spent.
    AdapterInteRecommend.ViewHolder target = this.target;
    // A second call finds target already null and throws instead of doing nothing.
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
    target.vipGrade = null;
    target.tvInvite = null;
    target.tvGiftCount = null;
    target.itemVoice = null;
    target.tvCreditGrade = null;
    target.ivGift = null;
    target.ivPic = null;
  }
}
