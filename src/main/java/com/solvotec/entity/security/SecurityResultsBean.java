/*
 * Holds a year and month, with money both as text and as BigDecimal.
 */
package com.solvotec.entity.security;

import java.io.Serializable;
import java.math.BigDecimal;

public class SecurityResultsBean implements Serializable {

    public String year;
    public BigDecimal dMoney;
    public String month;
    public String money;
}
