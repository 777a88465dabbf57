/*
 * Carries one public string, telephoneCode, which is null until assigned.
 */
package com.solvotec.entity.personal;

public class MobileEditItem {

    public String telephoneCode;
}
