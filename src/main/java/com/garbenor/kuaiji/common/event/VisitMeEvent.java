/*
 * Carries the Attention record of the profile visit to subscribers; Lombok generates the builder,
 * constructors and accessors.
 */
package com.garbenor.kuaiji.common.event;

import com.garbenor.kuaiji.common.bean.Attention;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Posted when someone visits the user's profile.
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class VisitMeEvent {
    private Attention attention;
}
