/*
 * Builds and shows LDialog dialogs from fixed layouts and wires their buttons to small listener
 * interfaces. Every confirm dialog goes through setTitleAndContent, has cancelable turned off and
 * is shown centered at 80% width over a half-opaque mask. The short createTwoBtnConfirmDialog
 * overloads fill in default texts and all end in the full version. The bottom sheet inflates one
 * row per item. Each builder returns a dialog that is already showing.
 */
package com.garbenor.kuaiji.common.util;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.dialogutil.LDialog;

import java.util.List;

/**
 * The app's plain confirm dialogs (one or two buttons) and a bottom list sheet, built on LDialog.
 * The content may carry simple HTML (font colours, line breaks). A button closes the dialog, then
 * tells the listener.
 */
public class CommonDialogUtil {

    /**
     * Called for the single button, after the dialog has been dismissed.
     */
    public interface OnOneBtnListener {
        void onConfirmBtnClick();
    }

    /**
     * Exactly one of these runs per tap, after the dismiss, chosen by the id of the tapped view.
     */
    public interface OnTwoBtnListener {
        void onConfirmBtnClick();

        void onCancleBtnClick();
    }

    /**
     * Receives the item whose row was tapped in createBottomSheet.
     */
    public interface OnBottomSheetItemSelectListener<T> {
        void onItemSelect(T item);
    }

    /**
     * Shows a centered one-button dialog. btnText labels the button, and a null listener still
     * lets the button close the dialog.
     */
    public static LDialog createOneBtnConfirmDialog(Context context, String title, String content, String btnText,
                                                    final OnOneBtnListener listener) {
        LDialog dialog = new LDialog(context, R.layout.common_dialog_one_btn).with();
        setTitleAndContent(dialog, title, content);
        TextView confirm = dialog.getView(R.id.tv_confirm);
        confirm.setText(btnText);
        // Cancelable is turned off before showing, so closing goes through the button, which is
        // where the listener runs.
        dialog.setCancelable(false);
        dialog.setMaskValue(0.5f)
                .setWidthRatio(0.8)
                .setGravity(Gravity.CENTER)
                .setBgColor(Color.TRANSPARENT)
                .setOnClickListener((view, d) -> {
                    // Dismiss comes before the callback, so a listener that opens another dialog
                    // or leaves the page does so with this one already closed.
                    d.dismiss();
                    if (listener != null) {
                        listener.onConfirmBtnClick();
                    }
                }, R.id.tv_confirm)
                .show();
        return dialog;
    }

    public static LDialog createTwoBtnConfirmDialog(Context context, String content, OnTwoBtnListener listener) {
        // Uses the preset title and the preset cancel and confirm texts, with both buttons
        // enabled.
        return createTwoBtnConfirmDialog(context, "提示", content, "取消", "确定", listener);
    }

    public static LDialog createTwoBtnConfirmDialog(Context context, String title, String content, OnTwoBtnListener listener) {
        // Same as the full version, with the preset button texts and both buttons enabled.
        return createTwoBtnConfirmDialog(context, title, content, "取消", "确定", listener);
    }

    public static LDialog createTwoBtnConfirmDialog(Context context, String title, String content, String cancelText,
                                                    String confirmText, OnTwoBtnListener listener) {
        // Both buttons enabled.
        return createTwoBtnConfirmDialog(context, title, content, cancelText, confirmText, true, true, listener);
    }

    /**
     * A button whose flag is false is shown greyed out and can't be pressed.
     */
    public static LDialog createTwoBtnConfirmDialog(Context context, String title, String content, String cancelText,
                                                    String confirmText, boolean cancelEnable, boolean confirmEnable,
                                                    final OnTwoBtnListener listener) {
        // The full version that every two-button overload reaches.
        LDialog dialog = new LDialog(context, R.layout.common_dialog_two_btn).with();
        setTitleAndContent(dialog, title, content);
        TextView cancel = dialog.getView(R.id.tv_cancel);
        TextView confirm = dialog.getView(R.id.tv_confirm);
        cancel.setText(cancelText);
        confirm.setText(confirmText);
        dialog.setCancelable(false);
        dialog.setMaskValue(0.5f)
                .setWidthRatio(0.8)
                .setGravity(Gravity.CENTER)
                .setBgColor(Color.TRANSPARENT)
                .setOnClickListener((view, d) -> {
                    d.dismiss();
                    if (listener == null) {
                        return;
                    }
                    // One handler serves both ids, so the view id decides. tv_confirm calls
                    // onConfirmBtnClick, and any other id, here tv_cancel, calls onCancleBtnClick.
                    if (view.getId() == R.id.tv_confirm) {
                        listener.onConfirmBtnClick();
                    } else {
                        listener.onCancleBtnClick();
                    }
                }, R.id.tv_cancel, R.id.tv_confirm);
        // A disabled TextView takes no clicks, so its branch in the handler above is never
        // reached.
        setButtonEnabled(cancel, cancelEnable);
        setButtonEnabled(confirm, confirmEnable);
        dialog.show();
        return dialog;
    }

    /**
     * Pay-or-join prompt: the left button pays once (price), the right one goes to the membership.
     */
    public static LDialog createChargeOrVipConfirmDialog(Context context, String title, String content, String price,
                                                         OnTwoBtnListener listener) {
        // The price is appended to the left button's fixed prefix. The cancel callback therefore
        // stands for paying once, and the confirm callback for the membership.
        return createTwoBtnConfirmDialog(context, title, content, "单次支付" + price, "成为会员", listener);
    }

    /**
     * Shows a full-width sheet at the bottom with one row per item, labelled with
     * String.valueOf(item). A null or empty list gives a sheet that holds only its cancel view.
     */
    public static <T> LDialog createBottomSheet(Context context, List<T> items,
                                                final OnBottomSheetItemSelectListener<T> listener) {
        final LDialog dialog = new LDialog(context, R.layout.common_dialog_bottom_sheet).with();
        LinearLayout container = dialog.getView(R.id.ll_sheet_items);
        if (items != null) {
            for (final T item : items) {
                // Inflated against the container without attaching it, so the row gets the
                // container's layout params and is added by hand below.
                TextView itemView = (TextView) LayoutInflater.from(context)
                        .inflate(R.layout.common_item_bottom_sheet, container, false);
                itemView.setText(String.valueOf(item));
                // Each row captures its own item. Tapping a row closes the sheet before the
                // listener is told.
                itemView.setOnClickListener(v -> {
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onItemSelect(item);
                    }
                });
                container.addView(itemView);
            }
        }
        // Cancelable is left as it is here. The tv_cancel view only dismisses the sheet and
        // doesn't tell the listener.
        dialog.setMaskValue(0.5f)
                .setWidthRatio(1.0)
                .setGravity(Gravity.BOTTOM)
                .setBgColor(Color.TRANSPARENT)
                .setOnClickListener((view, d) -> d.dismiss(), R.id.tv_cancel)
                .show();
        return dialog;
    }

    /**
     * An empty or null title hides the title view. The content is parsed as HTML, so tags such as
     * <br> take effect, a literal '<' has to be escaped, and null content shows as empty.
     */
    private static void setTitleAndContent(LDialog dialog, String title, String content) {
        TextView tvTitle = dialog.getView(R.id.tv_title);
        TextView tvContent = dialog.getView(R.id.tv_content);
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(title);
        }
        tvContent.setText(content == null ? "" : Html.fromHtml(content));
    }

    /**
     * Only the disabled state changes the colour. An enabled button keeps its layout colour, which
     * is enough because this runs on freshly inflated views.
     */
    private static void setButtonEnabled(TextView button, boolean enabled) {
        button.setEnabled(enabled);
        if (!enabled) {
            button.setTextColor(Color.parseColor("#CCCCCC"));
        }
    }
}
