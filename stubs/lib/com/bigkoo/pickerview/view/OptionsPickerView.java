// Stand-in for bigkoo Android-PickerView's OptionsPickerView (com.bigkoo.pickerview.view): a bottom
// dialog with the app's header layout above up to three columns of rows; tapping a row picks it.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;

import java.util.List;

/**
 * An option picker: the header comes from the app's layout, below it one column per list. The
 * picked rows are reported to the change listener; the header's own confirm reads them.
 */
public class OptionsPickerView<T> {
    private static final int ROW_HEIGHT_DP = 40;
    private final Context context;
    private final Dialog dialog;
    private final LinearLayout columns;
    private final OnOptionsSelectChangeListener changeListener;
    private final int[] picked = new int[3];

    public OptionsPickerView(Context context, int layoutRes, CustomListener customListener,
                             OnOptionsSelectChangeListener changeListener,
                             int selectOption, boolean outSideCancelable) {
        this.context = context;
        this.changeListener = changeListener;
        picked[0] = selectOption;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        if (layoutRes != 0) {
            View header = LayoutInflater.from(context).inflate(layoutRes, root, false);
            root.addView(header);
            if (customListener != null) {
                customListener.customLayout(header);
            }
        }
        columns = new LinearLayout(context);
        columns.setOrientation(LinearLayout.HORIZONTAL);
        root.addView(columns, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(ROW_HEIGHT_DP * 5)));
        // This stub always shows the picker as a bottom Dialog, whereas the library by default
        // draws it inside the activity's own content view and uses a dialog only when asked.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(outSideCancelable);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    /**
     * Sets the rows of the three columns; a null list leaves its column out.
     */
    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        columns.removeAllViews();
        List<?>[] lists = new List<?>[]{options1Items, options2Items, options3Items};
        for (int c = 0; c < lists.length; c++) {
            if (lists[c] != null) {
                if (picked[c] >= lists[c].size()) {
                    picked[c] = 0;
                }
                columns.addView(column(c, lists[c]), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
        }
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * Each column is a scrolling list of rows that are picked by tapping and then highlighted,
     * whereas the library turns a wheel and takes its centre row as the picked one. The list is
     * scrolled so that the picked row sits third from the top.
     */
    private View column(int index, List<?> items) {
        ScrollView scroll = new ScrollView(context);
        LinearLayout rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < items.size(); i++) {
            TextView row = new TextView(context);
            row.setText(String.valueOf(items.get(i)));
            row.setGravity(Gravity.CENTER);
            row.setTextSize(16);
            final int position = i;
            row.setOnClickListener(v -> {
                picked[index] = position;
                mark(rows, index);
                if (changeListener != null) {
                    changeListener.onOptionsSelectChanged(picked[0], picked[1], picked[2]);
                }
            });
            rows.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(ROW_HEIGHT_DP)));
        }
        scroll.addView(rows);
        mark(rows, index);
        scroll.post(() -> scroll.scrollTo(0, Math.max(0, picked[index] - 2) * dp(ROW_HEIGHT_DP)));
        return scroll;
    }

    private void mark(LinearLayout rows, int index) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView row = (TextView) rows.getChildAt(i);
            boolean on = i == picked[index];
            row.setTextColor(on ? Color.parseColor("#333333") : Color.parseColor("#AAAAAA"));
            row.setBackgroundColor(on ? Color.parseColor("#F2F2F2") : Color.TRANSPARENT);
        }
    }

    private int dp(int value) {
        return (int) (value * context.getResources().getDisplayMetrics().density);
    }
}
