/*
 * Formats the distance from the stored current location to a given coordinate, or a placeholder
 * when either end is unknown.
 */
package com.garbenor.kuaiji.util;

import com.garbenor.kuaiji.common.constant.RuntimeData;
import com.garbenor.kuaiji.sdk.lbs.DistanceUtil;
import com.garbenor.kuaiji.sdk.lbs.LocationInfo;

/**
 * 距离工具类
 */
public class Distance {

    /**
     * 当前位置到指定坐标的距离
     */
    public static String distanceMeString(Double latitude, Double longitude){
        LocationInfo location = RuntimeData.getInstance().getLocationInfo();
        // The null checks come before the zero checks, since comparing a Double with 0 unboxes it;
        // a coordinate of exactly 0 counts as unset.
        if (location == null || latitude == null || longitude== null || latitude == 0 || longitude==0){
            return "待定";
        }else{
            return DistanceUtil.getDistance(location.getLatitude(), location.getLongitude(), latitude, longitude);
        }
    }
}
