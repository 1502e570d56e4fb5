/*
 * Butter Knife binding for the preview activity: it looks up the pager and back button, assigns
 * them to the activity's fields and sends back-button clicks to onViewClicked. unbind undoes all
 * of this and may run only once.
 */
package com.garbenor.kuaiji.ui.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.widget.BigPhotoViewPager;

public class MessengerBottleImagePreviewActivity_ViewBinding implements Unbinder {

    private MessengerBottleImagePreviewActivity target;

    private View viewBtnBack;

    public MessengerBottleImagePreviewActivity_ViewBinding(MessengerBottleImagePreviewActivity target) {
        // With no explicit root, views are looked up from the window's decor view, so the layout
        // must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public MessengerBottleImagePreviewActivity_ViewBinding(final MessengerBottleImagePreviewActivity target, View source) {

        this.target = target;

        View view;
        // The findRequired helpers throw if the id is missing or the view has the wrong type,
        // naming the field in the message.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", BigPhotoViewPager.class);
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
        viewBtnBack = view;
        // The debouncing listener drops clicks that arrive too close together, so a rapid double
        // tap does not finish the activity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        MessengerBottleImagePreviewActivity target = this.target;
        // target is cleared first, so a second call to unbind throws instead of touching views
        // that are already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.btnBack = null;

        viewBtnBack.setOnClickListener(null);
        viewBtnBack = null;
    }
}
