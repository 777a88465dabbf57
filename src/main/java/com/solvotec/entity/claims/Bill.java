/*
 * Holds one bill picture's type, URL, visit date and claimed fee as strings.
 */
package com.solvotec.entity.claims;

import java.io.Serializable;

public class Bill implements Serializable {
    public String pic_type, pic_url, see_doctordate, apply_fee;
    public String pic_sno;//图片SNO

    /**
     * Leaves out pic_sno, so two bills with different numbers can print alike.
     */
    @Override
    public String toString() {
        return "Bill{" +
                "pic_type='" + pic_type + '\'' +
                ", pic_url='" + pic_url + '\'' +
                ", see_doctordate='" + see_doctordate + '\'' +
                ", apply_fee='" + apply_fee + '\'' +
                '}';
    }
}
