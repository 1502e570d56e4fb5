/*
 * Starts a rotation loaded from the rotate_anim resource on a view at constant speed, or clears
 * whatever animation the view is running.
 */
package com.garbenor.kuaiji.common.util;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import com.garbenor.kuaiji.common.R;

public class RoteAnimationUtils {
    public static void RoteAnimation(Context context, View view, Boolean isRun){
        if (isRun){
            Animation rotateAnimation  = AnimationUtils.loadAnimation(context,R.anim.rotate_anim);
            LinearInterpolator interpolator = new LinearInterpolator();  //设置匀速旋转
            // The linear interpolator replaces any interpolator set in the resource, so the
            // rotation speed stays even throughout.
            rotateAnimation.setInterpolator(interpolator);
            if (rotateAnimation != null) {
                view.startAnimation(rotateAnimation);
            }
        }else {
            view.clearAnimation();
        }
    }

}
