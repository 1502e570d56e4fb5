/*
 * Connects the three view fields of the picture-grid row holder to views found by id in one row,
 * and clears them in unbind. Each lookup throws with the quoted field description if the id is
 * missing or its view has another class.
 */
package com.garbenor.kuaiji.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.widget.AsyncImageView;

public class AdapterBeautifulPic$ViewHolder_ViewBinding implements Unbinder {
  private AdapterBeautifulPic.ViewHolder target;

  public AdapterBeautifulPic$ViewHolder_ViewBinding(AdapterBeautifulPic.ViewHolder target,
      View source) {
    this.target = target;

    target.itemPic = Utils.findRequiredViewAsType(source, R.id.item_pic, "field 'itemPic'", AsyncImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterBeautifulPic.ViewHolder target = this.target;
    // unbind works once; after it target is null and a further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemPic = null;
    target.title = null;
    target.tvCount = null;
  }
}
