/*
 * Wraps a Dialog built with the given theme and the inflated layout; showBottomView sets up the
 * window on every call before showing it.
 */
package com.garbenor.kuaiji.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * A sheet shown at the bottom of the screen over the full width, made from a layout and a dialog
 * theme (the theme gives its animation).
 */
public class BottomView {
    private final Dialog mDialog;
    private final View mView;

    public BottomView(Context context, int style, int layout) {
        mDialog = new Dialog(context, style);
        // Inflated without a parent, so the window attributes set in showBottomView decide the
        // sheet's size.
        mView = LayoutInflater.from(context).inflate(layout, null);
        mDialog.setContentView(mView);
    }

    public View getView() {
        return mView;
    }

    /**
     * @param canceledOnTouchOutside whether a tap outside the sheet closes it
     */
    public void showBottomView(boolean canceledOnTouchOutside) {
        Window window = mDialog.getWindow();
        // A transparent window background lets the layout's own background and shape show through.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Full width, and only as tall as the layout needs.
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        mDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        mDialog.show();
    }
}
