package com.garbenor.kuaiji.common.bean;

import lombok.Data;

/**
 * One of the user's shadow lovers. The app reads no field of it.
 */
@Data
public class ShadowLover {
}
