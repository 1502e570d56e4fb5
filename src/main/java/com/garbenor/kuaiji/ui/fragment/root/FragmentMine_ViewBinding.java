/*
 * Connects FragmentMine to its inflated layout. The constructor looks up each view by id, stores
 * display views in the fragment's fields, and gives every clickable view its own debouncing
 * listener that calls target.onViewClicked with the clicked view. The views that carry listeners
 * are also kept here so unbind can detach them. unbind must run once; afterwards the fragment's
 * view fields are null and the listeners are gone, and a second call throws.
 */
package com.garbenor.kuaiji.ui.fragment.root;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.util.flowlayout.TabFlowLayout;
import com.garbenor.kuaiji.common.widget.AsyncImageView;

/**
 * Serves one FragmentMine and one view tree for a single bind and unbind cycle.
 */
public class FragmentMine_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; null afterwards marks the bindings as already released.
   */
  private FragmentMine target;

  /**
   * Views that carry click listeners, held only so unbind can remove them. Most have no matching
   * field in FragmentMine.
   */
  private View llHasMessageClickView;
  private View llAttentionClickView;
  private View rlToVipClickView;
  private View clLuyinClickView;
  private View introduceClickView;
  private View ivSettingClickView;
  private View tvNickNameClickView;
  private View tvCertClickView;
  private View llCreditClickView;
  private View tvInviteClickView;
  private View llZhushou1ClickView;
  private View llZhushou2ClickView;
  private View llZhushou3ClickView;
  private View llZhushou4ClickView;
  private View tvEditClickView;
  private View editInfoClickView;
  private View ivHeadClickView;

  /**
   * Each lookup throws if the id is missing from source or the view is of the wrong class, and the
   * quoted text names the field or method in that error. The layout must therefore contain every
   * id used here.
   */
  public FragmentMine_ViewBinding(final FragmentMine target, View source) {
    this.target = target;

    // Reused for each clickable view; every block reassigns it before copying it into that view's
    // own field.
    View view;
    // Display-only views come first and get no listener.
    target.ivRedDot = Utils.findRequiredViewAsType(source, R.id.ivRedDot, "field 'ivRedDot'", ImageView.class);
    target.yuejiId = Utils.findRequiredViewAsType(source, R.id.yueji_id, "field 'yuejiId'", TextView.class);
    target.credit = Utils.findRequiredViewAsType(source, R.id.credit, "field 'credit'", TextView.class);
    target.allWithdraw = Utils.findRequiredViewAsType(source, R.id.all_withdraw, "field 'allWithdraw'", TextView.class);
    target.hasMessage = Utils.findRequiredViewAsType(source, R.id.has_message, "field 'hasMessage'", TextView.class);
    target.attention = Utils.findRequiredViewAsType(source, R.id.attention, "field 'attention'", TextView.class);
    target.today = Utils.findRequiredViewAsType(source, R.id.today, "field 'today'", TextView.class);
    target.yesterday = Utils.findRequiredViewAsType(source, R.id.yesterday, "field 'yesterday'", TextView.class);
    target.month = Utils.findRequiredViewAsType(source, R.id.month, "field 'month'", TextView.class);
    target.vipGrade = Utils.findRequiredViewAsType(source, R.id.vip_grade, "field 'vipGrade'", ImageView.class);
    target.vipDesc = Utils.findRequiredViewAsType(source, R.id.vip_desc, "field 'vipDesc'", TextView.class);
    target.ivZhushou1 = Utils.findRequiredViewAsType(source, R.id.iv_zhushou_1, "field 'ivZhushou1'", ImageView.class);
    target.tvZhushou1 = Utils.findRequiredViewAsType(source, R.id.tv_zhushou_1, "field 'tvZhushou1'", TextView.class);
    target.tvZhushou11 = Utils.findRequiredViewAsType(source, R.id.tv_zhushou_1_1, "field 'tvZhushou11'", TextView.class);
    target.ivZhushou2 = Utils.findRequiredViewAsType(source, R.id.iv_zhushou_2, "field 'ivZhushou2'", ImageView.class);
    target.tvZhushou2 = Utils.findRequiredViewAsType(source, R.id.tv_zhushou_2, "field 'tvZhushou2'", TextView.class);
    target.tvZhushou22 = Utils.findRequiredViewAsType(source, R.id.tv_zhushou_2_2, "field 'tvZhushou22'", TextView.class);
    target.ivZhushou3 = Utils.findRequiredViewAsType(source, R.id.iv_zhushou_3, "field 'ivZhushou3'", ImageView.class);
    target.tvZhushou3 = Utils.findRequiredViewAsType(source, R.id.tv_zhushou_3, "field 'tvZhushou3'", TextView.class);
    target.tvZhushou33 = Utils.findRequiredViewAsType(source, R.id.tv_zhushou_3_3, "field 'tvZhushou33'", TextView.class);
    target.ivZhushou4 = Utils.findRequiredViewAsType(source, R.id.iv_zhushou_4, "field 'ivZhushou4'", ImageView.class);
    target.tvZhushou4 = Utils.findRequiredViewAsType(source, R.id.tv_zhushou_4, "field 'tvZhushou4'", TextView.class);
    target.tvZhushou44 = Utils.findRequiredViewAsType(source, R.id.tv_zhushou_4_4, "field 'tvZhushou44'", TextView.class);
    // clShouyi must be a ConstraintLayout and flMenu the project's TabFlowLayout in the layout, or
    // the typed lookup throws.
    target.clShouyi = Utils.findRequiredViewAsType(source, R.id.cl_shouyi, "field 'clShouyi'", ConstraintLayout.class);
    target.zhushou = Utils.findRequiredViewAsType(source, R.id.zhushou, "field 'zhushou'", TextView.class);
    target.flMenu = Utils.findRequiredViewAsType(source, R.id.fl_menu, "field 'flMenu'", TabFlowLayout.class);
    // From here on, each clickable view gets its own listener instance, and all of them call the
    // same onViewClicked, which has to branch on the clicked view's id. DebouncingOnClickListener
    // ignores a click that follows another too quickly, across all debounced listeners.
    view = Utils.findRequiredView(source, R.id.ll_has_message, "method 'onViewClicked'");
    llHasMessageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // ll_attention, like ll_has_message, is bound only for clicks; the attention field is the
    // separate TextView found above.
    view = Utils.findRequiredView(source, R.id.ll_attention, "method 'onViewClicked'");
    llAttentionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // rl_to_vip, cl_luyin, introduce and iv_setting are click-only too. Their ids must still exist
    // even though FragmentMine keeps no reference to them.
    view = Utils.findRequiredView(source, R.id.rl_to_vip, "method 'onViewClicked'");
    rlToVipClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_luyin, "method 'onViewClicked'");
    clLuyinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.introduce, "method 'onViewClicked'");
    introduceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onViewClicked'");
    ivSettingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // tv_nick_name is both a field and a click source: the view is found once, cast to TextView
    // for the field, and the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_nick_name, "field 'tvNickName' and method 'onViewClicked'");
    target.tvNickName = Utils.castView(view, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    tvNickNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // tv_cert follows the same field-plus-click pattern as tv_nick_name.
    view = Utils.findRequiredView(source, R.id.tv_cert, "field 'tvCert' and method 'onViewClicked'");
    target.tvCert = Utils.castView(view, R.id.tv_cert, "field 'tvCert'", TextView.class);
    tvCertClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // ll_credit is the clickable container; the credit value sits in the credit TextView bound
    // earlier.
    view = Utils.findRequiredView(source, R.id.ll_credit, "method 'onViewClicked'");
    llCreditClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // tv_invite is click-only; no field keeps it.
    view = Utils.findRequiredView(source, R.id.tv_invite, "method 'onViewClicked'");
    tvInviteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The four ll_zhushou_N containers take the clicks. Their icon and text children were bound
    // earlier as ivZhushouN, tvZhushouN and tvZhushouNN and have no listeners.
    view = Utils.findRequiredView(source, R.id.ll_zhushou_1, "method 'onViewClicked'");
    llZhushou1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zhushou_2, "method 'onViewClicked'");
    llZhushou2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zhushou_3, "method 'onViewClicked'");
    llZhushou3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zhushou_4, "method 'onViewClicked'");
    llZhushou4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // tv_edit and edit_info both call onViewClicked, which tells them apart only by id.
    view = Utils.findRequiredView(source, R.id.tv_edit, "method 'onViewClicked'");
    tvEditClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_info, "method 'onViewClicked'");
    editInfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // iv_head is cast to AsyncImageView, the only field of that type here, and is also clickable.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", AsyncImageView.class);
    ivHeadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target and then clearing it first makes a second unbind throw instead of touching
    // the views again.
    FragmentMine target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set by the constructor is nulled, so FragmentMine holds no views from the old
    // tree. Code that uses these fields after unbind sees null.
    target.ivHead = null;
    target.ivRedDot = null;
    target.tvNickName = null;
    target.tvCert = null;
    target.yuejiId = null;
    target.credit = null;
    target.allWithdraw = null;
    target.hasMessage = null;
    target.attention = null;
    target.today = null;
    target.yesterday = null;
    target.month = null;
    target.vipGrade = null;
    target.vipDesc = null;
    target.ivZhushou1 = null;
    target.tvZhushou1 = null;
    target.tvZhushou11 = null;
    target.ivZhushou2 = null;
    target.tvZhushou2 = null;
    target.tvZhushou22 = null;
    target.ivZhushou3 = null;
    target.tvZhushou3 = null;
    target.tvZhushou33 = null;
    target.ivZhushou4 = null;
    target.tvZhushou4 = null;
    target.tvZhushou44 = null;
    target.clShouyi = null;
    target.zhushou = null;
    target.flMenu = null;

    // Removing each listener drops the reference the views hold, through the anonymous listener,
    // to target. Then the stored view itself is released.
    llHasMessageClickView.setOnClickListener(null);
    llHasMessageClickView = null;
    llAttentionClickView.setOnClickListener(null);
    llAttentionClickView = null;
    rlToVipClickView.setOnClickListener(null);
    rlToVipClickView = null;
    clLuyinClickView.setOnClickListener(null);
    clLuyinClickView = null;
    introduceClickView.setOnClickListener(null);
    introduceClickView = null;
    ivSettingClickView.setOnClickListener(null);
    ivSettingClickView = null;
    tvNickNameClickView.setOnClickListener(null);
    tvNickNameClickView = null;
    tvCertClickView.setOnClickListener(null);
    tvCertClickView = null;
    llCreditClickView.setOnClickListener(null);
    llCreditClickView = null;
    tvInviteClickView.setOnClickListener(null);
    tvInviteClickView = null;
    llZhushou1ClickView.setOnClickListener(null);
    llZhushou1ClickView = null;
    llZhushou2ClickView.setOnClickListener(null);
    llZhushou2ClickView = null;
    llZhushou3ClickView.setOnClickListener(null);
    llZhushou3ClickView = null;
    llZhushou4ClickView.setOnClickListener(null);
    llZhushou4ClickView = null;
    tvEditClickView.setOnClickListener(null);
    tvEditClickView = null;
    editInfoClickView.setOnClickListener(null);
    editInfoClickView = null;
    // ivHeadClickView is the last view set in the constructor and the last one cleared. Any new
    // click binding needs both a stored view and its own release lines here.
    ivHeadClickView.setOnClickListener(null);
    ivHeadClickView = null;
  }
}
