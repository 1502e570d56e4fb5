/*
 * Data holder pairing an int id with text content; Lombok generates accessors.
 */
package com.garbenor.kuaiji.common.bean;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class AutoContent {
    private int id;
    private String content;
}
