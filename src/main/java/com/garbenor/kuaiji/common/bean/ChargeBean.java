/*
 * Price entry with Lombok accessors; RuntimeData builds lists of it by parsing the charge JSON in
 * the system config.
 */
package com.garbenor.kuaiji.common.bean;

import lombok.Data;

/**
 * One price of the balance or VIP charge list: the amount paid, the texts shown for the price and
 * the original price, the credit grade it brings (0 for none) and whether it is the first-charge
 * price (1 yes, 0 no).
 */
@Data
public class ChargeBean {
    /**
     * The amount is a number, while the two price texts are strings shown as given.
     */
    private double price;
    private String showPrice;
    private String originPrice;
    private int creditGrade;
    private int isFirstChargePrice;
}
