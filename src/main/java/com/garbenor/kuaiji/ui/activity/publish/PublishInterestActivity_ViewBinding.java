/*
 * Connects PublishInterestActivity to its layout. The constructor finds each required view by id
 * under the source view, stores typed references in the activity's fields, and, for clickable ids,
 * attaches a DebouncingOnClickListener that forwards to target.onViewClicked. Some ids are fields
 * only (tvScope, seekScope, editContactInfo and the two radio buttons), some are click targets
 * only, and some are both. unbind undoes this by nulling the fields and removing the listeners,
 * and it can succeed only once per instance.
 */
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

public class PublishInterestActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private PublishInterestActivity target;

  /**
   * Each *View field keeps the raw clicked view so unbind can detach its listener. The activity's
   * own field may be typed differently or may not exist.
   */
  private View tvAdeptContentView;

  private View tvMeetMoneyView;

  private View tvMeetGift1View;

  private View tvMeetGift2View;

  private View tvAuthNoLimitView;

  private View tvAuthNeedView;

  private View tvChangeAccountView;

  private View ivBackView;

  private View ivAdeptView;

  private View tvChatView;

  private View imageView3View;

  private View ivSelectGiftView;

  private View tvSubmitView;

  private View clWelcomeGiftView;

  public PublishInterestActivity_ViewBinding(PublishInterestActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  public PublishInterestActivity_ViewBinding(final PublishInterestActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception message when the id is missing from source.
    // castView throws if the view is not of the given class.
    view = Utils.findRequiredView(source, R.id.tv_adept_content, "field 'tvAdeptContent' and method 'onViewClicked'");
    target.tvAdeptContent = Utils.castView(view, R.id.tv_adept_content, "field 'tvAdeptContent'", TextView.class);
    tvAdeptContentView = view;
    // DebouncingOnClickListener drops repeat clicks arriving in quick succession, so a rapid
    // double tap on, for example, submit reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_meet_money, "field 'tvMeetMoney' and method 'onViewClicked'");
    target.tvMeetMoney = Utils.castView(view, R.id.tv_meet_money, "field 'tvMeetMoney'", TextView.class);
    tvMeetMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_meet_gift1, "field 'tvMeetGift1' and method 'onViewClicked'");
    target.tvMeetGift1 = Utils.castView(view, R.id.tv_meet_gift1, "field 'tvMeetGift1'", TextView.class);
    tvMeetGift1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_meet_gift2, "field 'tvMeetGift2' and method 'onViewClicked'");
    target.tvMeetGift2 = Utils.castView(view, R.id.tv_meet_gift2, "field 'tvMeetGift2'", TextView.class);
    tvMeetGift2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_auth_no_limit, "field 'tvAuthNoLimit' and method 'onViewClicked'");
    target.tvAuthNoLimit = Utils.castView(view, R.id.tv_auth_no_limit, "field 'tvAuthNoLimit'", TextView.class);
    tvAuthNoLimitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_auth_need, "field 'tvAuthNeed' and method 'onViewClicked'");
    target.tvAuthNeed = Utils.castView(view, R.id.tv_auth_need, "field 'tvAuthNeed'", TextView.class);
    tvAuthNeedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These five have no click handler, so the lookup and cast happen in one step and no raw view
    // is kept for unbind.
    target.tvScope = Utils.findRequiredViewAsType(source, R.id.tv_scope, "field 'tvScope'", TextView.class);
    target.seekScope = Utils.findRequiredViewAsType(source, R.id.seek_scope, "field 'seekScope'", SingleSliderSeekBar.class);
    target.editContactInfo = Utils.findRequiredViewAsType(source, R.id.edit_contact_info, "field 'editContactInfo'", EditText.class);
    target.rbContactWx = Utils.findRequiredViewAsType(source, R.id.rb_contact_wx, "field 'rbContactWx'", RadioButton.class);
    target.rbContactQq = Utils.findRequiredViewAsType(source, R.id.rb_contact_qq, "field 'rbContactQq'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.tv_change_account, "field 'tvChangeAccount' and method 'onViewClicked'");
    target.tvChangeAccount = Utils.castView(view, R.id.tv_change_account, "field 'tvChangeAccount'", TextView.class);
    tvChangeAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Click-only ids have no activity field; only the raw view is kept, so its listener can be
    // removed later.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_adept, "method 'onViewClicked'");
    ivAdeptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chat, "method 'onViewClicked'");
    tvChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView3, "method 'onViewClicked'");
    imageView3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_select_gift, "method 'onViewClicked'");
    ivSelectGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_welcome_gift, "method 'onViewClicked'");
    clWelcomeGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PublishInterestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears target before anything else, so a repeated call fails at the check above instead of
    // nulling the fields twice.
    this.target = null;

    // After this the activity's view fields are null, and any activity code that still touches
    // them gets a NullPointerException.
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

    // Each listener holds target, so it is detached from its view before the reference to that
    // view is dropped.
    tvAdeptContentView.setOnClickListener(null);
    tvAdeptContentView = null;
    tvMeetMoneyView.setOnClickListener(null);
    tvMeetMoneyView = null;
    tvMeetGift1View.setOnClickListener(null);
    tvMeetGift1View = null;
    tvMeetGift2View.setOnClickListener(null);
    tvMeetGift2View = null;
    tvAuthNoLimitView.setOnClickListener(null);
    tvAuthNoLimitView = null;
    tvAuthNeedView.setOnClickListener(null);
    tvAuthNeedView = null;
    tvChangeAccountView.setOnClickListener(null);
    tvChangeAccountView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivAdeptView.setOnClickListener(null);
    ivAdeptView = null;
    tvChatView.setOnClickListener(null);
    tvChatView = null;
    imageView3View.setOnClickListener(null);
    imageView3View = null;
    ivSelectGiftView.setOnClickListener(null);
    ivSelectGiftView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    clWelcomeGiftView.setOnClickListener(null);
    clWelcomeGiftView = null;
  }
}
