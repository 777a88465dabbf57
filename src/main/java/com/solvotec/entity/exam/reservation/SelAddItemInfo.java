/*
 * Carries one chosen add-on item as four public Strings set by the constructor; it is Serializable
 * so it can be passed whole, and its fields stay mutable afterwards.
 */
package com.solvotec.entity.exam.reservation;

import java.io.Serializable;

public class SelAddItemInfo implements Serializable {
    public SelAddItemInfo(String addItemCode, String addItemName, String attr, String notAvali) {
        this.addItemName = addItemName;
        this.addItemCode = addItemCode;
        this.attr = attr;
        this.notAvali = notAvali;
    }

    public String addItemCode;
    public String addItemName;
    public String attr;
    public String notAvali;
}
