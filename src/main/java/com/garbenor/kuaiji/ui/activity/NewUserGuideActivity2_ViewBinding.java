/*
 * Wires the second guide page to its activity. The constructor looks up twelve ConstraintLayout
 * rows, twelve CheckBoxes and tv_next in the given view tree and stores them in the activity's
 * fields. It then gives every id in CLICK_IDS a debounced listener that forwards the tapped view
 * to onViewClicked. unbind nulls those fields and detaches the listeners, and it may run only once
 * per instance.
 */
package com.garbenor.kuaiji.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbenor.kuaiji.R;

/**
 * Binds the second guide page's twelve rows and boxes and tv_next; taps on all of them go to
 * onViewClicked(View).
 */
public class NewUserGuideActivity2_ViewBinding implements Unbinder {
    /**
     * 25 ids that all share one handler, so onViewClicked must tell rows, boxes and tv_next apart
     * by getId(). Adding an id here both registers its listener and has unbind detach it.
     */
    private static final int[] CLICK_IDS = {
            R.id.cl1, R.id.cl2, R.id.cl3, R.id.cl4, R.id.cl5, R.id.cl6, R.id.cl7, R.id.cl8,
            R.id.cl9, R.id.cl10, R.id.cl11, R.id.cl12, R.id.tv_next, R.id.cb1, R.id.cb2, R.id.cb3,
            R.id.cb4, R.id.cb5, R.id.cb6, R.id.cb7, R.id.cb8, R.id.cb9, R.id.cb10, R.id.cb11,
            R.id.cb12};
    /**
     * Non-null from construction until unbind, which nulls it and uses that to reject a second
     * call.
     */
    private NewUserGuideActivity2 target;

    /**
     * Slot i holds the view found for CLICK_IDS[i], so unbind removes exactly the listeners the
     * constructor set.
     */
    private final View[] clickViews = new View[CLICK_IDS.length];

    public NewUserGuideActivity2_ViewBinding(NewUserGuideActivity2 target) {
        // Searches the whole window, so the activity's content view must already be set or the
        // required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public NewUserGuideActivity2_ViewBinding(final NewUserGuideActivity2 target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, naming the field, when the id is
        // missing or the view has another class. A layout change that drops or retypes one of
        // these views therefore fails here, at bind time.
        target.cb1 = Utils.findRequiredViewAsType(source, R.id.cb1, "field 'cb1'", CheckBox.class);
        target.cb10 = Utils.findRequiredViewAsType(source, R.id.cb10, "field 'cb10'", CheckBox.class);
        target.cb11 = Utils.findRequiredViewAsType(source, R.id.cb11, "field 'cb11'", CheckBox.class);
        target.cb12 = Utils.findRequiredViewAsType(source, R.id.cb12, "field 'cb12'", CheckBox.class);
        target.cb2 = Utils.findRequiredViewAsType(source, R.id.cb2, "field 'cb2'", CheckBox.class);
        target.cb3 = Utils.findRequiredViewAsType(source, R.id.cb3, "field 'cb3'", CheckBox.class);
        target.cb4 = Utils.findRequiredViewAsType(source, R.id.cb4, "field 'cb4'", CheckBox.class);
        target.cb5 = Utils.findRequiredViewAsType(source, R.id.cb5, "field 'cb5'", CheckBox.class);
        target.cb6 = Utils.findRequiredViewAsType(source, R.id.cb6, "field 'cb6'", CheckBox.class);
        target.cb7 = Utils.findRequiredViewAsType(source, R.id.cb7, "field 'cb7'", CheckBox.class);
        target.cb8 = Utils.findRequiredViewAsType(source, R.id.cb8, "field 'cb8'", CheckBox.class);
        target.cb9 = Utils.findRequiredViewAsType(source, R.id.cb9, "field 'cb9'", CheckBox.class);
        target.cl1 = Utils.findRequiredViewAsType(source, R.id.cl1, "field 'cl1'", ConstraintLayout.class);
        target.cl10 = Utils.findRequiredViewAsType(source, R.id.cl10, "field 'cl10'", ConstraintLayout.class);
        target.cl11 = Utils.findRequiredViewAsType(source, R.id.cl11, "field 'cl11'", ConstraintLayout.class);
        target.cl12 = Utils.findRequiredViewAsType(source, R.id.cl12, "field 'cl12'", ConstraintLayout.class);
        target.cl2 = Utils.findRequiredViewAsType(source, R.id.cl2, "field 'cl2'", ConstraintLayout.class);
        target.cl3 = Utils.findRequiredViewAsType(source, R.id.cl3, "field 'cl3'", ConstraintLayout.class);
        target.cl4 = Utils.findRequiredViewAsType(source, R.id.cl4, "field 'cl4'", ConstraintLayout.class);
        target.cl5 = Utils.findRequiredViewAsType(source, R.id.cl5, "field 'cl5'", ConstraintLayout.class);
        target.cl6 = Utils.findRequiredViewAsType(source, R.id.cl6, "field 'cl6'", ConstraintLayout.class);
        target.cl7 = Utils.findRequiredViewAsType(source, R.id.cl7, "field 'cl7'", ConstraintLayout.class);
        target.cl8 = Utils.findRequiredViewAsType(source, R.id.cl8, "field 'cl8'", ConstraintLayout.class);
        target.cl9 = Utils.findRequiredViewAsType(source, R.id.cl9, "field 'cl9'", ConstraintLayout.class);
        target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
        // The row, box and tv_next ids are looked up a second time here, only to attach listeners,
        // in CLICK_IDS order.
        for (int i = 0; i < CLICK_IDS.length; i++) {
            clickViews[i] = Utils.findRequiredView(source, CLICK_IDS[i], "method 'onViewClicked'");
            // DebouncingOnClickListener ignores a tap that arrives before its re-enable has run on
            // the main thread, so near-simultaneous taps reach onViewClicked once.
            clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
        }
    }

    @Override
    public void unbind() {
        NewUserGuideActivity2 target = this.target;
        // A second unbind throws instead of doing nothing, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cb1 = null;
        target.cb10 = null;
        target.cb11 = null;
        target.cb12 = null;
        target.cb2 = null;
        target.cb3 = null;
        target.cb4 = null;
        target.cb5 = null;
        target.cb6 = null;
        target.cb7 = null;
        target.cb8 = null;
        target.cb9 = null;
        target.cl1 = null;
        target.cl10 = null;
        target.cl11 = null;
        target.cl12 = null;
        target.cl2 = null;
        target.cl3 = null;
        target.cl4 = null;
        target.cl5 = null;
        target.cl6 = null;
        target.cl7 = null;
        target.cl8 = null;
        target.cl9 = null;
        target.tvNext = null;

        // Each listener captures the activity, so detaching it stops the view from keeping the
        // activity reachable after unbinding.
        for (int i = 0; i < clickViews.length; i++) {
            clickViews[i].setOnClickListener(null);
            clickViews[i] = null;
        }
    }
}
