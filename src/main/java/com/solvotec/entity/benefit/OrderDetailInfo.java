/*
 * Declares an order-detail type with no fields, so an instance carries no data.
 */
package com.solvotec.entity.benefit;

import java.io.Serializable;

public class OrderDetailInfo implements Serializable {
}
