/*
 * Two constants with no data; callers select on the constant itself.
 */
package com.garbenor.kuaiji.common.enums;

/**
 * Which requirement the VIP-or-certification dialog asks for.
 */
public enum DialogEnum {
    AUTH,
    VIP
}
