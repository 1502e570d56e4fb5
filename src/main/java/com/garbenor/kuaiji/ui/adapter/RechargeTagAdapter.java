/*
 * Builds one FlowLayout cell per ChargeBean for a recharge price picker, in the order of the
 * caller's list. Each cell shows the display price and the original price, plus an optional credit
 * grade badge and a first-charge marker. The background selector is picked by whether the bean is
 * a first-charge price.
 */
package com.garbenor.kuaiji.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.bean.ChargeBean;
import com.garbenor.kuaiji.common.constant.RuntimeData;
import com.garbenor.kuaiji.common.util.DensityUtils;
import com.garbenor.kuaiji.common.util.flowlayout.FlowLayout;
import com.garbenor.kuaiji.common.util.flowlayout.TagAdapter;

import java.util.List;

public class RechargeTagAdapter extends TagAdapter<ChargeBean> {


    public RechargeTagAdapter(Context context ,List<ChargeBean> datas) {
        super(context,datas);
    }



    @Override
    public View getView(FlowLayout parent, int position, ChargeBean charge) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View rootView = inflater.inflate(R.layout.charge_item, null);
        TextView tvShouchong = rootView.findViewById(R.id.tv_shouchong);
        TextView tvShowPrice = rootView.findViewById(R.id.tv_show_price);
        TextView priceOrigin = rootView.findViewById(R.id.tv_origin_price);
        TextView tvCreditGrade =  rootView.findViewById(R.id.tvCreditGrade);
        LinearLayout llPrice =  rootView.findViewById(R.id.llPrice);
        // The cast expects llPrice to sit directly in a RelativeLayout in charge_item; this same
        // params object is edited and set back below.
        RelativeLayout.LayoutParams layLp = (RelativeLayout.LayoutParams) llPrice.getLayoutParams();
        // 显示信用等级，没有时加宽价格区域的左右边距
        if(charge.getCreditGrade() != 0){
            tvCreditGrade.setVisibility(View.VISIBLE);
            tvCreditGrade.setText("信" + charge.getCreditGrade());
        }else {
            tvCreditGrade.setVisibility(View.GONE);
            // The dp-to-pixel conversion uses the context from RuntimeData rather than mContext.
            layLp.setMargins(DensityUtils.dp2px(RuntimeData.getInstance().getContext(),25), layLp.topMargin, DensityUtils.dp2px(RuntimeData.getInstance().getContext(),25), layLp.bottomMargin);
        }
        // Setting the params again makes the view apply the changed margins; in the graded case
        // they are set back unchanged.
        llPrice.setLayoutParams(layLp);
        tvShowPrice.setText(charge.getShowPrice());
        // 显示原价
        priceOrigin.setText(charge.getOriginPrice());
        // Only the value 1 counts as a first-charge price; any other value gets the normal
        // selector and hides the marker.
        if(charge.getIsFirstChargePrice() == 1){
            rootView.setBackgroundResource(R.drawable.shouchong_credit_selector);
            tvShouchong.setVisibility(View.VISIBLE);
        }else {
            rootView.setBackgroundResource(R.drawable.charge_credit_selector);
            tvShouchong.setVisibility(View.GONE);
        }
        return rootView;
    }

}
