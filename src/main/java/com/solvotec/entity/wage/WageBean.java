/*
 * Pairs an amount with its month, both as plain text.
 */
package com.solvotec.entity.wage;

public class WageBean {

    /**
     * money : 3998.00
     * month : 2018-08
     */

    public String money;
    public String month;

}
