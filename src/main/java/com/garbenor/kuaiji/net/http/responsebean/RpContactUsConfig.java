/*
 * Reply nesting the customer-service configuration in ResponseData, read as one object through the
 * accessors Lombok generates.
 */
package com.garbenor.kuaiji.net.http.responsebean;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Reply of contactUsConfig: whether customer service can be provided (1 yes), the customer-service
 * accounts, the one serving the user, the reason when it cannot be provided, and tips.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpContactUsConfig extends BaseResponse {
    private ResponseData data;

    @Data
    public static class ResponseData {
        /**
         * A primitive int: 1 means service can be provided, and a value that was never set reads
         * 0.
         */
        private int canCustomerServiceProvide;
        private List<String> customerServiceList;
        private String currentCustomerService;
        /**
         * Meaningful when canCustomerServiceProvide is not 1.
         */
        private String notProvideServiceReason;
        private String tips;
    }
}
