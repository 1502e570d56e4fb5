/*
 * Shared envelope for all Rp* replies; callers such as TokenUtil compare code with 0 before
 * trusting a subclass's data.
 */
package com.garbenor.kuaiji.net.http.responsebean;

import java.io.Serializable;

import lombok.Data;

/**
 * The envelope of every backend reply: code 0 is success, anything else is a
 * {@link com.garbenor.kuaiji.common.enums.ResponseExceptionEnum} code with its message in msg.
 * Each Rp* class extends it and carries its payload in data.
 */
@Data
public class BaseResponse implements Serializable {
    /**
     * Compared against 0 before any subclass data is read.
     */
    private int code;
    private String msg;
}
