/*
 * Lets the user set an amount and a count for a nearby red packet, keeps a live total of amount
 * times count, and posts the packet along with the user's location. initView wires everything: the
 * minus and plus buttons and two pickers write into the count and amount fields. Those fields'
 * watchers and the amount's focus handler then recompute the total. Each picker shares an index
 * field with its change listener, and the submit button reads both fields, falling back to
 * defaults when they are blank.
 */
package com.garbenor.kuaiji.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.base.BaseActivity;
import com.garbenor.kuaiji.common.bean.Redbag;
import com.garbenor.kuaiji.common.constant.RuntimeData;
import com.garbenor.kuaiji.common.util.CommonDialogUtil;
import com.garbenor.kuaiji.common.util.ToastUtil;
import com.garbenor.kuaiji.im.model.ResponseCallBack;
import com.garbenor.kuaiji.util.HttpModelUtil;
import com.garbenor.kuaiji.util.PublishAdeptDialog;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

public class SendRedbagActivity extends BaseActivity {
    @Override
    public int onBindLayout() {
        return R.layout.activity_send_redbag;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initView() {
        iv_back = findViewById(R.id.iv_back);
        btnMinus = findViewById(R.id.jian);
        btnPlus = findViewById(R.id.jia);

        btnMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank count counts as 0, as in the count watcher below.
                int count = "".equals(et_count.getText().toString()) ? 0 : Integer.valueOf(et_count.getText().toString());
                // Decrements only while the count exceeds 1, so this button never takes it below
                // 1; "2" becomes "1", and a further tap leaves "1".
                if (count > 1) {
                    et_count.setText(((count - 1) + ""));
                }

            }
        });
        btnPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int count = "".equals(et_count.getText().toString()) ? 0 : Integer.valueOf(et_count.getText().toString());
                // Increments with no upper bound; from a blank field the first tap gives "1".
                et_count.setText(((count + 1) + ""));
            }
        });
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        et_price = findViewById(R.id.et_price);

        et_price.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus clears the amount so the user types a fresh one.
                if (hasFocus) {
                    et_price.setText("");
                } else {
                    // On losing focus, a blank amount becomes "3", one below 1 becomes "1", and
                    // unparseable text also becomes "3"; for example, "0.5" becomes "1".
                    try {
                        if ("".equals(et_price.getText().toString())) {
                            et_price.setText("3");
                        } else {
                            if (Double.valueOf(et_price.getText().toString()) < 1) {
                                et_price.setText("1");
                            }
                        }

                    } catch (Exception e) {
                        et_price.setText("3");
                    }
                    // Recomputes the total from the corrected amount without rounding, with a
                    // blank count giving 0; an amount of "1" and a count of "4" show "4.0".
                    tv_total.setText((Double.valueOf(et_price.getText().toString()) * ("".equals(et_count.getText().toString()) ? 0 : Integer.valueOf(et_count.getText().toString()))) + "");
                }
            }
        });
        et_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Both fields must parse. A blank or unparseable field throws here, and the
                    // catch below leaves the total as it was, which is what happens when gaining
                    // focus empties the amount.
                    double total = Double.valueOf(et_price.getText().toString()) * Integer.valueOf(et_count.getText().toString());

                    // new BigDecimal(double) takes the double's exact binary value, so rounding
                    // acts on that value, not on the decimal text. It rounds to two places,
                    // nearest with ties toward zero, and the result goes back to a double, so 4.50
                    // shows as "4.5".
                    BigDecimal decimal = new BigDecimal(total);
                    double rounded = decimal.setScale(2, RoundingMode.HALF_DOWN).doubleValue();

                    tv_total.setText(rounded + "");
                } catch (Exception e) {
                    return;
                }
            }
        });
        et_count = findViewById(R.id.et_count);
        et_count.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        et_count.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A blank count or blank amount counts as 0, so clearing either field shows "0.0".
                // Unlike the amount watcher, this total is not rounded: a count of "5" with an
                // amount of "2.5" shows "12.5".
                int count = 0;
                double price = 0.0;
                if (!s.toString().equals("")) {
                    count = Integer.valueOf(s.toString());
                }
                if (!et_price.getText().toString().equals("")) {
                    price = Double.valueOf(et_price.getText().toString());
                }
                tv_total.setText((price * count) + "");
            }
        });
        et_content = findViewById(R.id.et_content);
        tv_desc = findViewById(R.id.tv_desc);
        tv_content = findViewById(R.id.tv_content);
        et_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a chooser over the current top activity; the chosen text replaces the
                // message field's content.
                PublishAdeptDialog.createChooseDialog(RuntimeData.getInstance().getTopActivity(), 1, new PublishAdeptDialog.ChooseResultListener() {
                    @Override
                    public void onFinish(String data) {
                        et_content.setText(data);
                    }
                });
            }
        });
        tv_total = findViewById(R.id.tv_total);
        tv_submit = findViewById(R.id.tv_submit);
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If a field is blank, both amount and count fall back to 3 before sending.
                double price = 3;
                int count = 3;
                if (!et_price.getText().toString().equals("")) {
                    price = Double.valueOf(et_price.getText().toString());
                }
                if (!et_count.getText().toString().equals("")) {
                    count = Integer.valueOf(et_count.getText().toString());
                }

                // Sends the latitude and longitude from the shared runtime location info, together
                // with the amount, the count and the message text.
                HttpModelUtil.getInstance().sendRedbagNearby(RuntimeData.getInstance().getLocationInfo().getLatitude(),
                    RuntimeData.getInstance().getLocationInfo().getLongitude(),
                    price,
                    count,
                    et_content.getText().toString(),
                    new ResponseCallBack<Redbag>() {
                    @Override
                    public void onSuccess(Redbag redbag) {
                        // On success, shows a one-button dialog whose confirm button closes this
                        // screen.
                        CommonDialogUtil.createOneBtnConfirmDialog(RuntimeData.getInstance().getTopActivity(), "提示", "红包已发送成功，可以到处逛逛，抢红包的技人联系方式会推送到您聊天框。", "确定", new CommonDialogUtil.OnOneBtnListener() {
                            @Override
                            public void onConfirmBtnClick() {
                                finish();
                            }
                        });
                    }

                    @Override
                    public boolean onFailed(int errorCode, String errorMsg) {
                        // Shows the server's error message, then returns whatever the base
                        // callback returns for this error.
                        ToastUtil.toastShortMessage(errorMsg);
                        return super.onFailed(errorCode, errorMsg);
                    }

                    @Override
                    public void retry() {

                    }
                });
            }
        });

        initPickerViewPrice();
        initPickerViewCount();
    }

    /**
     * Wheel index of the amount picker. Its change listener updates it, and the confirm icon reads
     * it; index 0 maps to "3".
     */
    int tempPriceSelect = 0;
    private OptionsPickerView<String> priceBuilder;
    private void initPickerViewPrice() {
        final ArrayList<String> priceList = new ArrayList<>();
        // Builds 198 options, "3" through "200".
        for (int i = 0; i <= 197; i++) {
            priceList.add((3 + i) + "");
        }
        OptionsPickerBuilder builder = new OptionsPickerBuilder(this,
                null);
        builder.setCyclic(false, false, false);
        builder.setLayoutRes(R.layout.item_picker_single_options, item -> {
            ImageView iv_select_confirm = item.findViewById(R.id.iv_select_confirm);
            TextView tv_title = item.findViewById(R.id.tv_title);
            tv_title.setText("红包金额");

            iv_select_confirm.setOnClickListener(v -> {
                priceBuilder.dismiss();
                // Writing the chosen text into the amount field fires its text watcher, so the
                // total updates right away.
                et_price.setText(priceList.get(tempPriceSelect));
            });
        });
        // Starts the wheel at the last tracked index rather than always at the top.
        builder.setSelectOptions(tempPriceSelect);//设置默认选中项
        builder.setOptionsSelectChangeListener((options1, option2, options3) -> {
            tempPriceSelect = options1;
        });
        // Dismisses any picker left from an earlier call before replacing it.
        if (priceBuilder != null) {
            priceBuilder.dismiss();
        }
        priceBuilder = builder.build();
        priceBuilder.setNPicker(priceList, null, null);
    }

    /**
     * Index 5 maps to "6" in the count list, so the count picker opens on 6.
     */
    int tempCountSelect = 5;
    private OptionsPickerView<String> countBuilder;
    private void initPickerViewCount() {
        final ArrayList<String> countList = new ArrayList<>();
        // Builds 50 options, "1" through "50".
        for (int i = 0; i <= 49; i++) {
            countList.add((1 + i) + "");
        }
        OptionsPickerBuilder builder = new OptionsPickerBuilder(this,
                null);
        builder.setCyclic(false, false, false);
        builder.setLayoutRes(R.layout.item_picker_single_options, item -> {
            ImageView iv_select_confirm = item.findViewById(R.id.iv_select_confirm);
            TextView tv_title = item.findViewById(R.id.tv_title);
            tv_title.setText("红包数量");

            iv_select_confirm.setOnClickListener(v -> {
                countBuilder.dismiss();
                // Writes the chosen count, which the count watcher then turns into a new total.
                et_count.setText(countList.get(tempCountSelect));
            });
        });
        builder.setSelectOptions(tempCountSelect);//设置默认选中项
        builder.setOptionsSelectChangeListener((options1, option2, options3) -> {
            tempCountSelect = options1;
        });
        if (countBuilder != null) {
            countBuilder.dismiss();
        }
        countBuilder = builder.build();
        countBuilder.setNPicker(countList, null, null);
    }

    EditText et_price;
    EditText et_count;
    TextView tv_price;
    TextView tv_count;
    TextView tv_content;
    TextView tv_desc;
    TextView tv_total;
    TextView tv_submit;
    EditText et_content;
    ImageView iv_back;
    View btnMinus;
    View btnPlus;
}
