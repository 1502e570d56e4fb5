/*
 * Binds SplashActivity's views by looking up the RecyclerView and the tvGoTo view by id under a
 * root and storing them in the activity's fields. Clicks on tvGoTo go through a
 * DebouncingOnClickListener to onViewClick. unbind reverses all of this and may run only once.
 */
package com.garbenor.kuaiji.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbenor.kuaiji.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View tvGoToView;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvGoTo, "field 'tvGoTo' and method 'onViewClick'");
    target.tvGoTo = Utils.castView(view, R.id.tvGoTo, "field 'tvGoTo'", TextView.class);
    tvGoToView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tvGoTo = null;

    // Removing the listener drops the view's path back to the activity through the click handler.
    tvGoToView.setOnClickListener(null);
    tvGoToView = null;
  }
}
