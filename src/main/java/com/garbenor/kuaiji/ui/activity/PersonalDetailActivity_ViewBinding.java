/*
 * Connects the profile page's views to its activity. The constructor assigns the activity's view
 * fields from the given tree. It gives eleven views debounced listeners that all call
 * onViewClicked with the tapped view. It also keeps those eleven views in its own fields so unbind
 * can detach them. unbind nulls the activity's fields, then clears every listener, and throws if
 * called a second time.
 */
package com.garbenor.kuaiji.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.util.flowlayout.TabFlowLayout;
import com.garbenor.kuaiji.common.widget.AsyncImageView;
import com.garbenor.kuaiji.common.widget.CustomViewPager;

/**
 * Binds the profile page's fields and routes every click to onViewClicked, which tells the views
 * apart by id.
 */
public class PersonalDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind, which is how a repeated unbind is
   * detected.
   */
  private PersonalDetailActivity target;
  /**
   * One field per clickable view, kept only so unbind can call setOnClickListener(null). Any new
   * clickable view needs such a field and a matching line in unbind; otherwise its listener, which
   * captures the activity, stays attached.
   */
  private View clVoiceView;
  private View ivBackView;
  private View ivAddAttentionView;
  private View rlItem1View;
  private View rlPublishTitleView;
  private View tvPublishSignView;
  private View tvSayHiView;
  private View ivMoreView;
  private View ivSettingView;
  private View tvReportView;
  private View tvAttentionBottomView;

  public PersonalDetailActivity_ViewBinding(PersonalDetailActivity target) {
    // Uses the window's decor view, so the activity's content view must be set before this runs or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalDetailActivity_ViewBinding(final PersonalDetailActivity target, View source) {
    this.target = target;

    // Reused for every clickable lookup. Each view is copied into its own field before the
    // variable is overwritten.
    View view;
    target.llFinish = Utils.findRequiredViewAsType(source, R.id.ll_finish, "field 'llFinish'", LinearLayout.class);
    // findRequiredView throws if tv_say_hi is absent, and castView then throws if it is not a
    // TextView. The message names both the field and the handler so the failure points at either
    // use.
    view = Utils.findRequiredView(source, R.id.tv_say_hi, "field 'tvSayHi' and method 'onViewClicked'");
    target.tvSayHi = Utils.castView(view, R.id.tv_say_hi, "field 'tvSayHi'", TextView.class);
    // Kept apart from target.tvSayHi because unbind nulls the activity field but still needs this
    // reference to remove the listener.
    tvSayHiView = view;
    // All eleven listeners forward to the same onViewClicked, so that method has to branch on the
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the target captured at construction, not this.target. The listener therefore keeps
        // working until unbind removes it.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onViewClicked'");
    target.ivSetting = Utils.castView(view, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    ivSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_attention, "field 'ivAddAttention' and method 'onViewClicked'");
    target.ivAddAttention = Utils.castView(view, R.id.iv_add_attention, "field 'ivAddAttention'", ImageView.class);
    ivAddAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views from here on without listeners are only looked up and type-checked, so the activity
    // can fill them in.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", ScrollView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", CustomViewPager.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tvHeight'", TextView.class);
    target.tvXueli = Utils.findRequiredViewAsType(source, R.id.tv_xueli, "field 'tvXueli'", TextView.class);
    target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
    target.flLabel = Utils.findRequiredViewAsType(source, R.id.fl_label, "field 'flLabel'", TabFlowLayout.class);
    target.tvAuth = Utils.findRequiredViewAsType(source, R.id.tv_auth, "field 'tvAuth'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvMeetId = Utils.findRequiredViewAsType(source, R.id.tv_meet_id, "field 'tvMeetId'", TextView.class);
    target.tvFinishCount = Utils.findRequiredViewAsType(source, R.id.tv_finish_count, "field 'tvFinishCount'", TextView.class);
    // The recyclewView id is used exactly as spelled; a layout id with a different spelling makes
    // this lookup throw.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclewView, "field 'mRecyclerView'", RecyclerView.class);
    target.tvItem1 = Utils.findRequiredViewAsType(source, R.id.tv_item1, "field 'tvItem1'", TextView.class);
    target.tvItem2 = Utils.findRequiredViewAsType(source, R.id.tv_item2, "field 'tvItem2'", TextView.class);
    // rlPublishTitle is bound to the rl_item2 view, the row next to rl_item1; both rows report
    // their own ids to onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_item2, "field 'rlPublishTitle' and method 'onViewClicked'");
    target.rlPublishTitle = Utils.castView(view, R.id.rl_item2, "field 'rlPublishTitle'", RelativeLayout.class);
    rlPublishTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // viewItem1 and viewItem2 are requested as plain View, so any view class with those ids is
    // accepted.
    target.viewItem1 = Utils.findRequiredViewAsType(source, R.id.view_item1, "field 'viewItem1'", View.class);
    target.viewItem2 = Utils.findRequiredViewAsType(source, R.id.view_item2, "field 'viewItem2'", View.class);
    target.clPersonlInfo = Utils.findRequiredViewAsType(source, R.id.cl_personl_info, "field 'clPersonlInfo'", ConstraintLayout.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_publish_sign, "field 'tvPublishSign' and method 'onViewClicked'");
    target.tvPublishSign = Utils.castView(view, R.id.tv_publish_sign, "field 'tvPublishSign'", TextView.class);
    tvPublishSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTips = Utils.findRequiredViewAsType(source, R.id.rl_tips, "field 'rlTips'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tvAttentionBottom, "field 'tvAttentionBottom' and method 'onViewClicked'");
    target.tvAttentionBottom = Utils.castView(view, R.id.tvAttentionBottom, "field 'tvAttentionBottom'", TextView.class);
    tvAttentionBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clAttention = Utils.findRequiredViewAsType(source, R.id.clAttention, "field 'clAttention'", ConstraintLayout.class);
    // The voice row is both a field and a tap target, like the other views looked up with
    // castView.
    view = Utils.findRequiredView(source, R.id.cl_voice, "field 'clVoice' and method 'onViewClicked'");
    target.clVoice = Utils.castView(view, R.id.cl_voice, "field 'clVoice'", ConstraintLayout.class);
    clVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.voiceTime = Utils.findRequiredViewAsType(source, R.id.voice_time, "field 'voiceTime'", TextView.class);
    target.clChoose = Utils.findRequiredViewAsType(source, R.id.cl_choose, "field 'clChoose'", ConstraintLayout.class);
    target.clDengji = Utils.findRequiredViewAsType(source, R.id.cl_dengji, "field 'clDengji'", ConstraintLayout.class);
    target.grade = Utils.findRequiredViewAsType(source, R.id.grade, "field 'grade'", TextView.class);
    target.tvCreditGrade = Utils.findRequiredViewAsType(source, R.id.tvCreditGrade, "field 'tvCreditGrade'", TextView.class);
    // avatar must be an AsyncImageView in the layout; a plain ImageView with this id fails the
    // type check.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", AsyncImageView.class);
    // iv_back, rl_item1 and tv_report only take taps, so the activity gets no field for them; they
    // exist only in this binding's fields.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_item1, "method 'onViewClicked'");
    rlItem1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_report, "method 'onViewClicked'");
    tvReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalDetailActivity target = this.target;
    // A second call fails fast here, before touching any field, because the first call nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are invalid after unbind and must not be used by code that runs
    // later.
    target.llFinish = null;
    target.tvSayHi = null;
    target.ivMore = null;
    target.ivSetting = null;
    target.ivAddAttention = null;
    target.scrollView = null;
    target.mViewPager = null;
    target.tvNick = null;
    target.tvDistance = null;
    target.tvHeight = null;
    target.tvXueli = null;
    target.tvIndustry = null;
    target.flLabel = null;
    target.tvAuth = null;
    target.tvAge = null;
    target.tvMeetId = null;
    target.tvFinishCount = null;
    target.mRecyclerView = null;
    target.tvItem1 = null;
    target.tvItem2 = null;
    target.rlPublishTitle = null;
    target.viewItem1 = null;
    target.viewItem2 = null;
    target.clPersonlInfo = null;
    target.tvNickName = null;
    target.tvPublishSign = null;
    target.rlTips = null;
    target.tvAttentionBottom = null;
    target.clAttention = null;
    target.clVoice = null;
    target.voiceTime = null;
    target.clChoose = null;
    target.clDengji = null;
    target.grade = null;
    target.tvCreditGrade = null;
    target.avatar = null;

    // Every listener set in the constructor is removed here. This breaks the view-to-activity
    // reference each anonymous listener holds; the saved views are then released.
    clVoiceView.setOnClickListener(null);
    clVoiceView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivAddAttentionView.setOnClickListener(null);
    ivAddAttentionView = null;
    rlItem1View.setOnClickListener(null);
    rlItem1View = null;
    rlPublishTitleView.setOnClickListener(null);
    rlPublishTitleView = null;
    tvPublishSignView.setOnClickListener(null);
    tvPublishSignView = null;
    tvSayHiView.setOnClickListener(null);
    tvSayHiView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    ivSettingView.setOnClickListener(null);
    ivSettingView = null;
    tvReportView.setOnClickListener(null);
    tvReportView = null;
    tvAttentionBottomView.setOnClickListener(null);
    tvAttentionBottomView = null;
  }
}
