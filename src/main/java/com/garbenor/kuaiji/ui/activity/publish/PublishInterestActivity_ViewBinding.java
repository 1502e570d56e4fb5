package com.garbenor.kuaiji.ui.activity.publish;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.widget.SingleSliderSeekBar;

/**
 * Binding for PublishInterestActivity: assigns its view fields and routes clicks to onViewClicked.
 * Each binding is used once and must be unbound only once.
 */
public class PublishInterestActivity_ViewBinding implements Unbinder {
  private PublishInterestActivity target;

  /**
   * Each clickable view is kept here so unbind can remove its listener.
   */
  private View view7f090587;

  private View view7f090601;

  private View view7f0905fe;

  private View view7f0905ff;

  private View view7f090592;

  private View view7f090591;

  private View view7f0905a8;

  private View view7f0902d1;

  private View view7f0902c9;

  private View view7f0905ab;

  private View view7f09026d;

  private View view7f09030b;

  private View view7f090653;

  private View view7f090148;

  /**
   * Searches the whole window's decor view for the ids.
   */
  public PublishInterestActivity_ViewBinding(PublishInterestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id throws at bind time, with the description string naming
   * the field or method it belongs to.
   */
  public PublishInterestActivity_ViewBinding(final PublishInterestActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_adept_content, "field 'tvAdeptContent' and method 'onViewClicked'");
    target.tvAdeptContent = Utils.castView(view, R.id.tv_adept_content, "field 'tvAdeptContent'", TextView.class);
    view7f090587 = view;
    // The debouncing listener drops a repeated click until the main thread re-enables clicks, so a
    // quick double tap on submit reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_meet_money, "field 'tvMeetMoney' and method 'onViewClicked'");
    target.tvMeetMoney = Utils.castView(view, R.id.tv_meet_money, "field 'tvMeetMoney'", TextView.class);
    view7f090601 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_meet_gift1, "field 'tvMeetGift1' and method 'onViewClicked'");
    target.tvMeetGift1 = Utils.castView(view, R.id.tv_meet_gift1, "field 'tvMeetGift1'", TextView.class);
    view7f0905fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_meet_gift2, "field 'tvMeetGift2' and method 'onViewClicked'");
    target.tvMeetGift2 = Utils.castView(view, R.id.tv_meet_gift2, "field 'tvMeetGift2'", TextView.class);
    view7f0905ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_auth_no_limit, "field 'tvAuthNoLimit' and method 'onViewClicked'");
    target.tvAuthNoLimit = Utils.castView(view, R.id.tv_auth_no_limit, "field 'tvAuthNoLimit'", TextView.class);
    view7f090592 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_auth_need, "field 'tvAuthNeed' and method 'onViewClicked'");
    target.tvAuthNeed = Utils.castView(view, R.id.tv_auth_need, "field 'tvAuthNeed'", TextView.class);
    view7f090591 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are read or changed in code but get no click listener.
    target.tvScope = Utils.findRequiredViewAsType(source, R.id.tv_scope, "field 'tvScope'", TextView.class);
    target.seekScope = Utils.findRequiredViewAsType(source, R.id.seek_scope, "field 'seekScope'", SingleSliderSeekBar.class);
    target.editContactInfo = Utils.findRequiredViewAsType(source, R.id.edit_contact_info, "field 'editContactInfo'", EditText.class);
    target.rbContactWx = Utils.findRequiredViewAsType(source, R.id.rb_contact_wx, "field 'rbContactWx'", RadioButton.class);
    target.rbContactQq = Utils.findRequiredViewAsType(source, R.id.rb_contact_qq, "field 'rbContactQq'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.tv_change_account, "field 'tvChangeAccount' and method 'onViewClicked'");
    target.tvChangeAccount = Utils.castView(view, R.id.tv_change_account, "field 'tvChangeAccount'", TextView.class);
    view7f0905a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are only click targets and have no field in the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0902d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_adept, "method 'onViewClicked'");
    view7f0902c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chat, "method 'onViewClicked'");
    view7f0905ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView3, "method 'onViewClicked'");
    view7f09026d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_select_gift, "method 'onViewClicked'");
    view7f09030b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    view7f090653 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_welcome_gift, "method 'onViewClicked'");
    view7f090148 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears target first, so a second call fails with the exception below instead of touching
   * released views.
   */
  @Override
  public void unbind() {
    PublishInterestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAdeptContent = null;
    target.tvMeetMoney = null;
    target.tvMeetGift1 = null;
    target.tvMeetGift2 = null;
    target.tvAuthNoLimit = null;
    target.tvAuthNeed = null;
    target.tvScope = null;
    target.seekScope = null;
    target.editContactInfo = null;
    target.rbContactWx = null;
    target.rbContactQq = null;
    target.tvChangeAccount = null;

    // Removing the listeners stops the views from keeping the activity reachable after unbind.
    view7f090587.setOnClickListener(null);
    view7f090587 = null;
    view7f090601.setOnClickListener(null);
    view7f090601 = null;
    view7f0905fe.setOnClickListener(null);
    view7f0905fe = null;
    view7f0905ff.setOnClickListener(null);
    view7f0905ff = null;
    view7f090592.setOnClickListener(null);
    view7f090592 = null;
    view7f090591.setOnClickListener(null);
    view7f090591 = null;
    view7f0905a8.setOnClickListener(null);
    view7f0905a8 = null;
    view7f0902d1.setOnClickListener(null);
    view7f0902d1 = null;
    view7f0902c9.setOnClickListener(null);
    view7f0902c9 = null;
    view7f0905ab.setOnClickListener(null);
    view7f0905ab = null;
    view7f09026d.setOnClickListener(null);
    view7f09026d = null;
    view7f09030b.setOnClickListener(null);
    view7f09030b = null;
    view7f090653.setOnClickListener(null);
    view7f090653 = null;
    view7f090148.setOnClickListener(null);
    view7f090148 = null;
  }
}
