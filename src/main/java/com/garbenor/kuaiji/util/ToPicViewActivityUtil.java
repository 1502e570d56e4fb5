/*
 * Opens the picture viewer screen with a title and a drawable resource id in its extras. The
 * intent is built on the application context and started through MeetUtils.
 */
package com.garbenor.kuaiji.util;

import android.content.Intent;
import android.os.Bundle;

import com.garbenor.kuaiji.common.constant.RuntimeData;
import com.garbenor.kuaiji.common.util.MeetUtils;
import com.garbenor.kuaiji.ui.activity.PicViewActivity;

public class ToPicViewActivityUtil {
    public static void goWithInfo(String title,int picResId) {
        Intent intent = new Intent(RuntimeData.getInstance().getContext(), PicViewActivity.class);
        Bundle bundle=new Bundle();
        bundle.putString("title",title);
        bundle.putInt("picResId",picResId);
        intent.putExtras(bundle);
        MeetUtils.startActivity(intent);
    }
}
