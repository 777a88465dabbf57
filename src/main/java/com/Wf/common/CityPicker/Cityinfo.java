/*
 * An immutable pair of a region's code (id) and display name, used for provinces, cities and
 * counties alike.
 */
package com.Wf.common.CityPicker;

import java.io.Serializable;

/**
 * 省、市或区县中的一项：国标代码和名称。
 */
public class Cityinfo implements Serializable {

    private String id;
    private String city_name;

    public Cityinfo(String id, String city_name) {
        this.id = id;
        this.city_name = city_name;
    }

    public String getId() {
        return id;
    }

    public String getCity_name() {
        return city_name;
    }
}
