/*
 * Wires the first guide page to its activity. It fills tv1, tv2, seven content TextViews, seven
 * CheckBoxes and tvNext from the given view tree. It then attaches a debounced listener to each id
 * in CLICK_IDS that forwards the tapped view to onViewClick. unbind reverses both steps and throws
 * if called again.
 */
package com.garbenor.kuaiji.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbenor.kuaiji.R;

/**
 * Binds the first guide page's rows, boxes and tv_next; taps on all of them go to onViewClick(View).
 */
public class NewUserGuideActivity_ViewBinding implements Unbinder {
    /**
     * 15 ids: the seven content texts, tv_next and the seven boxes. Because they share
     * onViewClick, it has to branch on the view id. tv_1 and tv_2 are bound as fields but take no
     * taps.
     */
    private static final int[] CLICK_IDS = {R.id.content_1, R.id.content_2, R.id.content_3, R.id.content_4,
            R.id.content_5, R.id.content_6, R.id.content_7, R.id.tv_next, R.id.cb_1, R.id.cb_2, R.id.cb_3,
            R.id.cb_4, R.id.cb_5, R.id.cb_6, R.id.cb_7};
    private NewUserGuideActivity target;

    /**
     * Indexed like CLICK_IDS, so the view found for CLICK_IDS[i] is the one whose listener unbind
     * clears at index i.
     */
    private final View[] clickViews = new View[CLICK_IDS.length];

    public NewUserGuideActivity_ViewBinding(NewUserGuideActivity target) {
        // Binds against the window's decor view, which contains these ids only after the
        // activity's content view is set.
        this(target, target.getWindow().getDecorView());
    }

    public NewUserGuideActivity_ViewBinding(final NewUserGuideActivity target, View source) {
        this.target = target;

        // Each lookup fails at once with an IllegalStateException naming the field if the layout
        // lacks the id or the view is of another class.
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
        target.content1 = Utils.findRequiredViewAsType(source, R.id.content_1, "field 'content1'", TextView.class);
        target.content2 = Utils.findRequiredViewAsType(source, R.id.content_2, "field 'content2'", TextView.class);
        target.content3 = Utils.findRequiredViewAsType(source, R.id.content_3, "field 'content3'", TextView.class);
        target.content4 = Utils.findRequiredViewAsType(source, R.id.content_4, "field 'content4'", TextView.class);
        target.content5 = Utils.findRequiredViewAsType(source, R.id.content_5, "field 'content5'", TextView.class);
        target.content6 = Utils.findRequiredViewAsType(source, R.id.content_6, "field 'content6'", TextView.class);
        target.content7 = Utils.findRequiredViewAsType(source, R.id.content_7, "field 'content7'", TextView.class);
        target.cb1 = Utils.findRequiredViewAsType(source, R.id.cb_1, "field 'cb1'", CheckBox.class);
        target.cb2 = Utils.findRequiredViewAsType(source, R.id.cb_2, "field 'cb2'", CheckBox.class);
        target.cb3 = Utils.findRequiredViewAsType(source, R.id.cb_3, "field 'cb3'", CheckBox.class);
        target.cb4 = Utils.findRequiredViewAsType(source, R.id.cb_4, "field 'cb4'", CheckBox.class);
        target.cb5 = Utils.findRequiredViewAsType(source, R.id.cb_5, "field 'cb5'", CheckBox.class);
        target.cb6 = Utils.findRequiredViewAsType(source, R.id.cb_6, "field 'cb6'", CheckBox.class);
        target.cb7 = Utils.findRequiredViewAsType(source, R.id.cb_7, "field 'cb7'", CheckBox.class);
        target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
        for (int i = 0; i < CLICK_IDS.length; i++) {
            // content_1 to content_7 and cb_1 to cb_7 were already fetched as fields. Here the
            // same ids are fetched again only to attach listeners.
            clickViews[i] = Utils.findRequiredView(source, CLICK_IDS[i], "method 'onViewClick'");
            clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClick(p0);
                }
            });
        }
    }

    @Override
    public void unbind() {
        NewUserGuideActivity target = this.target;
        // Only one unbind is allowed per instance; the nulled target makes a repeat call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv1 = null;
        target.tv2 = null;
        target.content1 = null;
        target.content2 = null;
        target.content3 = null;
        target.content4 = null;
        target.content5 = null;
        target.content6 = null;
        target.content7 = null;
        target.cb1 = null;
        target.cb2 = null;
        target.cb3 = null;
        target.cb4 = null;
        target.cb5 = null;
        target.cb6 = null;
        target.cb7 = null;
        target.tvNext = null;

        // Each listener holds the activity, so leaving one attached would keep the activity
        // reachable from its view after unbinding.
        for (int i = 0; i < clickViews.length; i++) {
            clickViews[i].setOnClickListener(null);
            clickViews[i] = null;
        }
    }
}
