/*
 * A one-field event whose Lombok-generated builder, constructors and accessors carry the newly
 * known LocationInfo.
 */
package com.garbenor.kuaiji.common.event;

import com.garbenor.kuaiji.sdk.lbs.LocationInfo;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Posted when a new device location is known.
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class LocationEvent {
    private LocationInfo locationInfo;
}
