/*
 * Looks up the session fragment's views in its root, stores them in the fragment's fields, and
 * hooks six views to onViewClicked. The six clicked views are also kept here, because unbind must
 * remove their listeners. Unbind clears the fields first, then sets each listener to null and
 * drops the view. Construction needs every id to be present, and unbind can run only once.
 */
package com.garbenor.kuaiji.ui.fragment.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.widget.LoadingLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;

/**
 * Binds the fields of FragmentChatNormalMessageSession and sends the taps of its six click views
 * to onViewClicked.
 */
public class FragmentChatNormalMessageSession_ViewBinding implements Unbinder {
  private FragmentChatNormalMessageSession target;
  /**
   * Kept only so unbind can remove its listener; the fragment holds the same view as
   * ivCloseNotificationTip.
   */
  private View ivCloseNotificationTipView;
  private View tvToTurnOnView;
  private View tvMatchView;
  private View tvOnlineView;
  private View tvFreshView;
  private View tvNearbyHelloView;

  public FragmentChatNormalMessageSession_ViewBinding(final FragmentChatNormalMessageSession target, View source) {
    this.target = target;

    // Reused for each clickable lookup: the view is found once, cast into the fragment field,
    // stored here, then given a listener.
    View view;
    target.conversationLayout = Utils.findRequiredViewAsType(source, R.id.conversation_layout, "field 'conversationLayout'", ConversationLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_close_notification_tip, "field 'ivCloseNotificationTip' and method 'onViewClicked'");
    // castView checks the type of the view already found, so a mismatch fails here with the field
    // name in the message.
    target.ivCloseNotificationTip = Utils.castView(view, R.id.iv_close_notification_tip, "field 'ivCloseNotificationTip'", ImageView.class);
    ivCloseNotificationTipView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly; all six views
    // share one handler and pass it the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutNotificationTurnOn = Utils.findRequiredViewAsType(source, R.id.notification_turn_on, "field 'layoutNotificationTurnOn'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_to_turn_on, "field 'tvToTurnOn' and method 'onViewClicked'");
    target.tvToTurnOn = Utils.castView(view, R.id.tv_to_turn_on, "field 'tvToTurnOn'", TextView.class);
    tvToTurnOnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_match, "field 'tvMatch' and method 'onViewClicked'");
    target.tvMatch = Utils.castView(view, R.id.tv_match, "field 'tvMatch'", TextView.class);
    tvMatchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_online, "field 'tvOnline' and method 'onViewClicked'");
    target.tvOnline = Utils.castView(view, R.id.tv_online, "field 'tvOnline'", TextView.class);
    tvOnlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fresh, "field 'tvFresh' and method 'onViewClicked'");
    // Cast to ImageView, so the view with id tv_fresh must be an ImageView in the layout.
    target.tvFresh = Utils.castView(view, R.id.tv_fresh, "field 'tvFresh'", ImageView.class);
    tvFreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    // tv_nearby_hello has no field in the fragment; only its click is bound, and this binding
    // holds the only reference to it.
    view = Utils.findRequiredView(source, R.id.tv_nearby_hello, "method 'onViewClicked'");
    tvNearbyHelloView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FragmentChatNormalMessageSession target = this.target;
    // The first unbind clears target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are set to null so the fragment no longer holds views from its old layout.
    target.conversationLayout = null;
    target.ivCloseNotificationTip = null;
    target.layoutNotificationTurnOn = null;
    target.tvToTurnOn = null;
    target.tvMatch = null;
    target.tips = null;
    target.tvOnline = null;
    target.tvFresh = null;
    target.recyclerView = null;
    target.loadingLayout = null;

    // Each anonymous listener holds target, so the listeners are removed before the views are
    // dropped.
    ivCloseNotificationTipView.setOnClickListener(null);
    ivCloseNotificationTipView = null;
    tvToTurnOnView.setOnClickListener(null);
    tvToTurnOnView = null;
    tvMatchView.setOnClickListener(null);
    tvMatchView = null;
    tvOnlineView.setOnClickListener(null);
    tvOnlineView = null;
    tvFreshView.setOnClickListener(null);
    tvFreshView = null;
    tvNearbyHelloView.setOnClickListener(null);
    tvNearbyHelloView = null;
  }
}
