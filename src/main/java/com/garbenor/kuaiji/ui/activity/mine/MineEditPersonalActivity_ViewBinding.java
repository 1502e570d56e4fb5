/*
 * Connects MineEditPersonalActivity to its layout. The constructor looks up each view by id and
 * stores it in the activity's fields. It also routes twelve click targets to the activity's single
 * onViewClicked, which has to tell them apart by view id. unbind() reverses all of this and may
 * run only once. Construction must follow setting the content view, because every lookup is
 * required and fails if the id is absent.
 */
package com.garbenor.kuaiji.ui.activity.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.garbenor.kuaiji.R;

public class MineEditPersonalActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind() sets it to null, which is how a second unbind() call is
   * detected.
   */
  private MineEditPersonalActivity target;

  /**
   * Click targets kept here only so unbind() can remove their listeners. Most of them have no
   * field in the activity.
   */
  private View rlLabelClickView;
  private View rlHeightClickView;
  private View rlXueliClickView;
  private View rlBirthdayClickView;
  private View ivBackClickView;
  private View tvSaveClickView;
  private View rlNickClickView;
  private View rlWxClickView;
  private View rlProfessionClickView;
  private View tvChangePhoneNumberClickView;
  private View rlShadowLoverDescClickView;
  private View rlShadowLoverTypeClickView;

  /**
   * Searches the window's decor view, so the activity's content view must already be set or every
   * required lookup below throws.
   */
  public MineEditPersonalActivity_ViewBinding(MineEditPersonalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes any root view to search. Fields are filled first, then click targets are wired one by
   * one in a fixed order.
   */
  public MineEditPersonalActivity_ViewBinding(final MineEditPersonalActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view is
    // another class. The message names the field, so a layout change fails here rather than later
    // as a null pointer.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    target.tvXueli = Utils.findRequiredViewAsType(source, R.id.tv_xueli, "field 'tvXueli'", TextView.class);
    target.tvXueliTitle = Utils.findRequiredViewAsType(source, R.id.tv_xueli_title, "field 'tvXueliTitle'", TextView.class);
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tvHeight'", TextView.class);
    target.tvHeightTitle = Utils.findRequiredViewAsType(source, R.id.tv_height_title, "field 'tvHeightTitle'", TextView.class);
    // The personal_pic element must be a BGASortableNinePhotoLayout or a subclass of it; otherwise
    // the type check above throws.
    target.mPhotosSnpl = Utils.findRequiredViewAsType(source, R.id.personal_pic, "field 'mPhotosSnpl'", BGASortableNinePhotoLayout.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    target.tvMtNumber = Utils.findRequiredViewAsType(source, R.id.tv_mt_number, "field 'tvMtNumber'", TextView.class);
    target.tvWx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'tvWx'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.tvProfession = Utils.findRequiredViewAsType(source, R.id.tv_profession, "field 'tvProfession'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvShadowLoverType = Utils.findRequiredViewAsType(source, R.id.tv_shadow_lover_type, "field 'tvShadowLoverType'", TextView.class);
    target.tvShadowLoverDesc = Utils.findRequiredViewAsType(source, R.id.tv_shadow_lover_desc, "field 'tvShadowLoverDesc'", TextView.class);
    // cl_shadow_lover is bound as a ConstraintLayout, so changing that element's container type in
    // the layout breaks this lookup.
    target.clShadowLover = Utils.findRequiredViewAsType(source, R.id.cl_shadow_lover, "field 'clShadowLover'", ConstraintLayout.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    // Every click target follows the same three steps: find the view, remember it for unbind(),
    // and attach a listener that passes the clicked view to onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_label, "method 'onViewClicked'");
    rlLabelClickView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled and the listener re-enabled on the main thread. A fast double tap therefore reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_height, "method 'onViewClicked'");
    rlHeightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_xueli, "method 'onViewClicked'");
    rlXueliClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_birthday, "method 'onViewClicked'");
    rlBirthdayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The back arrow goes through onViewClicked like the rows do, so closing the screen is decided
    // by the activity, not here.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // tv_save is needed both as a field and as a click target. The single lookup is cast into
    // tvSave and also kept for unbind(), so both refer to the same view.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_nick, "method 'onViewClicked'");
    rlNickClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wx, "method 'onViewClicked'");
    rlWxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_profession, "method 'onViewClicked'");
    rlProfessionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The change-phone button has no activity field; only the click reference below keeps it.
    view = Utils.findRequiredView(source, R.id.tv_change_phone_number, "method 'onViewClicked'");
    tvChangePhoneNumberClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Like tv_save, this row is both a RelativeLayout field and a click target. castView throws if
    // the layout element is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_shadow_lover_desc, "field 'rlShadowLoverDesc' and method 'onViewClicked'");
    target.rlShadowLoverDesc = Utils.castView(view, R.id.rl_shadow_lover_desc, "field 'rlShadowLoverDesc'", RelativeLayout.class);
    rlShadowLoverDescClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Same pairing for the shadow-lover type row: field plus click target from one lookup.
    view = Utils.findRequiredView(source, R.id.rl_shadow_lover_type, "field 'rlShadowLoverType' and method 'onViewClicked'");
    target.rlShadowLoverType = Utils.castView(view, R.id.rl_shadow_lover_type, "field 'rlShadowLoverType'", RelativeLayout.class);
    rlShadowLoverTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before anything else. A repeated
    // call therefore throws, while this call can still clear the activity's fields below.
    MineEditPersonalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is set back to null, so the activity stops holding
    // views of the old layout. A new binding must add its line here too.
    target.tvTopTitle = null;
    target.tvPhoneNumber = null;
    target.tvSave = null;
    target.tvXueli = null;
    target.tvXueliTitle = null;
    target.tvHeight = null;
    target.tvHeightTitle = null;
    target.mPhotosSnpl = null;
    target.tvNick = null;
    target.tvMtNumber = null;
    target.tvWx = null;
    target.tvBirthday = null;
    target.tvProfession = null;
    target.tvSex = null;
    target.rlShadowLoverDesc = null;
    target.rlShadowLoverType = null;
    target.tvShadowLoverType = null;
    target.tvShadowLoverDesc = null;
    target.clShadowLover = null;
    target.tvLabel = null;

    // Each listener is removed before the reference is dropped. The anonymous listeners hold
    // target, so leaving them attached would keep the activity reachable from its views.
    rlLabelClickView.setOnClickListener(null);
    rlLabelClickView = null;
    rlHeightClickView.setOnClickListener(null);
    rlHeightClickView = null;
    rlXueliClickView.setOnClickListener(null);
    rlXueliClickView = null;
    rlBirthdayClickView.setOnClickListener(null);
    rlBirthdayClickView = null;
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    tvSaveClickView.setOnClickListener(null);
    tvSaveClickView = null;
    rlNickClickView.setOnClickListener(null);
    rlNickClickView = null;
    rlWxClickView.setOnClickListener(null);
    rlWxClickView = null;
    rlProfessionClickView.setOnClickListener(null);
    rlProfessionClickView = null;
    tvChangePhoneNumberClickView.setOnClickListener(null);
    tvChangePhoneNumberClickView = null;
    rlShadowLoverDescClickView.setOnClickListener(null);
    rlShadowLoverDescClickView = null;
    rlShadowLoverTypeClickView.setOnClickListener(null);
    rlShadowLoverTypeClickView = null;
  }
}
