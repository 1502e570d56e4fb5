/*
 * Wires ChatActivity's layout to its fields and its click handling. The constructor looks up four
 * plain views and twelve clickable ones under a root view. It stores six of the clickable views in
 * the activity's fields and gives all twelve a debounced listener that forwards to the activity's
 * single viewClick method. The binding keeps its own reference to every clickable view, so unbind
 * can clear the activity fields and then detach the listeners. Unbind may run only once.
 */
package com.garbenor.kuaiji.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbenor.kuaiji.R;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;

public class ChatActivity_ViewBinding implements Unbinder {
  /**
   * Activity being populated; unbind sets it to null, which also marks the binding as spent, so a
   * second unbind fails.
   */
  private ChatActivity target;

  /**
   * Each of these View fields holds one clicked view, kept only so unbind can remove its listener;
   * tvLiuchengView through ivCloseGonglueView duplicate activity fields, while giftView through
   * inviteView have no activity field at all.
   */
  private View tvLiuchengView;

  private View tvFeiyongView;

  private View tvGonglueView;

  private View ivCloseLiuchengView;

  private View ivCloseFeiyongView;

  private View ivCloseGonglueView;

  private View giftView;

  private View phoneView;

  private View changeWxView;

  private View smsView;

  private View tipsView;

  private View inviteView;

  /**
   * Binds against the window's decor view, so the content layout must already be set; any required
   * id not found under it makes the lookup throw with the quoted field description.
   */
  public ChatActivity_ViewBinding(ChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view: the view is looked up, optionally cast into
    // an activity field, remembered in the matching binding field and given its listener before
    // the next lookup overwrites it.
    View view;
    // Each lookup both finds the view and checks its class, failing with a message naming the
    // field if the id is absent or the view has another type.
    target.chatLayout = Utils.findRequiredViewAsType(source, R.id.chat_layout, "field 'chatLayout'", ChatLayout.class);
    target.rlChatFunction = Utils.findRequiredViewAsType(source, R.id.rl_chat_function, "field 'rlChatFunction'", ConstraintLayout.class);
    target.clTips = Utils.findRequiredViewAsType(source, R.id.clTips, "field 'clTips'", ConstraintLayout.class);
    target.goldServiceCountDown = Utils.findRequiredViewAsType(source, R.id.gold_service_count_down, "field 'goldServiceCountDown'", TextView.class);
    // Found untyped first because the same view serves two roles, the tvLiucheng field and a
    // viewClick source; castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tvLiucheng, "field 'tvLiucheng' and method 'viewClick'");
    target.tvLiucheng = Utils.castView(view, R.id.tvLiucheng, "field 'tvLiucheng'", TextView.class);
    tvLiuchengView = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier debounced
    // click is still being handled, and otherwise calls doClick; every handler here passes the
    // clicked view to viewClick, which must tell the twelve sources apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFeiyong, "field 'tvFeiyong' and method 'viewClick'");
    target.tvFeiyong = Utils.castView(view, R.id.tvFeiyong, "field 'tvFeiyong'", TextView.class);
    tvFeiyongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGonglue, "field 'tvGonglue' and method 'viewClick'");
    target.tvGonglue = Utils.castView(view, R.id.tvGonglue, "field 'tvGonglue'", TextView.class);
    tvGonglueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCloseLiucheng, "field 'ivCloseLiucheng' and method 'viewClick'");
    target.ivCloseLiucheng = Utils.castView(view, R.id.ivCloseLiucheng, "field 'ivCloseLiucheng'", ImageView.class);
    ivCloseLiuchengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCloseFeiyong, "field 'ivCloseFeiyong' and method 'viewClick'");
    target.ivCloseFeiyong = Utils.castView(view, R.id.ivCloseFeiyong, "field 'ivCloseFeiyong'", ImageView.class);
    ivCloseFeiyongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCloseGonglue, "field 'ivCloseGonglue' and method 'viewClick'");
    target.ivCloseGonglue = Utils.castView(view, R.id.ivCloseGonglue, "field 'ivCloseGonglue'", ImageView.class);
    ivCloseGonglueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // From here on, the six views only trigger viewClick and get no activity field, so the binding
    // field is the only reference unbind can use for them.
    view = Utils.findRequiredView(source, R.id.tv_gift, "method 'viewClick'");
    giftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone, "method 'viewClick'");
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_wx, "method 'viewClick'");
    changeWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sms, "method 'viewClick'");
    smsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tips, "method 'viewClick'");
    tipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite, "method 'viewClick'");
    inviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChatActivity target = this.target;
    // After the first call target is null, so a second call throws instead of touching the already
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every activity field the constructor filled, so the activity no longer refers to the
    // bound views.
    target.chatLayout = null;
    target.rlChatFunction = null;
    target.clTips = null;
    target.goldServiceCountDown = null;
    target.tvLiucheng = null;
    target.tvFeiyong = null;
    target.tvGonglue = null;
    target.ivCloseLiucheng = null;
    target.ivCloseFeiyong = null;
    target.ivCloseGonglue = null;

    // Each anonymous listener captures the activity, so it is removed from its view before the
    // binding drops its own reference to that view.
    tvLiuchengView.setOnClickListener(null);
    tvLiuchengView = null;
    tvFeiyongView.setOnClickListener(null);
    tvFeiyongView = null;
    tvGonglueView.setOnClickListener(null);
    tvGonglueView = null;
    ivCloseLiuchengView.setOnClickListener(null);
    ivCloseLiuchengView = null;
    ivCloseFeiyongView.setOnClickListener(null);
    ivCloseFeiyongView = null;
    ivCloseGonglueView.setOnClickListener(null);
    ivCloseGonglueView = null;
    giftView.setOnClickListener(null);
    giftView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    changeWxView.setOnClickListener(null);
    changeWxView = null;
    smsView.setOnClickListener(null);
    smsView = null;
    tipsView.setOnClickListener(null);
    tipsView = null;
    inviteView.setOnClickListener(null);
    inviteView = null;
  }
}
