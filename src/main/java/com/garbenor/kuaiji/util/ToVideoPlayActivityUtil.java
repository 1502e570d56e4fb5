/*
 * Opens the short-video player with a list of videos passed as a parcelable array under
 * "videoList". The activity is started directly from the application context.
 */
package com.garbenor.kuaiji.util;

import android.content.Intent;
import android.os.Bundle;

import com.garbenor.kuaiji.common.bean.LittleVideo;
import com.garbenor.kuaiji.common.constant.RuntimeData;
import com.garbenor.kuaiji.ui.activity.UserLittlePlayerActivity;

import java.util.ArrayList;

public class ToVideoPlayActivityUtil {
    public static void goWithPlayList(ArrayList<LittleVideo> videoList) {
        Intent intent = new Intent(RuntimeData.getInstance().getContext(),UserLittlePlayerActivity.class);
        Bundle bundle=new Bundle();
        bundle.putParcelableArrayList("videoList",videoList);
        intent.putExtras(bundle);
        // Android needs FLAG_ACTIVITY_NEW_TASK when a non-activity context starts an activity, as
        // the application context does on the next line.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        RuntimeData.getInstance().getContext().startActivity(intent);
    }
}
