/*
 * Red bag record with Lombok accessors; amount is boxed and may be null, while status is an int
 * that defaults to 0.
 */
package com.garbenor.kuaiji.common.bean;

import lombok.Data;

/**
 * A red bag: its id, amount, the text sent with it and its status (a RedbagStatusEnum code). It
 * also travels as JSON inside a red-bag chat message.
 */
@Data
public class Redbag {
    private Long id;
    private Double amount;
    private String content;
    private int status;
}
