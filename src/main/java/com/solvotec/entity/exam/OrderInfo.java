/*
 * Five public string fields named in snake_case, with no behavior.
 */
package com.solvotec.entity.exam;

public class OrderInfo {

    public String id;
    public String check_no;
    public String mobile;
    public String original_date;
    public String change_date;
}
