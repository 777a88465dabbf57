/*
 * Two plain text fields, left and right, with no behaviour.
 */
package com.solvotec.entity.wage;

public class WageCardBean {

    public String left;
    public String right;

}
