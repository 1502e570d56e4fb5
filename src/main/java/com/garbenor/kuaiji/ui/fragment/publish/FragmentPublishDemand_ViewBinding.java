/*
 * Binds the demand fragment's views and sends clicks on tv_expand, tv_submit and relativeLayout to
 * its single onViewClicked handler, which tells them apart by view id. The constructor keeps each
 * clickable view so that unbind can detach its listener. Unbind clears all six fields and may run
 * only once.
 */
package com.garbenor.kuaiji.ui.fragment.publish;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.garbenor.kuaiji.R;

public class FragmentPublishDemand_ViewBinding implements Unbinder {
  private FragmentPublishDemand target;

  private View tvExpandView;

  private View tvSubmitView;

  private View relativeLayoutView;

  @UiThread
  public FragmentPublishDemand_ViewBinding(final FragmentPublishDemand target, View source) {
    this.target = target;

    View view;
    // This view is both a field and a click target. It is found once, then cast into the field
    // with castView.
    view = Utils.findRequiredView(source, R.id.tv_expand, "field 'tvExpand' and method 'onViewClicked'");
    target.tvExpand = Utils.castView(view, R.id.tv_expand, "field 'tvExpand'", TextView.class);
    tvExpandView = view;
    // DebouncingOnClickListener drops rapid repeat clicks across bound views before onViewClicked
    // sees them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvExpandContent = Utils.findRequiredViewAsType(source, R.id.tv_expand_content, "field 'tvExpandContent'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvContentLimit = Utils.findRequiredViewAsType(source, R.id.tv_content_limit, "field 'tvContentLimit'", TextView.class);
    target.reportPic = Utils.findRequiredViewAsType(source, R.id.report_pic, "field 'reportPic'", BGASortableNinePhotoLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvBindFinish' and method 'onViewClicked'");
    // The field name differs from the id: tv_submit is bound to tvBindFinish, the button whose
    // look the fragment toggles.
    target.tvBindFinish = Utils.castView(view, R.id.tv_submit, "field 'tvBindFinish'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // relativeLayout has no field on the fragment. It is kept here only so that its listener can
    // be removed in unbind.
    view = Utils.findRequiredView(source, R.id.relativeLayout, "method 'onViewClicked'");
    relativeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FragmentPublishDemand target = this.target;
    // Calling unbind a second time throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvExpand = null;
    target.tvExpandContent = null;
    target.etContent = null;
    target.tvContentLimit = null;
    target.reportPic = null;
    target.tvBindFinish = null;

    // Listeners are detached so that the views no longer reference the fragment through their
    // click handlers.
    tvExpandView.setOnClickListener(null);
    tvExpandView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    relativeLayoutView.setOnClickListener(null);
    relativeLayoutView = null;
  }
}
