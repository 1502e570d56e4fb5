/*
 * Integer-payload reply; data is boxed, so it can be null, and unboxing it unchecked would throw.
 */
package com.garbenor.kuaiji.net.http.responsebean;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Reply of attentionStatus: data is 1 when the user follows the target.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpAttentionStatus extends BaseResponse {
    private Integer data;
}
