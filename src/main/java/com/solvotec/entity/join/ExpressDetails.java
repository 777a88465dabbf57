/*
 * Holds a shipping address split into province, city, county and address parts, with an mp value
 * and a remark, all as read-only text.
 */
package com.solvotec.entity.join;

import java.io.Serializable;

public class ExpressDetails implements Serializable {

    private String province;
    private String city;
    private String county;
    private String address;
    private String mp;
    private String remark;

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCounty() {
        return county;
    }

    public String getAddress() {
        return address;
    }

    public String getMp() {
        return mp;
    }

    public String getRemark() {
        return remark;
    }
}
