/*
 * Display-only record of text fields with Lombok accessors; nothing in it is parsed or computed.
 */
package com.garbenor.kuaiji.common.bean;

import lombok.Data;

/**
 * One line of the user's bill list, with every value already worded by the server.
 */
@Data
public class Bill {
    private String payDesc;
    private String amountDesc;
    private String discountDesc;
    private String statusDesc;
    private String updateTime;
}
