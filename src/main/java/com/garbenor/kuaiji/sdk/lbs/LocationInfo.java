/*
 * Both coordinates start at 0, not null, until a setter changes them.
 */
package com.garbenor.kuaiji.sdk.lbs;

import lombok.Data;

/**
 * A position of the device, in degrees.
 */
@Data
public class LocationInfo {
    private Double latitude = 0d;
    private Double longitude = 0d;
}
