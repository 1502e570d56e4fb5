/*
 * Finds the eight views of a chat row inside the item view and stores them in the holder's fields:
 * the time header, a text view on each side, the peer countdown bar, the text and image
 * containers, and an image on each side. Both sides are looked up in every row because onBind
 * switches between them by visibility and does not inflate new views. unbind releases every field.
 */
package com.garbenor.kuaiji.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.widget.AsyncImageView;

public class AdapterPrivateChatMessage$ViewHolder_ViewBinding implements Unbinder {
  private AdapterPrivateChatMessage.ViewHolder target;

  public AdapterPrivateChatMessage$ViewHolder_ViewBinding(
      AdapterPrivateChatMessage.ViewHolder target, View source) {
    this.target = target;

    // Every lookup throws if the id is absent or the view has another class, so both the text
    // views and the image views must exist in item_private_chat_list.
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.textContentPeer = Utils.findRequiredViewAsType(source, R.id.text_content_peer, "field 'textContentPeer'", QMUIQQFaceView.class);
    target.countDownPeer = Utils.findRequiredViewAsType(source, R.id.count_down_peer, "field 'countDownPeer'", QMUIProgressBar.class);
    target.textContentMyself = Utils.findRequiredViewAsType(source, R.id.text_content_myself, "field 'textContentMyself'", QMUIQQFaceView.class);
    target.layoutText = Utils.findRequiredViewAsType(source, R.id.layout_text, "field 'layoutText'", RelativeLayout.class);
    target.layoutImage = Utils.findRequiredViewAsType(source, R.id.layout_image, "field 'layoutImage'", RelativeLayout.class);
    target.imagePeer = Utils.findRequiredViewAsType(source, R.id.image_peer, "field 'imagePeer'", AsyncImageView.class);
    target.imageMyself = Utils.findRequiredViewAsType(source, R.id.image_myself, "field 'imageMyself'", AsyncImageView.class);
  }

  @Override
  public void unbind() {
    AdapterPrivateChatMessage.ViewHolder target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time = null;
    target.textContentPeer = null;
    target.countDownPeer = null;
    target.textContentMyself = null;
    target.layoutText = null;
    target.layoutImage = null;
    target.imagePeer = null;
    target.imageMyself = null;
  }
}
