/*
 * Holds just an order number from a reply, kept as text.
 */
package com.solvotec.entity.join;

import java.io.Serializable;

public class ExpressOrder implements Serializable {

    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }
}
