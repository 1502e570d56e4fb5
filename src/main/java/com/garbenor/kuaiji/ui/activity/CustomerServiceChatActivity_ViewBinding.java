/*
 * Connects CustomerServiceChatActivity's fields to its layout and routes its clicks. Sixteen
 * activity fields are filled from a root view. Six clickable views get debounced listeners that
 * all call the activity's viewClick; five of them are also fields, and the sixth is the back
 * button. Unbind later clears the fields and detaches those six listeners. The binding holds its
 * own reference to each clicked view because the back button has no activity field and unbind
 * needs every one of those views to remove its listener.
 */
package com.garbenor.kuaiji.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dongtu.store.widget.DTStoreEditView;
import com.dongtu.store.widget.DTStoreKeyboard;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.widget.AsyncImageView;
import com.garbenor.kuaiji.common.widget.voice.RecordButton;

public class CustomerServiceChatActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value afterwards means the binding is already spent.
   */
  private CustomerServiceChatActivity target;

  private View avatarView;

  private View btnSendImageView;

  private View userInfoView;

  private View btnSendFaceView;

  private View avatarServicerView;

  private View btnBackView;

  /**
   * Uses the window's decor view as the root, so this must run after the activity's content view
   * is set, or the first required lookup throws.
   */
  public CustomerServiceChatActivity_ViewBinding(CustomerServiceChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CustomerServiceChatActivity_ViewBinding(final CustomerServiceChatActivity target,
      View source) {
    this.target = target;

    View view;
    // Looked up untyped and then cast because this view is both the avatar field and a viewClick
    // source; castView fails if it is not an AsyncImageView.
    view = Utils.findRequiredView(source, R.id.avatar, "field 'avatar' and method 'viewClick'");
    target.avatar = Utils.castView(view, R.id.avatar, "field 'avatar'", AsyncImageView.class);
    avatarView = view;
    // Debounced: a click that arrives while an earlier debounced click is still being handled is
    // dropped; otherwise the view goes to viewClick, which has to tell avatar, the two send
    // buttons, user info, the servicer avatar and back apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.tvLover = Utils.findRequiredViewAsType(source, R.id.tv_lover, "field 'tvLover'", TextView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", DTStoreEditView.class);
    // The field name differs from the id it is read from: DTkeyboard holds the view with id
    // chat_msg_input_box, which is checked to be a DTStoreKeyboard.
    target.DTkeyboard = Utils.findRequiredViewAsType(source, R.id.chat_msg_input_box, "field 'DTkeyboard'", DTStoreKeyboard.class);
    target.rlInput = Utils.findRequiredViewAsType(source, R.id.rl_input, "field 'rlInput'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_send_image, "field 'btnSendImage' and method 'viewClick'");
    target.btnSendImage = Utils.castView(view, R.id.btn_send_image, "field 'btnSendImage'", Button.class);
    btnSendImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rl_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.user_info, "field 'userInfo' and method 'viewClick'");
    target.userInfo = Utils.castView(view, R.id.user_info, "field 'userInfo'", TextView.class);
    userInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send_face, "field 'btnSendFace' and method 'viewClick'");
    target.btnSendFace = Utils.castView(view, R.id.btn_send_face, "field 'btnSendFace'", Button.class);
    btnSendFaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.nicknameServicer = Utils.findRequiredViewAsType(source, R.id.nickname_servicer, "field 'nicknameServicer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.avatar_servicer, "field 'avatarServicer' and method 'viewClick'");
    target.avatarServicer = Utils.castView(view, R.id.avatar_servicer, "field 'avatarServicer'", AsyncImageView.class);
    avatarServicerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.recordButton = Utils.findRequiredViewAsType(source, R.id.btnVoice, "field 'recordButton'", RecordButton.class);
    target.ivInputMode = Utils.findRequiredViewAsType(source, R.id.iv_input_mode, "field 'ivInputMode'", ImageView.class);
    // Bound without a type check, so mMainContainer is just a View and any view with this id is
    // accepted.
    target.mMainContainer = Utils.findRequiredView(source, R.id.main_container, "field 'mMainContainer'");
    // The back button only has a handler, so btnBackView is the only reference to it that unbind
    // can use.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'viewClick'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CustomerServiceChatActivity target = this.target;
    // Throws on a second call because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.nickname = null;
    target.tvLover = null;
    target.etInput = null;
    target.DTkeyboard = null;
    target.rlInput = null;
    target.btnSendImage = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.userInfo = null;
    target.btnSendFace = null;
    target.nicknameServicer = null;
    target.avatarServicer = null;
    target.recordButton = null;
    target.ivInputMode = null;
    target.mMainContainer = null;

    // Removing each listener drops the anonymous class that captures the activity; the binding
    // then drops its own reference to the view.
    avatarView.setOnClickListener(null);
    avatarView = null;
    btnSendImageView.setOnClickListener(null);
    btnSendImageView = null;
    userInfoView.setOnClickListener(null);
    userInfoView = null;
    btnSendFaceView.setOnClickListener(null);
    btnSendFaceView = null;
    avatarServicerView.setOnClickListener(null);
    avatarServicerView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
