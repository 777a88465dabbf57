/*
 * Plain mutable holder pairing a public category string with a public integer number.
 */
package com.Wf.controller.claims.common;

public class BillGroup {
    public String category;
    public int number;
}
