/*
 * Wires FragmentLoginMain to its layout. Each bound view is found by id, stored in the fragment's
 * field, and given a DebouncingOnClickListener that passes the clicked view to onViewClicked,
 * whose switch on the view id picks the action. unbind undoes this: it nulls the fragment's fields
 * and removes every click listener, and it throws if called a second time.
 */
package com.garbenor.kuaiji.ui.fragment.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbenor.kuaiji.R;

public class FragmentLoginMain_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private FragmentLoginMain target;

  /**
   * Each clickable view is kept here so unbind can still detach its listener after the fragment's
   * fields are nulled.
   */
  private View ivAlipayView;
  private View ivWechatView;
  private View ivOnekeyView;
  private View tvGetVerifyView;
  private View tvLoginView;
  private View tvVoiceCodeView;
  private View tvArgumentView;
  private View tvAgreeDescView;
  private View tvSecretView;

  public FragmentLoginMain_ViewBinding(final FragmentLoginMain target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so the layout must contain every one of these ids.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", EditText.class);
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
    // Each view that is both a field and a click target is found once, cast, saved here and given
    // a listener. Passing p0 on lets the one shared onViewClicked tell the views apart by id.
    view = Utils.findRequiredView(source, R.id.iv_alipay, "field 'ivAlipay' and method 'onViewClicked'");
    target.ivAlipay = Utils.castView(view, R.id.iv_alipay, "field 'ivAlipay'", ImageView.class);
    ivAlipayView = view;
    // DebouncingOnClickListener ignores a click that arrives right after another has fired, so a
    // quick double tap sends only one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wechat, "field 'ivWechat' and method 'onViewClicked'");
    target.ivWechat = Utils.castView(view, R.id.iv_wechat, "field 'ivWechat'", ImageView.class);
    ivWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_onekey, "field 'ivOnekey' and method 'onViewClicked'");
    target.ivOnekey = Utils.castView(view, R.id.iv_onekey, "field 'ivOnekey'", ImageView.class);
    ivOnekeyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_verify, "field 'tvGetVerify' and method 'onViewClicked'");
    target.tvGetVerify = Utils.castView(view, R.id.tv_get_verify, "field 'tvGetVerify'", TextView.class);
    tvGetVerifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_voice_code, "field 'tvVoiceCode' and method 'onViewClicked'");
    target.tvVoiceCode = Utils.castView(view, R.id.tv_voice_code, "field 'tvVoiceCode'", TextView.class);
    tvVoiceCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_argument, "field 'tvArgument' and method 'onViewClicked'");
    target.tvArgument = Utils.castView(view, R.id.tv_argument, "field 'tvArgument'", TextView.class);
    tvArgumentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree_desc, "field 'tvAgreeDesc' and method 'onViewClicked'");
    target.tvAgreeDesc = Utils.castView(view, R.id.tv_agree_desc, "field 'tvAgreeDesc'", TextView.class);
    tvAgreeDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_secret has no field in the fragment, so only its listener is set, but the view must still
    // exist in the layout.
    view = Utils.findRequiredView(source, R.id.tv_secret, "method 'onViewClicked'");
    tvSecretView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FragmentLoginMain target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields set in the constructor are cleared; tv_secret never had a field.
    target.etPhone = null;
    target.etVerifyCode = null;
    target.cbAgree = null;
    target.ivAlipay = null;
    target.ivWechat = null;
    target.ivOnekey = null;
    target.tvGetVerify = null;
    target.tvLogin = null;
    target.tvVoiceCode = null;
    target.tvArgument = null;
    target.tvAgreeDesc = null;

    // Listeners are removed so these views no longer call back into the fragment.
    ivAlipayView.setOnClickListener(null);
    ivAlipayView = null;
    ivWechatView.setOnClickListener(null);
    ivWechatView = null;
    ivOnekeyView.setOnClickListener(null);
    ivOnekeyView = null;
    tvGetVerifyView.setOnClickListener(null);
    tvGetVerifyView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvVoiceCodeView.setOnClickListener(null);
    tvVoiceCodeView = null;
    tvArgumentView.setOnClickListener(null);
    tvArgumentView = null;
    tvAgreeDescView.setOnClickListener(null);
    tvAgreeDescView = null;
    tvSecretView.setOnClickListener(null);
    tvSecretView = null;
  }
}
