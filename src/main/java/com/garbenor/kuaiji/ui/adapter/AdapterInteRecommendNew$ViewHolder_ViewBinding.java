/*
 * Connects each view of one recommendation row to the matching field of
 * AdapterInteRecommendNew.ViewHolder, and later releases those views. The constructor looks up
 * each view by id inside the row's root view and casts it to the field's type. unbind sets the
 * same eighteen fields back to null. The two calls must run in that order, and unbind can run only
 * once per instance.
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
import com.garbenor.kuaiji.common.widget.CustomViewPager;

public class AdapterInteRecommendNew$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. unbind sets this to null, and that null is how a second
   * unbind is detected.
   */
  private AdapterInteRecommendNew.ViewHolder target;

  public AdapterInteRecommendNew$ViewHolder_ViewBinding(AdapterInteRecommendNew.ViewHolder target,
      View source) {
    this.target = target;

    // A lookup throws IllegalStateException, with the quoted field name in its message, when the
    // id is missing from the row or the view has another type. So if a layout change drops any of
    // these ids, construction fails at once instead of a later bind.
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
    // The pager and the two TabFlowLayout fields use the app's own widget classes. The views with
    // these ids in the layout must be of those classes, or the typed lookup fails.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", CustomViewPager.class);
    target.tvPicCount = Utils.findRequiredViewAsType(source, R.id.tvPicCount, "field 'tvPicCount'", TextView.class);
    target.tvChat = Utils.findRequiredViewAsType(source, R.id.tv_chat, "field 'tvChat'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterInteRecommendNew.ViewHolder target = this.target;
    // The field is read once and then cleared. A repeated call therefore throws here instead of
    // clearing a holder that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the holder holds no row views. Any bind that runs afterwards would
    // dereference null fields.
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
    target.mViewPager = null;
    target.tvPicCount = null;
    target.tvChat = null;
  }
}
