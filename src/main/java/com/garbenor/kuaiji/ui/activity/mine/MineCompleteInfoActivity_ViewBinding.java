/*
 * Connects MineCompleteInfoActivity to its layout: it finds each view by id, stores it in the
 * activity's field, and routes clicks on the profession, education, next and back views to
 * onViewClicked. unbind reverses this by clearing the fields and removing the listeners. A missing
 * or wrongly typed view makes the lookup fail with the quoted field or method name in its message.
 */
package com.garbenor.kuaiji.ui.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.garbenor.kuaiji.R;

public class MineCompleteInfoActivity_ViewBinding implements Unbinder {
    private MineCompleteInfoActivity target;

    /**
     * Held so unbind can detach the click listeners from these views.
     */
    private View tvProfessionView;
    private View tvXueliView;
    private View btnNextView;
    private View ivBackView;

    public MineCompleteInfoActivity_ViewBinding(MineCompleteInfoActivity target) {
        // Looks up views from the window's decor view, so the layout must already be set on the
        // window.
        this(target, target.getWindow().getDecorView());
    }

    public MineCompleteInfoActivity_ViewBinding(final MineCompleteInfoActivity target, View source) {
        this.target = target;

        target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
        target.rbSexBoy = Utils.findRequiredViewAsType(source, R.id.rb_sex_boy, "field 'rbSexBoy'", RadioButton.class);
        target.rbSexGirl = Utils.findRequiredViewAsType(source, R.id.rb_sex_girl, "field 'rbSexGirl'", RadioButton.class);

        View view;

        view = Utils.findRequiredView(source, R.id.tv_profession, "field 'tvProfession' and method 'onViewClicked'");
        target.tvProfession = Utils.castView(view, R.id.tv_profession, "field 'tvProfession'", TextView.class);
        tvProfessionView = view;
        // The debouncing listener drops a repeat click that arrives before the previous one has
        // been handled, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.tvXueliTitle = Utils.findRequiredViewAsType(source, R.id.tv_xueli_title, "field 'tvXueliTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_xueli, "field 'tvXueli' and method 'onViewClicked'");
        target.tvXueli = Utils.castView(view, R.id.tv_xueli, "field 'tvXueli'", TextView.class);
        tvXueliView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.completeInfoLabel = Utils.findRequiredViewAsType(source, R.id.complete_info_label, "field 'completeInfoLabel'", TextView.class);
        target.clGirlPic = Utils.findRequiredViewAsType(source, R.id.cl_girl_pic, "field 'clGirlPic'", ConstraintLayout.class);
        target.mPhotosSnpl = Utils.findRequiredViewAsType(source, R.id.personal_pic, "field 'mPhotosSnpl'", BGASortableNinePhotoLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
        btnNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back view gets a click handler but no field in the activity.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MineCompleteInfoActivity target = this.target;
        // A second unbind call throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etNickname = null;
        target.rbSexBoy = null;
        target.rbSexGirl = null;
        target.tvProfession = null;
        target.tvXueliTitle = null;
        target.tvXueli = null;
        target.completeInfoLabel = null;
        target.clGirlPic = null;
        target.mPhotosSnpl = null;
        target.btnNext = null;

        // Removing the listeners stops the views from keeping the activity reachable after unbind.
        tvProfessionView.setOnClickListener(null);
        tvProfessionView = null;
        tvXueliView.setOnClickListener(null);
        tvXueliView = null;
        btnNextView.setOnClickListener(null);
        btnNextView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
