package com.garbenor.kuaiji.common.bean;

import lombok.Data;

/**
 * The favourability between the user and a chat partner. The chat screen receives it but reads no
 * field of it.
 */
@Data
public class LoveValue {
}
