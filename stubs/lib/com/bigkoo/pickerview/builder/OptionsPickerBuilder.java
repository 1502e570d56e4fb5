// Stand-in for bigkoo Android-PickerView's OptionsPickerBuilder (com.bigkoo.pickerview.builder):
// collects the settings of an option picker and builds it.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

/**
 * Settings of one option picker. The app's pickers all confirm through their own header layout,
 * so the confirm listener given here is not called.
 */
public class OptionsPickerBuilder {
    final Context context;
    int layoutRes;
    CustomListener customListener;
    OnOptionsSelectChangeListener changeListener;
    int selectOption;
    boolean outSideCancelable = true;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
    }

    /**
     * The columns here are plain lists, which neither wrap nor need to.
     */
    public OptionsPickerBuilder setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        return this;
    }

    public OptionsPickerBuilder setLayoutRes(int res, CustomListener listener) {
        this.layoutRes = res;
        this.customListener = listener;
        return this;
    }

    /**
     * The row picked in the first column when the picker opens.
     */
    public OptionsPickerBuilder setSelectOptions(int option1) {
        this.selectOption = option1;
        return this;
    }

    public OptionsPickerBuilder setOptionsSelectChangeListener(OnOptionsSelectChangeListener listener) {
        this.changeListener = listener;
        return this;
    }

    public OptionsPickerBuilder setOutSideCancelable(boolean cancelable) {
        this.outSideCancelable = cancelable;
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(context, layoutRes, customListener, changeListener, selectOption, outSideCancelable);
    }
}
