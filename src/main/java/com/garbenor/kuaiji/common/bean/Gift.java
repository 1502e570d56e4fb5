/*
 * Gift entry with Lombok accessors; the price stays text exactly as received.
 */
package com.garbenor.kuaiji.common.bean;

import lombok.Data;

/**
 * A gift of the chat gift sheet: its name and its price as text (parsed when the gift is sent).
 */
@Data
public class Gift {
    private String name;
    private String price;
}
