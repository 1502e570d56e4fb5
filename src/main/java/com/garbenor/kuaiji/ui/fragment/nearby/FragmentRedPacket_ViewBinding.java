/*
 * Butter Knife binding for FragmentRedPacket: the constructor finds the rain view, the two text
 * buttons and the notice view and assigns them to the fragment's fields. It also attaches a
 * debouncing click listener to seven views, all of which call onViewClick. The clickable views are
 * kept in this object's own fields, so unbind can detach their listeners after clearing the
 * fragment's fields. Each lookup uses a required-view helper whose description string names the
 * field and method, for use when the id is absent.
 */
package com.garbenor.kuaiji.ui.fragment.nearby;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.widget.redpacketani.RedPacketsSurfaceVew;
import com.garbenor.kuaiji.common.widget.vertical_scroll_textview.AutoVerticalScrollTextView;

public class FragmentRedPacket_ViewBinding implements Unbinder {
  private FragmentRedPacket target;

  /**
   * Private references to each clickable view; iv_1 to iv_5 have no field in the fragment, so
   * these are their only references for unbind.
   */
  private View tvInterestMatchView;

  private View tvZhaorenView;

  private View ivOneView;

  private View ivTwoView;

  private View ivThreeView;

  private View ivFourView;

  private View ivFiveView;

  public FragmentRedPacket_ViewBinding(final FragmentRedPacket target, View source) {
    this.target = target;

    // One local is reused for each clickable view: it is found once, cast into the fragment field
    // where there is one, saved here, and then given its listener.
    View view;
    target.redPacketRainView = Utils.findRequiredViewAsType(source, R.id.redPacketRainView, "field 'redPacketRainView'", RedPacketsSurfaceVew.class);
    view = Utils.findRequiredView(source, R.id.tv_interest_match, "field 'tvInterestMatch' and method 'onViewClick'");
    target.tvInterestMatch = Utils.castView(view, R.id.tv_interest_match, "field 'tvInterestMatch'", TextView.class);
    tvInterestMatchView = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a double tap does
    // not start two requests or dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhaoren, "field 'tvZhaoren' and method 'onViewClick'");
    target.tvZhaoren = Utils.castView(view, R.id.tv_zhaoren, "field 'tvZhaoren'", TextView.class);
    tvZhaorenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.redpacketTips = Utils.findRequiredViewAsType(source, R.id.redpacket_tips, "field 'redpacketTips'", AutoVerticalScrollTextView.class);
    // iv_1 to iv_5 are bound for clicks only, so the description names just the method.
    view = Utils.findRequiredView(source, R.id.iv_1, "method 'onViewClick'");
    ivOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_2, "method 'onViewClick'");
    ivTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_3, "method 'onViewClick'");
    ivThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_4, "method 'onViewClick'");
    ivFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_5, "method 'onViewClick'");
    ivFiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FragmentRedPacket target = this.target;
    // A repeated unbind throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.redPacketRainView = null;
    target.tvInterestMatch = null;
    target.tvZhaoren = null;
    target.redpacketTips = null;

    // The listeners are set to null so the views stop holding the anonymous listeners, which
    // reference the fragment through target.
    tvInterestMatchView.setOnClickListener(null);
    tvInterestMatchView = null;
    tvZhaorenView.setOnClickListener(null);
    tvZhaorenView = null;
    ivOneView.setOnClickListener(null);
    ivOneView = null;
    ivTwoView.setOnClickListener(null);
    ivTwoView = null;
    ivThreeView.setOnClickListener(null);
    ivThreeView = null;
    ivFourView.setOnClickListener(null);
    ivFourView = null;
    ivFiveView.setOnClickListener(null);
    ivFiveView = null;
  }
}
