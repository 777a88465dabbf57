/*
 * Pairs a title with an address as two public Strings and has no logic.
 */
package com.solvotec.entity.home;

public class BusinessGroup {
    public String title;
    public String address;
}
