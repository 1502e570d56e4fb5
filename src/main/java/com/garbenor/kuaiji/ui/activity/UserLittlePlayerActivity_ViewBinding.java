/*
 * Binds UserLittlePlayerActivity's views by looking up the list player view and the back ImageView
 * by id under a root and assigning them to the activity. Back clicks go through a
 * DebouncingOnClickListener to onViewClicked, which ignores the clicked view. unbind clears both
 * fields and the listener.
 */
package com.garbenor.kuaiji.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.widget.UserAliyunListPlayerView;

public class UserLittlePlayerActivity_ViewBinding implements Unbinder {
  private UserLittlePlayerActivity target;

  private View ivBackView;

  @UiThread
  public UserLittlePlayerActivity_ViewBinding(UserLittlePlayerActivity target) {
    // Defaults the root to the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserLittlePlayerActivity_ViewBinding(final UserLittlePlayerActivity target,
      View source) {
    this.target = target;

    View view;
    target.mListPlayerView = Utils.findRequiredViewAsType(source, R.id.list_player_view, "field 'mListPlayerView'", UserAliyunListPlayerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserLittlePlayerActivity target = this.target;
    // Calling unbind a second time throws because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListPlayerView = null;
    target.ivBack = null;

    // Removing the listener drops the back view's path to the activity through the click handler.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
