/*
 * Binds the activity's views by id and sends clicks on the back, upload, cancel and select-local
 * views to onViewClick through debouncing listeners. A missing required view fails with the field
 * name in its message. unbind clears the fields and listeners and may run only once; a second call
 * throws IllegalStateException.
 */
package com.garbenor.kuaiji.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.widget.voice.RecordButtonClick;

public class SoundRecordingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as cleared.
   */
  private SoundRecordingActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View ivUploadView;
  private View ivCancelView;
  private View tvSelectLocalView;
  private View ivBackView;

  public SoundRecordingActivity_ViewBinding(SoundRecordingActivity target) {
    // Searches the whole window from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SoundRecordingActivity_ViewBinding(final SoundRecordingActivity target, View source) {
    this.target = target;

    View view;
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvRecord = Utils.findRequiredViewAsType(source, R.id.tv_record, "field 'tvRecord'", TextView.class);
    target.itemVoice = Utils.findRequiredViewAsType(source, R.id.item_voice, "field 'itemVoice'", TextView.class);
    // The view is found once, then type-checked by castView; it serves as both the field and the
    // click source.
    view = Utils.findRequiredView(source, R.id.iv_upload, "field 'ivUpload' and method 'onViewClick'");
    target.ivUpload = Utils.castView(view, R.id.iv_upload, "field 'ivUpload'", ImageView.class);
    ivUploadView = view;
    // The debouncing listener ignores a click that comes too soon after another, so a double tap
    // does not start two uploads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvUpload = Utils.findRequiredViewAsType(source, R.id.tv_upload, "field 'tvUpload'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel' and method 'onViewClick'");
    target.ivCancel = Utils.castView(view, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    ivCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvRecordingTime = Utils.findRequiredViewAsType(source, R.id.tv_recording_time, "field 'tvRecordingTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSelectLocal, "field 'tvSelectLocal' and method 'onViewClick'");
    target.tvSelectLocal = Utils.castView(view, R.id.tvSelectLocal, "field 'tvSelectLocal'", TextView.class);
    tvSelectLocalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", TextView.class);
    target.recordButton = Utils.findRequiredViewAsType(source, R.id.record_button, "field 'recordButton'", RecordButtonClick.class);
    // The back view has no field, only a click handler.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SoundRecordingActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.tvRecord = null;
    target.itemVoice = null;
    target.ivUpload = null;
    target.tvUpload = null;
    target.ivCancel = null;
    target.tvCancel = null;
    target.tvRecordingTime = null;
    target.tvSelectLocal = null;
    target.comment = null;
    target.recordButton = null;

    // Removing the listeners frees the views from their references to the activity.
    ivUploadView.setOnClickListener(null);
    ivUploadView = null;
    ivCancelView.setOnClickListener(null);
    ivCancelView = null;
    tvSelectLocalView.setOnClickListener(null);
    tvSelectLocalView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
