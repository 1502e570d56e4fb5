/*
 * Wraps a dialog around one layout and offers setters that change the dialog's window and return
 * the dialog, so calls can be chained. The size setters read the window's current attributes and
 * change only width or height, so the other dimension keeps its value. Click wiring looks up views
 * in the layout set by the constructor and skips ids that are not in it. Listeners receive the
 * dialog itself, so they can dismiss it.
 */
package com.garbenor.kuaiji.common.dialogutil;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.garbenor.kuaiji.R;

/**
 * Dialog built from one layout, set up through a chain: mask, size ratios, gravity, animation,
 * background colour and click listeners on views of the layout.
 */
public class LDialog extends Dialog {

    public interface DialogOnClickListener {
        void onClick(View view, LDialog dialog);
    }

    public LDialog(Context context, int layoutRes) {
        super(context, R.style.LDialogStyle);
        // Setting the content here lets getView and setOnClickListener find the layout's views
        // straight after construction.
        setContentView(layoutRes);
    }

    public LDialog with() {
        return this;
    }

    public <T extends View> T getView(int id) {
        return findViewById(id);
    }

    @Override
    public void setCancelable(boolean flag) {
        super.setCancelable(flag);
        // One flag controls both cancelling with the back key and cancelling by a touch outside
        // the dialog.
        setCanceledOnTouchOutside(flag);
    }

    /**
     * How dark the area around the dialog gets, 0 (clear) to 1 (black).
     */
    public LDialog setMaskValue(float value) {
        Window window = getWindow();
        // The dim amount takes effect only while FLAG_DIM_BEHIND is set, so the flag is added
        // first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setDimAmount(value);
        return this;
    }

    /**
     * Height as a share of the screen height.
     */
    public LDialog setHeightRatio(double ratio) {
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The cast truncates, e.g. heightPixels 1920 and ratio 0.55 give 1056.
        lp.height = (int) (dm.heightPixels * ratio);
        // The changed params apply only once they are written back to the window.
        window.setAttributes(lp);
        return this;
    }

    /**
     * Width as a share of the screen width.
     */
    public LDialog setWidthRatio(double ratio) {
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (dm.widthPixels * ratio);
        window.setAttributes(lp);
        return this;
    }

    public LDialog setGravity(int gravity) {
        getWindow().setGravity(gravity);
        return this;
    }

    public LDialog setAnimationsStyle(int style) {
        getWindow().setWindowAnimations(style);
        return this;
    }

    public LDialog setBgColor(int color) {
        getWindow().setBackgroundDrawable(new ColorDrawable(color));
        return this;
    }

    /**
     * Sends clicks on the views with the given ids to the listener, together with this dialog.
     */
    public LDialog setOnClickListener(final DialogOnClickListener listener, int... ids) {
        for (int id : ids) {
            View view = findViewById(id);
            if (view != null) {
                // The lambda passes LDialog.this, so the listener can dismiss the dialog that owns
                // the clicked view.
                view.setOnClickListener(v -> listener.onClick(v, LDialog.this));
            }
        }
        return this;
    }
}
