/*
 * Holds the organisation's contact details as a flat set of strings: name, address, hotline,
 * phone, fax, zip, website and feedback. There are only getters, so after parsing the values stay
 * as received.
 */
package com.solvotec.entity.home;

import java.io.Serializable;

public class ContactUsInfo implements Serializable {

    private String orgName;
    private String address;
    private String srvHotline;
    private String telphone;
    private String fax;
    private String zip;
    private String website;
    private String feedback;

    public String getOrgName() {
        return orgName;
    }

    public String getAddress() {
        return address;
    }

    public String getSrvHotline() {
        return srvHotline;
    }

    public String getTelphone() {
        return telphone;
    }

    public String getFax() {
        return fax;
    }

    public String getZip() {
        return zip;
    }

    public String getWebsite() {
        return website;
    }

    public String getFeedback() {
        return feedback;
    }
}
