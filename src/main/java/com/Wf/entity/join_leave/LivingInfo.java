/*
 * Holds a title, content text and work city, district and province names.
 */
package com.Wf.entity.join_leave;

public class LivingInfo {
    public String title;
    public String content;
    public String WorkDistrictName;
    public String Workcity;
    public String WorkProvinceName;
}
