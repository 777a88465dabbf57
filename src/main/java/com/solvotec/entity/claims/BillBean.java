/*
 * Holds one bill picture returned with a claim as strings: its type, URL, visit date and fee, its
 * review status, and its account and payment fields. It also holds state kept only on the device.
 */
package com.solvotec.entity.claims;

import android.graphics.Bitmap;

import java.io.Serializable;

/**
 * 账单信息
 */

public class BillBean implements Serializable {
    public String pic_sno;
    public String pic_type, pic_url, see_doctordate, apply_fee;
    public String pic_status;
    public String create_dt;
    public String remark;
    public String account;
    public String state;
    public String incard_date;
    public String delay_flag;
    public String read_pay;
    public String uriStr;
    /**
     * A picture held on the device only: never in JSON nor in a serialized bean.
     */
    public transient Bitmap picaa;
    /**
     * False by default until set.
     */
    public boolean isRepeat;

    /**
     * Prints the picture fields, uriStr and isRepeat only. pic_sno, the account, payment and date
     * fields and the bitmap are left out.
     */
    @Override
    public String toString() {
        return "BillBean{" +
                "pic_type='" + pic_type + '\'' +
                ", pic_url='" + pic_url + '\'' +
                ", see_doctordate='" + see_doctordate + '\'' +
                ", apply_fee='" + apply_fee + '\'' +
                ", pic_status='" + pic_status + '\'' +
                ", uriStr='" + uriStr + '\'' +
                ", isRepeat=" + isRepeat +
                '}';
    }
}
