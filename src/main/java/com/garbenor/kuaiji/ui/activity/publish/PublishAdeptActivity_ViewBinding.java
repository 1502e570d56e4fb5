/*
 * Connects PublishAdeptActivity to its layout. The constructor finds each required view by id and
 * stores it in the activity's fields. Clickable views get a DebouncingOnClickListener that
 * forwards to onViewClicked, and the binding keeps its own references to them. That lets unbind
 * detach every listener and clear every field, after which the binding cannot be used again.
 */
package com.garbenor.kuaiji.ui.activity.publish;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.garbenor.kuaiji.R;

public class PublishAdeptActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null marks the binding as already released.
     */
    private PublishAdeptActivity target;

    /**
     * Click views are kept here apart from the activity fields, because iv_back and iv_adept have
     * no field of their own and unbind must reach every one to remove its listener.
     */
    private View ivBackView;

    private View ivAdeptView;

    private View clGiftView;

    private View clDateView;

    private View tvAdeptContentView;

    private View clContentView;

    private View tvSubmitView;

    @UiThread
    public PublishAdeptActivity_ViewBinding(PublishAdeptActivity target) {
        // Uses the window's decor view as the search root, so every id must be present in the
        // activity's content view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PublishAdeptActivity_ViewBinding(final PublishAdeptActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        // Views that are both a field and a click target are found once, cast for the field,
        // remembered for unbind, then wired to onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_adept_content, "field 'tvAdeptContent' and method 'onViewClicked'");
        target.tvAdeptContent = Utils.castView(view, R.id.tv_adept_content, "field 'tvAdeptContent'", TextView.class);
        tvAdeptContentView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double
        // tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_content, "field 'clContent' and method 'onViewClicked'");
        target.clContent = Utils.castView(view, R.id.cl_content, "field 'clContent'", ConstraintLayout.class);
        clContentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_gift, "field 'clGift' and method 'onViewClicked'");
        target.clGift = Utils.castView(view, R.id.cl_gift, "field 'clGift'", ConstraintLayout.class);
        clGiftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_date, "field 'clDate' and method 'onViewClicked'");
        target.clDate = Utils.castView(view, R.id.cl_date, "field 'clDate'", ConstraintLayout.class);
        clDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvAdept = Utils.findRequiredViewAsType(source, R.id.tv_adept, "field 'tvAdept'", TextView.class);
        target.tvDateContent = Utils.findRequiredViewAsType(source, R.id.tv_date_content, "field 'tvDateContent'", TextView.class);
        target.tvGiftContent = Utils.findRequiredViewAsType(source, R.id.tv_gift_content, "field 'tvGiftContent'", TextView.class);
        target.tvGift = Utils.findRequiredViewAsType(source, R.id.tv_gift, "field 'tvGift'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        tvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mPhotosSnpl = Utils.findRequiredViewAsType(source, R.id.personal_pic, "field 'mPhotosSnpl'", BGASortableNinePhotoLayout.class);
        // iv_back and iv_adept are click targets only; no activity field receives them.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_adept, "method 'onViewClicked'");
        ivAdeptView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PublishAdeptActivity target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the rest makes any later call fail the check above.
        this.target = null;

        target.tvTopTitle = null;
        target.tvAdeptContent = null;
        target.clContent = null;
        target.clGift = null;
        target.clDate = null;
        target.tvAdept = null;
        target.tvDateContent = null;
        target.tvGiftContent = null;
        target.tvGift = null;
        target.tvSubmit = null;
        target.mPhotosSnpl = null;

        // Listeners are removed before the references are dropped, so the views no longer hold
        // listeners that capture the activity.
        tvAdeptContentView.setOnClickListener(null);
        tvAdeptContentView = null;
        clContentView.setOnClickListener(null);
        clContentView = null;
        clGiftView.setOnClickListener(null);
        clGiftView = null;
        clDateView.setOnClickListener(null);
        clDateView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivAdeptView.setOnClickListener(null);
        ivAdeptView = null;
    }
}
