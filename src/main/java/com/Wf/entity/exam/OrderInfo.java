/*
 * Five public string fields: an id, a mobile number, two dates and a check number.
 */
package com.Wf.entity.exam;

public class OrderInfo {
    public String id;
    public String mobile;
    public String change_date;
    public String original_date;
    public String check_no;
}
