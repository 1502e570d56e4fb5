/*
 * Shows a full-screen tips image whose picture depends on a type string and, for two of the types,
 * on the local user's gender. For "liucheng" and "feiyong", a GIRL user gets the plain image and
 * any other gender gets the "_boy" variant. The two "gonglue" types each map to one fixed image.
 * Any other type leaves whatever image the layout itself supplies. Two close views, top and
 * bottom, both dismiss the dialog.
 */
package com.garbenor.kuaiji.util;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;

import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.constant.RuntimeData;
import com.garbenor.kuaiji.common.dialogutil.LDialog;
import com.garbenor.kuaiji.common.enums.GenderEnum;
import com.garbenor.kuaiji.common.util.ToastUtil;

public class TipsDialog {
    private static final String TAG = TipsDialog.class.getSimpleName();

    /**
     * 流程提示
     */
    public static void createLiuchengDialog(Context context,String type) {
        // Without a context no dialog can be built, so a toast is shown from the application
        // context and the method returns.
        if (context==null) {
            ToastUtil.toastShortMessage(RuntimeData.getInstance().getContext().getString(R.string.dialog_not_allow));
            return;
        }
        LDialog dialog = new LDialog(context, R.layout.dialog_tips);
        LDialog mains=dialog.with();
        ImageView image =mains.findViewById(R.id.image);
        // The type is compared by exact string. For example, "Liucheng" matches no branch and
        // leaves the layout's image unchanged.
        if(type.equals("liucheng")){
            // Only GIRL chooses the plain image, so BOY and any other gender value fall through to
            // the boy variant.
            if(RuntimeData.getInstance().getGender() == GenderEnum.GIRL){
                image.setImageResource(R.mipmap.tips_liucheng);
            }else{
                image.setImageResource(R.mipmap.tips_liucheng_boy);
            }
        }else if(type.equals("feiyong")){
            if(RuntimeData.getInstance().getGender() == GenderEnum.GIRL) {
                image.setImageResource(R.mipmap.tips_feiyong);
            }else{
                image.setImageResource(R.mipmap.tips_feiyong_boy);
            }
        }else if(type.equals("gonglue_nan")){
            image.setImageResource(R.mipmap.tips_gonglue_nan);
        }
        else if(type.equals("gonglue_nv")){
            image.setImageResource(R.mipmap.tips_gonglue_nv);
        }

        // Width and height ratios of 1 make the dialog fill the screen, and it is centred on it.
        mains.setMaskValue(0.7f)
                .setHeightRatio(1)
                .setWidthRatio(1)
                .setGravity(Gravity.CENTER)
                .setAnimationsStyle(R.style.dialog_translate)
                .setBgColor(Color.TRANSPARENT)
                .setOnClickListener((view, dialog1) -> {
                    switch (view.getId()) {
                        case R.id.closeTop:
                            // Unlike some other dialogs, both buttons here dismiss through the
                            // listener's own dialog parameter.
                            dialog1.dismiss();
                            break;
                        case R.id.closeBottom:
                            dialog1.dismiss();
                            break;

                    }
                }, R.id.closeTop, R.id.closeBottom).show();
    }
}
