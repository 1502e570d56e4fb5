/*
 * Lazily created single instance that builds one-column wheel pickers over a list of strings,
 * using a custom layout that shows the given title.
 */
package com.garbenor.kuaiji.util;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.garbenor.kuaiji.R;

import java.util.List;

public class PickerViewUtil {
    private static PickerViewUtil mInstance;

    /**
     * The null check is repeated inside the class lock, so concurrent first calls still create one
     * instance.
     */
    public static PickerViewUtil getInstance() {
        if (mInstance == null) {
            synchronized (PickerViewUtil.class) {
                if (mInstance == null) {
                    mInstance = new PickerViewUtil();
                }
            }
        }
        return mInstance;
    }

    public OptionsPickerView<String> createPickerBuilder(Context context,
                                                         int initialSelectPosition,
                                                         String title,
                                                         List<String> data) {
        OptionsPickerBuilder pickerViewBuilder = new OptionsPickerBuilder(context, null);
        // Only the first wheel cycles; the other two stay empty because setNPicker passes null for
        // them.
        pickerViewBuilder.setCyclic(true, false, false);
        pickerViewBuilder.setLayoutRes(R.layout.item_picker_single_options,
                iView -> {
                    ImageView ivSelectConfirm = iView.findViewById(R.id.iv_select_confirm);
                    TextView tvTitle = iView.findViewById(R.id.tv_title);
                    tvTitle.setText(title);
                    ivSelectConfirm.setOnClickListener(view -> {

                    });
                });
        // Index into data of the row the wheel opens on.
        pickerViewBuilder.setSelectOptions(initialSelectPosition);
        pickerViewBuilder.setOptionsSelectChangeListener((options1, options2, options3) -> {

        });
        OptionsPickerView<String> optionsPickerView = pickerViewBuilder.build();
        optionsPickerView.setNPicker(data, null, null);
        return optionsPickerView;
    }
}
