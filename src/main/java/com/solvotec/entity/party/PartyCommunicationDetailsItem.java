/*
 * Carries one contact's name, phone, fax, address, zip code and email, plus zzsj and djgw values,
 * as strings. Each field has a getter and a setter, so a screen can build or edit an item before
 * passing it on.
 */
package com.solvotec.entity.party;

import java.io.Serializable;

/**
 * One party-building contact. Serializable only (not Parcelable), so putExtra takes it as a Serializable.
 */
public class PartyCommunicationDetailsItem implements Serializable {

    private String name;
    private String phone;
    private String fax;
    private String address;
    private String zipCode;
    private String email;
    /**
     * zzsj and djgw are plain strings like every other field. Nothing here validates or formats
     * any value.
     */
    private String zzsj;
    private String djgw;

    public String getName() {
        return name;
    }

    /**
     * Each setter assigns without checks, so the last call wins and null is accepted as a value.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getZzsj() {
        return zzsj;
    }

    public void setZzsj(String zzsj) {
        this.zzsj = zzsj;
    }

    public String getDjgw() {
        return djgw;
    }

    public void setDjgw(String djgw) {
        this.djgw = djgw;
    }
}
