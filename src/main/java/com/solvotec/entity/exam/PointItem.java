/*
 * Serializable set of string fields; in the sample, remark and serviceTime hold comma-separated
 * lists, so they need splitting before their items can be used one by one.
 */
package com.solvotec.entity.exam;

import java.io.Serializable;

public class PointItem implements Serializable {


    /**
     * remark : 耳鼻喉科,内科,外科,验光,血液,尿液,眼科,B超,B超
     * serviceTime : 周一9:00-14:30,周三9:00-14:30,周四17:00-20:00,周日9:30-14:00
     */

    public String address;
    public String phone;
    public String pointName;
    public String remark;
    public String serviceTime;
    public String pointNo;
}
