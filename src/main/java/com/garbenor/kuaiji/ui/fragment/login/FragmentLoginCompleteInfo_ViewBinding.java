/*
 * Binds FragmentLoginCompleteInfo's view fields to the inflated layout with ButterKnife's helpers,
 * and routes clicks on the next button to onViewClicked. Each lookup throws if its id is missing,
 * so the layout must hold all four views. unbind clears the fields and the click listener, and may
 * run only once.
 */
package com.garbenor.kuaiji.ui.fragment.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbenor.kuaiji.R;

public class FragmentLoginCompleteInfo_ViewBinding implements Unbinder {
  private FragmentLoginCompleteInfo target;

  private View ivNextView;

  public FragmentLoginCompleteInfo_ViewBinding(final FragmentLoginCompleteInfo target,
      View source) {
    this.target = target;

    View view;
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
    target.rbSexBoy = Utils.findRequiredViewAsType(source, R.id.rb_sex_boy, "field 'rbSexBoy'", RadioButton.class);
    target.rbSexGirl = Utils.findRequiredViewAsType(source, R.id.rb_sex_girl, "field 'rbSexGirl'", RadioButton.class);
    // The next button is kept in its own field so unbind can remove the listener; the debouncing
    // listener drops a rapid repeat click.
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'ivNext' and method 'onViewClicked'");
    target.ivNext = Utils.castView(view, R.id.iv_next, "field 'ivNext'", ImageView.class);
    ivNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FragmentLoginCompleteInfo target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNickname = null;
    target.rbSexBoy = null;
    target.rbSexGirl = null;
    target.ivNext = null;

    ivNextView.setOnClickListener(null);
    ivNextView = null;
  }
}
