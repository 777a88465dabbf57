/*
 * Pairs a city code with its display name. Both fields are public, and only name has a getter.
 */
package com.solvotec.entity.feedback;

public class CityItem {

    public String code;
    public String name;

    public CityItem(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
