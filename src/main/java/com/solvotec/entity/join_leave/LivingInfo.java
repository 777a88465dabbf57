/*
 * Holds work province, district and city names, plus a title and content pair.
 */
package com.solvotec.entity.join_leave;

public class LivingInfo {
    public String WorkProvinceName;
    public String WorkDistrictName;
    public String Workcity;


    public String title;
    public String content;
}
