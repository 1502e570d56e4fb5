/*
 * Carries the new LoveValue to subscribers; Lombok generates the builder, the constructors, and
 * the getter and setter.
 */
package com.garbenor.kuaiji.common.event;

import com.garbenor.kuaiji.common.bean.LoveValue;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Posted when the favourability with the chat partner changes.
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class LoveValueEvent {
    private LoveValue loveValue;
}
