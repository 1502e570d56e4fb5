/*
 * Turns two latitude/longitude pairs in degrees into a kilometre string, using the haversine
 * formula on a sphere of EARTH_RADIUS_M metres.
 */
package com.garbenor.kuaiji.sdk.lbs;

/**
 * Great-circle distance between two positions, as the text shown next to users and posts.
 */
public class DistanceUtil {
    private static final double EARTH_RADIUS_M = 6371000d;

    /**
     * "0.35km" style text, "待定" when either position is missing.
     */
    public static String getDistance(Double latitude1, Double longitude1, Double latitude2, Double longitude2) {
        if (latitude1 == null || longitude1 == null || latitude2 == null || longitude2 == null) {
            return "待定";
        }
        double lat1 = Math.toRadians(latitude1);
        double lat2 = Math.toRadians(latitude2);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(longitude2 - longitude1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        // min(1, …) keeps rounding from pushing asin outside its domain. Example: (0,0) to (1,0)
        // gives a ≈ 7.615e-5, asin ≈ 0.0087266, meters ≈ 111195, and Locale.US formats the text as
        // "111.19km" with a dot.
        double meters = 2 * EARTH_RADIUS_M * Math.asin(Math.min(1, Math.sqrt(a)));
        return String.format(java.util.Locale.US, "%.2fkm", meters / 1000);
    }
}
